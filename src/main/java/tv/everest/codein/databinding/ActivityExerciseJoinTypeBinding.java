/*
 * Exposes the views of the activity_exercise_join_type layout as typed final fields, and gives
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a DataBindingComponent argument fills in DataBindingUtil's default component
 * and forwards to its sibling. As a result, only two overloads reach DataBindingUtil.inflate, and
 * both bindView forms end in ViewDataBinding.bind with the same layout id. The constructor is
 * protected: the concrete subclass finds each view and passes it in, so every field is set once
 * and never reassigned.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.TypefaceTextView;

/**
 * Holds no bindable variable, so callers use it only to reach views. The views form three parallel
 * groups of container, icon, text and tip, numbered 1 to 3, plus a top bar with back button and
 * title.
 */
public abstract class ActivityExerciseJoinTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView joinType1Icon;

  @NonNull
  public final ImageView joinType2Icon;

  @NonNull
  public final ImageView joinType3Icon;

  @NonNull
  public final LinearLayout joinType1Container;

  @NonNull
  public final TypefaceTextView joinType1Tip;

  @NonNull
  public final LinearLayout joinType2Container;

  @NonNull
  public final TypefaceTextView joinType2Tip;

  @NonNull
  public final LinearLayout joinType3Container;

  @NonNull
  public final TypefaceTextView joinType3Tip;

  @NonNull
  public final TypefaceTextView titleView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TypefaceTextView joinType1Text;

  @NonNull
  public final TypefaceTextView joinType2Text;

  @NonNull
  public final TypefaceTextView joinType3Text;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the concrete
   * subclass passes 0. The view parameters come in a fixed order that differs from the field
   * declaration order, so a subclass must match them by position.
   */
  protected ActivityExerciseJoinTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView joinType1Icon, ImageView joinType2Icon,
      ImageView joinType3Icon, LinearLayout joinType1Container, TypefaceTextView joinType1Tip,
      LinearLayout joinType2Container, TypefaceTextView joinType2Tip,
      LinearLayout joinType3Container, TypefaceTextView joinType3Tip, TypefaceTextView titleView,
      RelativeLayout topBar, TypefaceTextView joinType1Text, TypefaceTextView joinType2Text,
      TypefaceTextView joinType3Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.joinType1Icon = joinType1Icon;
    this.joinType2Icon = joinType2Icon;
    this.joinType3Icon = joinType3Icon;
    this.joinType1Container = joinType1Container;
    this.joinType1Tip = joinType1Tip;
    this.joinType2Container = joinType2Container;
    this.joinType2Tip = joinType2Tip;
    this.joinType3Container = joinType3Container;
    this.joinType3Tip = joinType3Tip;
    this.titleView = titleView;
    this.topBar = topBar;
    this.joinType1Text = joinType1Text;
    this.joinType2Text = joinType2Text;
    this.joinType3Text = joinType3Text;
  }

  @NonNull
  public static ActivityExerciseJoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil; the
    // parameter it fills is @Nullable, so that is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseJoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters to the inflated top view.
    return (ActivityExerciseJoinTypeBinding)DataBindingUtil.<ActivityExerciseJoinTypeBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_join_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExerciseJoinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseJoinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the result is detached and its top view takes no layout
    // parameters from a parent. The caller must attach it, for example as an activity's content
    // view.
    return (ActivityExerciseJoinTypeBinding)DataBindingUtil.<ActivityExerciseJoinTypeBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_join_type, null, false, bindingComponent);
  }

  public static ActivityExerciseJoinTypeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExerciseJoinTypeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_exercise_join_type. The layout id tells
    // DataBindingUtil which binding class to build for that view. Unlike the inflate forms, the
    // result carries no @NonNull annotation.
    return (ActivityExerciseJoinTypeBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_exercise_join_type);
  }
}
