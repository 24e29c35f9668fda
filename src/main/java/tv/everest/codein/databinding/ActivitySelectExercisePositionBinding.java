/*
 * Gives typed access to twenty-nine views of the activity_select_exercise_position layout and one
 * bindable viewModel property. The views include a map view, an edit field, a RecyclerView, a
 * shadow container and a CoordinatorLayout. The static factories inflate the layout or wrap an
 * existing tree through the data binding library, which returns the subclass that fills every
 * field. setViewModel is left abstract, so the subclass chooses how a new view model is stored and
 * when views are refreshed. getViewModel only reads the field back.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.SelectExercisePositionViewModel;

/**
 * Field names are numbered by view type rather than by role, so the layout file is the only guide
 * to which view each one is.
 */
public abstract class ActivitySelectExercisePositionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TypefaceEditText typefaceEditText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TypefaceTextView typefaceTextView1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceTextView typefaceTextView2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final TypefaceTextView typefaceTextView3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final ICShadowLayout icShadowLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TypefaceTextView typefaceTextView4;

  @NonNull
  public final TypefaceTextView typefaceTextView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected SelectExercisePositionViewModel viewModel;

  /**
   * Parameters follow the field declaration order (relativeLayout1, imageView1, relativeLayout2,
   * and so on), not alphabetical order; a subclass passing them out of order would still compile
   * wherever two neighbours share a type, such as imageView4 to imageView6.
   */
  protected ActivitySelectExercisePositionBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout relativeLayout1, ImageView imageView1,
      RelativeLayout relativeLayout2, LinearLayout linearLayout1, ImageView imageView2,
      LinearLayout linearLayout2, RelativeLayout relativeLayout3,
      TypefaceEditText typefaceEditText, ImageView imageView3, TypefaceTextView typefaceTextView1,
      LinearLayout linearLayout3, RelativeLayout relativeLayout4, RecyclerView recyclerView,
      TypefaceTextView typefaceTextView2, LinearLayout linearLayout4, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, TextureMapView textureMapView,
      TypefaceTextView typefaceTextView3, LinearLayout linearLayout5,
      RelativeLayout relativeLayout5, ICShadowLayout icShadowLayout,
      CoordinatorLayout coordinatorLayout, TypefaceTextView typefaceTextView4,
      TypefaceTextView typefaceTextView5, ImageView imageView7, View view1, View view2) {
    // _localFieldCount tells the base class how many observable slots to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.linearLayout1 = linearLayout1;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.typefaceEditText = typefaceEditText;
    this.imageView3 = imageView3;
    this.typefaceTextView1 = typefaceTextView1;
    this.linearLayout3 = linearLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.recyclerView = recyclerView;
    this.typefaceTextView2 = typefaceTextView2;
    this.linearLayout4 = linearLayout4;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textureMapView = textureMapView;
    this.typefaceTextView3 = typefaceTextView3;
    this.linearLayout5 = linearLayout5;
    this.relativeLayout5 = relativeLayout5;
    this.icShadowLayout = icShadowLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.typefaceTextView4 = typefaceTextView4;
    this.typefaceTextView5 = typefaceTextView5;
    this.imageView7 = imageView7;
    this.view1 = view1;
    // The last two fields are plain Views with no narrower type.
    this.view2 = view2;
  }

  /**
   * Abstract, so the layout-specific subclass stores the value and schedules any rebind; null is
   * an allowed argument.
   */
  public abstract void setViewModel(@Nullable SelectExercisePositionViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, and null before the first call.
   */
  @Nullable
  public SelectExercisePositionViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySelectExercisePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectExercisePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the library builds the subclass tied to
    // R.layout.activity_select_exercise_position.
    return (ActivitySelectExercisePositionBinding) DataBindingUtil.<ActivitySelectExercisePositionBinding>inflate(inflater, R.layout.activity_select_exercise_position, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectExercisePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectExercisePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, no parent-derived layout parameters are applied.
    return (ActivitySelectExercisePositionBinding) DataBindingUtil.<ActivitySelectExercisePositionBinding>inflate(inflater, R.layout.activity_select_exercise_position, null, false, bindingComponent);
  }

  public static ActivitySelectExercisePositionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectExercisePositionBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree already inflated from activity_select_exercise_position; pass that layout's
    // root view.
    return (ActivitySelectExercisePositionBinding) bind(bindingComponent, view, R.layout.activity_select_exercise_position);
  }
}
