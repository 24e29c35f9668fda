/*
 * Exposes an avatar image and a name text from R.layout.item_edit_group, with inflate and bind
 * factories over DataBindingUtil. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The two-argument bind checks the root's tag itself and
 * constructs EditGroupItemBindingImpl directly, instead of going through a layout-id lookup.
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

public abstract class EditGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * localFieldCount is passed straight to ViewDataBinding; the implementation supplies 0.
   */
  protected EditGroupItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static EditGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null parent, the inflated root is added to that parent.
    return DataBindingUtil.<EditGroupItemBinding>inflate(inflater, R.layout.item_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static EditGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false: the root comes back detached, and layout_ attributes on
    // it are not applied until it is added to a parent.
    return DataBindingUtil.<EditGroupItemBinding>inflate(inflater, R.layout.item_edit_group, null, false, component);
  }

  public static EditGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static EditGroupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The root must carry exactly this tag string. A view with no tag compares unequal and fails
    // with a message ending in "null".
    if (!"layout/item_edit_group_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Each call constructs a fresh binding rather than reusing one already attached to the view.
    return new EditGroupItemBindingImpl(component, view);
  }
}
