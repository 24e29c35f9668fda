/*
 * Declares the seven views of the activity_friend_list layout, among them two RecyclerViews, a
 * SearchLayout, a HorizontalScrollView and a LinearLayout container, plus a bindable
 * FriendListLoader variable. Subclasses fill the views through the constructor and implement
 * setLoader, and getLoader reads the protected field. inflate goes through DataBindingUtil with
 * the layout id, while bind checks the root tag and builds the implementation directly.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.presenter.FriendListLoader;
import tv.everest.codein.view.SearchLayout;

public abstract class ActivityFriendListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final HorizontalScrollView selectedLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setLoader stores a value; getLoader returns it unchanged.
   */
  @Bindable
  protected FriendListLoader mLoader;

  /**
   * Views come in alphabetical order of field name; the subclass takes actionButton from slot 7
   * and titleView from slot 1.
   */
  protected ActivityFriendListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, RecyclerView friendRecycler, SearchLayout searchLayout, RecyclerView searchRecycler, LinearLayout selectedContainer, HorizontalScrollView selectedLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.friendRecycler = friendRecycler;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.selectedContainer = selectedContainer;
    this.selectedLayout = selectedLayout;
    this.titleView = titleView;
  }

  /**
   * Implementations store the loader; the one in this package sets no dirty bit and requests no
   * rebind.
   */
  public abstract void setLoader(@Nullable FriendListLoader loader);

  @Nullable
  public FriendListLoader getLoader() {
    return mLoader;
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return DataBindingUtil.<ActivityFriendListBinding>inflate(inflater, R.layout.activity_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the returned view is detached.
    return DataBindingUtil.<ActivityFriendListBinding>inflate(inflater, R.layout.activity_friend_list, null, false, component);
  }

  public static ActivityFriendListBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A null or different tag fails the check, and so does a view already bound, because the
    // implementation's constructor clears the root tag.
    if (!"layout/activity_friend_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The constructor maps the seven views by id and schedules the first rebind.
    return new ActivityFriendListBindingImpl(component, view);
  }
}
