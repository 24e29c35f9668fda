/*
 * Provides the typed handle for the locate_view_center layout. It has no view fields, only static
 * factories that inflate through DataBindingUtil or build the binding over an existing view.
 * Because every factory casts its result to this type, the binding registered for
 * R.layout.locate_view_center must extend it.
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

import tv.everest.codein.R;

public abstract class LocateViewCenterBinding extends ViewDataBinding {

  protected LocateViewCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LocateViewCenterBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return create(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocateViewCenterBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters even when the view is not attached.
    return (LocateViewCenterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.locate_view_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocateViewCenterBinding create(@NonNull LayoutInflater inflater) {
    return create(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocateViewCenterBinding create(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller adds the returned root view itself.
    return (LocateViewCenterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.locate_view_center, null, false, bindingComponent);
  }

  public static LocateViewCenterBinding bindViewDefault(@NonNull View view) {
    // Calls the View overload of create with the default component.
    return create(view, DataBindingUtil.getDefaultComponent());
  }

  public static LocateViewCenterBinding create(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over a view that must come from locate_view_center for the cast to hold.
    return (LocateViewCenterBinding)bind(bindingComponent, view, R.layout.locate_view_center);
  }

}
