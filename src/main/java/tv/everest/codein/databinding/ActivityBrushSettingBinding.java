/*
 * Typed holder for the activity_brush_setting layout, with no bindable variables. It exposes
 * sixteen views: a top bar with back and finish controls, three sex options that each have a
 * container, a text and an icon, and an age and a distance RangeSeekBar with their labels. The
 * static inflate and bind factories build an instance or attach one to an existing view, and they
 * default the DataBindingComponent when none is given. With no expressions, the caller reads and
 * updates all these views directly.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rangseekbar.RangeSeekBar;
import tv.everest.codein.view.rclayout.RCRelativeLayout;

public abstract class ActivityBrushSettingBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar ageSeekBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RangeSeekBar distanceSeekBar;

  @NonNull
  public final TypefaceTextView finishText;

  /**
   * The three sex options follow one pattern: the icon here, the container, and the text further
   * down, with fields of the same option sharing Boy, Girl or None in their names.
   */
  @NonNull
  public final ImageView sexBoyIcon;

  @NonNull
  public final ImageView sexGirlIcon;

  @NonNull
  public final ImageView sexNoneIcon;

  @NonNull
  public final TypefaceTextView selectAgeText;

  @NonNull
  public final TypefaceTextView selectDistanceText;

  @NonNull
  public final RCRelativeLayout sexBoyContainer;

  @NonNull
  public final RCRelativeLayout sexGirlContainer;

  @NonNull
  public final RCRelativeLayout sexNoneContainer;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TypefaceTextView sexBoyText;

  @NonNull
  public final TypefaceTextView sexGirlText;

  @NonNull
  public final TypefaceTextView sexNoneText;

  /**
   * The views come in already cast from the subclass's bindings array; this constructor only
   * assigns them and forwards the observed local field count to ViewDataBinding.
   */
  protected ActivityBrushSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar ageSeekBar, ImageView backIcon, RangeSeekBar distanceSeekBar,
      TypefaceTextView finishText, ImageView sexBoyIcon, ImageView sexGirlIcon,
      ImageView sexNoneIcon, TypefaceTextView selectAgeText, TypefaceTextView selectDistanceText,
      RCRelativeLayout sexBoyContainer, RCRelativeLayout sexGirlContainer,
      RCRelativeLayout sexNoneContainer, FrameLayout topBar, TypefaceTextView sexBoyText,
      TypefaceTextView sexGirlText, TypefaceTextView sexNoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSeekBar = ageSeekBar;
    this.backIcon = backIcon;
    this.distanceSeekBar = distanceSeekBar;
    this.finishText = finishText;
    this.sexBoyIcon = sexBoyIcon;
    this.sexGirlIcon = sexGirlIcon;
    this.sexNoneIcon = sexNoneIcon;
    this.selectAgeText = selectAgeText;
    this.selectDistanceText = selectDistanceText;
    this.sexBoyContainer = sexBoyContainer;
    this.sexGirlContainer = sexGirlContainer;
    this.sexNoneContainer = sexNoneContainer;
    this.topBar = topBar;
    this.sexBoyText = sexBoyText;
    this.sexGirlText = sexGirlText;
    this.sexNoneText = sexNoneText;
  }

  /**
   * Inflates into the given parent, and attaches only when attachToRoot is true, using the default
   * component.
   */
  @NonNull
  public static ActivityBrushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the concrete class from the layout id, and the generic cast relies
    // on that mapping.
    return DataBindingUtil.<ActivityBrushSettingBinding>inflate(inflater, R.layout.activity_brush_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBrushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so layout params from a parent are not applied and the caller
   * must add the root view itself.
   */
  @NonNull
  public static ActivityBrushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBrushSettingBinding>inflate(inflater, R.layout.activity_brush_setting, null, false, bindingComponent);
  }

  /**
   * Use this for a view tree that was already inflated from activity_brush_setting, such as one
   * set through setContentView.
   */
  public static ActivityBrushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBrushSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBrushSettingBinding)bind(bindingComponent, view, R.layout.activity_brush_setting);
  }
}
