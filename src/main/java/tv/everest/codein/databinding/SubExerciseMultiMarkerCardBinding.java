/*
 * Typed handle for the sub_exercise_multi_marker_card layout, exposing its five views, including a
 * count text and a RecyclerView. It holds no bindable variables. Its static factories inflate the
 * layout or bind an existing view through DataBindingUtil with
 * R.layout.sub_exercise_multi_marker_card and cast the result to this type, using the default
 * binding component when none is passed.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.TypefaceTextView;

public abstract class SubExerciseMultiMarkerCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TypefaceTextView markerCountText;

  @NonNull
  public final ICShadowLayout shadowLayout;

  /**
   * Only the view is exposed; the caller must attach an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout markerContainer;

  /**
   * The concrete binding passes in the views it found in the inflated tree; all five fields are
   * final.
   */
  protected SubExerciseMultiMarkerCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TypefaceTextView markerCountText,
      ICShadowLayout shadowLayout, RecyclerView recyclerView, FrameLayout markerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.markerCountText = markerCountText;
    this.shadowLayout = shadowLayout;
    this.recyclerView = recyclerView;
    this.markerContainer = markerContainer;
  }

  @NonNull
  public static SubExerciseMultiMarkerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubExerciseMultiMarkerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params; with true the card is added to
    // it.
    return (SubExerciseMultiMarkerCardBinding) DataBindingUtil.inflate(inflater, R.layout.sub_exercise_multi_marker_card, root, attachToRoot, component);
  }

  @NonNull
  public static SubExerciseMultiMarkerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubExerciseMultiMarkerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root has no container layout params and the caller
    // must attach it.
    return (SubExerciseMultiMarkerCardBinding) DataBindingUtil.inflate(inflater, R.layout.sub_exercise_multi_marker_card, null, false, component);
  }

  public static SubExerciseMultiMarkerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubExerciseMultiMarkerCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated sub_exercise_multi_marker_card layout.
    return (SubExerciseMultiMarkerCardBinding)bind(component, view, R.layout.sub_exercise_multi_marker_card);
  }
}
