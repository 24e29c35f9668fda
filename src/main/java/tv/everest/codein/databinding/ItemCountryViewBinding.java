/*
 * Provides typed access to the two child views of the item_country_view row, a styled name text
 * and a trailing image, plus static factories that inflate the layout or attach a binding to a
 * view inflated from it. Every factory ends in DataBindingUtil with the item_country_view layout
 * id; those without a component argument use the default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Abstract; its factories return the concrete subclass built for item_country_view.
 */
public abstract class ItemCountryViewBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final ImageView nextImage;

  /**
   * Views are expected in name, then image, order; a subclass passes them already located in the
   * tree.
   */
  protected ItemCountryViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView name, ImageView nextImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.nextImage = nextImage;
  }

  @NonNull
  public static ItemCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; it gives layout parameters and, when attachToRoot is true, also becomes
    // the parent.
    return DataBindingUtil.<ItemCountryViewBinding>inflate(inflater, R.layout.item_country_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The tree is built with no parent, so it is not attached until the caller adds it.
    return DataBindingUtil.<ItemCountryViewBinding>inflate(inflater, R.layout.item_country_view, null, false, component);
  }

  public static ItemCountryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCountryViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the binding lookup which class to construct for the view.
    return (ItemCountryViewBinding)bind(component, view, R.layout.item_country_view);
  }
}
