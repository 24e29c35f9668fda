/*
 * Exposes one text view from R.layout.end_group_collection, with inflate and bind factories. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * counterpart. Inflation goes through DataBindingUtil with this layout id, and bind goes through
 * ViewDataBinding's layout-id lookup and casts the result.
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

public abstract class EndGroupCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView endGroupText;

  /**
   * localFieldCount is passed straight to ViewDataBinding; the implementation supplies 0.
   */
  protected EndGroupCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView endGroupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGroupText = endGroupText;
  }

  @NonNull
  public static EndGroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndGroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null parent and attachToRoot true, the inflated root is added to that parent.
    return DataBindingUtil.<EndGroupCollectionBinding>inflate(inflater, R.layout.end_group_collection, root, attachToRoot, component);
  }

  @NonNull
  public static EndGroupCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndGroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, so layout_ attributes on the root take effect only once
    // it is added to a parent.
    return DataBindingUtil.<EndGroupCollectionBinding>inflate(inflater, R.layout.end_group_collection, null, false, component);
  }

  public static EndGroupCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EndGroupCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup is keyed by R.layout.end_group_collection, and the result is cast to this type.
    return (EndGroupCollectionBinding)bind(component, view, R.layout.end_group_collection);
  }
}
