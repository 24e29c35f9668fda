/*
 * Exposes the seven views of the item_exercise_member_for_ac layout as public final fields, and
 * offers static factories to inflate that layout or bind to a view already inflated from it. The
 * overloads without a DataBindingComponent supply DataBindingUtil's default and call the overload
 * that takes one. Each route names R.layout.item_exercise_member_for_ac, so the cast to this type
 * matches the layout. The constructor assigns every field once, and the fields are never
 * reassigned.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemExerciseMemberForAcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buildBgImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TypefaceTextView nameText;

  @NonNull
  public final LinearLayout slideLayout;

  @NonNull
  public final RelativeLayout slideItemLayout;

  @NonNull
  public final TypefaceTextView deleteText;

  /**
   * The argument order must match the casts a subclass performs. Three pairs share a type (two
   * LinearLayouts, two TypefaceTextViews, and ImageView with CircleImageView), so a swap would
   * compile and silently misassign the views.
   */
  protected ItemExerciseMemberForAcBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView buildBgImage, LinearLayout containerLayout,
      CircleImageView avatarImage, TypefaceTextView nameText, LinearLayout slideLayout,
      RelativeLayout slideItemLayout, TypefaceTextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildBgImage = buildBgImage;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.slideLayout = slideLayout;
    this.slideItemLayout = slideItemLayout;
    this.deleteText = deleteText;
  }

  @NonNull
  public static ItemExerciseMemberForAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseMemberForAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a parent and attachToRoot false, the parent's layout params are applied without adding
    // the view. The cast relies on DataBindingUtil returning this type for the layout.
    return (ItemExerciseMemberForAcBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_member_for_ac, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemExerciseMemberForAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseMemberForAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and does not attach, so the root's layout attributes are not
    // resolved against any container.
    return (ItemExerciseMemberForAcBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_exercise_member_for_ac, null, false, bindingComponent);
  }

  public static ItemExerciseMemberForAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExerciseMemberForAcBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root view of an item_exercise_member_for_ac layout. Any other view makes
    // the lookup or the cast fail.
    return (ItemExerciseMemberForAcBinding)bind(bindingComponent, view, R.layout.item_exercise_member_for_ac);
  }
}
