/*
 * Exposes six views of the activity_multi_language layout and provides static factories that
 * inflate or bind that layout. The six views are a back ImageView, two FrameLayout containers, two
 * check ImageViews and the RelativeLayout rootLayout. Overloads that take no DataBindingComponent
 * pass DataBindingUtil's default component and delegate to the forms that call
 * DataBindingUtil.inflate or the base bind with R.layout.activity_multi_language. A subclass
 * supplies the views through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityMultiLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout firstLanguageContainer;

  @NonNull
  public final FrameLayout secondLanguageContainer;

  /**
   * The check images are fields separate from the two containers, so code can show or hide a check
   * directly without searching the container's children.
   */
  @NonNull
  public final ImageView firstLanguageCheck;

  @NonNull
  public final ImageView secondLanguageCheck;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Subclasses must pass views in this order. The two FrameLayout parameters and the two check
   * ImageView parameters share types, so swapping either pair still compiles but binds the wrong
   * view to each field.
   */
  protected ActivityMultiLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, FrameLayout firstLanguageContainer,
      FrameLayout secondLanguageContainer, ImageView firstLanguageCheck,
      ImageView secondLanguageCheck, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstLanguageContainer = firstLanguageContainer;
    this.secondLanguageContainer = secondLanguageContainer;
    this.firstLanguageCheck = firstLanguageCheck;
    this.secondLanguageCheck = secondLanguageCheck;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return DataBindingUtil.<ActivityMultiLanguageBinding>inflate(inflater, R.layout.activity_multi_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root gets no parent layout parameters until it is added to a
    // container.
    return DataBindingUtil.<ActivityMultiLanguageBinding>inflate(inflater, R.layout.activity_multi_language, null, false, bindingComponent);
  }

  public static ActivityMultiLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMultiLanguageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_multi_language, the layout id passed here,
    // for the cast to hold.
    return (ActivityMultiLanguageBinding)bind(bindingComponent, view, R.layout.activity_multi_language);
  }
}
