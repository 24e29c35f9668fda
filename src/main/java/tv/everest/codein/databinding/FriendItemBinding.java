/*
 * Exposes the two views of the friend item layout, an avatar image and a name text, and offers
 * static ways to obtain them. Every inflate overload ends in DataBindingUtil.inflate with
 * item_friends, and overloads without a component use the default one. bind checks the view's
 * layout tag itself and builds the concrete binding directly, so a view from another layout throws
 * instead of being bound.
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

public abstract class FriendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  /**
   * The implementation calls this with views it has already found in the tree. _localFieldCount is
   * the number of observed fields that the base class tracks.
   */
  protected FriendItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this overload and the four-argument one inflate the same
    // item_friends tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FriendItemBinding>inflate(inflater, R.layout.item_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is passed, so the tree comes back unattached and the caller must add it to a
    // container itself.
    return DataBindingUtil.<FriendItemBinding>inflate(inflater, R.layout.item_friends, null, false, component);
  }

  public static FriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static FriendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The comparison starts from the literal, so a view with no tag also fails the check instead
    // of throwing NullPointerException, and the message then reads "null".
    if (!"layout/item_friends_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FriendItemBindingImpl(component, view);
  }
}
