/*
 * Holds typed references to two text views, content and time, from the item_notifition layout.
 * Static inflate methods create the layout through DataBindingUtil, with or without a parent, and
 * return the binding the library registers for that layout id. bindView wraps a view that was
 * already inflated from the same layout.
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

public abstract class ItemNotifitionBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView content;

  @NonNull
  public final TypefaceTextView time;

  /**
   * _localFieldCount comes from the subclass and sizes ViewDataBinding's table of observed fields.
   * Both views are stored as given, with no null check.
   */
  protected ItemNotifitionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView content, TypefaceTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
  }

  @NonNull
  public static ItemNotifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the library maps R.layout.item_notifition to a subclass of this type.
    // A non-null root supplies layout params even when attachToRoot is false.
    return (ItemNotifitionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_notifition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotifitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attach false, the root comes back detached and without parent layout
    // params.
    return (ItemNotifitionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_notifition, null, false, component);
  }

  public static ItemNotifitionBinding bindViewDefault(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotifitionBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root inflated from item_notifition. The layout id selects the
    // binding class to build.
    return (ItemNotifitionBinding)bind(component, view, R.layout.item_notifition);
  }
}
