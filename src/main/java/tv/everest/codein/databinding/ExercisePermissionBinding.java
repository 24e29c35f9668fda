/*
 * Gives typed access to the exercise_permission layout's three option rows, named open, less open
 * and private. Each row is exposed as a LinearLayout together with the CheckBox inside it. The
 * inflate overloads build the tree from R.layout.exercise_permission through DataBindingUtil, and
 * the bind overloads wrap an existing tree. Overloads without a DataBindingComponent use the
 * library default. The concrete subclass finds all six views and passes them to the protected
 * constructor, whose parameters list each check box before its layout.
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

public abstract class ExercisePermissionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox lessOpenCheckBox;

  @NonNull
  public final LinearLayout lessOpenLayout;

  @NonNull
  public final CheckBox openCheckBox;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final CheckBox privateCheckBox;

  @NonNull
  public final LinearLayout privateLayout;

  /**
   * All six views must come from the tree rooted at _root. The parameter order is lessOpen, open
   * and private, each with the check box first, and callers must follow it because every view is
   * typed only as CheckBox or LinearLayout.
   */
  protected ExercisePermissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox lessOpenCheckBox, LinearLayout lessOpenLayout, CheckBox openCheckBox, LinearLayout openLayout, CheckBox privateCheckBox, LinearLayout privateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessOpenCheckBox = lessOpenCheckBox;
    this.lessOpenLayout = lessOpenLayout;
    this.openCheckBox = openCheckBox;
    this.openLayout = openLayout;
    this.privateCheckBox = privateCheckBox;
    this.privateLayout = privateLayout;
  }

  @NonNull
  public static ExercisePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExercisePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root. A null root leaves it unattached.
    return DataBindingUtil.<ExercisePermissionBinding>inflate(inflater, R.layout.exercise_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ExercisePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExercisePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return DataBindingUtil.<ExercisePermissionBinding>inflate(inflater, R.layout.exercise_permission, null, false, component);
  }

  public static ExercisePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExercisePermissionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an exercise_permission tree. The library's layout-id mapping
    // makes this cast valid.
    return (ExercisePermissionBinding)bind(component, view, R.layout.exercise_permission);
  }
}
