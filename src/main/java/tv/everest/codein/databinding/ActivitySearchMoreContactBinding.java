/*
 * Exposes three views of the activity_search_more_contact layout and provides inflate and bind
 * factories for it. The inflate overloads all reach DataBindingUtil.inflate with this layout id,
 * using the default DataBindingComponent when none is passed. The fields are final and set once
 * through the protected constructor, so a binding always refers to the views it was built with.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySearchMoreContactBinding extends ViewDataBinding {
  /**
   * The three view fields are assigned from mapped slots chosen by the subclass, in this
   * constructor's parameter order rather than the order of the slots.
   */
  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchEdit;

  /**
   * _localFieldCount tells the base binding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ActivitySearchMoreContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView name, RecyclerView recyclerView, SearchEditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static ActivitySearchMoreContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root; otherwise
   * root, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchMoreContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchMoreContactBinding>inflate(inflater, R.layout.activity_search_more_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with attachToRoot false returns the view detached, as an activity needs for
   * setContentView.
   */
  @NonNull
  public static ActivitySearchMoreContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchMoreContactBinding>inflate(inflater, R.layout.activity_search_more_contact, null, false, component);
  }

  public static ActivitySearchMoreContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout's id, which is why the result can be cast to this type.
   */
  public static ActivitySearchMoreContactBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchMoreContactBinding)bind(component, view, R.layout.activity_search_more_contact);
  }
}
