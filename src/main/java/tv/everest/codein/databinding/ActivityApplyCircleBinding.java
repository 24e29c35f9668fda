/*
 * Exposes eight typed views of the apply-circle layout, with two ways to get them: inflate the
 * layout through DataBindingUtil, or bind a root that is already inflated. Every overload funnels
 * into DataBindingUtil and passes the default component when none is given. DataBindingUtil's
 * mapper then returns the concrete binding for R.layout.activity_apply_circle.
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
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityApplyCircleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPic;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView circleRequire;

  @NonNull
  public final TypefaceTextView maxNum;

  @NonNull
  public final TypefaceEditText memo;

  @NonNull
  public final LinearLayout picContainer;

  @NonNull
  public final ScaleButton sendApply;

  @NonNull
  public final RelativeLayout top;

  /**
   * Arguments follow the alphabetical field order, not the layout order. addPic and backButton are
   * both ImageViews, and circleRequire and maxNum are both TypefaceTextViews, so swapping either
   * pair compiles but points fields at the wrong views.
   */
  protected ActivityApplyCircleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView addPic, ImageView backButton, TypefaceTextView circleRequire, TypefaceTextView maxNum, TypefaceEditText memo, LinearLayout picContainer, ScaleButton sendApply, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPic = addPic;
    this.backButton = backButton;
    this.circleRequire = circleRequire;
    this.maxNum = maxNum;
    this.memo = memo;
    this.picContainer = picContainer;
    this.sendApply = sendApply;
    this.top = top;
  }

  @NonNull
  public static ActivityApplyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding is
    // made for the layout's own top view.
    return DataBindingUtil.<ActivityApplyCircleBinding>inflate(inflater, R.layout.activity_apply_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the layout root element's layout_ attributes are ignored.
    return DataBindingUtil.<ActivityApplyCircleBinding>inflate(inflater, R.layout.activity_apply_circle, null, false, component);
  }

  public static ActivityApplyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplyCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_apply_circle layout; the cast trusts
    // DataBindingUtil to return this type for that layout id.
    return (ActivityApplyCircleBinding)bind(component, view, R.layout.activity_apply_circle);
  }
}
