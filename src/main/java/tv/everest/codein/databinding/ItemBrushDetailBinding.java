/*
 * Typed handle for the item_brush_detail layout, exposing an image view and a progress bar. The
 * static factories either inflate the layout through DataBindingUtil with its resource id or wrap
 * a view that was already inflated. Overloads without a component fall back to the default one,
 * and those without a parent inflate detached.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ItemBrushDetailBinding extends ViewDataBinding {
  /**
   * The image view mapped from the layout; assigned once at construction.
   */
  @NonNull
  public final ImageView image;

  /**
   * The progress bar mapped from the layout. This class never toggles its visibility, so callers
   * do.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * Called by the concrete subclass with views it has already cast from the mapped array.
   */
  protected ItemBrushDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView image, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.loading = loading;
  }

  @NonNull
  public static ItemBrushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component; the other inflate overloads behave the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view joins root at once. Otherwise root only supplies layout
    // params.
    return DataBindingUtil.<ItemBrushDetailBinding>inflate(inflater, R.layout.item_brush_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrushDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The result is detached and sized without any parent layout params.
    return DataBindingUtil.<ItemBrushDetailBinding>inflate(inflater, R.layout.item_brush_detail, null, false, component);
  }

  public static ItemBrushDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBrushDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Finds or creates the binding for a view from item_brush_detail and casts it to this type.
    return (ItemBrushDetailBinding)bind(component, view, R.layout.item_brush_detail);
  }
}
