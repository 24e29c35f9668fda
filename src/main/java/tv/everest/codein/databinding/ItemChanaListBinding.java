/*
 * Typed handle for the item_chana_list layout, exposing two image views. The static inflate
 * overloads pass the layout's resource id to DataBindingUtil, filling in the default component
 * when none is given. Overloads without a parent inflate detached, and bind attaches to a view
 * that already exists.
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

public abstract class ItemChanaListBinding extends ViewDataBinding {
  /**
   * The image view mapped from the add_chana id; assigned once at construction.
   */
  @NonNull
  public final ImageView addChana;

  /**
   * The image view mapped from the image id; final after construction.
   */
  @NonNull
  public final ImageView image;

  /**
   * The subclass passes addChana first even though it comes from the higher slot.
   */
  protected ItemChanaListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView addChana, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChana = addChana;
    this.image = image;
  }

  @NonNull
  public static ItemChanaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout params.
    return DataBindingUtil.<ItemChanaListBinding>inflate(inflater, R.layout.item_chana_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChanaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false give a detached view with no parent layout params.
    return DataBindingUtil.<ItemChanaListBinding>inflate(inflater, R.layout.item_chana_list, null, false, component);
  }

  public static ItemChanaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChanaListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns this type for a view from item_chana_list, relying on the cast.
    return (ItemChanaListBinding)bind(component, view, R.layout.item_chana_list);
  }
}
