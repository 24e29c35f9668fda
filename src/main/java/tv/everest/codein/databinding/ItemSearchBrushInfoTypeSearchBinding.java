/*
 * Abstract binding for item_search_brush_info_type_search that exposes an ImageView select and a
 * TypefaceTextView tag, which the constructor sets once. Inflate overloads create the tree from
 * this layout id through DataBindingUtil, and bind overloads wrap a view that already exists. Each
 * overload without a component fills in DataBindingUtil's default.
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

public abstract class ItemSearchBrushInfoTypeSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView select;

  @NonNull
  public final TypefaceTextView tag;

  /**
   * Order is select, then tag; the subclass supplies them from slots 2 and 1 of its mapped array.
   */
  protected ItemSearchBrushInfoTypeSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView select, TypefaceTextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.select = select;
    this.tag = tag;
  }

  @NonNull
  public static ItemSearchBrushInfoTypeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBrushInfoTypeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, the view is returned unattached but sized by
    // root's layout params.
    return DataBindingUtil.<ItemSearchBrushInfoTypeSearchBinding>inflate(inflater, R.layout.item_search_brush_info_type_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBrushInfoTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBrushInfoTypeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent, so nothing is attached.
    return DataBindingUtil.<ItemSearchBrushInfoTypeSearchBinding>inflate(inflater, R.layout.item_search_brush_info_type_search, null, false, component);
  }

  public static ItemSearchBrushInfoTypeSearchBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchBrushInfoTypeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSearchBrushInfoTypeSearchBinding)bind(component, view, R.layout.item_search_brush_info_type_search);
  }
}
