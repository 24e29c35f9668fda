/*
 * Binding for the item_added_friend_group layout, exposing three views: actionButton, checkBox and
 * nameText, each set once in the constructor. Inflation goes through DataBindingUtil.inflate with
 * R.layout.item_added_friend_group. Binding an already inflated view checks its root tag and then
 * builds AddFriendGroupBindingImpl, which fills the three fields from its mapped slots.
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

public abstract class AddFriendGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nameText;

  /**
   * The view arguments arrive in the order actionButton, checkBox, nameText, and the
   * implementation matches this by passing slots 3, 1 and 2.
   */
  protected AddFriendGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, CheckBox checkBox, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.nameText = nameText;
  }

  @NonNull
  public static AddFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent; with false the parent is used
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AddFriendGroupBinding>inflate(inflater, R.layout.item_added_friend_group, root, attachToRoot, component);
  }

  @NonNull
  public static AddFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AddFriendGroupBinding>inflate(inflater, R.layout.item_added_friend_group, null, false, component);
  }

  public static AddFriendGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static AddFriendGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A view whose tag is not exactly "layout/item_added_friend_group_0", including one with a
    // null tag, makes this throw rather than build a binding over the wrong tree.
    if (!"layout/item_added_friend_group_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AddFriendGroupBindingImpl(component, view);
  }
}
