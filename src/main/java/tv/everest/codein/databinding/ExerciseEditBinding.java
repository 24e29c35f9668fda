/*
 * Gives typed access to the views of the exercise_edit layout through fourteen public fields: text
 * buttons, two LinearLayout containers and five divider views, each assigned once in the
 * constructor. The static inflate overloads build a new hierarchy through DataBindingUtil and cast
 * the result to this type, while bindView wraps a hierarchy that already exists. Each overload
 * without a DataBindingComponent forwards DataBindingUtil's default component. The class is
 * abstract with a protected constructor, so instances come from a subclass that finds the views
 * and passes them in.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ExerciseEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout circleContainer;

  @NonNull
  public final TextView endExercise;

  @NonNull
  public final TextView exitCircle;

  @NonNull
  public final TextView exitExercise;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout partyContainer;

  @NonNull
  public final TextView reportExercise;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final TextView shareExercise;

  /**
   * Several parameters share the type TextView or View, so two swapped arguments still compile but
   * wire a field to the wrong widget, for example endExercise to the report view; the subclass
   * must pass them in exactly this order.
   */
  protected ExerciseEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LinearLayout circleContainer, TextView endExercise, TextView exitCircle,
      TextView exitExercise, View line1, View line2, View line3, View line4, View line5,
      LinearLayout partyContainer, TextView reportExercise, TextView shareCircle,
      TextView shareExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.circleContainer = circleContainer;
    this.endExercise = endExercise;
    this.exitCircle = exitCircle;
    this.exitExercise = exitExercise;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.partyContainer = partyContainer;
    this.reportExercise = reportExercise;
    this.shareCircle = shareCircle;
    this.shareExercise = shareExercise;
  }

  /**
   * Shortest path for callers that need no custom component. When attachToRoot is true, the
   * inflated layout is added to root as its child.
   */
  @NonNull
  public static ExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while DataBindingUtil maps R.layout.exercise_edit to a binding of this
    // type; otherwise it fails here with a ClassCastException.
    return (ExerciseEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExerciseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, LayoutInflater applies no parent layout params to the root view, and the
    // view stays detached until a caller adds it somewhere.
    return (ExerciseEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_edit, null, false, bindingComponent);
  }

  /**
   * Use this when the exercise_edit views were already inflated elsewhere; it wraps them instead
   * of creating new ones.
   */
  public static ExerciseEditBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseEditBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so the base class can match the view against exercise_edit before it
    // builds the binding.
    return (ExerciseEditBinding)bind(bindingComponent, view, R.layout.exercise_edit);
  }
}
