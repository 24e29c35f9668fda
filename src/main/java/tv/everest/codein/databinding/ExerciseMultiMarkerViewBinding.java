/*
 * Binds the exercise_multi_marker_view layout to two public fields: an ImageView and a
 * TypefaceTextView from the app's view package. The static inflate overloads create the layout
 * through DataBindingUtil and cast the result to this type, while bindView wraps a view tree that
 * already exists. Overloads lacking a DataBindingComponent forward DataBindingUtil's default
 * component. The protected constructor assigns both fields once, so instances come from a subclass
 * that locates the views.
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

public abstract class ExerciseMultiMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TypefaceTextView markerText;

  /**
   * markerImage and markerText have different declared types, so passing them in the wrong order
   * does not compile.
   */
  protected ExerciseMultiMarkerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView markerImage, TypefaceTextView markerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerImage = markerImage;
    this.markerText = markerText;
  }

  @NonNull
  public static ExerciseMultiMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view becomes a child of root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseMultiMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only while DataBindingUtil maps R.layout.exercise_multi_marker_view to
    // this binding type; a mismatch throws a ClassCastException here.
    return (ExerciseMultiMarkerViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_multi_marker_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExerciseMultiMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseMultiMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means no parent layout params are applied, and the result stays unattached.
    return (ExerciseMultiMarkerViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_multi_marker_view, null, false, bindingComponent);
  }

  public static ExerciseMultiMarkerViewBinding bindView(@NonNull View view) {
    // Wraps an existing multi-marker view instead of inflating another.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseMultiMarkerViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the base class match the view to exercise_multi_marker_view.
    return (ExerciseMultiMarkerViewBinding)bind(bindingComponent, view, R.layout.exercise_multi_marker_view);
  }
}
