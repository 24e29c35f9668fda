/*
 * Abstract binding for item_invite_friends that holds three views: an ImageView, a CircleImageView
 * and a TypefaceTextView, set once by the constructor and final afterwards. Static inflate and
 * bind overloads create instances. The shorter overloads add DataBindingUtil's default component,
 * and the one-argument inflate also uses a null parent with no attaching.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TypefaceTextView nameText;

  /**
   * Subclasses pass the views in the order addImage, avatar, nameText, which need not match their
   * slot order in the mapped view array.
   */
  protected ItemInviteFriendsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView addImage, CircleImageView avatar, TypefaceTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Delegates to DataBindingUtil with this layout id; attachToRoot decides whether the new root
    // is added to root or only takes layout params from it.
    return DataBindingUtil.<ItemInviteFriendsBinding>inflate(inflater, R.layout.item_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemInviteFriendsBinding>inflate(inflater, R.layout.item_invite_friends, null, false, component);
  }

  public static ItemInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view that is already inflated instead of inflating a new one.
    return (ItemInviteFriendsBinding)bind(component, view, R.layout.item_invite_friends);
  }
}
