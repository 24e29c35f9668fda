/*
 * Provides the typed handle for the item_video layout. Public final fields expose its views, and
 * static factories either inflate the layout through DataBindingUtil or build the binding over a
 * view already inflated from it. Every factory casts its result to this type, so the binding
 * registered for R.layout.item_video must extend it. The views form two mirrored groups, left and
 * right, each with an avatar, a content image, a status icon and an included emoji item binding,
 * plus one shared time label. The constructor is protected, so a subclass supplies each view
 * already located in the inflated tree.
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
import tv.everest.codein.view.RoundImageView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemVideoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RoundImageView leftContent;

  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final ImageView leftStatus;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  /**
   * This is the binding of an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding leftEmojiItem;

  @NonNull
  public final NimEmojiItemLayoutBinding rightEmojiItem;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final RoundImageView rightContent;

  @NonNull
  public final CircleImageView rightImg;

  @NonNull
  public final ImageView rightStatus;

  @NonNull
  public final ProgressBar rightStatusSending;

  @NonNull
  public final TypefaceTextView time;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  protected ItemVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, RoundImageView leftContent, CircleImageView leftImg,
      ImageView leftStatus, TypefaceTextView nickNameLeft, NimEmojiItemLayoutBinding leftEmojiItem,
      NimEmojiItemLayoutBinding rightEmojiItem, RelativeLayout right,
      RelativeLayout rightContainer, RoundImageView rightContent, CircleImageView rightImg,
      ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView time,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftContent = leftContent;
    this.leftImg = leftImg;
    this.leftStatus = leftStatus;
    this.nickNameLeft = nickNameLeft;
    this.leftEmojiItem = leftEmojiItem;
    // Marks the included emoji binding as contained by this one, so it is not handled as a
    // separate top-level binding; the right one is registered the same way just below.
    setContainedBinding(this.leftEmojiItem);
    this.rightEmojiItem = rightEmojiItem;
    setContainedBinding(this.rightEmojiItem);
    this.right = right;
    this.rightContainer = rightContainer;
    this.rightContent = rightContent;
    this.rightImg = rightImg;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.time = time;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @NonNull
  public static ItemVideoBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and passes root and attachToRoot through, so with
    // attachToRoot true the inflated view is added to root.
    return create(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding create(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.item_video and builds the binding registered for it; root
    // still supplies layout parameters when attachToRoot is false.
    return (ItemVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVideoBinding create(@NonNull LayoutInflater inflater) {
    return create(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoBinding create(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (ItemVideoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_video, null, false, bindingComponent);
  }

  public static ItemVideoBinding bindViewDefault(@NonNull View view) {
    // Uses the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over an existing view, which must have been inflated from item_video for
    // the cast to hold.
    return (ItemVideoBinding)bind(bindingComponent, view, R.layout.item_video);
  }

}
