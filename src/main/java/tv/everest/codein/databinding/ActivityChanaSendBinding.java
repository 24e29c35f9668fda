/*
 * Exposes the four id-carrying views of the activity_chana_send layout as final fields, and gives
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_chana_send and casts the result to this type. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so callers just
 * inflate or bind and then read the view fields.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;

public abstract class ActivityChanaSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes views that a subclass has already resolved and stores each one once, so every field
   * keeps the same view for the life of the binding.
   */
  protected ActivityChanaSendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView recyclerView,
      ScrollView scrollView, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityChanaSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaSendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chana_send, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChanaSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false inflate the hierarchy detached, so the caller must add getRoot() to
    // a container itself.
    return (ActivityChanaSendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chana_send, null, false, bindingComponent);
  }

  public static ActivityChanaSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChanaSendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaSendBinding)bind(bindingComponent, view, R.layout.activity_chana_send);
  }
}
