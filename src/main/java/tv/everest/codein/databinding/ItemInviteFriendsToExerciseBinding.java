/*
 * Holds typed, final references to the views of the item_invite_friends_to_exercise layout: 23
 * views and two nested NimEmojiItemLayoutBinding objects. Its fields match the circle-invite
 * binding, without the two member-count texts and with time and address texts added on each side.
 * The static inflate methods create the layout through DataBindingUtil and return the binding
 * registered for its id. bindView wraps a view already inflated from it. The fields are set only
 * in the protected constructor, and both nested bindings are registered as contained there.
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

/**
 * Abstract, so instances come only from a subclass such as ItemInviteFriendsToExerciseBindingImpl
 * that resolves each of the 25 fields from the layout.
 */
public abstract class ItemInviteFriendsToExerciseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreeInviteLeft;

  @NonNull
  public final TypefaceTextView exerciseAddrLeft;

  @NonNull
  public final TypefaceTextView exerciseAddrRight;

  @NonNull
  public final YLCircleImageView exerciseImgLeft;

  @NonNull
  public final YLCircleImageView exerciseImgRight;

  @NonNull
  public final TypefaceTextView exerciseNameLeft;

  @NonNull
  public final TypefaceTextView exerciseNameRight;

  @NonNull
  public final TypefaceTextView exerciseTimeLeft;

  @NonNull
  public final TypefaceTextView exerciseTimeRight;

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
   * A nested binding, not a View. It comes from the include inside frameFirst (slot 1 maps to slot
   * 3).
   */
  @NonNull
  public final NimEmojiItemLayoutBinding nimEmojiItemFirst;

  /**
   * From the include inside frameSecond (slot 2 maps to slot 4).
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
   * The subclass passes 2 as _localFieldCount, one observed field per nested binding. The
   * remaining arguments follow field order and are stored without null checks.
   */
  protected ItemInviteFriendsToExerciseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreeInviteLeft, TypefaceTextView exerciseAddrLeft,
      TypefaceTextView exerciseAddrRight, YLCircleImageView exerciseImgLeft,
      YLCircleImageView exerciseImgRight, TypefaceTextView exerciseNameLeft,
      TypefaceTextView exerciseNameRight, TypefaceTextView exerciseTimeLeft,
      TypefaceTextView exerciseTimeRight, ImageView ivAgreeInviteLeft, LinearLayout left,
      LinearLayout leftContainer, CircleImageView leftImg, TypefaceTextView nickNameLeft,
      NimEmojiItemLayoutBinding nimEmojiItemFirst, NimEmojiItemLayoutBinding nimEmojiItemSecond,
      LinearLayout right, RelativeLayout rightContainer, CircleImageView rightImg,
      ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView time,
      TypefaceTextView tvAgreeInviteLeft, FrameLayout frameFirst, FrameLayout frameSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeInviteLeft = agreeInviteLeft;
    this.exerciseAddrLeft = exerciseAddrLeft;
    this.exerciseAddrRight = exerciseAddrRight;
    this.exerciseImgLeft = exerciseImgLeft;
    this.exerciseImgRight = exerciseImgRight;
    this.exerciseNameLeft = exerciseNameLeft;
    this.exerciseNameRight = exerciseNameRight;
    this.exerciseTimeLeft = exerciseTimeLeft;
    this.exerciseTimeRight = exerciseTimeRight;
    this.ivAgreeInviteLeft = ivAgreeInviteLeft;
    this.left = left;
    this.leftContainer = leftContainer;
    this.leftImg = leftImg;
    this.nickNameLeft = nickNameLeft;
    this.nimEmojiItemFirst = nimEmojiItemFirst;
    // Makes rebind requests from the nested binding go through this binding. It must follow the
    // assignment because the argument is the field just set.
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

  @NonNull
  public static ItemInviteFriendsToExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsToExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library mapping R.layout.item_invite_friends_to_exercise to a
    // subclass of this type. When root is given, it supplies layout params even when attachToRoot
    // is false.
    return (ItemInviteFriendsToExerciseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_invite_friends_to_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFriendsToExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsToExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attach false returns the root detached and without parent layout params.
    return (ItemInviteFriendsToExerciseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_invite_friends_to_exercise, null, false, component);
  }

  public static ItemInviteFriendsToExerciseBinding bindViewDefault(@NonNull View view) {
      // Binds an existing view using the default component.
      return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInviteFriendsToExerciseBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of an item_invite_friends_to_exercise inflation. The layout
    // id selects the binding class to build.
    return (ItemInviteFriendsToExerciseBinding)bind(component, view, R.layout.item_invite_friends_to_exercise);
  }
}
