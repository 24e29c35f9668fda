/*
 * Holds typed references to the views of the activity_search_exercise_poi layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * inflate overload ends in DataBindingUtil.inflate with the same layout id; the overloads differ
 * only in whether a parent root is given and which DataBindingComponent is used. Overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once by the protected constructor, so a binding's views never change after it is built.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySearchExercisePoiBinding extends ViewDataBinding {
  /**
   * Each public view field is filled from the slot that the subclass constructor picks out of the
   * mapped view array, matched to the constructor's parameter order rather than to slot order.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cleanButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TypefaceEditText searchInput;

  @NonNull
  public final RecyclerView searchPoiList;

  @NonNull
  public final TypefaceTextView searchText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * _localFieldCount is the number of observable fields the base binding tracks; the subclass
   * passes 0 because nothing in this layout is observed.
   */
  protected ActivitySearchExercisePoiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView cleanButton, SmartRefreshLayout refreshLayout, TypefaceEditText searchInput, RecyclerView searchPoiList, TypefaceTextView searchText, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cleanButton = cleanButton;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.searchPoiList = searchPoiList;
    this.searchText = searchText;
    this.topBar = topBar;
  }

  /**
   * The boolean decides attachment: with attachToRoot true and a non-null root, the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivitySearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a root but attachToRoot false, root only supplies the layout parameters and the caller
   * adds the view itself.
   */
  @NonNull
  public static ActivitySearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchExercisePoiBinding>inflate(inflater, R.layout.activity_search_exercise_poi, root, attachToRoot, component);
  }

  /**
   * Suits activities, which pass the returned root view to setContentView instead of a parent.
   */
  @NonNull
  public static ActivitySearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root with attachToRoot false, so the view comes back detached and without layout
   * parameters from any parent.
   */
  @NonNull
  public static ActivitySearchExercisePoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchExercisePoiBinding>inflate(inflater, R.layout.activity_search_exercise_poi, null, false, component);
  }

  /**
   * Uses the default component, so it matches calling the two-argument form with
   * DataBindingUtil.getDefaultComponent().
   */
  public static ActivitySearchExercisePoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base lookup is keyed by this layout's id, which is what makes the cast to this type hold.
   */
  public static ActivitySearchExercisePoiBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchExercisePoiBinding)bind(component, view, R.layout.activity_search_exercise_poi);
  }
}
