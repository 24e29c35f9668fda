/*
 * Exposes the views of the marker_info_window layout, whose root is a MapBubbleFramLayout holding
 * an ImageView, a plain View, a TypefaceTextView and a SimpleArcProgress. Instances come only from
 * the static inflate and bind methods, which pass the layout id to DataBindingUtil and cast the
 * result to this type. The four-argument inflate and the two-argument bind do the work; the other
 * overloads forward to them with the default component. Fields are assigned once in the
 * constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.view.MapBubbleFramLayout;
import tv.everest.codein.view.SimpleArcProgress;
import tv.everest.codein.view.TypefaceTextView;

public abstract class MarkerInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final MapBubbleFramLayout bubbleLayout;

  @NonNull
  public final SimpleArcProgress loadingProgress;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final View shotView;

  @NonNull
  public final TypefaceTextView timeText;

  protected MarkerInfoWindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MapBubbleFramLayout bubbleLayout, SimpleArcProgress loadingProgress, ImageView notifyImage,
      View shotView, TypefaceTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.loadingProgress = loadingProgress;
    this.notifyImage = notifyImage;
    this.shotView = shotView;
    this.timeText = timeText;
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MarkerInfoWindowBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.marker_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied; the caller must supply layout params when adding the view.
    return (MarkerInfoWindowBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.marker_info_window, null, false, component);
  }

  public static MarkerInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that is the root of this layout as inflated through the data binding library;
   * the result is cast to this type.
   */
  public static MarkerInfoWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MarkerInfoWindowBinding)bind(component, view, tv.everest.codein.R.layout.marker_info_window);
  }
}
