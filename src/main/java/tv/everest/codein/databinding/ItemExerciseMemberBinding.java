/*
 * Exposes the three child views of the item_exercise_member layout, an ImageView, a
 * CircleImageView and a plain TextView, as typed public final fields. Static inflate and bind
 * overloads resolve a missing DataBindingComponent to DataBindingUtil's default and route to a
 * single overload that names R.layout.item_exercise_member. Both the inflate and bind paths
 * therefore return a binding tied to this layout. The fields are set once in the constructor and
 * stay fixed.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;

public abstract class ItemExerciseMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buildBgImage;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  /**
   * Takes views already resolved by a subclass. The local field count is passed to
   * ViewDataBinding, which uses it to size its observable-field tracking.
   */
  protected ItemExerciseMemberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView buildBgImage, CircleImageView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildBgImage = buildBgImage;
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is given, the row receives its parent's layout params
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds because DataBindingUtil returns this binding type for
    // item_exercise_member. Any other layout id would fail here.
    return (ItemExerciseMemberBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_member, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemExerciseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated view stays unattached, and its root layout attributes are not
    // resolved against a container.
    return (ItemExerciseMemberBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_member, null, false, bindingComponent);
  }

  public static ItemExerciseMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExerciseMemberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_exercise_member layout. A view from a different layout
    // makes the lookup or the cast fail.
    return (ItemExerciseMemberBinding)bind(bindingComponent, view, R.layout.item_exercise_member);
  }
}
