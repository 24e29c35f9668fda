/*
 * Exposes the five views of the group chat member invite item: an agree text, a refuse text, an
 * apply message text, a head image and a name text. Static inflate overloads build a new
 * item_group_chat_member_invite tree through DataBindingUtil, using the default component when
 * none is given. bind checks the root view's layout tag and then constructs the concrete binding
 * itself.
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

import tv.everest.codein.R;

public abstract class GroupChatMemberInviteItemBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so code that handles the agree action gets only TextView and View methods
   * on it.
   */
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView applyMsgText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView refuseButton;

  /**
   * Stores the five views in the given order. The parameters are alphabetical and differ from the
   * slot order used in the implementation.
   */
  protected GroupChatMemberInviteItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView agreeButton, TextView applyMsgText, ImageView headImage, TextView nameText, TextView refuseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.applyMsgText = applyMsgText;
    this.headImage = headImage;
    this.nameText = nameText;
    this.refuseButton = refuseButton;
  }

  @NonNull
  public static GroupChatMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Delegates to DataBindingUtil with item_group_chat_member_invite. When attachToRoot is true,
    // the new tree is added to the given parent.
    return DataBindingUtil.<GroupChatMemberInviteItemBinding>inflate(inflater, R.layout.item_group_chat_member_invite, root, attachToRoot, component);
  }

  @NonNull
  public static GroupChatMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMemberInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the returned tree stands alone until the
    // caller adds it.
    return DataBindingUtil.<GroupChatMemberInviteItemBinding>inflate(inflater, R.layout.item_group_chat_member_invite, null, false, component);
  }

  public static GroupChatMemberInviteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static GroupChatMemberInviteItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Accepts only a root tagged for this layout, and any other tag throws at once. Because of
    // this, bind can construct GroupChatMemberInviteItemBindingImpl directly without asking the
    // mapper.
    if (!"layout/item_group_chat_member_invite_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GroupChatMemberInviteItemBindingImpl(component, view);
  }
}
