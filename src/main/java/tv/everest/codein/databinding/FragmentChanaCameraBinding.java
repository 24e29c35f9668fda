/*
 * Typed holder for the views of the fragment_chana_camera layout. Callers get an instance from one
 * of the static inflate overloads or from bind. Each of these passes the fragment_chana_camera
 * layout id to DataBindingUtil, which builds FragmentChanaCameraBindingImpl. That subclass then
 * hands the six looked-up views to the protected constructor here. The views are final public
 * fields, so they stay fixed for the life of the binding. Overloads that take no
 * DataBindingComponent use DataBindingUtil's default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.camera.CaptureButton;
import tv.everest.codein.view.P720GLSurfaceView;
import tv.everest.codein.view.YLCircleImageView;

public abstract class FragmentChanaCameraBinding extends ViewDataBinding {
  @NonNull
  public final YLCircleImageView firstImage;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final P720GLSurfaceView preview;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final CaptureButton recordButton;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it. The
   * Impl passes 0 because it watches no observable objects.
   */
  protected FragmentChanaCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, YLCircleImageView firstImage, ImageView flashButton,
      P720GLSurfaceView preview, ImageView switchCameraButton, CaptureButton recordButton,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.flashButton = flashButton;
    this.preview = preview;
    this.switchCameraButton = switchCameraButton;
    this.recordButton = recordButton;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: when true the inflated tree is added to root;
   * when false a non-null root only supplies layout params.
   */
  @NonNull
  public static FragmentChanaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChanaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentChanaCameraBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChanaCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * attached somewhere.
   */
  @NonNull
  public static FragmentChanaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaCameraBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chana_camera, null, false, component);
  }

  /**
   * Wraps a tree that was inflated elsewhere. The view must come from fragment_chana_camera so the
   * library can match it to this binding type.
   */
  public static FragmentChanaCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChanaCameraBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentChanaCameraBinding)bind(component, view, R.layout.fragment_chana_camera);
  }
}
