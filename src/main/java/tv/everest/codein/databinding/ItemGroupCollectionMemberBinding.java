/*
 * Holds typed references to the check box, avatar and name views of a member row. Static overloads
 * inflate R.layout.item_group_collection_member or bind a view already inflated from it. All of
 * them go through DataBindingUtil, which creates the concrete subclass, and they use the default
 * component when none is given.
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

public abstract class ItemGroupCollectionMemberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TypefaceTextView name;

  /**
   * The fields are final and set once here, from views the concrete subclass has located in the
   * inflated tree.
   */
  protected ItemGroupCollectionMemberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, CircleImageView avatar, TypefaceTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.name = name;
  }

  @NonNull
  public static ItemGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that need no custom binding adapters can
    // use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the row takes its layout params from that
    // parent while staying unattached.
    return (ItemGroupCollectionMemberBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_collection_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent means the root gets no parent layout params, so the caller must add it to a
    // container.
    return (ItemGroupCollectionMemberBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_collection_member, null, false, component);
  }

  public static ItemGroupCollectionMemberBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGroupCollectionMemberBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the three views in the given tree by using item_group_collection_member's id table
    // instead of inflating.
    return (ItemGroupCollectionMemberBinding) bind(component, view, R.layout.item_group_collection_member);
  }
}
