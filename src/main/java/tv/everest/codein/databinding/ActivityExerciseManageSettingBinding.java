/*
 * Exposes the views of activity_exercise_manage_setting, including two SwitchCompat toggles and
 * their tip texts, together with a bindable ExerciseManageSettingViewModel slot. Static inflate
 * and bindView factories fill in DataBindingUtil's default component when none is given and all
 * end in the same layout id. Setting the view model is left abstract so the concrete subclass
 * decides how a new model is stored and tracked, while the getter here reads the shared protected
 * field.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseManageSettingViewModel;

/**
 * Callers reach views through the final fields and the model through setViewModel and
 * getViewModel; the subclass writes the same viewModel field.
 */
public abstract class ActivityExerciseManageSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TypefaceTextView changeTip;

  @NonNull
  public final SwitchCompat inviteSwitch;

  @NonNull
  public final TypefaceTextView inviteTip;

  @NonNull
  public final LinearLayout joinTypeContainer;

  @NonNull
  public final SwitchCompat modifySwitch;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TypefaceTextView typeText;

  @Bindable
  protected ExerciseManageSettingViewModel viewModel;

  /**
   * The subclass passes 1 as _localFieldCount, one observable slot that it reserves for the view
   * model. rootLayout is the layout's top view itself, not a child.
   */
  protected ActivityExerciseManageSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, LinearLayout rootLayout,
      TypefaceTextView changeTip, SwitchCompat inviteSwitch, TypefaceTextView inviteTip,
      LinearLayout joinTypeContainer, SwitchCompat modifySwitch, RelativeLayout topBar,
      TypefaceTextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.changeTip = changeTip;
    this.inviteSwitch = inviteSwitch;
    this.inviteTip = inviteTip;
    this.joinTypeContainer = joinTypeContainer;
    this.modifySwitch = modifySwitch;
    this.topBar = topBar;
    this.typeText = typeText;
  }

  /**
   * Implemented by the concrete subclass, which also handles the numeric variable id for this
   * property in setVariable.
   */
  public abstract void setViewModel(@Nullable ExerciseManageSettingViewModel viewModel);

  @Nullable
  public ExerciseManageSettingViewModel getViewModel() {
    // Returns whatever was last set, including null.
    return viewModel;
  }

  @NonNull
  public static ActivityExerciseManageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseManageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // also added to it.
    return (ActivityExerciseManageSettingBinding)DataBindingUtil.<ActivityExerciseManageSettingBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_manage_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExerciseManageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExerciseManageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the result is detached, and its top view gets no layout parameters
    // from a parent.
    return (ActivityExerciseManageSettingBinding)DataBindingUtil.<ActivityExerciseManageSettingBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_manage_setting, null, false, bindingComponent);
  }

  public static ActivityExerciseManageSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExerciseManageSettingBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_exercise_manage_setting. The layout id selects
    // this binding class for it. The result carries no @NonNull annotation.
    return (ActivityExerciseManageSettingBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_exercise_manage_setting);
  }
}
