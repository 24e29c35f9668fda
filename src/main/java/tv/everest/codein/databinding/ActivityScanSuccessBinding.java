/*
 * Binding class for activity_scan_success that exposes seven views as public final fields: a back
 * button, a status image, a circular avatar and several text views. Its static inflate and bind
 * overloads reach DataBindingUtil.inflate and ViewDataBinding.bind with
 * R.layout.activity_scan_success. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). No view model or other bindable variable is declared.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityScanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ScaleButton backButton;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as a plain TextView, unlike the TypefaceTextView fields around it.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TypefaceTextView descriptionText;

  @NonNull
  public final TypefaceTextView actionText;

  /**
   * Stores the seven views exactly as passed, and forwards _localFieldCount unchanged to
   * ViewDataBinding.
   */
  protected ActivityScanSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScaleButton backButton, ImageView statusImage,
      TypefaceTextView titleText, CircleImageView avatar, TextView subtitle,
      TypefaceTextView descriptionText, TypefaceTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityScanSuccessBinding)DataBindingUtil.<ActivityScanSuccessBinding>inflate(inflater, R.layout.activity_scan_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent: a null root with false returns a detached view.
    return (ActivityScanSuccessBinding)DataBindingUtil.<ActivityScanSuccessBinding>inflate(inflater, R.layout.activity_scan_success, null, false, component);
  }

  public static ActivityScanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_scan_success; no new inflation takes place.
    return (ActivityScanSuccessBinding)bind(component, view, R.layout.activity_scan_success);
  }
}
