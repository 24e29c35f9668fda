/*
 * Exposes the seven id-tagged views of the activity_background_loc layout as final typed fields.
 * Static factories either inflate that layout or bind a view that is already inflated. Every
 * factory ends in DataBindingUtil.inflate or the base bind with the same layout id. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityBackgroundLocBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final CheckBox notNotify;

  @NonNull
  public final ImageView openBaohuoButton;

  @NonNull
  public final ImageView openBatteryButton;

  @NonNull
  public final ImageView openZiqiButton;

  @NonNull
  public final TypefaceTextView sayAfter;

  @NonNull
  public final TypefaceTextView title;

  /**
   * Each field is assigned once from a view the subclass has already found. The subclass call must
   * keep this argument order: there are three ImageViews and two TypefaceTextViews, so swapping
   * two of the same type would still compile.
   */
  protected ActivityBackgroundLocBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout batteryContainer, CheckBox notNotify, ImageView openBaohuoButton, ImageView openBatteryButton, ImageView openZiqiButton, TypefaceTextView sayAfter, TypefaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryContainer = batteryContainer;
    this.notNotify = notNotify;
    this.openBaohuoButton = openBaohuoButton;
    this.openBatteryButton = openBatteryButton;
    this.openZiqiButton = openZiqiButton;
    this.sayAfter = sayAfter;
    this.title = title;
  }

  /**
   * When attachToRoot is true, the new hierarchy is also added to root; when it is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityBackgroundLocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackgroundLocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBackgroundLocBinding>inflate(inflater, R.layout.activity_background_loc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view of the result is not
   * attached to anything.
   */
  @NonNull
  public static ActivityBackgroundLocBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityBackgroundLocBinding>inflate(inflater, R.layout.activity_background_loc, null, false, component);
  }

  public static ActivityBackgroundLocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base which binding class to build for the view, and the result is cast
   * to this type.
   */
  public static ActivityBackgroundLocBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBackgroundLocBinding)bind(component, view, R.layout.activity_background_loc);
  }
}
