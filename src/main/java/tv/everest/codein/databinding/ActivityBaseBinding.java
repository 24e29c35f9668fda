/*
 * Typed holder for the activity_base layout: it exposes three views as final fields and provides
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Each overload without a DataBindingComponent passes DataBindingUtil's default component. Each
 * overload without a parent inflates with a null root and no attaching, so the caller must add the
 * returned root view to a container.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView networkBar;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only stores views that the subclass has already located; the int goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected ActivityBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView networkBar, FrameLayout rootContainer, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkBar = networkBar;
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding class to build, so the generic cast holds
    // only while activity_base maps to this type.
    return DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, null, false, bindingComponent);
  }

  /**
   * Use bind for a view tree that was already inflated from activity_base, for example one set by
   * setContentView, rather than inflating a second copy.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBaseBinding)bind(bindingComponent, view, R.layout.activity_base);
  }
}
