/*
 * Declares the abstract binding for the group chat card layout. It holds final references to nine
 * views and two bindable variables, a view model and a room id, with getters. Static factories
 * inflate that layout or bind an existing view of it. The setters are abstract, so an implementing
 * subclass decides how a new value schedules a rebind. inflate and bind let DataBindingUtil pick
 * the concrete class for R.layout.sub_group_chat_card.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.MainViewModel;

public abstract class SubGroupChatCardBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainViewModel mViewModel;
  @Bindable
  protected String mRoomId;

  @NonNull
  public final TypefaceTextView circleName;

  @NonNull
  public final TypefaceTextView dragView;

  @NonNull
  public final LinearLayout groupChatCard;

  @NonNull
  public final LinearLayout groupChatCardBg;

  @NonNull
  public final ICShadowLayout groupChatShadow;

  @NonNull
  public final FrameLayout groupChatTop;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final FrameLayout load;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already resolved, and the subclass passes them in this parameter order.
   * Adding a view means changing both this signature and that call.
   */
  protected SubGroupChatCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TypefaceTextView circleName
      , TypefaceTextView dragView
      , LinearLayout groupChatCard
      , LinearLayout groupChatCardBg
      , ICShadowLayout groupChatShadow
      , FrameLayout groupChatTop
      , ImageView iconMore
      , FrameLayout load
      , RecyclerView recyclerView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.circleName = circleName;
    this.dragView = dragView;
    this.groupChatCard = groupChatCard;
    this.groupChatCardBg = groupChatCardBg;
    this.groupChatShadow = groupChatShadow;
    this.groupChatTop = groupChatTop;
    this.iconMore = iconMore;
    this.load = load;
    this.recyclerView = recyclerView;
  }
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setRoomId(@Nullable String roomId);
  @Nullable
  public String getRoomId() {
    return mRoomId;
  }
  @NonNull
  public static SubGroupChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubGroupChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent only supplies layout params. With true, the inflated card
    // is also added to it.
    return DataBindingUtil.<SubGroupChatCardBinding>inflate(inflater, R.layout.sub_group_chat_card, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SubGroupChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without a container's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubGroupChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SubGroupChatCardBinding>inflate(inflater, R.layout.sub_group_chat_card, null, false, bindingComponent);
  }
  public static SubGroupChatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SubGroupChatCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built, so the view must come from
    // sub_group_chat_card for the cast to hold.
    return (SubGroupChatCardBinding)bind(bindingComponent, view, R.layout.sub_group_chat_card);
  }
}
