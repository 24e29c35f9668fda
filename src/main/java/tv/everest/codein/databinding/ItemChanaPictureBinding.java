/*
 * Holds typed references to the two child views of the item_chana_picture layout, a styled text
 * view and an image view, and offers static factories that either inflate that layout or bind to a
 * view already inflated from it. Every factory ends in a DataBindingUtil call with the same layout
 * id, and overloads without a component pass the default component.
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

public abstract class ItemChanaPictureBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView duration;

  @NonNull
  public final ImageView image;

  /**
   * The views arrive already located in the inflated tree; a subclass must pass them in this
   * parameter order, duration before image, whatever slots they held during mapping.
   */
  protected ItemChanaPictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView duration, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.image = image;
  }

  @NonNull
  public static ItemChanaPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root at once; with false, root, which may be
    // null, only lends layout parameters.
    return DataBindingUtil.<ItemChanaPictureBinding>inflate(inflater, R.layout.item_chana_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChanaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.<ItemChanaPictureBinding>inflate(inflater, R.layout.item_chana_picture, null, false, component);
  }

  public static ItemChanaPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChanaPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the binding lookup which binding class to build for this view.
    return (ItemChanaPictureBinding)bind(component, view, R.layout.item_chana_picture);
  }
}
