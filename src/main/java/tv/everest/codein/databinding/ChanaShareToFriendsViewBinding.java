/*
 * Binding for the chana_share_to_friends_view layout, exposing five views fixed at construction: a
 * back ImageView, two RecyclerViews, a SearchEditText and a TypefaceTextView send button. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.chana_share_to_friends_view. The
 * shorter ones supply the default component and, in the parentless forms, a null parent left
 * unattached. The bind overloads pass the view and the same id to ViewDataBinding.bind and cast
 * what it returns.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ChanaShareToFriendsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TypefaceTextView sendButton;

  /**
   * recyclerView and searchRecyclerView share a type, so a subclass that swapped their arguments
   * would still compile and bind each field to the other's view.
   */
  protected ChanaShareToFriendsViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RecyclerView recyclerView, SearchEditText searchEditText, RecyclerView searchRecyclerView, TypefaceTextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ChanaShareToFriendsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChanaShareToFriendsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated root is added to root, and the binding for the inflated
    // layout is still returned.
    return DataBindingUtil.<ChanaShareToFriendsViewBinding>inflate(inflater, R.layout.chana_share_to_friends_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChanaShareToFriendsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChanaShareToFriendsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChanaShareToFriendsViewBinding>inflate(inflater, R.layout.chana_share_to_friends_view, null, false, component);
  }

  public static ChanaShareToFriendsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChanaShareToFriendsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Because resolution goes through the mapper by layout id, the returned object is whatever
    // implementation is registered for R.layout.chana_share_to_friends_view.
    return (ChanaShareToFriendsViewBinding)bind(component, view, R.layout.chana_share_to_friends_view);
  }
}
