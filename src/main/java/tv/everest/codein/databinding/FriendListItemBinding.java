/*
 * Exposes the four views of the friend list item layout: a checkbox, an avatar image and two text
 * views. Callers either inflate a fresh item_friend_list tree through DataBindingUtil or bind an
 * existing view. The default component is filled in wherever none is given. bind verifies the
 * root's layout tag before building the concrete binding, so only a view inflated from this layout
 * is accepted.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class FriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  /**
   * Fields are assigned in the parameter order. The implementation passes views taken from the
   * slots that its id map assigns, so this order and that map must change together.
   */
  protected FriendListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ImageView ivAvatar, TextView tvLetter, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the new tree is added to root
    // while the binding keeps referring to the item's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FriendListItemBinding>inflate(inflater, R.layout.item_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the item is returned detached and its placement is left
    // to the caller.
    return DataBindingUtil.<FriendListItemBinding>inflate(inflater, R.layout.item_friend_list, null, false, component);
  }

  public static FriendListItemBinding bind(@NonNull View view) {
    // Uses the default component, so this call behaves like bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static FriendListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The tag must equal the literal exactly. A missing tag, or one from another layout, throws a
    // RuntimeException that quotes the tag that was found.
    if (!"layout/item_friend_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FriendListItemBindingImpl(component, view);
  }
}
