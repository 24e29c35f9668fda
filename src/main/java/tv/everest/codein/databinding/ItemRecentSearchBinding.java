/*
 * Binding type for item_recent_search that exposes no views and no variables, so it serves only to
 * inflate the layout or to attach to a copy that is already inflated. Each static overload passes
 * this layout's resource id to DataBindingUtil, substitutes the default component when the caller
 * gives none, and casts the result to this type.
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

public abstract class ItemRecentSearchBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, because there are no view fields to assign.
   */
  protected ItemRecentSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemRecentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.item_recent_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a root with no parent, which the caller must add to a container itself.
    return (ItemRecentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.item_recent_search, null, false, component);
  }

  public static ItemRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from item_recent_search for the cast to hold.
    return (ItemRecentSearchBinding)bind(component, view, R.layout.item_recent_search);
  }
}
