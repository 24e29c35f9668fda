/*
 * Declares the nine views of the activity_friend_setting layout, a title bar, back button and
 * title, alias, group and delete rows with two texts, and a SwitchCompat, plus two bindable
 * variables: a FriendSettingLoader and an account string. Subclasses supply the views through the
 * constructor and implement both setters, and the getters read the protected fields. inflate goes
 * through DataBindingUtil with the layout id, and bind checks that the view carries the layout's
 * root tag before building the implementation directly.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.SwitchCompat;

import tv.everest.codein.R;
import tv.everest.codein.presenter.FriendSettingLoader;

public abstract class ActivityFriendSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aliasRow;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout deleteRow;

  @NonNull
  public final RelativeLayout groupRow;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final SwitchCompat muteSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Null until setLoader, or setVariable with the loader id, stores a value.
   */
  @Bindable
  protected FriendSettingLoader mLoader;

  /**
   * Null until setAccount, or setVariable with the account id, stores a value; null is also
   * accepted there.
   */
  @Bindable
  protected String mAccount;

  /**
   * Views arrive in alphabetical order of field name; the subclass takes aliasRow from slot 4 and
   * titleBar from slot 1.
   */
  protected ActivityFriendSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout aliasRow, TextView aliasText, ImageView backButton, RelativeLayout deleteRow, RelativeLayout groupRow, TextView groupText, SwitchCompat muteSwitch, TextView title, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasRow = aliasRow;
    this.aliasText = aliasText;
    this.backButton = backButton;
    this.deleteRow = deleteRow;
    this.groupRow = groupRow;
    this.groupText = groupText;
    this.muteSwitch = muteSwitch;
    this.title = title;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by a plain field store.
   */
  public abstract void setLoader(@Nullable FriendSettingLoader loader);

  @Nullable
  public FriendSettingLoader getLoader() {
    return mLoader;
  }

  /**
   * Implemented by a plain field store; no view is updated.
   */
  public abstract void setAccount(@Nullable String account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return DataBindingUtil.<ActivityFriendSettingBinding>inflate(inflater, R.layout.activity_friend_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the returned view is detached.
    return DataBindingUtil.<ActivityFriendSettingBinding>inflate(inflater, R.layout.activity_friend_setting, null, false, component);
  }

  public static ActivityFriendSettingBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityFriendSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A null tag fails the check instead of throwing, since equals is called on the literal; a
    // view bound once also fails, because the implementation's constructor clears the root tag.
    if (!"layout/activity_friend_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The constructor maps the nine views by id and schedules the first rebind.
    return new ActivityFriendSettingBindingImpl(component, view);
  }
}
