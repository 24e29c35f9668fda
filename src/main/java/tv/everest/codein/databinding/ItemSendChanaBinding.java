/*
 * Gives typed access to the hint, img, name and send views of the item_send_chana layout and the
 * static ways of obtaining that binding. Overloads without a DataBindingComponent forward with the
 * default one. The remaining inflate overloads inflate through DataBindingUtil, and fromView binds
 * a view that already exists. ItemSendChanaBindingImpl locates the views and hands them to the
 * protected constructor.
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

public abstract class ItemSendChanaBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView hint;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final TypefaceTextView send;

  /**
   * hint, name and send are all TypefaceTextView, so swapping two of them would compile; the
   * subclass passes slots 4, 3 and 2 for them.
   */
  protected ItemSendChanaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView hint, CircleImageView img, TypefaceTextView name,
      TypefaceTextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.img = img;
    this.name = name;
    this.send = send;
  }

  @NonNull
  public static ItemSendChanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSendChanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSendChanaBinding)DataBindingUtil.<ItemSendChanaBinding>inflate(inflater, R.layout.item_send_chana, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSendChanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSendChanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Equivalent to inflate(inflater, null, false, bindingComponent): the root view is left
    // without a parent for the caller to add.
    return (ItemSendChanaBinding)DataBindingUtil.<ItemSendChanaBinding>inflate(inflater, R.layout.item_send_chana, null, false, bindingComponent);
  }

  public static ItemSendChanaBinding fromViewDefault(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one has
    // been set.
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSendChanaBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSendChanaBinding)bind(bindingComponent, view, R.layout.item_send_chana);
  }
}
