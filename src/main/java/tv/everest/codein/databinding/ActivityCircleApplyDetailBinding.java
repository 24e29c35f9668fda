/*
 * Holds typed references to the views of the activity_circle_apply_detail layout, including two
 * CircleImageView avatars and several text views. It declares no bindable variables, so callers
 * fill the views directly through the public fields. Instances come from the static inflate and
 * bind overloads, each of which goes through DataBindingUtil with this layout.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.AutoScaleTextView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityCircleApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView titleView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AutoScaleTextView nicknameText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final CircleImageView secondAvatarImage;

  @NonNull
  public final TypefaceTextView applyReasonText;

  @NonNull
  public final TypefaceTextView statusText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AutoScaleTextView descriptionText;

  /**
   * Only stores the supplied views; with no variables, _localFieldCount is passed to the base
   * class unchanged.
   */
  protected ActivityCircleApplyDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView titleView, ImageView backButton,
      CircleImageView avatarImage, AutoScaleTextView nicknameText, LinearLayout infoContainer,
      CircleImageView secondAvatarImage, TypefaceTextView applyReasonText,
      TypefaceTextView statusText, ScrollView scrollView, RelativeLayout topBar,
      AutoScaleTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.infoContainer = infoContainer;
    this.secondAvatarImage = secondAvatarImage;
    this.applyReasonText = applyReasonText;
    this.statusText = statusText;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ActivityCircleApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload accepts a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.activity_circle_apply_detail under root; when attachToRoot is false, root
    // supplies only layout parameters.
    return DataBindingUtil.<ActivityCircleApplyDetailBinding>inflate(inflater, R.layout.activity_circle_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCircleApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false, component);
  }

  public static ActivityCircleApplyDetailBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCircleApplyDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing hierarchy instead of inflating one; view should be the root inflated from
    // activity_circle_apply_detail.
    return (ActivityCircleApplyDetailBinding)bind(component, view, R.layout.activity_circle_apply_detail);
  }
}
