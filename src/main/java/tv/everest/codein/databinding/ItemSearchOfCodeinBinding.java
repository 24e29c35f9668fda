/*
 * Gives typed access to the round head image and the name text of the item_search_of_codein
 * layout, and gets such a binding by inflating that layout or wrapping a view already inflated
 * from it. Overloads without a component fill in the default component, then end in
 * DataBindingUtil.inflate or the base-class bind, always with R.layout.item_search_of_codein. The
 * subclass constructor sets both fields once.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemSearchOfCodeinBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TypefaceTextView name;

  protected ItemSearchOfCodeinBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView headImg, TypefaceTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.name = name;
  }

  @NonNull
  public static ItemSearchOfCodeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOfCodeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root at once; the binding still
    // refers to the item's own root.
    return DataBindingUtil.<ItemSearchOfCodeinBinding>inflate(inflater, R.layout.item_search_of_codein, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchOfCodeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOfCodeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, for a view a caller adds later.
    return DataBindingUtil.<ItemSearchOfCodeinBinding>inflate(inflater, R.layout.item_search_of_codein, null, false, component);
  }

  public static ItemSearchOfCodeinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchOfCodeinBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view having come from item_search_of_codein, the layout id the base
    // lookup is given.
    return (ItemSearchOfCodeinBinding)bind(component, view, R.layout.item_search_of_codein);
  }
}
