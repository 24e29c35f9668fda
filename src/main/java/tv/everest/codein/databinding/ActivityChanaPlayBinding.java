/*
 * Binding for the activity_chana_play layout, which exposes its root FrameLayout and a ViewPager.
 * The static methods inflate the layout through DataBindingUtil.inflate, or attach to an
 * already-inflated tree through ViewDataBinding.bind, and cast the result to this type. The
 * shorter overloads add the default binding component and forward to the longer ones. The subclass
 * in this document supplies the two views to the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;

public abstract class ActivityChanaPlayBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, slot 0.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Comes from R.id.view_pager, slot 1. Nothing here sets an adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount sizes the base class's table of observed fields and is 0 here.
   */
  protected ActivityChanaPlayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. With true, the view is added under root.
   */
  @NonNull
  public static ActivityChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaPlayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_play, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until a caller adds
   * it.
   */
  @NonNull
  public static ActivityChanaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaPlayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_play, null, false, bindingComponent);
  }

  /**
   * Forwards to the inflate overload that takes a View. Despite its name, that overload binds the
   * existing tree rather than inflating.
   */
  public static ActivityChanaPlayBinding bindView(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads inflate by parameter type: a View argument selects this method, which calls bind on
   * an already-inflated activity_chana_play tree.
   */
  public static ActivityChanaPlayBinding inflate(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaPlayBinding)bind(bindingComponent, view, R.layout.activity_chana_play);
  }
}
