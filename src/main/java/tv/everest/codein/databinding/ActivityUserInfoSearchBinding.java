/*
 * Declares the typed handles for the activity_user_info_search layout: the header's back, title
 * and finish views, its top container, and a RecyclerView. It also provides the static ways to
 * obtain the binding. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent, and all of them pass R.layout.activity_user_info_search to
 * DataBindingUtil.inflate. bindView wraps an already inflated tree through the base class bind.
 * The five final view fields are filled once, through the protected constructor called by the
 * concrete subclass.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityUserInfoSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView finishButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * The subclass must pass views in this parameter order; the local field count goes to the base
   * class for its listener slots.
   */
  protected ActivityUserInfoSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TypefaceTextView finishButton,
      RecyclerView recyclerView, TypefaceTextView titleText, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.finishButton = finishButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityUserInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false only lends its layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because DataBindingUtil maps this layout id to a subclass of this type.
    return (ActivityUserInfoSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller must attach the returned root itself.
    return (ActivityUserInfoSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_search, null, false, bindingComponent);
  }

  public static ActivityUserInfoSearchBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoSearchBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root of an activity_user_info_search tree, since bind selects the binding
    // by this layout id.
    return (ActivityUserInfoSearchBinding)bind(bindingComponent, view, R.layout.activity_user_info_search);
  }
}
