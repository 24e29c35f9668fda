/*
 * Typed handle for the sub_exercise_info_card layout. It exposes the card's views, among them a
 * scroll view, a shadow layout and an action button, and holds two bindable values, a
 * MainViewModel and a GroupChatInfo. Callers push those values through the abstract setters, which
 * the concrete binding implements to store them and schedule a rebind; the getters read the
 * protected fields back. The static factories inflate the layout or bind an existing view via
 * DataBindingUtil with R.layout.sub_exercise_info_card and cast the result to this type.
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

import tv.everest.codein.R;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.ScrollBottomScrollView;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.MainViewModel;

public abstract class SubExerciseInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addExerciseImg;

  @NonNull
  public final LinearLayout addExerciseImgContainer;

  @NonNull
  public final LinearLayout exerciseBottom;

  @NonNull
  public final ImageView exerciseImg;

  /**
   * The root RelativeLayout is public here, so callers can reach the card's root view through this
   * field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TypefaceTextView exerciseLoca;

  @NonNull
  public final TypefaceTextView exerciseMark;

  @NonNull
  public final LinearLayout exerciseMember;

  @NonNull
  public final LinearLayout exerciseMemberContainer;

  @NonNull
  public final TypefaceTextView exerciseMemberNum;

  @NonNull
  public final TypefaceTextView exerciseMoney;

  /**
   * The concrete binding routes clicks on this view to the view model, together with the current
   * group chat info.
   */
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TypefaceTextView exerciseName;

  @NonNull
  public final TypefaceTextView exercisePer;

  @NonNull
  public final TypefaceTextView exercisePoiName;

  @NonNull
  public final TypefaceTextView exerciseTime;

  @NonNull
  public final FrameLayout exerciseTop;

  @NonNull
  public final ICShadowLayout groupChatShadow;

  @NonNull
  public final ScrollBottomScrollView scrollView;

  /**
   * Written only through setMainViewModel; null is allowed, and the concrete binding then ignores
   * clicks on actionButton.
   */
  @Bindable
  protected MainViewModel mainViewModel;

  /**
   * May stay null; a click passes it to the view model as it is.
   */
  @Bindable
  protected GroupChatInfo groupChatInfo;

  /**
   * The local field count tells the base class how many observable slots to track; the concrete
   * binding passes 1, for the view model.
   */
  protected SubExerciseInfoCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView addExerciseImg, LinearLayout addExerciseImgContainer, LinearLayout exerciseBottom,
      ImageView exerciseImg, RelativeLayout rootLayout, TypefaceTextView exerciseLoca,
      TypefaceTextView exerciseMark, LinearLayout exerciseMember,
      LinearLayout exerciseMemberContainer, TypefaceTextView exerciseMemberNum,
      TypefaceTextView exerciseMoney, ImageView actionButton, TypefaceTextView exerciseName,
      TypefaceTextView exercisePer, TypefaceTextView exercisePoiName, TypefaceTextView exerciseTime,
      FrameLayout exerciseTop, ICShadowLayout groupChatShadow, ScrollBottomScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addExerciseImg = addExerciseImg;
    this.addExerciseImgContainer = addExerciseImgContainer;
    this.exerciseBottom = exerciseBottom;
    this.exerciseImg = exerciseImg;
    this.rootLayout = rootLayout;
    this.exerciseLoca = exerciseLoca;
    this.exerciseMark = exerciseMark;
    this.exerciseMember = exerciseMember;
    this.exerciseMemberContainer = exerciseMemberContainer;
    this.exerciseMemberNum = exerciseMemberNum;
    this.exerciseMoney = exerciseMoney;
    this.actionButton = actionButton;
    this.exerciseName = exerciseName;
    this.exercisePer = exercisePer;
    this.exercisePoiName = exercisePoiName;
    this.exerciseTime = exerciseTime;
    this.exerciseTop = exerciseTop;
    this.groupChatShadow = groupChatShadow;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating views at once.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setGroupChatInfo(@Nullable GroupChatInfo groupChatInfo);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mainViewModel;
  }

  @Nullable
  public GroupChatInfo getGroupChatInfo() {
    return groupChatInfo;
  }

  @NonNull
  public static SubExerciseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubExerciseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the card;
    // with true it is added to root.
    return (SubExerciseInfoCardBinding) DataBindingUtil.inflate(inflater, R.layout.sub_exercise_info_card, root, attachToRoot, component);
  }

  @NonNull
  public static SubExerciseInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubExerciseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation with no parent, so no container layout params are applied.
    return (SubExerciseInfoCardBinding) DataBindingUtil.inflate(inflater, R.layout.sub_exercise_info_card, null, false, component);
  }

  public static SubExerciseInfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubExerciseInfoCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated sub_exercise_info_card layout.
    return (SubExerciseInfoCardBinding)bind(component, view, R.layout.sub_exercise_info_card);
  }
}
