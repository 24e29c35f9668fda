/*
 * Gives typed access to the four views of the item_search_of_contact layout (content, name and
 * time text views and a round head image) and offers the static ways of getting such a binding.
 * The inflate overloads without a component forward the default DataBindingComponent to overloads
 * that inflate the layout through DataBindingUtil. fromView instead wraps a view that has already
 * been inflated. ItemSearchOfContactBindingImpl locates the views and fills the four final fields
 * through the protected constructor.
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

public abstract class ItemSearchOfContactBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView content;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final TypefaceTextView time;

  /**
   * Subclasses pass views already found in the inflated tree, in the order content, headImg, name,
   * time, which differs from the id slot order used by the subclass; content, name and time share
   * a type, so a swapped argument would still compile.
   */
  protected ItemSearchOfContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView content, CircleImageView headImg,
      TypefaceTextView name, TypefaceTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headImg = headImg;
    this.name = name;
    this.time = time;
  }

  @NonNull
  public static ItemSearchOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSearchOfContactBinding)DataBindingUtil.<ItemSearchOfContactBinding>inflate(inflater, R.layout.item_search_of_contact, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSearchOfContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller adds the returned root view itself.
    return (ItemSearchOfContactBinding)DataBindingUtil.<ItemSearchOfContactBinding>inflate(inflater, R.layout.item_search_of_contact, null, false, bindingComponent);
  }

  public static ItemSearchOfContactBinding fromViewDefault(@NonNull View view) {
    return fromView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchOfContactBinding fromView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSearchOfContactBinding)bind(bindingComponent, view, R.layout.item_search_of_contact);
  }
}
