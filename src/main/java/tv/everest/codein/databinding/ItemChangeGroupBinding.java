/*
 * Gives typed access to the two child views of the item_change_group row, a check box and a styled
 * group-name text, and provides static factories that inflate the layout or bind an existing view
 * of it. Each factory passes the item_change_group layout id to DataBindingUtil; overloads without
 * a component fall back to DataBindingUtil's default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Abstract; instances come from the factories, which produce the concrete subclass for this
 * layout.
 */
public abstract class ItemChangeGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox groupCheck;

  @NonNull
  public final TypefaceTextView groupName;

  /**
   * Parameter order is check box first, then name, so a subclass must pass the views in that order
   * whichever slots mapping put them in.
   */
  protected ItemChangeGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox groupCheck, TypefaceTextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCheck = groupCheck;
    this.groupName = groupName;
  }

  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; it supplies layout parameters and receives the tree only when attachToRoot
    // is true.
    return DataBindingUtil.<ItemChangeGroupBinding>inflate(inflater, R.layout.item_change_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Builds a detached tree with no parent, so the caller adds the root view where it is needed.
    return DataBindingUtil.<ItemChangeGroupBinding>inflate(inflater, R.layout.item_change_group, null, false, component);
  }

  public static ItemChangeGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChangeGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id passed here is what selects the binding class for the view.
    return (ItemChangeGroupBinding)bind(component, view, R.layout.item_change_group);
  }
}
