/*
 * Wraps the exercise_live_status layout, exposing two TypefaceTextView fields and four ImageView
 * fields as public typed references. The static inflate overloads create the layout through
 * DataBindingUtil and cast the result, while bindView attaches to views that already exist.
 * Overloads without a DataBindingComponent pass the default one along. Each field is set once, in
 * the protected constructor, from views a subclass supplies.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ExerciseLiveStatusBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelText;

  @NonNull
  public final TypefaceTextView exerciseName;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView offIcon;

  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv2;

  /**
   * The four ImageView parameters can be swapped without a compile error, which would point
   * liveIcon at the off icon, for instance; callers must keep this order.
   */
  protected ExerciseLiveStatusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView cancelText, TypefaceTextView exerciseName,
      ImageView liveIcon, ImageView offIcon, ImageView tv1, ImageView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.exerciseName = exerciseName;
    this.liveIcon = liveIcon;
    this.offIcon = offIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ExerciseLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root as a child; otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while DataBindingUtil maps R.layout.exercise_live_status to this binding
    // type.
    return (ExerciseLiveStatusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_live_status, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExerciseLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means no parent layout params are applied, and the view is returned
    // unattached.
    return (ExerciseLiveStatusBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_live_status, null, false, bindingComponent);
  }

  public static ExerciseLiveStatusBinding bindView(@NonNull View view) {
    // Binds to an existing exercise_live_status view tree instead of inflating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseLiveStatusBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the base class match the view to exercise_live_status.
    return (ExerciseLiveStatusBinding)bind(bindingComponent, view, R.layout.exercise_live_status);
  }
}
