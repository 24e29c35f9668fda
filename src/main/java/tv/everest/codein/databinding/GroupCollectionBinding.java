/*
 * Exposes the group collection layout: a RelativeLayout root kept as a field, plus three
 * LinearLayout sections. Static inflate overloads build a group_collection tree through
 * DataBindingUtil, using the default component when none is given. bind differs from the item
 * bindings: it delegates to the base class with the layout id instead of checking a tag and
 * constructing the implementation here.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class GroupCollectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aazhiLayout;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The root of the layout is itself a field here, so callers can reach the outer RelativeLayout
   * without calling getRoot and casting.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Assigns the four views in the given order. The implementation passes slot 0, the root, as
   * rootLayout.
   */
  protected GroupCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout aazhiLayout, LinearLayout albumLayout, LinearLayout containerLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aazhiLayout = aazhiLayout;
    this.albumLayout = albumLayout;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates group_collection through DataBindingUtil. The parent and attach flag are forwarded
    // unchanged.
    return DataBindingUtil.<GroupCollectionBinding>inflate(inflater, R.layout.group_collection, root, attachToRoot, component);
  }

  @NonNull
  public static GroupCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the tree is returned detached for the caller to place.
    return DataBindingUtil.<GroupCollectionBinding>inflate(inflater, R.layout.group_collection, null, false, component);
  }

  public static GroupCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GroupCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base-class bind resolves the binding for the group_collection id through the registered
    // mapper and returns a ViewDataBinding, hence the cast.
    return (GroupCollectionBinding)bind(component, view, R.layout.group_collection);
  }
}
