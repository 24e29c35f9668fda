/*
 * Gives typed, non-null access to the fourteen views of the activity_camera layout, plus static
 * ways to get the binding: inflate that layout, or attach to a view tree already inflated from it.
 * Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_camera
 * and casts the result to this type. The subclass in this document fills the fields through the
 * protected constructor. The shorter overloads only add DataBindingUtil.getDefaultComponent() and
 * forward to the longer ones.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.camera.CaptureButton;
import tv.everest.codein.camera.FoucsView;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Each field is final and set once in the constructor, so it points at the same view object for
 * the binding's whole life. Field names do not always match layout ids: albumButton comes from
 * R.id.album, and focusView from R.id.fouce_view.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backCaptureButton;

  @NonNull
  public final RelativeLayout captureLayout;

  @NonNull
  public final FrameLayout captureResultLayout;

  @NonNull
  public final FoucsView focusView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final CaptureButton recordButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final TypefaceTextView tipText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final VideoView videoPreview;

  /**
   * The subclass passes views it has already resolved, in field order rather than slot order.
   * _localFieldCount sizes the base class's table of observed fields and is 0 here.
   */
  protected ActivityCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView albumButton, ImageView backButton,
      ImageView backCaptureButton, RelativeLayout captureLayout, FrameLayout captureResultLayout,
      FoucsView focusView, ImageView flashButton, ImageView photoImage, CaptureButton recordButton,
      ImageView sendButton, ImageView switchCameraButton, TypefaceTextView tipText,
      RelativeLayout topLayout, VideoView videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.backCaptureButton = backCaptureButton;
    this.captureLayout = captureLayout;
    this.captureResultLayout = captureResultLayout;
    this.focusView = focusView;
    this.flashButton = flashButton;
    this.photoImage = photoImage;
    this.recordButton = recordButton;
    this.sendButton = sendButton;
    this.switchCameraButton = switchCameraButton;
    this.tipText = tipText;
    this.topLayout = topLayout;
    this.videoPreview = videoPreview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. With true, the inflated layout is added under root.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding returned for activity_camera being of this type.
    return (ActivityCameraBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until a
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCameraBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_camera, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from activity_camera instead of inflating a new
   * one. The view must come from that layout for bind to match it.
   */
  public static ActivityCameraBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCameraBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCameraBinding)bind(bindingComponent, view, R.layout.activity_camera);
  }
}
