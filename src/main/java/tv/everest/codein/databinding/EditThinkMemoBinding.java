/*
 * Exposes the edit text, index text, and cancel and confirm buttons of R.layout.edit_think_memo as
 * final fields. It offers four inflate overloads and two bind overloads. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), then delegate to the one that takes it.
 * Inflation goes through DataBindingUtil, and bind goes through ViewDataBinding's layout-id lookup
 * followed by a cast.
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

public abstract class EditThinkMemoBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelButton;

  @NonNull
  public final TypefaceTextView confirmButton;

  @NonNull
  public final TypefaceEditText editText;

  @NonNull
  public final TypefaceTextView indexText;

  /**
   * Parameters come in alphabetical order: buttons first, then editText and indexText. The
   * implementation maps its array slots into that order.
   */
  protected EditThinkMemoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView cancelButton, TypefaceTextView confirmButton, TypefaceEditText editText, TypefaceTextView indexText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.indexText = indexText;
  }

  @NonNull
  public static EditThinkMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditThinkMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A null parent is allowed. When one is given with attachToRoot true, the inflated root is
    // added to it.
    return DataBindingUtil.<EditThinkMemoBinding>inflate(inflater, R.layout.edit_think_memo, root, attachToRoot, component);
  }

  @NonNull
  public static EditThinkMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditThinkMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attach: the root is returned detached, so its layout_ attributes are not
    // applied until it is added to a parent.
    return DataBindingUtil.<EditThinkMemoBinding>inflate(inflater, R.layout.edit_think_memo, null, false, component);
  }

  public static EditThinkMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EditThinkMemoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup uses R.layout.edit_think_memo, and the result is cast to this binding type.
    return (EditThinkMemoBinding)bind(component, view, R.layout.edit_think_memo);
  }
}
