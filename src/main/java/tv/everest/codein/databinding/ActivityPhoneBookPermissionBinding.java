/*
 * Exposes the views of the activity_phone_book_permission layout as public final fields, and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_phone_book_permission. Every bind overload ends in ViewDataBinding.bind with
 * the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass, such as
 * the Impl in this package, supplies the six views through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityPhoneBookPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView inviteText;

  @NonNull
  public final ScaleButton nextButton;

  @NonNull
  public final LinearLayout noFriendLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaleButton syncPhoneBookButton;

  @NonNull
  public final LinearLayout syncPhoneBookContainer;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed slots, and the Impl
   * for this layout passes 0. Each view arrives already found and cast by the subclass, and it is
   * stored exactly as given.
   */
  protected ActivityPhoneBookPermissionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView inviteText, ScaleButton nextButton,
      LinearLayout noFriendLayout, RecyclerView recyclerView, ScaleButton syncPhoneBookButton,
      LinearLayout syncPhoneBookContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteText = inviteText;
    this.nextButton = nextButton;
    this.noFriendLayout = noFriendLayout;
    this.recyclerView = recyclerView;
    this.syncPhoneBookButton = syncPhoneBookButton;
    this.syncPhoneBookContainer = syncPhoneBookContainer;
  }

  @NonNull
  public static ActivityPhoneBookPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneBookPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only lends its
    // layout parameters, and the generic result is cast to this type.
    return (ActivityPhoneBookPermissionBinding)DataBindingUtil.<ActivityPhoneBookPermissionBinding>inflate(inflater, R.layout.activity_phone_book_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneBookPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneBookPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null root and false, so the inflated tree comes back detached and without parent
    // layout parameters.
    return (ActivityPhoneBookPermissionBinding)DataBindingUtil.<ActivityPhoneBookPermissionBinding>inflate(inflater, R.layout.activity_phone_book_permission, null, false, component);
  }

  public static ActivityPhoneBookPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneBookPermissionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated from activity_phone_book_permission instead of
    // inflating it again, then casts the result of ViewDataBinding.bind to this type.
    return (ActivityPhoneBookPermissionBinding)bind(component, view, R.layout.activity_phone_book_permission);
  }
}
