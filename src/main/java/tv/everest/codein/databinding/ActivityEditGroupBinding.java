/*
 * Declares the eleven view references of the activity_edit_group layout, with no data variables,
 * and the static factories that produce the binding. The inflate overloads go through
 * DataBindingUtil with the layout id, using the default component when none is given. The bind
 * overloads instead check that the view carries this layout's root tag and construct the
 * implementation directly, which fills the fields by id.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView friendRecyclerView;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in alphabetical order of the field names, not layout order; the subclass picks
   * each from its slot, for example addButton from slot 4 and titleText from slot 1.
   */
  protected ActivityEditGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addButton, TextView cancelButton, ImageView clearButton, RecyclerView friendRecyclerView, LinearLayout normalLayout, TextView saveButton, TextView searchButton, EditText searchEdit, LinearLayout searchLayout, RecyclerView searchRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.friendRecyclerView = friendRecyclerView;
    this.normalLayout = normalLayout;
    this.saveButton = saveButton;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return DataBindingUtil.<ActivityEditGroupBinding>inflate(inflater, R.layout.activity_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no parent
    // layout parameters.
    return DataBindingUtil.<ActivityEditGroupBinding>inflate(inflater, R.layout.activity_edit_group, null, false, component);
  }

  public static ActivityEditGroupBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityEditGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calling equals on the literal makes a null tag fail the check instead of throwing
    // NullPointerException. A view bound once fails it too, since the implementation's constructor
    // clears the root tag.
    if (!"layout/activity_edit_group_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The constructor finds the eleven views by id and schedules the first rebind.
    return new ActivityEditGroupBindingImpl(component, view);
  }
}
