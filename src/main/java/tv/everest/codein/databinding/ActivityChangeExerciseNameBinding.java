/*
 * Declares the views of the activity_change_exercise_name layout plus three bindable values, a
 * ChangeExerciseNameViewModel, a GroupChatInfo and an Integer position, along with factories that
 * inflate the layout or bind an existing view. The concrete subclass implements the three setters,
 * and the getters return the stored fields. On a button click the subclass passes whatever group
 * info and position are set at that moment, null included, to the view model.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.view.FixEditFramLayout;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ChangeExerciseNameViewModel;

public abstract class ActivityChangeExerciseNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * The subclass fills this with slot 0 of the mapped views, not with the view carrying R.id.top.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FixEditFramLayout fixEditLayout;

  @NonNull
  public final TypefaceEditText nameEdit;

  @NonNull
  public final TypefaceTextView confirmButton;

  @NonNull
  public final TypefaceTextView titleText;

  /**
   * Holds slot 3, the view whose id is R.id.top.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected ChangeExerciseNameViewModel viewModel;

  /**
   * Not observed: the subclass does not register it, so changes inside it do not mark the binding
   * dirty; it is read only when a button is clicked.
   */
  @Bindable
  protected GroupChatInfo groupChatInfo;

  /**
   * Boxed, so it may be null; it is passed to the view model as is.
   */
  @Bindable
  protected Integer position;

  /**
   * Stores the resolved views once; the subclass passes 1 for _localFieldCount, for the view model
   * only.
   */
  protected ActivityChangeExerciseNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, LinearLayout topLayout,
      FixEditFramLayout fixEditLayout, TypefaceEditText nameEdit, TypefaceTextView confirmButton,
      TypefaceTextView titleText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.fixEditLayout = fixEditLayout;
    this.nameEdit = nameEdit;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ChangeExerciseNameViewModel viewModel);

  @Nullable
  public ChangeExerciseNameViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setGroupChatInfo(@Nullable GroupChatInfo groupChatInfo);

  @Nullable
  public GroupChatInfo getGroupChatInfo() {
    return groupChatInfo;
  }

  /**
   * The subclass sets dirty bit 0x2 and requests a rebind; unlike setViewModel, it registers
   * nothing.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ActivityChangeExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangeExerciseNameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_exercise_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangeExerciseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached; the caller adds getRoot() to a container.
    return (ActivityChangeExerciseNameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_exercise_name, null, false, bindingComponent);
  }

  public static ActivityChangeExerciseNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeExerciseNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChangeExerciseNameBinding)bind(bindingComponent, view, R.layout.activity_change_exercise_name);
  }
}
