/*
 * Holds the two image views of the exercise_marker_view layout: a CircleImageView from the NIM UI
 * kit and a plain ImageView. The static inflate overloads create the layout through
 * DataBindingUtil and cast the result, while bindView wraps an existing view tree. Overloads
 * without a DataBindingComponent forward the default one. The protected constructor assigns both
 * fields once, from views a subclass supplies.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;

public abstract class ExerciseMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView builderImage;

  @NonNull
  public final ImageView exerciseImage;

  /**
   * builderImage comes before exerciseImage; since CircleImageView is declared with a different
   * type than ImageView, passing them in swapped order fails to compile only if CircleImageView is
   * not itself an ImageView.
   */
  protected ExerciseMarkerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView builderImage, ImageView exerciseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.builderImage = builderImage;
    this.exerciseImage = exerciseImage;
  }

  @NonNull
  public static ExerciseMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated marker is added to root; otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping R.layout.exercise_marker_view to this binding
    // type.
    return (ExerciseMarkerViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_marker_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExerciseMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply and the view is returned detached.
    return (ExerciseMarkerViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_marker_view, null, false, bindingComponent);
  }

  public static ExerciseMarkerViewBinding bindView(@NonNull View view) {
    // Wraps an already inflated marker view rather than creating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseMarkerViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class match the view to exercise_marker_view.
    return (ExerciseMarkerViewBinding)bind(bindingComponent, view, R.layout.exercise_marker_view);
  }
}
