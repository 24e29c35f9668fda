/*
 * Declares the binding for layout activity_setting: ten typed view fields plus a SettingViewModel
 * property. The concrete subclass supplies the views through the protected constructor and
 * implements setViewModel. getViewModel returns whatever is currently held in mViewModel. The
 * inflate and bind overloads all go through DataBindingUtil with R.layout.activity_setting, using
 * the default component when none is given.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setViewModel implementation and read back by getViewModel. It is
   * protected so that implementation can write it.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TypefaceTextView labelText;

  @NonNull
  public final TypefaceTextView valueText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefaceTextView footerText;

  @NonNull
  public final TypefaceTextView actionText;

  /**
   * No root view field is kept here; the root reaches the base class only as _root.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TypefaceTextView titleText,
      FrameLayout frameContainer, TypefaceTextView labelText, TypefaceTextView valueText,
      ScrollView scrollView, RelativeLayout topContainer, View divider,
      TypefaceTextView footerText, TypefaceTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.labelText = labelText;
    this.valueText = valueText;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.divider = divider;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns the field as it stands, without triggering a rebind.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The inflated view is added to root only when attachToRoot is true. The cast relies on the
    // layout id resolving to a subclass of this type.
    return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the XML root's layout parameters are not
    // resolved against a container.
    return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build around an already inflated
    // view.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
