/*
 * Declares the abstract binding for the think list card layout. It holds four final view
 * references: a custom search view, two recycler views and the root linear layout. Static
 * factories inflate the layout or bind an existing view. It has no bindable variables, so it only
 * gives typed access to these views.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.CustomSearch;

public abstract class SubThinkListCardBinding extends ViewDataBinding {

  @NonNull
  public final CustomSearch search;

  @NonNull
  public final RecyclerView searchThinkList;

  @NonNull
  public final RecyclerView thinkList;

  @NonNull
  public final LinearLayout thinkRootLayout;

  /**
   * The subclass passes views in this order. searchThinkList and thinkList share a type, so
   * swapping them still compiles but misplaces the views.
   */
  protected SubThinkListCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , CustomSearch search
      , RecyclerView searchThinkList
      , RecyclerView thinkList
      , LinearLayout thinkRootLayout
      ) {
    super(bindingComponent, root, localFieldCount);
    this.search = search;
    this.searchThinkList = searchThinkList;
    this.thinkList = thinkList;
    this.thinkRootLayout = thinkRootLayout;
  }
  @NonNull
  public static SubThinkListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubThinkListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the card is added to the parent. With false the parent only supplies
    // layout params.
    return DataBindingUtil.<SubThinkListCardBinding>inflate(inflater, R.layout.sub_think_list_card, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SubThinkListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without a parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubThinkListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SubThinkListCardBinding>inflate(inflater, R.layout.sub_think_list_card, null, false, bindingComponent);
  }
  public static SubThinkListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SubThinkListCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built, so the view must come from
    // sub_think_list_card for the cast to hold.
    return (SubThinkListCardBinding)bind(bindingComponent, view, R.layout.sub_think_list_card);
  }
}
