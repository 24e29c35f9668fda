/*
 * Gives typed access to three views of the activity_select_city layout: a FrameLayout header, an
 * ImageView inside it and a RecyclerView. The static factories inflate the layout or wrap an
 * existing tree through the data binding library, which returns the subclass that fills the
 * fields. Overloads without a component fall back to the library's default component.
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

/**
 * The fields are final, so each binding instance refers to one inflated view tree only.
 */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout top;

  /**
   * Arguments follow alphabetical field order (back, recyclerView, top); the subclass must pass
   * them in that order.
   */
  protected ActivitySelectCityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView recyclerView, FrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to compute layout parameters for the inflated
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned object is the subclass made for R.layout.activity_select_city, so the cast
    // holds.
    return (ActivitySelectCityBinding) DataBindingUtil.<ActivitySelectCityBinding>inflate(inflater, R.layout.activity_select_city, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false means no parent layout parameters are applied.
    return (ActivitySelectCityBinding) DataBindingUtil.<ActivitySelectCityBinding>inflate(inflater, R.layout.activity_select_city, null, false, bindingComponent);
  }

  public static ActivitySelectCityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectCityBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of a tree built from activity_select_city.
    return (ActivitySelectCityBinding) bind(bindingComponent, view, R.layout.activity_select_city);
  }
}
