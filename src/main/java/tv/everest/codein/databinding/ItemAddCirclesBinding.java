/*
 * Declares the typed handle for the item_add_circles layout: one public text view field plus
 * static factories. The factories either inflate the layout or wrap a view that is already
 * inflated. Every overload ends in DataBindingUtil with this layout's resource id, and the
 * concrete subclass is what comes back.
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
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemAddCirclesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view tree and final afterwards, so it always
   * refers to the view inflated with this binding.
   */
  @NonNull
  public final TypefaceTextView circleNum;

  protected ItemAddCirclesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView circleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleNum = circleNum;
  }

  @NonNull
  public static ItemAddCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root at once. With false, root only supplies
    // layout params, and the caller adds the view later.
    return DataBindingUtil.<ItemAddCirclesBinding>inflate(inflater, R.layout.item_add_circles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from any parent.
    return DataBindingUtil.<ItemAddCirclesBinding>inflate(inflater, R.layout.item_add_circles, null, false, component);
  }

  public static ItemAddCirclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddCirclesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view inflated from item_add_circles and casts it to this type.
    return (ItemAddCirclesBinding)bind(component, view, R.layout.item_add_circles);
  }
}
