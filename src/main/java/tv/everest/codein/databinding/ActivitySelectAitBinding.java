/*
 * Gives typed access to the nine named views of the activity_select_ait layout: two RecyclerViews,
 * a horizontal scroll container with its LinearLayout, a SearchLayout, a ScaleButton and plain
 * framing views. The static inflate and bindView overloads both hand the layout id to the data
 * binding library. The library returns the subclass that fills these fields, so the views are
 * looked up once when the binding is built. Overloads that take no component use the library's
 * default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.SearchLayout;

/**
 * Callers work with this abstract type; the fields are final and are set once, from the
 * constructor.
 */
public abstract class ActivitySelectAitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView friendsListRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final SearchLayout search;

  @NonNull
  public final RecyclerView searchFriendsListRecyclerView;

  @NonNull
  public final ScaleButton sendInvite;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final HorizontalScrollView touxiangContainer;

  @NonNull
  public final LinearLayout touxiangList;

  /**
   * Views arrive alphabetically by field name (back, friendsListRecyclerView, line, search and so
   * on), so each argument position must match that order rather than the layout's order.
   */
  protected ActivitySelectAitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView friendsListRecyclerView, View line,
      SearchLayout search, RecyclerView searchFriendsListRecyclerView, ScaleButton sendInvite,
      RelativeLayout top, HorizontalScrollView touxiangContainer, LinearLayout touxiangList) {
    // The base constructor stores the component and root and sizes its tracking for
    // _localFieldCount observable fields; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.friendsListRecyclerView = friendsListRecyclerView;
    this.line = line;
    this.search = search;
    this.searchFriendsListRecyclerView = searchFriendsListRecyclerView;
    this.sendInvite = sendInvite;
    this.top = top;
    this.touxiangContainer = touxiangContainer;
    this.touxiangList = touxiangList;
  }

  @NonNull
  public static ActivitySelectAitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the new tree into root; false only borrows root's layout
    // parameters, leaving the caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectAitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the library result, which is the subclass built for R.layout.activity_select_ait.
    return (ActivitySelectAitBinding) DataBindingUtil.<ActivitySelectAitBinding>inflate(inflater, R.layout.activity_select_ait, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectAitBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the inflated root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectAitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false together means no parent layout parameters are applied to the root.
    return (ActivitySelectAitBinding) DataBindingUtil.<ActivitySelectAitBinding>inflate(inflater, R.layout.activity_select_ait, null, false, bindingComponent);
  }

  public static ActivitySelectAitBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectAitBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree that came from activity_select_ait; the view must be that
    // layout's root for the lookup to match.
    return (ActivitySelectAitBinding) bind(bindingComponent, view, R.layout.activity_select_ait);
  }
}
