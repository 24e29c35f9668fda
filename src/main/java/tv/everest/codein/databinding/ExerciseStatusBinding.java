/*
 * Exposes two CheckBox and LinearLayout pairs from the exercise_status layout as typed fields, and
 * offers static inflate and bind factories that return a binding for that layout through
 * DataBindingUtil. Overloads without a component argument pass DataBindingUtil's default component
 * to the matching overload. The constructor only stores views that the implementing class has
 * already found.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ExerciseStatusBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox dynamicsCheckBox;

  @NonNull
  public final LinearLayout dynamicsLayout;

  @NonNull
  public final CheckBox staticCheckBox;

  @NonNull
  public final LinearLayout staticLayout;

  /**
   * Arguments follow field-name order. Both CheckBox parameters share a type, and so do both
   * LinearLayout parameters, so swapping the static and dynamics arguments still compiles.
   */
  protected ExerciseStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox dynamicsCheckBox, LinearLayout dynamicsLayout, CheckBox staticCheckBox, LinearLayout staticLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicsCheckBox = dynamicsCheckBox;
    this.dynamicsLayout = dynamicsLayout;
    this.staticCheckBox = staticCheckBox;
    this.staticLayout = staticLayout;
  }

  @NonNull
  public static ExerciseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout parameters.
    return DataBindingUtil.<ExerciseStatusBinding>inflate(inflater, R.layout.exercise_status, root, attachToRoot, component);
  }

  @NonNull
  public static ExerciseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return DataBindingUtil.<ExerciseStatusBinding>inflate(inflater, R.layout.exercise_status, null, false, component);
  }

  public static ExerciseStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves the binding for R.layout.exercise_status through DataBindingUtil. The cast holds
    // only when the view came from that layout.
    return (ExerciseStatusBinding)bind(component, view, R.layout.exercise_status);
  }
}
