/*
 * Typed handle for the item_tip layout, exposing two TypefaceTextView fields, content and time,
 * plus static factories. Each factory reaches DataBindingUtil.inflate or ViewDataBinding.bind with
 * item_tip. The overloads without a component pass DataBindingUtil's default component, so every
 * path yields the same kind of binding.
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
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemTipBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView content;

  @NonNull
  public final TypefaceTextView time;

  /**
   * Parameters come as content then time, which is the reverse of the order their views occupy in
   * the mapped slots.
   */
  protected ItemTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView content, TypefaceTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params and receives the view only when attachToRoot is true; the cast
    // relies on item_tip producing this binding type.
    return (ItemTipBinding) DataBindingUtil.inflate(inflater, R.layout.item_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent; the caller adds the root view to a container itself.
    return (ItemTipBinding) DataBindingUtil.inflate(inflater, R.layout.item_tip, null, false, component);
  }

  public static ItemTipBinding bindView(@NonNull View view) {
    // Routes to the View overload named inflate, which binds the existing view rather than
    // creating a new one.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTipBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemTipBinding)bind(component, view, R.layout.item_tip);
  }
}
