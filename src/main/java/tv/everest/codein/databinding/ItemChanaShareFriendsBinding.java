/*
 * Exposes the three child views of the item_chana_share_friends row, a circular avatar image, a
 * name text and a selection check box, as final typed fields. Static factories inflate the layout
 * or bind a view already inflated from it; all resolve to DataBindingUtil with that layout id, and
 * overloads without a component use the default one.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Not built directly; the factories return the concrete subclass made for this layout, which fills
 * all three fields.
 */
public abstract class ItemChanaShareFriendsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TypefaceTextView nameText;

  @NonNull
  public final CheckBox selectCheck;

  /**
   * _localFieldCount is the number of observed fields, which the concrete subclass passes as 0;
   * the views must come in avatar, name, check order.
   */
  protected ItemChanaShareFriendsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, TypefaceTextView nameText, CheckBox selectCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.selectCheck = selectCheck;
  }

  @NonNull
  public static ItemChanaShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; it supplies layout parameters, and with attachToRoot true it also receives
    // the new tree.
    return DataBindingUtil.<ItemChanaShareFriendsBinding>inflate(inflater, R.layout.item_chana_share_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChanaShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChanaShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so parent-dependent layout parameters are not resolved against a
    // container.
    return DataBindingUtil.<ItemChanaShareFriendsBinding>inflate(inflater, R.layout.item_chana_share_friends, null, false, component);
  }

  public static ItemChanaShareFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChanaShareFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only succeeds for a view whose tree came from item_chana_share_friends, since that layout id
    // selects the binding to build.
    return (ItemChanaShareFriendsBinding)bind(component, view, R.layout.item_chana_share_friends);
  }
}
