/*
 * Holds typed references to the eleven views of the friend-application list item, including a
 * slide area with a delete label. Static overloads either inflate R.layout.item_friend_apply or
 * bind to a view already inflated from it. Every overload passes through DataBindingUtil, which
 * creates the concrete subclass. That subclass hands each located view to the protected
 * constructor, which stores it in a final field. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import tv.everest.codein.view.rclayout.RCRelativeLayout;

public abstract class ItemFriendApplyBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView add;

  @NonNull
  public final FrameLayout addBg;

  @NonNull
  public final RCRelativeLayout addContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TypefaceTextView hint;

  /**
   * Filled from the layout's R.id.img view, so the field name differs from the view id.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  @NonNull
  public final TypefaceTextView tvDelete;

  /**
   * Argument order must match the casts in the subclass constructor. Swapping two views of the
   * same type, such as add and hint or container and slideItemView, would still compile but store
   * the wrong view.
   */
  protected ItemFriendApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView add, FrameLayout addBg, RCRelativeLayout addContainer, ImageView close,
      RelativeLayout container, TypefaceTextView hint, CircleImageView avatar,
      TypefaceTextView name, LinearLayout slide, RelativeLayout slideItemView,
      TypefaceTextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addBg = addBg;
    this.addContainer = addContainer;
    this.close = close;
    this.container = container;
    this.hint = hint;
    this.avatar = avatar;
    this.name = name;
    this.slide = slide;
    this.slideItemView = slideItemView;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that need no custom binding adapters can
    // use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the root's layout params come from that parent
    // while the view stays unattached, as a list adapter needs.
    return (ItemFriendApplyBinding) DataBindingUtil.inflate(inflater, R.layout.item_friend_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent means the root gets no parent layout params, and the caller must attach it itself.
    return (ItemFriendApplyBinding) DataBindingUtil.inflate(inflater, R.layout.item_friend_apply, null, false, component);
  }

  public static ItemFriendApplyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFriendApplyBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the views in the given tree by using item_friend_apply's id table instead of inflating
    // anything.
    return (ItemFriendApplyBinding) bind(component, view, R.layout.item_friend_apply);
  }
}
