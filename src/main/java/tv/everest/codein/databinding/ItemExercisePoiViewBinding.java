/*
 * Holds typed references to the six views of the exercise point-of-interest list item and offers
 * static ways to inflate that layout or wrap a view already inflated from it. Each inflate and
 * bindView overload ends in DataBindingUtil with R.layout.item_exercise_poi_view. DataBindingUtil
 * builds the concrete subclass, which fills the final fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemExercisePoiViewBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView consumeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TypefaceTextView distanceText;

  @NonNull
  public final ImageView positionImage;

  @NonNull
  public final View line;

  @NonNull
  public final TypefaceTextView poiName;

  /**
   * Subclasses pass the views already located in the inflated tree. The fields are final, so each
   * keeps the same view object for the binding's whole life.
   */
  protected ItemExercisePoiViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView consumeText, LinearLayout contentLayout, TypefaceTextView distanceText,
      ImageView positionImage, View line, TypefaceTextView poiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumeText = consumeText;
    this.contentLayout = contentLayout;
    this.distanceText = distanceText;
    this.positionImage = positionImage;
    this.line = line;
    this.poiName = poiName;
  }

  @NonNull
  public static ItemExercisePoiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that need no custom binding adapters can
    // use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExercisePoiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot false, the item root takes layout params from that
    // parent but stays unattached, which suits a list adapter.
    return (ItemExercisePoiViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_exercise_poi_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExercisePoiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExercisePoiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // the caller must add it to a container.
    return (ItemExercisePoiViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_exercise_poi_view, null, false, component);
  }

  public static ItemExercisePoiViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExercisePoiViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Finds the views in the given tree by using item_exercise_poi_view's id table instead of
    // inflating anything.
    return (ItemExercisePoiViewBinding) bind(component, view, R.layout.item_exercise_poi_view);
  }
}
