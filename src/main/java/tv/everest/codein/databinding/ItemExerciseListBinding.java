/*
 * Exposes the ten views of the item_exercise_list layout, two RelativeLayouts, an ImageView, a
 * CircleImageView and six TypefaceTextViews, as public final fields. It also offers static
 * factories that inflate the layout or attach to an existing view of it. Overloads that omit a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Every route uses R.layout.item_exercise_list, so the returned object always belongs to this
 * layout. The constructor assigns each field once, and the fields are never reassigned, so the
 * views can be held for the row's lifetime.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemExerciseListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView builderImage;

  @NonNull
  public final TypefaceTextView chakanText;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TypefaceTextView exerciseName;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TypefaceTextView poiName;

  @NonNull
  public final TypefaceTextView qunliaoText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TypefaceTextView statusText;

  @NonNull
  public final TypefaceTextView timeText;

  /**
   * The parameter order is fixed and must line up with the casts a subclass makes from its
   * bindings array. Swapping two TypefaceTextView arguments would still compile but would attach
   * the wrong views to the fields.
   */
  protected ItemExerciseListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView builderImage, TypefaceTextView chakanText,
      ImageView exerciseImage, TypefaceTextView exerciseName, RelativeLayout leftLayout,
      TypefaceTextView poiName, TypefaceTextView qunliaoText, RelativeLayout rightLayout,
      TypefaceTextView statusText, TypefaceTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.builderImage = builderImage;
    this.chakanText = chakanText;
    this.exerciseImage = exerciseImage;
    this.exerciseName = exerciseName;
    this.leftLayout = leftLayout;
    this.poiName = poiName;
    this.qunliaoText = qunliaoText;
    this.rightLayout = rightLayout;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false gives the row its parent's layout params without
    // adding it, which a list adapter needs. The cast depends on DataBindingUtil returning this
    // type for item_exercise_list.
    return (ItemExerciseListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so layout params from the root element are not
    // resolved against any container.
    return (ItemExerciseListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_list, null, false, bindingComponent);
  }

  public static ItemExerciseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExerciseListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view inflated from item_exercise_list. A view from a
    // different layout makes the lookup or the cast fail.
    return (ItemExerciseListBinding)bind(bindingComponent, view, R.layout.item_exercise_list);
  }
}
