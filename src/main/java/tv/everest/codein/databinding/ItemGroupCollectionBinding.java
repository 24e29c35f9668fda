/*
 * Holds typed references for an item with a left side and a right side plus a time label. Each
 * side has an avatar, status icon, tip text, frame and emoji sub-layout. Static overloads inflate
 * R.layout.item_group_collection or bind an existing view, all through DataBindingUtil, using the
 * default component when none is given. The two emoji parts are child bindings rather than plain
 * views. The constructor links both to this binding with setContainedBinding, so the concrete
 * subclass can drive them together with its own views.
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

public abstract class ItemGroupCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView collectionTipLeft;

  @NonNull
  public final TypefaceTextView collectionTipRight;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final ImageView leftStatus;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  /**
   * A nested binding for the nim_emoji_item_layout included inside leftFrame; its own views are
   * reached through it.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding leftEmoji;

  /**
   * The same included layout, placed inside rightFrame.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding rightEmoji;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RelativeLayout rightContainer;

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

  /**
   * Order must match the casts in the subclass. The two NimEmojiItemLayoutBinding arguments, like
   * the paired left and right views, share types and could be swapped without a compile error.
   */
  protected ItemGroupCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView collectionTipLeft, TypefaceTextView collectionTipRight, LinearLayout left,
      LinearLayout leftContainer, CircleImageView leftImg, ImageView leftStatus,
      TypefaceTextView nickNameLeft, NimEmojiItemLayoutBinding leftEmoji,
      NimEmojiItemLayoutBinding rightEmoji, LinearLayout right, RelativeLayout rightContainer,
      CircleImageView rightImg, ImageView rightStatus, ProgressBar rightStatusSending,
      TypefaceTextView time, FrameLayout leftFrame, FrameLayout rightFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionTipLeft = collectionTipLeft;
    this.collectionTipRight = collectionTipRight;
    this.left = left;
    this.leftContainer = leftContainer;
    this.leftImg = leftImg;
    this.leftStatus = leftStatus;
    this.nickNameLeft = nickNameLeft;
    this.leftEmoji = leftEmoji;
    // Links the child to this binding, so a rebind the child requests is passed up to this one
    // instead of being scheduled alone.
    setContainedBinding(this.leftEmoji);
    this.rightEmoji = rightEmoji;
    // Linked in the same way as leftEmoji, so both children answer to this binding.
    setContainedBinding(this.rightEmoji);
    this.right = right;
    this.rightContainer = rightContainer;
    this.rightImg = rightImg;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.time = time;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @NonNull
  public static ItemGroupCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the root takes its layout params from that
    // parent but is left for the caller to attach.
    return (ItemGroupCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent means no parent layout params, so the caller must attach the returned root.
    return (ItemGroupCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_collection, null, false, component);
  }

  public static ItemGroupCollectionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupCollectionBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the views and included bindings in the given tree by using item_group_collection's
    // tables instead of inflating anything.
    return (ItemGroupCollectionBinding) bind(component, view, R.layout.item_group_collection);
  }
}
