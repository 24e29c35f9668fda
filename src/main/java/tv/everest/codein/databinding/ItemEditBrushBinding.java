/*
 * Gives typed access to the two image views of the item_edit_brush layout and offers static
 * factories that inflate the layout or bind a view already inflated from it. All factories resolve
 * to DataBindingUtil with the item_edit_brush layout id, and overloads lacking a component pass
 * the default component.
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

/**
 * Abstract; the factories return the concrete subclass for item_edit_brush, which sets both image
 * fields.
 */
public abstract class ItemEditBrushBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView img;

  /**
   * Both parameters have the same type, so a subclass that passed them in the wrong order would
   * still compile but attach each field to the other view.
   */
  protected ItemEditBrushBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView editImage, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImage = editImage;
    this.img = img;
  }

  @NonNull
  public static ItemEditBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; it supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return DataBindingUtil.<ItemEditBrushBinding>inflate(inflater, R.layout.item_edit_brush, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is involved, so the caller is responsible for adding the returned root view.
    return DataBindingUtil.<ItemEditBrushBinding>inflate(inflater, R.layout.item_edit_brush, null, false, component);
  }

  public static ItemEditBrushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditBrushBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id is what picks the binding class built for the view.
    return (ItemEditBrushBinding)bind(component, view, R.layout.item_edit_brush);
  }
}
