/*
 * Binds the activity_add_friend layout: each final field holds one view of that layout, and
 * mViewModel holds an AddFriendViewModel assigned through setViewModel. The static inflate and
 * bind methods all end in DataBindingUtil with the layout id, using the default
 * DataBindingComponent unless one is passed, and cast the returned binding to this type. The
 * concrete subclass decides what setting the view model does.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rclayout.RCRelativeLayout;
import tv.everest.codein.viewmodel.AddFriendViewModel;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout friendsApplyContainer;

  @NonNull
  public final RecyclerView friendsApplyRecyclerView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final LinearLayout maybeKnowListContainer;

  @NonNull
  public final RecyclerView maybeKnowRecyclerView;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final ImageView pyq;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final TypefaceTextView qrcode;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RCRelativeLayout search;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RCRelativeLayout txl;

  @NonNull
  public final ImageView wechat;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until set.
   */
  @Bindable
  protected AddFriendViewModel mViewModel;

  protected ActivityAddFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout friendsApplyContainer, RecyclerView friendsApplyRecyclerView,
      CircleImageView img, LinearLayout maybeKnowListContainer, RecyclerView maybeKnowRecyclerView,
      TypefaceTextView name, ImageView pyq, ImageView qq, TypefaceTextView qrcode, ImageView scanner,
      ScrollView scrollView, RCRelativeLayout search, ImageView sms, RelativeLayout top,
      RCRelativeLayout txl, ImageView wechat) {
    // _localFieldCount tells the base class how many observable objects this binding tracks; the
    // view arguments are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.friendsApplyContainer = friendsApplyContainer;
    this.friendsApplyRecyclerView = friendsApplyRecyclerView;
    this.img = img;
    this.maybeKnowListContainer = maybeKnowListContainer;
    this.maybeKnowRecyclerView = maybeKnowRecyclerView;
    this.name = name;
    this.pyq = pyq;
    this.qq = qq;
    this.qrcode = qrcode;
    this.scanner = scanner;
    this.scrollView = scrollView;
    this.search = search;
    this.sms = sms;
    this.top = top;
    this.txl = txl;
    this.wechat = wechat;
  }

  public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);

  @Nullable
  public AddFriendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent root supplies layout params, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAddFriendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root view is neither attached nor given parent layout
    // params.
    return (ActivityAddFriendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_friend, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view must be the root of
   * activity_add_friend.
   */
  public static ActivityAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAddFriendBinding)bind(component, view, R.layout.activity_add_friend);
  }
}
