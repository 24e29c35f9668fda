/*
 * Exposes the views of activity_publish_exercise_success as public final fields, holds the
 * bindable view model, and offers static factories that inflate that layout or wrap a view that
 * already exists. The model can be read through getViewModel but written only through the abstract
 * setViewModel, so the concrete subclass decides how a new model is observed and when views
 * refresh. Every inflate overload reaches DataBindingUtil.inflate, and every bind overload reaches
 * ViewDataBinding.bind, with R.layout.activity_publish_exercise_success. When no component is
 * passed, they use DataBindingUtil.getDefaultComponent().
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.PublishExerciseSuccessViewModel;

public abstract class ActivityPublishExerciseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ScaleButton backToHomeButton;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TypefaceTextView exerciseAddr;

  @NonNull
  public final TypefaceTextView exerciseName;

  @NonNull
  public final TypefaceTextView exerciseRemark;

  @NonNull
  public final TypefaceTextView exerciseTime;

  /**
   * Held as a plain view field. This binding makes no calls on the map view itself.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ImageView next1;

  @NonNull
  public final ImageView next2;

  @NonNull
  public final ImageView next3;

  @NonNull
  public final ImageView next4;

  @NonNull
  public final TypefaceTextView remark;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TypefaceTextView tvExerciseAddr;

  @NonNull
  public final TypefaceTextView tvExerciseName;

  @NonNull
  public final TypefaceTextView tvExerciseRemark;

  @NonNull
  public final TypefaceTextView tvExerciseTime;

  @Bindable
  protected PublishExerciseSuccessViewModel viewModel;

  /**
   * Stores the eighteen views in the order they are passed. The subclass passes 1 as
   * _localFieldCount, which reserves one observed slot for the view model.
   */
  protected ActivityPublishExerciseSuccessBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView backImage, ScaleButton backToHomeButton,
      RelativeLayout bottomContainer, TypefaceTextView exerciseAddr,
      TypefaceTextView exerciseName, TypefaceTextView exerciseRemark,
      TypefaceTextView exerciseTime, TextureMapView mapView, ImageView next1, ImageView next2,
      ImageView next3, ImageView next4, TypefaceTextView remark, RelativeLayout top,
      TypefaceTextView tvExerciseAddr, TypefaceTextView tvExerciseName,
      TypefaceTextView tvExerciseRemark, TypefaceTextView tvExerciseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.backToHomeButton = backToHomeButton;
    this.bottomContainer = bottomContainer;
    this.exerciseAddr = exerciseAddr;
    this.exerciseName = exerciseName;
    this.exerciseRemark = exerciseRemark;
    this.exerciseTime = exerciseTime;
    this.mapView = mapView;
    this.next1 = next1;
    this.next2 = next2;
    this.next3 = next3;
    this.next4 = next4;
    this.remark = remark;
    this.top = top;
    this.tvExerciseAddr = tvExerciseAddr;
    this.tvExerciseName = tvExerciseName;
    this.tvExerciseRemark = tvExerciseRemark;
    this.tvExerciseTime = tvExerciseTime;
  }

  public abstract void setViewModel(@Nullable PublishExerciseSuccessViewModel viewModel);

  @Nullable
  public PublishExerciseSuccessViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return viewModel;
  }

  @NonNull
  public static ActivityPublishExerciseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishExerciseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityPublishExerciseSuccessBinding)DataBindingUtil.<ActivityPublishExerciseSuccessBinding>inflate(inflater, R.layout.activity_publish_exercise_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishExerciseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishExerciseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false returns the inflated view detached.
    return (ActivityPublishExerciseSuccessBinding)DataBindingUtil.<ActivityPublishExerciseSuccessBinding>inflate(inflater, R.layout.activity_publish_exercise_success, null, false, component);
  }

  public static ActivityPublishExerciseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishExerciseSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from this layout rather than creating a new one.
    return (ActivityPublishExerciseSuccessBinding)bind(component, view, R.layout.activity_publish_exercise_success);
  }
}
