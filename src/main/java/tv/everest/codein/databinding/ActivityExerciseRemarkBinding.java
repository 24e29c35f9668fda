/*
 * Exposes the views of activity_exercise_remark, which holds an editable remark field with a tip
 * text below a top bar. It also holds a bindable ExerciseRemarkViewModel slot. Static inflate and
 * bindView factories fill in DataBindingUtil's default component when none is given and all use
 * the same layout id. Setting the view model is abstract and left to the concrete subclass, while
 * the getter reads the shared protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseRemarkViewModel;

/**
 * Callers read the remark text from remarkEditText and reach the model through setViewModel and
 * getViewModel.
 */
public abstract class ActivityExerciseRemarkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceEditText remarkEditText;

  @NonNull
  public final TypefaceTextView tipText;

  @NonNull
  public final TypefaceTextView titleView;

  @NonNull
  public final RelativeLayout topBar;

  @Bindable
  protected ExerciseRemarkViewModel viewModel;

  /**
   * rootLayout comes first among the view parameters. A subclass must pass the views in this exact
   * positional order.
   */
  protected ActivityExerciseRemarkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView backButton,
      TypefaceEditText remarkEditText, TypefaceTextView tipText, TypefaceTextView titleView,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.remarkEditText = remarkEditText;
    this.tipText = tipText;
    this.titleView = titleView;
    this.topBar = topBar;
  }

  /**
   * Implemented by the concrete subclass, which is responsible for storing the model in the field
   * above.
   */
  public abstract void setViewModel(@Nullable ExerciseRemarkViewModel viewModel);

  @Nullable
  public ExerciseRemarkViewModel getViewModel() {
    // Returns whatever the subclass last stored, including null.
    return viewModel;
  }

  @NonNull
  public static ActivityExerciseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is also
    // added to it.
    return (ActivityExerciseRemarkBinding)DataBindingUtil.<ActivityExerciseRemarkBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_remark, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExerciseRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the result is detached, and its top view gets no layout parameters
    // from a parent.
    return (ActivityExerciseRemarkBinding)DataBindingUtil.<ActivityExerciseRemarkBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_remark, null, false, bindingComponent);
  }

  public static ActivityExerciseRemarkBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExerciseRemarkBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_exercise_remark; the layout id selects this
    // binding class. The result carries no @NonNull annotation.
    return (ActivityExerciseRemarkBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_exercise_remark);
  }
}
