/*
 * Typed handle for the item_think_grid layout. It exposes the root SquareRelativeLayout and its
 * ImageView as final fields. Its static factories either inflate the layout or attach to a view
 * that is already inflated. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with the item_think_grid id, and the overloads without a component fall back to
 * DataBindingUtil's default component.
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

import com.luck.picture.lib.widget.SquareRelativeLayout;

import tv.everest.codein.R;

public abstract class ItemThinkGridBinding extends ViewDataBinding {
  @NonNull
  public final SquareRelativeLayout squareLayout;

  @NonNull
  public final ImageView img;

  /**
   * Callers pass views already resolved from the inflated tree; the two fields are assigned once
   * here and never change afterwards.
   */
  protected ItemThinkGridBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SquareRelativeLayout squareLayout, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.squareLayout = squareLayout;
    this.img = img;
  }

  @NonNull
  public static ItemThinkGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; with attachToRoot true and a non-null root the new
    // view is added to root, while a null root leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThinkGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemThinkGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_think_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThinkGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThinkGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (ItemThinkGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_think_grid, null, false, component);
  }

  public static ItemThinkGridBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemThinkGridBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the given view was inflated from item_think_grid.
    return (ItemThinkGridBinding)bind(component, view, R.layout.item_think_grid);
  }
}
