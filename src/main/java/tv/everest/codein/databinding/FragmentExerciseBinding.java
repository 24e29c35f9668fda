/*
 * Exposes the fragment_exercise layout's views as typed fields and holds the
 * ExerciseFragmentViewModel that the binding carries. Static inflate and bind factories return a
 * binding for that layout through DataBindingUtil. Three groups of views, my, friend and neighbor
 * exercises, each have a data container, an empty container and a RecyclerView, alongside the
 * refresh and scroll views. Setting the view model is left to the implementing class through the
 * abstract setter, while the getter reads the shared mViewModel field. Factories without a
 * component argument pass DataBindingUtil's default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tv.everest.codein.R;
import tv.everest.codein.view.ExerciseFMRefreshScrollView;
import tv.everest.codein.viewmodel.ExerciseFragmentViewModel;

public abstract class FragmentExerciseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chanaList;

  @NonNull
  public final LinearLayout friendExerciseDataContainer;

  @NonNull
  public final LinearLayout friendExerciseEmptyContainer;

  @NonNull
  public final RecyclerView friendExerciseRecyc;

  @NonNull
  public final LinearLayout myExerciseDataContainer;

  @NonNull
  public final LinearLayout myExerciseEmptyContainer;

  @NonNull
  public final RecyclerView myExerciseRecyc;

  @NonNull
  public final LinearLayout neighborExerciseDataContainer;

  @NonNull
  public final LinearLayout neighborExerciseEmptyContainer;

  @NonNull
  public final RecyclerView neighborExerciseRecyc;

  @NonNull
  public final FrameLayout refreshContainer;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ExerciseFMRefreshScrollView scrollView;

  @NonNull
  public final RelativeLayout topContainer;

  @Bindable
  protected ExerciseFragmentViewModel mViewModel;

  /**
   * Fifteen views arrive in field-name order. The seven LinearLayout and three RecyclerView
   * parameters share types, so a misordered argument compiles but wires the wrong group.
   */
  protected FragmentExerciseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout chanaList, LinearLayout friendExerciseDataContainer, LinearLayout friendExerciseEmptyContainer, RecyclerView friendExerciseRecyc, LinearLayout myExerciseDataContainer, LinearLayout myExerciseEmptyContainer, RecyclerView myExerciseRecyc, LinearLayout neighborExerciseDataContainer, LinearLayout neighborExerciseEmptyContainer, RecyclerView neighborExerciseRecyc, FrameLayout refreshContainer, ImageView refreshImage, SmartRefreshLayout refreshLayout, ExerciseFMRefreshScrollView scrollView, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chanaList = chanaList;
    this.friendExerciseDataContainer = friendExerciseDataContainer;
    this.friendExerciseEmptyContainer = friendExerciseEmptyContainer;
    this.friendExerciseRecyc = friendExerciseRecyc;
    this.myExerciseDataContainer = myExerciseDataContainer;
    this.myExerciseEmptyContainer = myExerciseEmptyContainer;
    this.myExerciseRecyc = myExerciseRecyc;
    this.neighborExerciseDataContainer = neighborExerciseDataContainer;
    this.neighborExerciseEmptyContainer = neighborExerciseEmptyContainer;
    this.neighborExerciseRecyc = neighborExerciseRecyc;
    this.refreshContainer = refreshContainer;
    this.refreshImage = refreshImage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
  }

  /**
   * Accepts null per its annotation. Storing the model and any rebind happen in the implementing
   * class.
   */
  public abstract void setViewModel(@Nullable ExerciseFragmentViewModel viewModel);

  @Nullable
  public ExerciseFragmentViewModel getViewModel() {
    // Returns the stored model without checks, so it is null before one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the implementation for R.layout.fragment_exercise.
    return DataBindingUtil.<FragmentExerciseBinding>inflate(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the root has no layout parameters from a container.
    return DataBindingUtil.<FragmentExerciseBinding>inflate(inflater, R.layout.fragment_exercise, null, false, component);
  }

  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds when the view was inflated from R.layout.fragment_exercise.
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
