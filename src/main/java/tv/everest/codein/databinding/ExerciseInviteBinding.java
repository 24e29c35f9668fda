/*
 * Exposes the seven views of the exercise_invite layout as typed public fields: two
 * TypefaceTextView labels and five LinearLayout containers. The static inflate overloads create
 * the layout through DataBindingUtil and cast the result to this type, while bindView wraps a view
 * tree that already exists. Each overload without a DataBindingComponent forwards the default one.
 * Fields are assigned once, in the protected constructor, which a subclass calls with the views it
 * located.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ExerciseInviteBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView cancelText;

  @NonNull
  public final LinearLayout cyouContainer;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final LinearLayout platformContainer;

  @NonNull
  public final LinearLayout reportContainer;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final LinearLayout wechatContainer;

  /**
   * Five LinearLayout parameters come in a row, so swapping two of them still compiles but points,
   * say, editContainer at the report row; callers must keep this order.
   */
  protected ExerciseInviteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView cancelText, LinearLayout cyouContainer,
      LinearLayout editContainer, LinearLayout platformContainer, LinearLayout reportContainer,
      TypefaceTextView titleText, LinearLayout wechatContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.cyouContainer = cyouContainer;
    this.editContainer = editContainer;
    this.platformContainer = platformContainer;
    this.reportContainer = reportContainer;
    this.titleText = titleText;
    this.wechatContainer = wechatContainer;
  }

  @NonNull
  public static ExerciseInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree becomes a child of root; when it is false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only while DataBindingUtil maps R.layout.exercise_invite to an
    // ExerciseInviteBinding.
    return (ExerciseInviteBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_invite, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExerciseInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExerciseInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, LayoutInflater applies no parent layout params to the root view.
    return (ExerciseInviteBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.exercise_invite, null, false, bindingComponent);
  }

  public static ExerciseInviteBinding bindView(@NonNull View view) {
    // Wraps views that were already inflated from exercise_invite instead of inflating a new copy.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExerciseInviteBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class match the view to exercise_invite before it builds the
    // binding.
    return (ExerciseInviteBinding)bind(bindingComponent, view, R.layout.exercise_invite);
  }
}
