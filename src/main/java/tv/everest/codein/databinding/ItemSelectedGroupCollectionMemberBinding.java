/*
 * Gives typed access to the img, name and yuanText views of the
 * item_selected_group_collection_member layout and offers the factory methods for getting a
 * binding of it. Inflate overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on. The two overloads that take a component inflate the layout through DataBindingUtil, and
 * fromView wraps an already inflated view instead. ItemSelectedGroupCollectionMemberBindingImpl
 * supplies the three views through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemSelectedGroupCollectionMemberBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TypefaceTextView name;

  /**
   * Holds the view whose id is yuan, not yuanText; the subclass fills it from slot 2 of its
   * bindings array.
   */
  @NonNull
  public final TypefaceTextView yuanText;

  protected ItemSelectedGroupCollectionMemberBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CircleImageView img, TypefaceTextView name,
      TypefaceTextView yuanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.yuanText = yuanText;
  }

  @NonNull
  public static ItemSelectedGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectedGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout params. The binding returned is the same either way.
    return (ItemSelectedGroupCollectionMemberBinding)DataBindingUtil.<ItemSelectedGroupCollectionMemberBinding>inflate(inflater, R.layout.item_selected_group_collection_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSelectedGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectedGroupCollectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSelectedGroupCollectionMemberBinding)DataBindingUtil.<ItemSelectedGroupCollectionMemberBinding>inflate(inflater, R.layout.item_selected_group_collection_member, null, false, bindingComponent);
  }

  public static ItemSelectedGroupCollectionMemberBinding fromViewDefault(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectedGroupCollectionMemberBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from item_selected_group_collection_member, since bind is
    // told that layout id and a new binding is built over the view's existing tree.
    return (ItemSelectedGroupCollectionMemberBinding)bind(bindingComponent, view, R.layout.item_selected_group_collection_member);
  }
}
