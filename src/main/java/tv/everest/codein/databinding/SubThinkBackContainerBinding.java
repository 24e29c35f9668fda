/*
 * Declares the abstract binding for the think back container layout. It holds eleven final view
 * references and one bindable view model with a getter. Static factories inflate the layout or
 * bind an existing view. The abstract setter leaves it to the subclass how a new view model is
 * stored and rebound. inflate and bind let DataBindingUtil resolve the concrete class for
 * R.layout.sub_think_back_container.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.MainViewModel;

public abstract class SubThinkBackContainerBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainViewModel mViewModel;

  @NonNull
  public final LinearLayout emptyThinkContainer;

  @NonNull
  public final TypefaceTextView keepTo;

  @NonNull
  public final RelativeLayout myThinkContainer;

  @NonNull
  public final ImageView myThinkImg;

  @NonNull
  public final TypefaceTextView myThinkTime;

  @NonNull
  public final FrameLayout thinkCard;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TypefaceTextView tvTime1;

  @NonNull
  public final TypefaceTextView tvTime2;

  @NonNull
  public final TypefaceTextView tvTitle1;

  @NonNull
  public final TypefaceTextView tvTitle2;

  /**
   * The subclass supplies the views in exactly this order. Several neighbours share the
   * TypefaceTextView type, so a swapped argument still compiles but places views in the wrong
   * fields.
   */
  protected SubThinkBackContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout emptyThinkContainer
      , TypefaceTextView keepTo
      , RelativeLayout myThinkContainer
      , ImageView myThinkImg
      , TypefaceTextView myThinkTime
      , FrameLayout thinkCard
      , LinearLayout title
      , TypefaceTextView tvTime1
      , TypefaceTextView tvTime2
      , TypefaceTextView tvTitle1
      , TypefaceTextView tvTitle2
      ) {
    super(bindingComponent, root, localFieldCount);
    this.emptyThinkContainer = emptyThinkContainer;
    this.keepTo = keepTo;
    this.myThinkContainer = myThinkContainer;
    this.myThinkImg = myThinkImg;
    this.myThinkTime = myThinkTime;
    this.thinkCard = thinkCard;
    this.title = title;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static SubThinkBackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubThinkBackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent only supplies layout params. With true, the inflated
    // container is also added to it.
    return DataBindingUtil.<SubThinkBackContainerBinding>inflate(inflater, R.layout.sub_think_back_container, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SubThinkBackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the container is inflated detached and without a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubThinkBackContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SubThinkBackContainerBinding>inflate(inflater, R.layout.sub_think_back_container, null, false, bindingComponent);
  }
  public static SubThinkBackContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SubThinkBackContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built, so the view must come from
    // sub_think_back_container for the cast to hold.
    return (SubThinkBackContainerBinding)bind(bindingComponent, view, R.layout.sub_think_back_container);
  }
}
