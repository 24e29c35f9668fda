/*
 * Exposes the fragment_circle_list layout's RecyclerView and SmartRefreshLayout as typed fields,
 * and offers static inflate and bind factories that return a binding for that layout through
 * DataBindingUtil. Overloads without a component argument forward DataBindingUtil's default
 * component. The constructor only stores views that the implementing class has already found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tv.everest.codein.R;

public abstract class FragmentCircleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * recyclerView comes before refreshLayout because parameters follow field-name order, whatever
   * their nesting in the layout.
   */
  protected FragmentCircleListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes root and attachToRoot straight through, so nothing is attached when attachToRoot is
    // false.
    return DataBindingUtil.<FragmentCircleListBinding>inflate(inflater, R.layout.fragment_circle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller adds the root to a container.
    return DataBindingUtil.<FragmentCircleListBinding>inflate(inflater, R.layout.fragment_circle_list, null, false, component);
  }

  public static FragmentCircleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCircleListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil returning the binding for R.layout.fragment_circle_list.
    return (FragmentCircleListBinding)bind(component, view, R.layout.fragment_circle_list);
  }
}
