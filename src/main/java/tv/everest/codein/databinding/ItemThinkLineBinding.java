/*
 * Typed handle for the item_think_line layout that exposes its title TextView. Instances are built
 * either by inflating the layout or by binding an existing view. The inflating overloads end in
 * DataBindingUtil.inflate with item_think_line, and the view overload ends in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default one.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ItemThinkLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The title view is handed in already resolved; the subclass chooses which slot of the mapped
   * tree supplies it.
   */
  protected ItemThinkLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemThinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root only supplies layout params unless attachToRoot is true; the cast relies on
    // item_think_line producing this binding type.
    return (ItemThinkLineBinding) DataBindingUtil.inflate(inflater, R.layout.item_think_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThinkLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemThinkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment: the caller must add the returned root view to a hierarchy
    // itself.
    return (ItemThinkLineBinding) DataBindingUtil.inflate(inflater, R.layout.item_think_line, null, false, component);
  }

  public static ItemThinkLineBinding bindView(@NonNull View view) {
    // Goes through the overload named inflate that takes a View; that overload binds the given
    // view and inflates nothing.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemThinkLineBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemThinkLineBinding)bind(component, view, R.layout.item_think_line);
  }
}
