/*
 * Exposes seven views of the view_play_guide layout as public final fields: four FrameLayouts, two
 * LinearLayouts and one ImageView. The constructor only stores the views that a subclass passes
 * in. The static inflate overloads supply the default DataBindingComponent and, where none is
 * given, a null parent, and then call DataBindingUtil.inflate with R.layout.view_play_guide. bind
 * wraps a view already inflated from that layout. Each result is cast on the assumption that
 * DataBindingUtil returns the binding registered for view_play_guide.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ViewPlayGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout guideFrameLayout;

  @NonNull
  public final LinearLayout guideFrameTwo;

  @NonNull
  public final LinearLayout guideImage;

  @NonNull
  public final FrameLayout guideOverlayLayout;

  @NonNull
  public final FrameLayout guideStepLayout;

  /**
   * Typed ImageView, so it offers image methods and holds no child views.
   */
  @NonNull
  public final ImageView rootLayout;

  /**
   * Typed FrameLayout, so text methods are not available on it directly.
   */
  @NonNull
  public final FrameLayout tvGuideStepThree;

  /**
   * Stores the arguments as given. Which inflated view fills each field is decided by the
   * subclass's casts.
   */
  protected ViewPlayGuideBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideFrameLayout, LinearLayout guideFrameTwo, LinearLayout guideImage,
      FrameLayout guideOverlayLayout, FrameLayout guideStepLayout, ImageView rootLayout,
      FrameLayout tvGuideStepThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideFrameLayout = guideFrameLayout;
    this.guideFrameTwo = guideFrameTwo;
    this.guideImage = guideImage;
    this.guideOverlayLayout = guideOverlayLayout;
    this.guideStepLayout = guideStepLayout;
    this.rootLayout = rootLayout;
    this.tvGuideStepThree = tvGuideStepThree;
  }

  @NonNull
  public static ViewPlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only to
    // build the layout params.
    return (ViewPlayGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_play_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout's root gets no parent-derived layout params until it is added
    // somewhere.
    return (ViewPlayGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_play_guide, null, false, component);
  }

  public static ViewPlayGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPlayGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the binding found for a view already inflated from view_play_guide, without inflating
    // it again.
    return (ViewPlayGuideBinding)bind(component, view, tv.everest.codein.R.layout.view_play_guide);
  }
}
