/*
 * Provides the typed handle for the loading_view layout and exposes its single RelativeLayout as
 * loadingLayout. Static factories either inflate the layout through DataBindingUtil or build the
 * binding over a view already inflated from it. Each factory casts its result to this type, so the
 * binding registered for R.layout.loading_view must extend it.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class LoadingViewBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout loadingLayout;

  protected LoadingViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static LoadingViewBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return create(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingViewBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters even when the view is not attached to it.
    return (LoadingViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loading_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingViewBinding create(@NonNull LayoutInflater inflater) {
    return create(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingViewBinding create(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller must add the returned root view to a container.
    return (LoadingViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.loading_view, null, false, bindingComponent);
  }

  public static LoadingViewBinding bindViewDefault(@NonNull View view) {
    // Calls the View overload of create with the default component.
    return create(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingViewBinding create(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over an existing view, which must come from loading_view for the cast to
    // hold.
    return (LoadingViewBinding)bind(bindingComponent, view, R.layout.loading_view);
  }

}
