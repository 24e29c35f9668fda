/*
 * Exposes the views of the activity_chat_setting layout, including two SwitchCompat toggles, as
 * public fields, and holds two bindable values: a ChatSettingViewModel and an account string.
 * Instances come from the static inflate and bind methods, which go through DataBindingUtil. The
 * abstract setters are implemented by a subclass that records the change and schedules a rebind,
 * so variables should be set through them rather than through the protected fields.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ChatSettingViewModel;

public abstract class ActivityChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * The switches are exposed directly; nothing in these binding classes reads or sets their
   * checked state.
   */
  @NonNull
  public final SwitchCompat ceilingMsgSwitch;

  @NonNull
  public final RelativeLayout ceilingMsgContainer;

  @NonNull
  public final SwitchCompat disturbMsgSwitch;

  @NonNull
  public final RelativeLayout disturbMsgContainer;

  @NonNull
  public final TypefaceTextView nameText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TypefaceTextView nameLabel;

  @Bindable
  protected ChatSettingViewModel mViewModel;

  /**
   * The subclass hands this string unchanged, possibly null, to the view model's click handlers.
   */
  @Bindable
  protected String mAccount;

  /**
   * Only stores the supplied views; unlike the tag screen, there is no included layout here, so
   * nothing is registered as a contained binding.
   */
  protected ActivityChatSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, SwitchCompat ceilingMsgSwitch,
      RelativeLayout ceilingMsgContainer, SwitchCompat disturbMsgSwitch,
      RelativeLayout disturbMsgContainer, TypefaceTextView nameText, RelativeLayout rootLayout,
      ScrollView scrollView, RelativeLayout topBar, TypefaceTextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.ceilingMsgSwitch = ceilingMsgSwitch;
    this.ceilingMsgContainer = ceilingMsgContainer;
    this.disturbMsgSwitch = disturbMsgSwitch;
    this.disturbMsgContainer = disturbMsgContainer;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.nameLabel = nameLabel;
  }

  public abstract void setViewModel(@Nullable ChatSettingViewModel viewModel);

  @Nullable
  public ChatSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the value dirty and notify; assigning mAccount directly would not
   * notify property-change listeners.
   */
  public abstract void setAccount(@Nullable String account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.activity_chat_setting under root; every other inflate overload ends here.
    return DataBindingUtil.<ActivityChatSettingBinding>inflate(inflater, R.layout.activity_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and no attachment, so the caller must add the returned root view itself.
    return inflate(inflater, null, false, component);
  }

  public static ActivityChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing hierarchy; view is expected to be the root of activity_chat_setting.
    return (ActivityChatSettingBinding)bind(component, view, R.layout.activity_chat_setting);
  }
}
