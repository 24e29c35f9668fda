/*
 * Exposes the invite friends layout: a ScaleButton used for cancel and three LinearLayout options.
 * Static inflate overloads create an invite_friends tree through DataBindingUtil, using the
 * default component when none is supplied. bind delegates to the base class with the layout id, so
 * the concrete binding is chosen through the registered mapper.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;

public abstract class InviteFriendsBinding extends ViewDataBinding {
  /**
   * ScaleButton comes from the app's own view package, so the cancel view in the layout must be of
   * that class for the cast to succeed.
   */
  @NonNull
  public final ScaleButton cancelButton;

  @NonNull
  public final LinearLayout fzljLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * The implementation calls this with views it has already found. The fields are assigned in the
   * parameter order given.
   */
  protected InviteFriendsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ScaleButton cancelButton, LinearLayout fzljLayout, LinearLayout qqLayout, LinearLayout wechatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.fzljLayout = fzljLayout;
    this.qqLayout = qqLayout;
    this.wechatLayout = wechatLayout;
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates invite_friends. The parent and the attach flag are passed through as given.
    return DataBindingUtil.<InviteFriendsBinding>inflate(inflater, R.layout.invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the returned tree stands alone.
    return DataBindingUtil.<InviteFriendsBinding>inflate(inflater, R.layout.invite_friends, null, false, component);
  }

  public static InviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind looks up the binding for invite_friends through the mapper and returns a
    // ViewDataBinding, which is cast to this type.
    return (InviteFriendsBinding)bind(component, view, R.layout.invite_friends);
  }
}
