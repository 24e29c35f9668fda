/*
 * Gives typed access to the three views of the activity_location_permission layout (a ScaleButton,
 * a LottieAnimationView and a TypefaceTextView) and adds static factories that inflate or bind
 * that layout. Each overload that takes no component fills in DataBindingUtil's default component
 * and delegates to the matching overload. Those overloads call DataBindingUtil.inflate for new
 * views or the base bind for an existing one. The concrete subclass hands the views in through the
 * protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ScaleButton button;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TypefaceTextView top;

  /**
   * Subclasses pass views they have already found in the layout, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityLocationPermissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ScaleButton button, LottieAnimationView lottie, TypefaceTextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.lottie = lottie;
    this.top = top;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, the new view is not added to root, and root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityLocationPermissionBinding>inflate(inflater, R.layout.activity_location_permission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root view is created detached and without parent
    // layout parameters.
    return DataBindingUtil.<ActivityLocationPermissionBinding>inflate(inflater, R.layout.activity_location_permission, null, false, bindingComponent);
  }

  public static ActivityLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLocationPermissionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for a view that was already inflated. The layout id passed here must be
    // the one the view came from for the cast to hold.
    return (ActivityLocationPermissionBinding)bind(bindingComponent, view, R.layout.activity_location_permission);
  }
}
