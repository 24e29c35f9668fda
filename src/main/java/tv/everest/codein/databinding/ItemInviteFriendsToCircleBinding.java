/*
 * Holds typed, final references to the views of the item_invite_friends_to_circle layout: 21 views
 * and two nested NimEmojiItemLayoutBinding objects. The static inflate methods build the layout
 * through DataBindingUtil and return the binding the library creates for that layout id. bindView
 * wraps a view that was already inflated from the same layout. The protected constructor is the
 * only place the fields are set, so a subclass has to supply every view when it is built. Each
 * nested binding is registered as contained as soon as it is stored.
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
import tv.everest.codein.view.YLCircleImageView;

public abstract class ItemInviteFriendsToCircleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreeInviteLeft;

  @NonNull
  public final TypefaceTextView circleMemberNumLeft;

  @NonNull
  public final TypefaceTextView circleMemberNumRight;

  @NonNull
  public final YLCircleImageView exerciseImgLeft;

  @NonNull
  public final YLCircleImageView exerciseImgRight;

  @NonNull
  public final TypefaceTextView exerciseNameLeft;

  @NonNull
  public final TypefaceTextView exerciseNameRight;

  @NonNull
  public final ImageView ivAgreeInviteLeft;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  /**
   * A nested binding rather than a View. Its root sits inside frameFirst, because the include
   * table maps slot 1 (frameFirst) to slot 3.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding nimEmojiItemFirst;

  /**
   * Second nested binding. Its root sits inside frameSecond (slot 2 maps to slot 4).
   */
  @NonNull
  public final NimEmojiItemLayoutBinding nimEmojiItemSecond;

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
  public final TypefaceTextView tvAgreeInviteLeft;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed local fields; the subclass passes
   * 2, one per nested binding. The view arguments come in field order and are stored without null
   * checks.
   */
  protected ItemInviteFriendsToCircleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreeInviteLeft,
      TypefaceTextView circleMemberNumLeft, TypefaceTextView circleMemberNumRight,
      YLCircleImageView exerciseImgLeft, YLCircleImageView exerciseImgRight,
      TypefaceTextView exerciseNameLeft, TypefaceTextView exerciseNameRight,
      ImageView ivAgreeInviteLeft, LinearLayout left, LinearLayout leftContainer,
      CircleImageView leftImg, TypefaceTextView nickNameLeft,
      NimEmojiItemLayoutBinding nimEmojiItemFirst, NimEmojiItemLayoutBinding nimEmojiItemSecond,
      LinearLayout right, RelativeLayout rightContainer, CircleImageView rightImg,
      ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView time,
      TypefaceTextView tvAgreeInviteLeft, FrameLayout frameFirst, FrameLayout frameSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeInviteLeft = agreeInviteLeft;
    this.circleMemberNumLeft = circleMemberNumLeft;
    this.circleMemberNumRight = circleMemberNumRight;
    this.exerciseImgLeft = exerciseImgLeft;
    this.exerciseImgRight = exerciseImgRight;
    this.exerciseNameLeft = exerciseNameLeft;
    this.exerciseNameRight = exerciseNameRight;
    this.ivAgreeInviteLeft = ivAgreeInviteLeft;
    this.left = left;
    this.leftContainer = leftContainer;
    this.leftImg = leftImg;
    this.nickNameLeft = nickNameLeft;
    this.nimEmojiItemFirst = nimEmojiItemFirst;
    // Registering the nested binding as contained forwards its rebind requests to this binding, so
    // both refresh in one pass. The field has to be assigned first because the call passes
    // this.nimEmojiItemFirst.
    setContainedBinding(this.nimEmojiItemFirst);
    this.nimEmojiItemSecond = nimEmojiItemSecond;
    // Same registration for the second nested binding.
    setContainedBinding(this.nimEmojiItemSecond);
    this.right = right;
    this.rightContainer = rightContainer;
    this.rightImg = rightImg;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.time = time;
    this.tvAgreeInviteLeft = tvAgreeInviteLeft;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemInviteFriendsToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because the library maps R.layout.item_invite_friends_to_circle to a subclass
    // of this type. When root is non-null, its layout params apply even if attachToRoot is false.
    return (ItemInviteFriendsToCircleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_invite_friends_to_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFriendsToCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the view comes back with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsToCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attach set to false, the root view is returned detached and without
    // parent layout params. The caller adds it to a hierarchy later.
    return (ItemInviteFriendsToCircleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_invite_friends_to_circle, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ItemInviteFriendsToCircleBinding bindViewDefault(@NonNull View view) {
      return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInviteFriendsToCircleBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root inflated from item_invite_friends_to_circle. The layout id
    // tells the library which binding class to build.
    return (ItemInviteFriendsToCircleBinding)bind(component, view, R.layout.item_invite_friends_to_circle);
  }
}
