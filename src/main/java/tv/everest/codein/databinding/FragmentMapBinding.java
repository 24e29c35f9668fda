/*
 * Typed handle for the fragment_map layout: final fields for its views, a protected constructor
 * that the concrete binding fills, and static factories that inflate or wrap the layout through
 * DataBindingUtil. It declares no variables, so once built it only exposes views. The user think
 * card is an included layout held as its own binding and linked as a contained binding in the
 * constructor, so unlike the stubbed card in the main screen it exists as soon as the layout is
 * inflated.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;
import tv.everest.codein.view.CircleTextProgressbar;
import tv.everest.codein.view.TypefaceTextView;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextProgressbar countdownProgress;

  @NonNull
  public final ImageView ivMapLeft;

  @NonNull
  public final ImageView ivMapRight;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RelativeLayout mapControls;

  @NonNull
  public final TypefaceTextView subtitleText;

  @NonNull
  public final SubUserThinkCardBinding subUserThinkCard;

  @NonNull
  public final RelativeLayout splashContainer;

  @NonNull
  public final View zoomLeft;

  @NonNull
  public final View zoomRight;

  @NonNull
  public final TypefaceTextView titleText;

  /**
   * The views are positional and ordered unlike the fields, so the concrete class must pass them
   * in exactly this sequence.
   */
  protected FragmentMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMapLeft, ImageView ivMapRight, TextureMapView mapView,
      FrameLayout mapContainer, RelativeLayout mapControls, ImageView ivMarker,
      CircleTextProgressbar countdownProgress, RelativeLayout splashContainer,
      TypefaceTextView titleText, TypefaceTextView subtitleText,
      SubUserThinkCardBinding subUserThinkCard, View zoomLeft, View zoomRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapLeft = ivMapLeft;
    this.ivMapRight = ivMapRight;
    this.mapView = mapView;
    this.mapContainer = mapContainer;
    this.mapControls = mapControls;
    this.ivMarker = ivMarker;
    this.countdownProgress = countdownProgress;
    this.splashContainer = splashContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.subUserThinkCard = subUserThinkCard;
    // setContainedBinding is given the field, so it must follow the assignment above or it would
    // receive null. It links the card so the card's rebind requests go through this binding.
    setContainedBinding(this.subUserThinkCard);
    this.zoomLeft = zoomLeft;
    this.zoomRight = zoomRight;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only while fragment_map maps to this binding type.
    return (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the returned root is detached and its layout_ attributes
    // are not applied against any container.
    return (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated fragment_map root instead of inflating a new one.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
