/*
 * Typed handle for the item_chana_list_view layout, exposing five views: a background image, a
 * loading image view, a progress bar, a name text and a publish image. The static inflate
 * overloads fill in a detached parent or the default component as needed and call DataBindingUtil
 * with the layout's resource id. bind returns the binding for a view that was already inflated.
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
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemChanaListViewBinding extends ViewDataBinding {
  /**
   * The image view mapped from the background id.
   */
  @NonNull
  public final ImageView background;

  /**
   * The custom loading image view mapped from the image id; its behavior lives in that view's own
   * class.
   */
  @NonNull
  public final InsLoadingView image;

  /**
   * The progress bar mapped from the loading id. Nothing here changes its visibility.
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * The text view mapped from the name id. No expression fills it, so callers set its text.
   */
  @NonNull
  public final TypefaceTextView name;

  /**
   * The image view mapped from the publish id.
   */
  @NonNull
  public final ImageView publish;

  /**
   * Fields are assigned in alphabetical order of their names, which differs from the slot order
   * used in the subclass.
   */
  protected ItemChanaListViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView background, InsLoadingView image, ProgressBar loading, TypefaceTextView name, ImageView publish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.image = image;
    this.loading = loading;
    this.name = name;
    this.publish = publish;
  }

  @NonNull
  public static ItemChanaListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root immediately; false uses root only for layout params.
    return DataBindingUtil.<ItemChanaListViewBinding>inflate(inflater, R.layout.item_chana_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChanaListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The view is returned detached and without parent layout params.
    return DataBindingUtil.<ItemChanaListViewBinding>inflate(inflater, R.layout.item_chana_list_view, null, false, component);
  }

  public static ItemChanaListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChanaListViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast expects a view from item_chana_list_view, the layout id passed with it.
    return (ItemChanaListViewBinding)bind(component, view, R.layout.item_chana_list_view);
  }
}
