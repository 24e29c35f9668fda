/*
 * Typed holder for fragment_chana_list. It exposes the RecyclerView as a final field and carries
 * one bindable variable, a ChanaListFragment. The fragment is read through getFragment and written
 * through the abstract setFragment that FragmentChanaListBindingImpl implements. Instances come
 * from the static inflate and bind overloads, each of which passes the fragment_chana_list layout
 * id to DataBindingUtil and uses the default component when none is given.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.ui.fragment.ChanaListFragment;

public abstract class FragmentChanaListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so that the subclass setter can write it directly; it stays null until setFragment
   * is called.
   */
  @Bindable
  protected ChanaListFragment fragment;

  protected FragmentChanaListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * getFragment returns whatever was last passed here.
   */
  public abstract void setFragment(@Nullable ChanaListFragment fragment);

  @Nullable
  public ChanaListFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentChanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because DataBindingUtil builds the binding class that belongs to the given
   * layout id.
   */
  @NonNull
  public static FragmentChanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChanaListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChanaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChanaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated RecyclerView gets no layout params from a container.
    return (FragmentChanaListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_list, null, false, component);
  }

  public static FragmentChanaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_chana_list tree so the library can match its layout to
   * this type.
   */
  public static FragmentChanaListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaListBinding)bind(component, view, R.layout.fragment_chana_list);
  }
}
