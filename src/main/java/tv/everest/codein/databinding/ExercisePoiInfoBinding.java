/*
 * Exposes the views of the exercise_poi_info layout as typed final fields, and offers static
 * factories that return a binding for that layout through DataBindingUtil. The inflate overloads
 * either take a parent and an attach flag, or inflate with no parent. Each overload without a
 * component argument passes DataBindingUtil's default component to its sibling. The bind overloads
 * wrap a view that is already inflated instead of inflating a new one. The protected constructor
 * only stores the views it is given, so the implementing class must find them and pass them in the
 * declared order.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ExercisePoiInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TypefaceTextView poiAddress;

  @NonNull
  public final TypefaceTextView poiCost;

  @NonNull
  public final TypefaceTextView poiDistance;

  @NonNull
  public final TypefaceTextView poiName;

  @NonNull
  public final TypefaceTextView poiOpening;

  @NonNull
  public final RatingBar poiRating;

  @NonNull
  public final TypefaceTextView selectButton;

  /**
   * Parameters arrive in field-name order, not layout order. Seven of them are TypefaceTextView,
   * so swapping two of those arguments still compiles but puts data in the wrong view.
   */
  protected ExercisePoiInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ProgressBar loadingView, TypefaceTextView poiAddress, TypefaceTextView poiCost, TypefaceTextView poiDistance, TypefaceTextView poiName, TypefaceTextView poiOpening, RatingBar poiRating, TypefaceTextView selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.poiAddress = poiAddress;
    this.poiCost = poiCost;
    this.poiDistance = poiDistance;
    this.poiName = poiName;
    this.poiOpening = poiOpening;
    this.poiRating = poiRating;
    this.selectButton = selectButton;
  }

  @NonNull
  public static ExercisePoiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExercisePoiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ExercisePoiInfoBinding>inflate(inflater, R.layout.exercise_poi_info, root, attachToRoot, component);
  }

  @NonNull
  public static ExercisePoiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExercisePoiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and a false attach flag leave the returned root without a container, so the
    // caller must add it to one.
    return DataBindingUtil.<ExercisePoiInfoBinding>inflate(inflater, R.layout.exercise_poi_info, null, false, component);
  }

  public static ExercisePoiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ExercisePoiInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for R.layout.exercise_poi_info through DataBindingUtil. The cast relies
    // on that lookup yielding this type, which holds only for a view inflated from that layout.
    return (ExercisePoiInfoBinding)bind(component, view, R.layout.exercise_poi_info);
  }
}
