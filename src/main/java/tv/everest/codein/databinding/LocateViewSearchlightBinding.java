/*
 * Provides the typed handle for the locate_view_searchlight layout. It exposes no views and offers
 * only static factories, which inflate the layout through DataBindingUtil or build the binding
 * over a view already inflated from it. Each factory casts its result to this type, so the binding
 * registered for R.layout.locate_view_searchlight must extend it.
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

public abstract class LocateViewSearchlightBinding extends ViewDataBinding {

  protected LocateViewSearchlightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LocateViewSearchlightBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return create(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocateViewSearchlightBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters even when attachToRoot is false.
    return (LocateViewSearchlightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.locate_view_searchlight, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocateViewSearchlightBinding create(@NonNull LayoutInflater inflater) {
    return create(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocateViewSearchlightBinding create(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return (LocateViewSearchlightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.locate_view_searchlight, null, false, bindingComponent);
  }

  public static LocateViewSearchlightBinding bindViewDefault(@NonNull View view) {
    // Calls the View overload of create with the default component.
    return create(view, DataBindingUtil.getDefaultComponent());
  }

  public static LocateViewSearchlightBinding create(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over an existing view, which must have been inflated from
    // locate_view_searchlight for the cast to hold.
    return (LocateViewSearchlightBinding)bind(bindingComponent, view, R.layout.locate_view_searchlight);
  }

}
