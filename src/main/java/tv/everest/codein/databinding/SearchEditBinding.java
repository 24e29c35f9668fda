/*
 * Typed handle for the search_edit layout. It holds four views: back and clean image views, a text
 * view and an edit field. Its static factories either inflate the layout or bind a view that is
 * already inflated. Each factory ends in DataBindingUtil or ViewDataBinding.bind with
 * R.layout.search_edit and casts the result to this type, so callers get the concrete subclass
 * registered for that layout.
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
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class SearchEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cleanButton;

  @NonNull
  public final TypefaceTextView contentView;

  @NonNull
  public final TypefaceEditText editText;

  /**
   * Only the concrete binding calls this, after it has found each view in the inflated tree; the
   * fields are final, so the views stay fixed for the binding's life.
   */
  protected SearchEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView cleanButton, TypefaceTextView contentView,
      TypefaceEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cleanButton = cleanButton;
    this.contentView = contentView;
    this.editText = editText;
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, as every overload without a component
    // argument does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SearchEditBinding) DataBindingUtil.inflate(inflater, R.layout.search_edit, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return (SearchEditBinding) DataBindingUtil.inflate(inflater, R.layout.search_edit, null, false, component);
  }

  public static SearchEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a search_edit layout; the layout id tells the data binding
    // library which binding to build.
    return (SearchEditBinding)bind(component, view, R.layout.search_edit);
  }
}
