/*
 * Exposes seventeen typed views of the avchat layout, plus the standard inflate and bind entry
 * points. The views include a Chronometer, two CircleImageViews from the imported uikit package
 * and four FrameLayout containers. The fields are final and are filled once by a subclass through
 * the protected constructor. Every entry point delegates to DataBindingUtil with
 * R.layout.activity_avchat and uses the default component when none is passed. DataBindingUtil's
 * mapper then returns the concrete binding for that layout id.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityAvchatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout incomingLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout largePreview;

  @NonNull
  public final CircleImageView myImg;

  @NonNull
  public final CircleImageView otherImg;

  @NonNull
  public final TypefaceTextView otherName;

  @NonNull
  public final LinearLayout outgoingLayout;

  @NonNull
  public final ImageView receiveButton;

  @NonNull
  public final ImageView refuseButton;

  @NonNull
  public final ImageView ringOff;

  @NonNull
  public final FrameLayout smallPreview;

  @NonNull
  public final ImageView smallPreviewCover;

  @NonNull
  public final FrameLayout smallPreviewLayout;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TypefaceTextView tip;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Arguments follow the alphabetical field order. There are four FrameLayouts, five ImageViews,
   * three LinearLayouts and two each of CircleImageView and TypefaceTextView, so swapping two
   * arguments of the same type compiles silently but points fields at the wrong views.
   */
  protected ActivityAvchatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout incomingLayout, LinearLayout infoLayout, FrameLayout largePreview, CircleImageView myImg, CircleImageView otherImg, TypefaceTextView otherName, LinearLayout outgoingLayout, ImageView receiveButton, ImageView refuseButton, ImageView ringOff, FrameLayout smallPreview, ImageView smallPreviewCover, FrameLayout smallPreviewLayout, ImageView switchButton, Chronometer timer, TypefaceTextView tip, FrameLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomingLayout = incomingLayout;
    this.infoLayout = infoLayout;
    this.largePreview = largePreview;
    this.myImg = myImg;
    this.otherImg = otherImg;
    this.otherName = otherName;
    this.outgoingLayout = outgoingLayout;
    this.receiveButton = receiveButton;
    this.refuseButton = refuseButton;
    this.ringOff = ringOff;
    this.smallPreview = smallPreview;
    this.smallPreviewCover = smallPreviewCover;
    this.smallPreviewLayout = smallPreviewLayout;
    this.switchButton = switchButton;
    this.timer = timer;
    this.tip = tip;
    this.videoLayout = videoLayout;
  }

  @NonNull
  public static ActivityAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root, and the binding is made for the
    // added view, not for root itself.
    return DataBindingUtil.<ActivityAvchatBinding>inflate(inflater, R.layout.activity_avchat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAvchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the layout root element's layout_ attributes are ignored.
    return DataBindingUtil.<ActivityAvchatBinding>inflate(inflater, R.layout.activity_avchat, null, false, component);
  }

  public static ActivityAvchatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAvchatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil's mapper returning this type for
    // R.layout.activity_avchat, so the view should be the root of that layout.
    return (ActivityAvchatBinding)bind(component, view, R.layout.activity_avchat);
  }
}
