/*
 * Exposes the views of the item_exercise_apply layout as typed public final fields, and offers
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Each overload without a component fills in DataBindingUtil's default component and delegates
 * to the overload that takes one. Every path therefore ends in DataBindingUtil or ViewDataBinding
 * with R.layout.item_exercise_apply. The fields are assigned once in the constructor and never
 * change, so a caller can keep the binding instead of calling findViewById again.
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

import com.airbnb.lottie.LottieAnimationView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemExerciseApplyBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView exerciseName;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TypefaceTextView userName;

  /**
   * Receives views that a subclass has already looked up. The local field count goes to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected ItemExerciseApplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView exerciseName, CircleImageView avatarImage,
      LottieAnimationView lottieView, ImageView status, RelativeLayout statusContainer,
      TypefaceTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseName = exerciseName;
    this.avatarImage = avatarImage;
    this.lottieView = lottieView;
    this.status = status;
    this.statusContainer = statusContainer;
    this.userName = userName;
  }

  @NonNull
  public static ItemExerciseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the inflater applies the parent's layout
    // params but does not add the view. This is the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because DataBindingUtil returns a binding of this type for
    // item_exercise_apply. Passing any other layout id here would end in a ClassCastException.
    return (ItemExerciseApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemExerciseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes have nothing to resolve against,
    // and the view comes back detached.
    return (ItemExerciseApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_apply, null, false, bindingComponent);
  }

  public static ItemExerciseApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExerciseApplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_exercise_apply layout, or the lookup or the
    // cast fails.
    return (ItemExerciseApplyBinding)bind(bindingComponent, view, R.layout.item_exercise_apply);
  }
}
