/*
 * Holds typed references to the views of the fragment_user_center layout plus three bindable
 * variables: a UserCenterViewModel, the hosting UserCenterFragment and a UserInfo. Callers obtain
 * an instance through an inflate or bind factory, each of which casts what DataBindingUtil returns
 * for that layout. They then call the three setters, which are abstract here and implemented by
 * the concrete binding class for the layout. Each getter returns the last stored value, so it
 * reads null until the matching setter has stored one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.fragment.UserCenterFragment;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.UserCenterViewModel;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TypefaceTextView nicknameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceTextView signText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @Bindable
  protected UserCenterViewModel mViewModel;

  /**
   * Marked bindable like the view model and user info, so the concrete binding can announce
   * changes to it by property id.
   */
  @Bindable
  protected UserCenterFragment mFragment;

  @NonNull
  public final TypefaceTextView logoutText;

  @Bindable
  protected UserInfo mUserInfo;

  @NonNull
  public final View divider;

  /**
   * The twelve views are passed by position and must follow the field order. Same-typed groups,
   * such as the three TypefaceTextViews or the two LinearLayouts, would still compile if swapped
   * but would wire the wrong fields.
   */
  protected FragmentUserCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, LinearLayout infoContainer, FrameLayout fragmentContainer,
      LinearLayout listContainer, TypefaceTextView nicknameText, RecyclerView recyclerView,
      TypefaceTextView signText, ScrollView scrollView, ImageView settingsIcon,
      RelativeLayout headerLayout, TypefaceTextView logoutText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.infoContainer = infoContainer;
    this.fragmentContainer = fragmentContainer;
    this.listContainer = listContainer;
    this.nicknameText = nicknameText;
    this.recyclerView = recyclerView;
    this.signText = signText;
    this.scrollView = scrollView;
    this.settingsIcon = settingsIcon;
    this.headerLayout = headerLayout;
    this.logoutText = logoutText;
    this.divider = divider;
  }

  /**
   * Abstract, so storing the value and triggering a rebind are left to the concrete class; the
   * same holds for setFragment and setUserInfo.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable UserCenterFragment fragment);

  @Nullable
  public UserCenterFragment getFragment() {
    return mFragment;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  /**
   * Returns the stored reference, or null until a value has been stored.
   */
  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the root is added to the given parent; the binding is returned either
    // way.
    return (FragmentUserCenterBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_user_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the root's layout parameters from the XML are not
    // resolved against a parent.
    return (FragmentUserCenterBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_user_center, null, false, bindingComponent);
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from fragment_user_center, using the given component for any
   * custom adapters.
   */
  public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentUserCenterBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_user_center);
  }
}
