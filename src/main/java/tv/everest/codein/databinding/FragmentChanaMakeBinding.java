/*
 * Typed holder for fragment_chana_make, exposing a single VerticalViewPager as a final field.
 * Every static inflate and bind overload reaches DataBindingUtil with the fragment_chana_make
 * layout id, using the default DataBindingComponent when none is passed.
 * FragmentChanaMakeBindingImpl then supplies the pager to the protected constructor.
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
import tv.everest.codein.view.VerticalViewPager;

public abstract class FragmentChanaMakeBinding extends ViewDataBinding {
  @NonNull
  public final VerticalViewPager pager;

  /**
   * _localFieldCount passes unchanged to ViewDataBinding; the Impl passes 0.
   */
  protected FragmentChanaMakeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VerticalViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  /**
   * When attachToRoot is true the pager is added to root; otherwise a non-null root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChanaMakeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_make, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChanaMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaMakeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_make, null, false, component);
  }

  /**
   * Use this when the tree was inflated elsewhere; the view must come from fragment_chana_make.
   */
  public static FragmentChanaMakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChanaMakeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaMakeBinding)bind(component, view, R.layout.fragment_chana_make);
  }
}
