/*
 * Gives typed access to the two text views of the item_search_exercise_poi layout, and gets such a
 * binding either by inflating the layout or by wrapping a view already inflated from it. Each
 * overload without a component fills in the default component, then calls one of two
 * DataBindingUtil.inflate calls or the base-class bind, all keyed by the same layout id. The
 * concrete subclass sets both fields once in its constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemSearchExercisePoiBinding extends ViewDataBinding {
  /**
   * Holds the text view found under the distance id; it is final and set before any caller sees
   * the binding.
   */
  @NonNull
  public final TypefaceTextView distance;

  @NonNull
  public final TypefaceTextView poiName;

  protected ItemSearchExercisePoiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView distance, TypefaceTextView poiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.poiName = poiName;
  }

  @NonNull
  public static ItemSearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSearchExercisePoiBinding>inflate(inflater, R.layout.item_search_exercise_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root's layout params from a parent are not
    // applied, so use the four-argument form when a parent is known.
    return DataBindingUtil.<ItemSearchExercisePoiBinding>inflate(inflater, R.layout.item_search_exercise_poi, null, false, component);
  }

  public static ItemSearchExercisePoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchExercisePoiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast only holds for a view inflated from item_search_exercise_poi, since the base lookup
    // is keyed by that layout id.
    return (ItemSearchExercisePoiBinding)bind(component, view, R.layout.item_search_exercise_poi);
  }
}
