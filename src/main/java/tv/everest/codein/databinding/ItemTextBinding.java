/*
 * Gives typed access to the views of the item_text layout. The layout has a left side (container,
 * avatar, nickname, message, status), a right side (container, avatar, message, status, sending
 * progress bar), a shared time text, and two emoji holders. Each holder contains an included
 * nim_emoji_item_layout that is exposed as its own NimEmojiItemLayoutBinding. The static inflate
 * overloads inflate the layout through DataBindingUtil, passing the default DataBindingComponent
 * when none is given, while the View overloads wrap an existing view. ItemTextBindingImpl locates
 * every view and both included bindings and passes them to the protected constructor.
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
import tv.everest.codein.emoji.widget.ExpressionTextView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemTextBinding extends ViewDataBinding {
  /**
   * Binding of the layout included inside leftEmojiHolder; the included views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding emojiItemOne;

  /**
   * Binding of the layout included inside rightEmojiHolder, taken from slot 4 of the subclass's
   * bindings array.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding emojiItemTwo;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final CircleImageView leftImg;

  @NonNull
  public final ExpressionTextView leftMsg;

  @NonNull
  public final FrameLayout leftEmojiHolder;

  @NonNull
  public final ImageView leftStatus;

  @NonNull
  public final TypefaceTextView nickNameLeft;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final CircleImageView rightImg;

  @NonNull
  public final ExpressionTextView rightMsg;

  @NonNull
  public final FrameLayout rightEmojiHolder;

  @NonNull
  public final ImageView rightStatus;

  @NonNull
  public final ProgressBar rightStatusSending;

  @NonNull
  public final TypefaceTextView time;

  protected ItemTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftContainer, CircleImageView leftImg,
      ExpressionTextView leftMsg, ImageView leftStatus, TypefaceTextView nickNameLeft,
      NimEmojiItemLayoutBinding emojiItemOne, NimEmojiItemLayoutBinding emojiItemTwo,
      RelativeLayout rightContainer, CircleImageView rightImg, ExpressionTextView rightMsg,
      ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView time,
      FrameLayout leftEmojiHolder, FrameLayout rightEmojiHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftImg = leftImg;
    this.leftMsg = leftMsg;
    this.leftStatus = leftStatus;
    this.nickNameLeft = nickNameLeft;
    this.emojiItemOne = emojiItemOne;
    // Registers the included binding as contained in this one, so a rebind it requests is routed
    // through this outer binding and both run in the same pass.
    setContainedBinding(this.emojiItemOne);
    this.emojiItemTwo = emojiItemTwo;
    setContainedBinding(this.emojiItemTwo);
    this.rightContainer = rightContainer;
    this.rightImg = rightImg;
    this.rightMsg = rightMsg;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.time = time;
    this.leftEmojiHolder = leftEmojiHolder;
    this.rightEmojiHolder = rightEmojiHolder;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemTextBinding)DataBindingUtil.<ItemTextBinding>inflate(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemTextBinding)DataBindingUtil.<ItemTextBinding>inflate(inflater, R.layout.item_text, null, false, bindingComponent);
  }

  public static ItemTextBinding fromViewDefault(@NonNull View view) {
    // Forwards to the View-taking inflate overload below with the default component; that overload
    // binds the given view and does not inflate anything.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTextBinding inflate(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from item_text; a binding is built over its existing tree, including the
    // two included layouts.
    return (ItemTextBinding)bind(bindingComponent, view, R.layout.item_text);
  }
}
