/*
 * Typed holder for twenty views of the my_indicator layout, which fall into groups. A main area
 * has a locate image and a status container with an icon and a CircleTextProgressbar. A nim group
 * and an exercise group each have a container, an icon container, an image, a circular icon, a
 * show container and a text; the nim group also has an unread tip. There is also an up container.
 * The static inflate and bind methods hand the layout id to DataBindingUtil and cast what it
 * returns, and the library picks the concrete class from that id. The constructor assigns every
 * field once, and the root view is not among these fields.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.view.CircleTextProgressbar;

public abstract class MyIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout exerciseContainer;

  @NonNull
  public final FrameLayout exerciseIconContainer;

  @NonNull
  public final ImageView exerciseImage;

  /**
   * CircleImageView here comes from the imported uikit package, not from this app's view package.
   */
  @NonNull
  public final CircleImageView exerciseIcon;

  @NonNull
  public final FrameLayout exerciseShowContainer;

  @NonNull
  public final TextView exerciseText;

  @NonNull
  public final ImageView myStatusIcon;

  @NonNull
  public final ImageView locateImage;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeLayout myStatusContainer;

  @NonNull
  public final RelativeLayout nimContainer;

  @NonNull
  public final FrameLayout nimIconContainer;

  @NonNull
  public final ImageView nimImage;

  @NonNull
  public final CircleImageView nimIcon;

  @NonNull
  public final FrameLayout nimShowContainer;

  @NonNull
  public final TextView nimText;

  @NonNull
  public final CircleImageView nimUnreadTip;

  @NonNull
  public final CircleTextProgressbar myStatusProgress;

  @NonNull
  public final FrameLayout upContainer;

  /**
   * Parameters arrive in the same order the fields are declared. Every parameter type repeats
   * (RelativeLayout, FrameLayout, ImageView, CircleImageView), so passing two of the same type in
   * swapped order still compiles but fills the wrong fields.
   */
  protected MyIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout exerciseContainer, FrameLayout exerciseIconContainer, ImageView exerciseImage,
      CircleImageView exerciseIcon, FrameLayout exerciseShowContainer, TextView exerciseText,
      ImageView myStatusIcon, ImageView locateImage, RelativeLayout mainContainer,
      ImageView mainImage, RelativeLayout myStatusContainer, RelativeLayout nimContainer,
      FrameLayout nimIconContainer, ImageView nimImage, CircleImageView nimIcon,
      FrameLayout nimShowContainer, TextView nimText, CircleImageView nimUnreadTip,
      CircleTextProgressbar myStatusProgress, FrameLayout upContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseContainer = exerciseContainer;
    this.exerciseIconContainer = exerciseIconContainer;
    this.exerciseImage = exerciseImage;
    this.exerciseIcon = exerciseIcon;
    this.exerciseShowContainer = exerciseShowContainer;
    this.exerciseText = exerciseText;
    this.myStatusIcon = myStatusIcon;
    this.locateImage = locateImage;
    this.mainContainer = mainContainer;
    this.mainImage = mainImage;
    this.myStatusContainer = myStatusContainer;
    this.nimContainer = nimContainer;
    this.nimIconContainer = nimIconContainer;
    this.nimImage = nimImage;
    this.nimIcon = nimIcon;
    this.nimShowContainer = nimShowContainer;
    this.nimText = nimText;
    this.nimUnreadTip = nimUnreadTip;
    this.myStatusProgress = myStatusProgress;
    this.upContainer = upContainer;
  }

  @NonNull
  public static MyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id selects which binding class the library builds; the cast holds as long as that
    // id maps to a subclass of this type.
    return (MyIndicatorBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.my_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static MyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds it with its own params.
    return (MyIndicatorBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.my_indicator, null, false, component);
  }

  public static MyIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from my_indicator rather than inflating a new one.
   */
  public static MyIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MyIndicatorBinding)bind(component, view, tv.everest.codein.R.layout.my_indicator);
  }
}
