/*
 * Typed handle for the item_unknow layout, exposing ten views as final fields. They are a time
 * label plus a left group and a right group. The left group has a container, a CircleImageView,
 * nickNameLeft, a message and a message frame. The right group has the same minus a nickname.
 * Static factories create it by inflating item_unknow through DataBindingUtil or by binding an
 * existing view through ViewDataBinding.bind. Overloads without a component use DataBindingUtil's
 * default one.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemUnknowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final TypefaceTextView leftMsg;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final CircleImageView rightImg;

  @NonNull
  public final TypefaceTextView rightMsg;

  @NonNull
  public final TypefaceTextView time;

  @NonNull
  public final FrameLayout tvContainerLeft;

  @NonNull
  public final FrameLayout tvContainerRight;

  /**
   * Each of the ten views arrives already cast; the argument order is alphabetical by field name,
   * not the order of the slots the views came from.
   */
  protected ItemUnknowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, CircleImageView leftImg, TypefaceTextView leftMsg,
      TypefaceTextView nickNameLeft, RelativeLayout rightContainer, CircleImageView rightImg,
      TypefaceTextView rightMsg, TypefaceTextView time, FrameLayout tvContainerLeft,
      FrameLayout tvContainerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftImg = leftImg;
    this.leftMsg = leftMsg;
    this.nickNameLeft = nickNameLeft;
    this.rightContainer = rightContainer;
    this.rightImg = rightImg;
    this.rightMsg = rightMsg;
    this.time = time;
    this.tvContainerLeft = tvContainerLeft;
    this.tvContainerRight = tvContainerRight;
  }

  @NonNull
  public static ItemUnknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Every inflating overload ends here or at the null-root variant below; the cast relies on
    // item_unknow producing this binding type.
    return (ItemUnknowBinding) DataBindingUtil.inflate(inflater, R.layout.item_unknow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnknowBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component and inflates detached, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the returned root is detached; the caller must add it to a container before
    // it is shown.
    return (ItemUnknowBinding) DataBindingUtil.inflate(inflater, R.layout.item_unknow, null, false, component);
  }

  public static ItemUnknowBinding bindView(@NonNull View view) {
    // Goes through the View overload named inflate, which binds the given view and does not
    // inflate anything.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUnknowBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of an item_unknow layout, since the result is cast to this type.
    return (ItemUnknowBinding)bind(component, view, R.layout.item_unknow);
  }
}
