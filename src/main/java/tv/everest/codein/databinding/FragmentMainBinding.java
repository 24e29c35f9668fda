/*
 * Declares the typed handle for the fragment_main layout: one final field for each view the screen
 * code needs, two bindable variables (a MainViewModel and a GroupChatInfo), and static factories
 * that inflate or wrap the layout through DataBindingUtil. The factories return an instance whose
 * concrete class fills every field through the protected constructor. Callers then hand in the
 * variables through the abstract setters, which the subclass implements so that each call
 * schedules a rebind. Seven regions of the screen are ViewStubProxy fields rather than views, so
 * they exist only as stubs until something inflates them.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.TextureMapView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.view.CustomDrawerLayout;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.MyIndicator;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final FrameLayout baseFrame;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout contentFrame1;

  @NonNull
  public final ScaleButton exerciseCanDo;

  @NonNull
  public final RelativeLayout exerciseCanDoContainer;

  @NonNull
  public final TypefaceTextView exerciseName2;

  @NonNull
  public final FrameLayout exerciseTitle;

  @NonNull
  public final CustomDrawerLayout drawerLayout;

  @NonNull
  public final MyIndicator indicator;

  @NonNull
  public final LottieAnimationView laExerciseStatus;

  @NonNull
  public final LottieAnimationView laMainStatus;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final InsLoadingView loadingView;

  /**
   * Map view from the AMap SDK, exposed as is; nothing in this binding configures it or drives its
   * lifecycle.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final View mb;

  @NonNull
  public final FrameLayout nimEmojiContainer;

  @NonNull
  public final FrameLayout personContainer;

  @NonNull
  public final FrameLayout rightDrawer;

  /**
   * Lazily inflated sections: each ViewStubProxy holds its ViewStub until it is inflated, after
   * which getBinding returns the section's binding, if it has one, and the subclass executes that
   * binding on each of its own passes.
   */
  @NonNull
  public final ViewStubProxy subExerciseInfoCard;

  @NonNull
  public final ViewStubProxy subExerciseMultiMarkerCard;

  @NonNull
  public final ViewStubProxy subGroupChatCard;

  @NonNull
  public final ViewStubProxy subInputPanel;

  @NonNull
  public final ViewStubProxy subThinkBackContainer;

  @NonNull
  public final ViewStubProxy subThinkListCard;

  @NonNull
  public final ViewStubProxy subUserThinkCard;

  @NonNull
  public final View zoomLeft;

  @NonNull
  public final View zoomRight;

  @NonNull
  public final ImageView ivHomeButton;

  @NonNull
  public final ImageView ivExerciseStatus;

  @NonNull
  public final ImageView topBarAction;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final FrameLayout topBarBg;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Not observed: the subclass never registers this object, so changes inside it do not mark the
   * binding dirty; it is only read when a click is handled.
   */
  @Bindable
  protected GroupChatInfo mGroupChatInfo;

  /**
   * The parameters are positional and their order differs from the field order above, so any
   * change here must be mirrored in the subclass call that passes the views in this exact
   * sequence. _localFieldCount is the number of observable slots the subclass tracks, which is one
   * there, for the view model.
   */
  protected FragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView addFriend, FrameLayout baseFrame, ImageView ivHomeButton,
      CustomDrawerLayout drawerLayout, ScaleButton exerciseCanDo,
      RelativeLayout exerciseCanDoContainer, ImageView topBarAction,
      TypefaceTextView exerciseName2, FrameLayout contentFrame1, FrameLayout exerciseTitle,
      MyIndicator indicator, ImageView ivExerciseStatus, LottieAnimationView laExerciseStatus,
      LottieAnimationView laMainStatus, FrameLayout leftDrawer, LinearLayout llContainer,
      FrameLayout bottomFrame, TextureMapView mapView, View mb, FrameLayout nimEmojiContainer,
      InsLoadingView loadingView, FrameLayout personContainer, FrameLayout rightDrawer,
      LinearLayout llPanel, ViewStubProxy subExerciseInfoCard,
      ViewStubProxy subExerciseMultiMarkerCard, ViewStubProxy subGroupChatCard,
      ViewStubProxy subInputPanel, ViewStubProxy subThinkBackContainer,
      ViewStubProxy subThinkListCard, ViewStubProxy subUserThinkCard, FrameLayout topBar,
      FrameLayout topBarBg, FrameLayout bottomContainer, CircleImageView avatar, View zoomLeft,
      View zoomRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.baseFrame = baseFrame;
    this.ivHomeButton = ivHomeButton;
    this.drawerLayout = drawerLayout;
    this.exerciseCanDo = exerciseCanDo;
    this.exerciseCanDoContainer = exerciseCanDoContainer;
    this.topBarAction = topBarAction;
    this.exerciseName2 = exerciseName2;
    this.contentFrame1 = contentFrame1;
    this.exerciseTitle = exerciseTitle;
    this.indicator = indicator;
    this.ivExerciseStatus = ivExerciseStatus;
    this.laExerciseStatus = laExerciseStatus;
    this.laMainStatus = laMainStatus;
    this.leftDrawer = leftDrawer;
    this.llContainer = llContainer;
    this.bottomFrame = bottomFrame;
    this.mapView = mapView;
    this.mb = mb;
    this.nimEmojiContainer = nimEmojiContainer;
    this.loadingView = loadingView;
    this.personContainer = personContainer;
    this.rightDrawer = rightDrawer;
    this.llPanel = llPanel;
    this.subExerciseInfoCard = subExerciseInfoCard;
    this.subExerciseMultiMarkerCard = subExerciseMultiMarkerCard;
    this.subGroupChatCard = subGroupChatCard;
    this.subInputPanel = subInputPanel;
    this.subThinkBackContainer = subThinkBackContainer;
    this.subThinkListCard = subThinkListCard;
    this.subUserThinkCard = subUserThinkCard;
    this.topBar = topBar;
    this.topBarBg = topBarBg;
    this.bottomContainer = bottomContainer;
    this.avatar = avatar;
    this.zoomLeft = zoomLeft;
    this.zoomRight = zoomRight;
  }

  /**
   * The subclass implementation also registers the model for change events and schedules a rebind;
   * assigning mViewModel directly would skip both.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null before the first call; the subclass's
   * click handling checks for that null.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The stored chat info is passed as the extra argument to two of the click actions.
   */
  public abstract void setGroupChatInfo(@Nullable GroupChatInfo groupChatInfo);

  @Nullable
  public GroupChatInfo getGroupChatInfo() {
    return mGroupChatInfo;
  }

  /**
   * Inflates R.layout.fragment_main with the default DataBindingComponent. With attachToRoot true
   * the view is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while fragment_main maps to this binding type, because DataBindingUtil
    // picks the concrete class from the layout id.
    return (FragmentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the root view's layout_ attributes are not resolved against a
    // container and the view is returned detached.
    return (FragmentMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from fragment_main instead of inflating a new one;
    // the view must be the root of that layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
