/*
 * Gives typed access to the two text views of the exercise_change_img layout: one labelled for
 * changing the image and one for cancelling. Each inflate overload resolves
 * R.layout.exercise_change_img through DataBindingUtil and optionally attaches the result to a
 * parent. Each bind overload wraps a tree that already exists. Overloads that take no
 * DataBindingComponent use the library default. The concrete subclass locates both views and
 * passes them to the protected constructor.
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
import tv.everest.codein.view.TypefaceTextView;

public abstract class ExerciseChangeImgBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelText;

  @NonNull
  public final TypefaceTextView changeImgText;

  /**
   * Both views must belong to the tree rooted at _root. They are final, so they cannot be swapped
   * later.
   */
  protected ExerciseChangeImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView cancelText, TypefaceTextView changeImgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.changeImgText = changeImgText;
  }

  @NonNull
  public static ExerciseChangeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseChangeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing attachToRoot true adds the tree to root. A null root leaves it detached.
    return DataBindingUtil.<ExerciseChangeImgBinding>inflate(inflater, R.layout.exercise_change_img, root, attachToRoot, component);
  }

  @NonNull
  public static ExerciseChangeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseChangeImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return DataBindingUtil.<ExerciseChangeImgBinding>inflate(inflater, R.layout.exercise_change_img, null, false, component);
  }

  public static ExerciseChangeImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseChangeImgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an exercise_change_img tree. The library's layout-id mapping
    // makes the cast valid.
    return (ExerciseChangeImgBinding)bind(component, view, R.layout.exercise_change_img);
  }
}
