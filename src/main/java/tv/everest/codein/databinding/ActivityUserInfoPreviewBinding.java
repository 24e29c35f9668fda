/*
 * Exposes the activity_user_info_preview layout through a single FrameLayout handle, plus static
 * factories that inflate or attach to it. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent, and all of them pass R.layout.activity_user_info_preview to
 * DataBindingUtil.inflate. The two bindView methods do the same for a view tree that is already
 * inflated. The concrete subclass supplies contentLayout through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityUserInfoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * contentLayout is the only view handed up, and the subclass takes it from the root slot, so it
   * is the layout's top-level view.
   */
  protected ActivityUserInfoPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ActivityUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives layout parameters to the inflated view without
    // adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil mapping R.layout.activity_user_info_preview to a
    // subclass of this type.
    return (ActivityUserInfoPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root, for
    // example as the activity content view.
    return (ActivityUserInfoPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_preview, null, false, bindingComponent);
  }

  public static ActivityUserInfoPreviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoPreviewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view has to be the root of an activity_user_info_preview tree for bind to pick
    // this binding.
    return (ActivityUserInfoPreviewBinding)bind(bindingComponent, view, R.layout.activity_user_info_preview);
  }
}
