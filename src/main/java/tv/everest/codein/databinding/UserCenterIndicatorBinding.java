/*
 * Declares typed handles to three views of the user_center_indicator layout, along with static
 * entry points that either inflate that layout or attach to a view that is already inflated. Each
 * overload that lacks a DataBindingComponent fills in DataBindingUtil's default component and
 * delegates to the matching full overload. As a result, every path reaches DataBindingUtil with
 * R.layout.user_center_indicator, and the cast on each result relies on DataBindingUtil returning
 * the binding registered for that layout.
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

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class UserCenterIndicatorBinding extends ViewDataBinding {
  /**
   * bt is typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View bt;

  @NonNull
  public final TypefaceTextView chana;

  @NonNull
  public final TypefaceTextView circle;

  /**
   * Only stores the views it is given. The subclass decides which inflated view fills each field.
   */
  protected UserCenterIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bt, TypefaceTextView chana, TypefaceTextView circle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt = bt;
    this.chana = chana;
    this.circle = circle;
  }

  @NonNull
  public static UserCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params and the view stays unattached.
    return (UserCenterIndicatorBinding) DataBindingUtil.inflate(inflater, R.layout.user_center_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserCenterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the inflated root gets no layout params from a container until it is
    // added somewhere.
    return (UserCenterIndicatorBinding) DataBindingUtil.inflate(inflater, R.layout.user_center_indicator, null, false, component);
  }

  public static UserCenterIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserCenterIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from user_center_indicator instead of creating a new one.
    return (UserCenterIndicatorBinding)bind(component, view, tv.everest.codein.R.layout.user_center_indicator);
  }
}
