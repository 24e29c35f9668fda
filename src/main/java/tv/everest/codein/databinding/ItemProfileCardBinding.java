/*
 * Typed access to the item_profile_card layout. The layout has a left-hand and a right-hand group
 * of views, each with an avatar, a profile image and a name, plus a time label and an ImageView
 * and ProgressBar for status on the right. Two fields are nested bindings for included emoji
 * layouts rather than plain views. The constructor registers those two with the base class so they
 * take part in rebinding along with this binding. Every static inflate and bind overload routes
 * through DataBindingUtil with the item_profile_card resource, substituting the default component
 * when none is passed.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public abstract class ItemProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout infoConLeft;

  @NonNull
  public final LinearLayout infoConRight;

  @NonNull
  public final RCRelativeLayout leftLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CircleImageView leftImage;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  /**
   * Nested binding for an included nim_emoji_item_layout. The subclass's include table places its
   * root inside emojiFrameLeft.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding leftEmojiItem;

  /**
   * The same kind of nested binding, placed inside emojiFrameRight.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding rightEmojiItem;

  @NonNull
  public final CircleImageView leftProfileImage;

  @NonNull
  public final CircleImageView rightProfileImage;

  @NonNull
  public final TypefaceTextView leftProfileName;

  @NonNull
  public final TypefaceTextView rightProfileName;

  @NonNull
  public final RCRelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final CircleImageView rightImage;

  @NonNull
  public final ImageView rightStatus;

  @NonNull
  public final ProgressBar rightStatusSending;

  @NonNull
  public final TypefaceTextView timeText;

  @NonNull
  public final FrameLayout emojiFrameLeft;

  @NonNull
  public final FrameLayout emojiFrameRight;

  /**
   * Assigns in parameter order. Many parameters share a type, such as the four CircleImageViews
   * and five TypefaceTextViews, so swapping two at the call site would compile but wire the wrong
   * view.
   */
  protected ItemProfileCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoConLeft, LinearLayout infoConRight, RCRelativeLayout leftLayout,
      LinearLayout leftContainer, CircleImageView leftImage, TypefaceTextView nickNameLeft,
      NimEmojiItemLayoutBinding leftEmojiItem, NimEmojiItemLayoutBinding rightEmojiItem,
      CircleImageView leftProfileImage, CircleImageView rightProfileImage,
      TypefaceTextView leftProfileName, TypefaceTextView rightProfileName,
      RCRelativeLayout rightLayout, RelativeLayout rightContainer, CircleImageView rightImage,
      ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView timeText,
      FrameLayout emojiFrameLeft, FrameLayout emojiFrameRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoConLeft = infoConLeft;
    this.infoConRight = infoConRight;
    this.leftLayout = leftLayout;
    this.leftContainer = leftContainer;
    this.leftImage = leftImage;
    this.nickNameLeft = nickNameLeft;
    this.leftEmojiItem = leftEmojiItem;
    // Marks this binding as the container of the include, so a rebind that the emoji binding
    // requests is routed through this one.
    setContainedBinding(this.leftEmojiItem);
    this.rightEmojiItem = rightEmojiItem;
    // Without this registration, the right emoji binding would schedule its own rebinds instead of
    // being driven by this binding.
    setContainedBinding(this.rightEmojiItem);
    this.leftProfileImage = leftProfileImage;
    this.rightProfileImage = rightProfileImage;
    this.leftProfileName = leftProfileName;
    this.rightProfileName = rightProfileName;
    this.rightLayout = rightLayout;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.timeText = timeText;
    this.emojiFrameLeft = emojiFrameLeft;
    this.emojiFrameRight = emojiFrameRight;
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil selecting the binding class registered for
    // item_profile_card.
    return (ItemProfileCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_profile_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is detached and carries no
    // layout params from a parent.
    return (ItemProfileCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_profile_card, null, false, component);
  }

  public static ItemProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_profile_card, and only such a view satisfies the
    // cast.
    return (ItemProfileCardBinding)bind(component, view, R.layout.item_profile_card);
  }
}
