/*
 * Holds the single TypefaceEditText of the custom_search layout and the static entry points that
 * create its binding. The inflate overloads end in DataBindingUtil.inflate with that layout id,
 * while bind wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class CustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceEditText edit;

  /**
   * Only stores the edit view. The subclass finds it and passes 0 observed fields.
   */
  protected CustomSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceEditText edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding's getRoot gives the inflated view whether or not it was attached to root.
   */
  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomSearchBinding>inflate(inflater, R.layout.custom_search, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is a detached inflate, so the caller must add the root view to a parent.
   */
  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomSearchBinding>inflate(inflater, R.layout.custom_search, null, false, component);
  }

  public static CustomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a custom_search layout, because the layout id picks the binding
   * class.
   */
  public static CustomSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CustomSearchBinding)bind(component, view, R.layout.custom_search);
  }
}
