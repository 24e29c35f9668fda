/*
 * Abstract binding for the item_image layout, exposing thirteen fields: six for a left side, six
 * for a right side and a shared time label. Each side has a container, a RoundImageView, a
 * CircleImageView, a status ImageView and a nested NimEmojiItemLayoutBinding. Only the left side
 * has a nick-name label and only the right side has a sending ProgressBar. The protected
 * constructor stores the fields and registers both nested bindings as contained in this one.
 * Inflate overloads go through DataBindingUtil.inflate with R.layout.item_image, and bind passes
 * that layout id to ViewDataBinding.bind.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final RoundImageView leftContent;

  /**
   * This is a nested binding, not a view; the subclass fills it from an included layout.
   */
  @NonNull
  public final NimEmojiItemLayoutBinding leftEmojiItem;

  @NonNull
  public final CircleImageView leftImage;

  @NonNull
  public final TypefaceTextView leftNickName;

  @NonNull
  public final ImageView leftStatus;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final RoundImageView rightContent;

  @NonNull
  public final NimEmojiItemLayoutBinding rightEmojiItem;

  @NonNull
  public final CircleImageView rightImage;

  @NonNull
  public final ImageView rightStatus;

  /**
   * Only the right side has this progress bar; the left side instead has leftNickName.
   */
  @NonNull
  public final ProgressBar rightStatusSending;

  @NonNull
  public final TypefaceTextView timeText;

  protected ItemImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout leftContainer, RoundImageView leftContent, NimEmojiItemLayoutBinding leftEmojiItem, CircleImageView leftImage, TypefaceTextView leftNickName, ImageView leftStatus, RelativeLayout rightContainer, RoundImageView rightContent, NimEmojiItemLayoutBinding rightEmojiItem, CircleImageView rightImage, ImageView rightStatus, ProgressBar rightStatusSending, TypefaceTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftContent = leftContent;
    this.leftEmojiItem = leftEmojiItem;
    // setContainedBinding makes this binding the container of the nested one, so its rebind
    // requests go through this binding instead of being scheduled separately.
    setContainedBinding(this.leftEmojiItem);
    this.leftImage = leftImage;
    this.leftNickName = leftNickName;
    this.leftStatus = leftStatus;
    this.rightContainer = rightContainer;
    this.rightContent = rightContent;
    this.rightEmojiItem = rightEmojiItem;
    // The right nested binding is registered the same way, so both children update with the
    // parent.
    setContainedBinding(this.rightEmojiItem);
    this.rightImage = rightImage;
    this.rightStatus = rightStatus;
    this.rightStatusSending = rightStatusSending;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The default component is used for every overload that does not take one.
    return DataBindingUtil.<ItemImageBinding>inflate(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root is not attached and no parent layout params apply.
    return DataBindingUtil.<ItemImageBinding>inflate(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Unlike a tag check, this defers the layout match to ViewDataBinding.bind; if that returns a
    // binding of another type, the cast throws ClassCastException.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
