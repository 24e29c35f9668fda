/*
 * Abstract binding for the item_friend_group layout that exposes its six views as public final
 * fields: a CheckBox, an ImageView, the root RelativeLayout, an inner LinearLayout and two
 * TextViews. A subclass supplies the views positionally through the protected constructor, which
 * only stores them. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.item_friend_group, using the default DataBindingComponent when none is passed. The
 * two-argument bind accepts a view only if its tag equals this layout's root tag, and then builds
 * an ItemFriendGroupBindingImpl.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ItemFriendGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGroup;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Root of the layout: the subclass fills it from slot 0 of the mapped views and clears its tag.
   */
  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMembers;

  /**
   * Arguments are taken strictly by position, and tvGroupName and tvMembers share a type, so
   * swapping them would still compile but would put each field on the other's view.
   */
  protected ItemFriendGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox cbGroup, ImageView ivEdit, RelativeLayout layoutGroup, LinearLayout layoutInfo, TextView tvGroupName, TextView tvMembers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGroup = cbGroup;
    this.ivEdit = ivEdit;
    this.layoutGroup = layoutGroup;
    this.layoutInfo = layoutInfo;
    this.tvGroupName = tvGroupName;
    this.tvMembers = tvMembers;
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root, which must then be non-null
    // for attachment to occur.
    return DataBindingUtil.<ItemFriendGroupBinding>inflate(inflater, R.layout.item_friend_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller decides where it goes.
    return DataBindingUtil.<ItemFriendGroupBinding>inflate(inflater, R.layout.item_friend_group, null, false, component);
  }

  public static ItemFriendGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ItemFriendGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For example, a view tagged for item_image fails here with a RuntimeException quoting that
    // tag instead of being wrapped as a friend-group binding.
    if (!"layout/item_friend_group_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFriendGroupBindingImpl(component, view);
  }
}
