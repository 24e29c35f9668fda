/*
 * Exposes the edit text, index text, and cancel and confirm buttons of R.layout.edit_alias as
 * final fields, and offers inflate and bind factories. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * inflates through DataBindingUtil. bind likewise routes through ViewDataBinding's layout-id
 * lookup and casts the result.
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

public abstract class EditAliasBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelButton;

  @NonNull
  public final TypefaceTextView confirmButton;

  @NonNull
  public final TypefaceEditText editText;

  @NonNull
  public final TypefaceTextView indexText;

  /**
   * Parameters arrive in alphabetical field order, not slot order, and the implementation reorders
   * its array slots to match.
   */
  protected EditAliasBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView cancelButton, TypefaceTextView confirmButton, TypefaceEditText editText, TypefaceTextView indexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.indexText = indexText;
  }

  @NonNull
  public static EditAliasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null parent is allowed. With attachToRoot true and a parent given, the inflated root is
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAliasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<EditAliasBinding>inflate(inflater, R.layout.edit_alias, root, attachToRoot, component);
  }

  @NonNull
  public static EditAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditAliasBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false. The returned root is detached, and any
    // layout_ attributes on it are not turned into layout params until it is added to a parent.
    return DataBindingUtil.<EditAliasBinding>inflate(inflater, R.layout.edit_alias, null, false, component);
  }

  public static EditAliasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EditAliasBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup is keyed by R.layout.edit_alias, and the result is cast to this type.
    return (EditAliasBinding)bind(component, view, R.layout.edit_alias);
  }
}
