/*
 * Exposes the five views of the group chat member item: two images, a distance text, a name text
 * and a status view. inflate overloads create an item_group_chat_member tree through
 * DataBindingUtil, using the default component when none is passed. bind checks the root's layout
 * tag before building the concrete binding, so only views of this layout are accepted.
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

public abstract class GroupChatMemberItemBinding extends ViewDataBinding {
  /**
   * Typed as ImageView, so a click handler or image can be set on it directly.
   */
  @NonNull
  public final ImageView aitButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as a plain View, so any view class in the layout fits here, but callers get only View
   * methods.
   */
  @NonNull
  public final View statusDot;

  /**
   * Fields are filled in the parameter order, which is alphabetical by field name and differs from
   * the slot order in the implementation.
   */
  protected GroupChatMemberItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView aitButton, ImageView avatarImage, TextView distanceText, TextView nameText, View statusDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aitButton = aitButton;
    this.avatarImage = avatarImage;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.statusDot = statusDot;
  }

  @NonNull
  public static GroupChatMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes item_group_chat_member to DataBindingUtil. The parent and the attach flag are
    // forwarded as given.
    return DataBindingUtil.<GroupChatMemberItemBinding>inflate(inflater, R.layout.item_group_chat_member, root, attachToRoot, component);
  }

  @NonNull
  public static GroupChatMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Uses a null parent and no attach, so the returned item is detached until the caller adds it.
    return DataBindingUtil.<GroupChatMemberItemBinding>inflate(inflater, R.layout.item_group_chat_member, null, false, component);
  }

  public static GroupChatMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static GroupChatMemberItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Compares the tag from the literal side, so an untagged view also throws, with the message
    // showing "null".
    if (!"layout/item_group_chat_member_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GroupChatMemberItemBindingImpl(component, view);
  }
}
