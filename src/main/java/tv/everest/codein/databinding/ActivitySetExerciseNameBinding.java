/*
 * Declares typed fields for the views of layout activity_set_exercise_name, along with the static
 * entry points that produce a binding for it. Every inflate and bind overload funnels into
 * DataBindingUtil with that layout id, and the library builds the concrete subclass. That subclass
 * casts the matched views and hands them to the protected constructor, which only stores them.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.FixEditFramLayout;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySetExerciseNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TypefaceTextView endTimeText;

  @NonNull
  public final RelativeLayout endTimeContainer;

  @NonNull
  public final TypefaceEditText exerciseName;

  @NonNull
  public final ImageView endTimeIcon;

  @NonNull
  public final ImageView joinTypeIcon;

  @NonNull
  public final ImageView startTimeIcon;

  @NonNull
  public final TypefaceTextView joinType;

  @NonNull
  public final RelativeLayout joinTypeContainer;

  @NonNull
  public final FixEditFramLayout nameContainer;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView next2;

  @NonNull
  public final ImageView next3;

  @NonNull
  public final ScaleButton save;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TypefaceTextView startTime;

  @NonNull
  public final RelativeLayout startTimeContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TypefaceTextView endTimeLabel;

  @NonNull
  public final TypefaceTextView joinTypeLabel;

  @NonNull
  public final TypefaceTextView startTimeLabel;

  /**
   * The subclass passes in views that are already cast. Parameter order, not layout order, decides
   * which view lands in which field, so two views of the same type passed in swapped order would
   * still compile. _localFieldCount is the number of observed fields; the shown subclass passes 0.
   */
  protected ActivitySetExerciseNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView back, LinearLayout endLayout,
      TypefaceTextView endTimeText, RelativeLayout endTimeContainer,
      TypefaceEditText exerciseName, ImageView endTimeIcon, ImageView joinTypeIcon,
      ImageView startTimeIcon, TypefaceTextView joinType, RelativeLayout joinTypeContainer,
      FixEditFramLayout nameContainer, ImageView next1, ImageView next2, ImageView next3,
      ScaleButton save, LinearLayout startLayout, TypefaceTextView startTime,
      RelativeLayout startTimeContainer, RelativeLayout topContainer,
      TypefaceTextView endTimeLabel, TypefaceTextView joinTypeLabel,
      TypefaceTextView startTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.back = back;
    this.endLayout = endLayout;
    this.endTimeText = endTimeText;
    this.endTimeContainer = endTimeContainer;
    this.exerciseName = exerciseName;
    this.endTimeIcon = endTimeIcon;
    this.joinTypeIcon = joinTypeIcon;
    this.startTimeIcon = startTimeIcon;
    this.joinType = joinType;
    this.joinTypeContainer = joinTypeContainer;
    this.nameContainer = nameContainer;
    this.next1 = next1;
    this.next2 = next2;
    this.next3 = next3;
    this.save = save;
    this.startLayout = startLayout;
    this.startTime = startTime;
    this.startTimeContainer = startTimeContainer;
    this.topContainer = topContainer;
    this.endTimeLabel = endTimeLabel;
    this.joinTypeLabel = joinTypeLabel;
    this.startTimeLabel = startTimeLabel;
  }

  @NonNull
  public static ActivitySetExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil holds as null unless one has been set on
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The inflated view is added to root only when attachToRoot is true. The cast relies on the
    // layout id resolving to a subclass of this type.
    return (ActivitySetExerciseNameBinding)DataBindingUtil.<ActivitySetExerciseNameBinding>inflate(inflater, R.layout.activity_set_exercise_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetExerciseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetExerciseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment. The XML root's layout parameters therefore are
    // not resolved against any container.
    return (ActivitySetExerciseNameBinding)DataBindingUtil.<ActivitySetExerciseNameBinding>inflate(inflater, R.layout.activity_set_exercise_name, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivitySetExerciseNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetExerciseNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build around view; the result is cast
    // to this type.
    return (ActivitySetExerciseNameBinding)bind(component, view, R.layout.activity_set_exercise_name);
  }
}
