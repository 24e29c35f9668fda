/*
 * Abstract binding for item_school that holds a single TypefaceTextView, name, fixed by the
 * constructor. Its static methods either inflate item_school through DataBindingUtil or bind to an
 * existing view. The shorter overloads supply the default component.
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

public abstract class ItemSchoolBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView name;

  /**
   * The view comes from the subclass, which reads it from slot 1 of its mapped view array.
   */
  protected ItemSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSchoolBinding>inflate(inflater, R.layout.item_school, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root has no parent layout params yet and
    // the caller must add it to a hierarchy.
    return DataBindingUtil.<ItemSchoolBinding>inflate(inflater, R.layout.item_school, null, false, component);
  }

  public static ItemSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Narrowing cast of the binding looked up for item_school.
    return (ItemSchoolBinding)bind(component, view, R.layout.item_school);
  }
}
