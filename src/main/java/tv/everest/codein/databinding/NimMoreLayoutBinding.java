/*
 * Binding type for nim_more_layout, exposing four TypefaceTextView fields and one plain View named
 * lineView. The protected constructor sets all five once, from views the subclass resolves. The
 * inflate overloads pass R.layout.nim_more_layout to DataBindingUtil.inflate and supply the
 * default DataBindingComponent when the caller gives none. The bind overloads go through
 * ViewDataBinding.bind with the same layout id and cast the result to this type.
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

public abstract class NimMoreLayoutBinding extends ViewDataBinding {
  /**
   * TypefaceTextView is an app class, and the subclass cast fails at construction if the layout
   * uses a different class at this id.
   */
  @NonNull
  public final TypefaceTextView albumText;

  @NonNull
  public final TypefaceTextView cameraText;

  @NonNull
  public final TypefaceTextView cancelText;

  @NonNull
  public final TypefaceTextView groupCollectionText;

  /**
   * Declared as a plain View, so callers have only View methods on it unless they cast it
   * themselves.
   */
  @NonNull
  public final View lineView;

  /**
   * The argument order must line up with the subclass's super call, which picks each view by slot
   * index. The four TypefaceTextView parameters share a type, so a swap here would compile and
   * silently mislabel the fields.
   */
  protected NimMoreLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView albumText, TypefaceTextView cameraText, TypefaceTextView cancelText, TypefaceTextView groupCollectionText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = albumText;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.groupCollectionText = groupCollectionText;
    this.lineView = lineView;
  }

  @NonNull
  public static NimMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload with no custom
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated tree is appended to root before the binding is
    // returned.
    return DataBindingUtil.<NimMoreLayoutBinding>inflate(inflater, R.layout.nim_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return DataBindingUtil.<NimMoreLayoutBinding>inflate(inflater, R.layout.nim_more_layout, null, false, component);
  }

  public static NimMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NimMoreLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast to NimMoreLayoutBinding throws ClassCastException if the mapper yields another
    // binding type for this layout id.
    return (NimMoreLayoutBinding)bind(component, view, R.layout.nim_more_layout);
  }
}
