/*
 * Declares the ten views of the activity_friends layout with no data variables: a title bar and
 * back button, a SearchLayout with a FrameLayout for search results, a ScrollView, and apply and
 * friends sections each pairing a LinearLayout with a RecyclerView. The constructor stores each
 * view in a final field. inflate goes through DataBindingUtil with the layout id, while bind
 * checks the view's root tag and builds the implementation directly.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchLayout;

public abstract class ActivityFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout applyLayout;

  /**
   * Typed as the androidx RecyclerView, unlike the support-library type used by the other bindings
   * in this package.
   */
  @NonNull
  public final RecyclerView applyRecyclerView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout friendsLayout;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Views arrive in alphabetical order of the field names; localFieldCount is the number of
   * observable objects the base class tracks.
   */
  protected ActivityFriendsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout applyLayout, RecyclerView applyRecyclerView, ImageView backButton, LinearLayout friendsLayout, RecyclerView friendsRecyclerView, ScrollView scrollView, SearchLayout searchLayout, RecyclerView searchRecyclerView, FrameLayout searchResultLayout, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyLayout = applyLayout;
    this.applyRecyclerView = applyRecyclerView;
    this.backButton = backButton;
    this.friendsLayout = friendsLayout;
    this.friendsRecyclerView = friendsRecyclerView;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResultLayout = searchResultLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return DataBindingUtil.<ActivityFriendsBinding>inflate(inflater, R.layout.activity_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the returned root view is detached.
    return DataBindingUtil.<ActivityFriendsBinding>inflate(inflater, R.layout.activity_friends, null, false, component);
  }

  public static ActivityFriendsBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ActivityFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calling equals on the literal means a null tag fails the check with this RuntimeException
    // instead of a NullPointerException; any other tag fails it too.
    if (!"layout/activity_friends_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Built directly from the view once its root tag matches this layout.
    return new ActivityFriendsBindingImpl(component, view);
  }
}
