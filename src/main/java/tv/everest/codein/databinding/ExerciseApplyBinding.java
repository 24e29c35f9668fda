/*
 * Gives typed access to the views of the exercise_apply layout: a cancel text view, a confirm text
 * view and an edit text. The inflate overloads build a new view tree from R.layout.exercise_apply
 * through DataBindingUtil, and the bind overloads wrap a tree that is already inflated. Overloads
 * that take no DataBindingComponent fall back to the library default. The concrete subclass finds
 * the three views and passes them to the protected constructor, which keeps them in final fields.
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
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ExerciseApplyBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelButton;

  @NonNull
  public final TypefaceTextView confirmButton;

  @NonNull
  public final TypefaceEditText smsEditText;

  /**
   * Each view argument must already come from the inflated tree, and the fields are final, so they
   * refer to the same views for the binding's whole life.
   */
  protected ExerciseApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView cancelButton, TypefaceTextView confirmButton, TypefaceEditText smsEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.smsEditText = smsEditText;
  }

  @NonNull
  public static ExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the new tree is added to root. With a null root, the tree stays
    // detached.
    return DataBindingUtil.<ExerciseApplyBinding>inflate(inflater, R.layout.exercise_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ExerciseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view group.
    return DataBindingUtil.<ExerciseApplyBinding>inflate(inflater, R.layout.exercise_apply, null, false, component);
  }

  public static ExerciseApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an exercise_apply tree. The cast holds because the library maps
    // that layout id to this binding type.
    return (ExerciseApplyBinding)bind(component, view, R.layout.exercise_apply);
  }
}
