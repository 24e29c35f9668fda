/*
 * Exposes five views of the user_marker_view layout: two FrameLayouts named big and small, a
 * CircleImageView head image, and two ImageViews. When a DataBindingComponent or parent is not
 * given, the static inflate overloads fill in the default component and a null, unattached parent,
 * and all of them reach DataBindingUtil.inflate with R.layout.user_marker_view. bind does the same
 * for a view that already exists. The cast on each result relies on DataBindingUtil returning the
 * binding registered for that layout.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;

public abstract class UserMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout big;

  /**
   * Typed as the imported CircleImageView, so the layout's head_img view must be of that class or
   * the subclass cast fails.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final FrameLayout small;

  @NonNull
  public final ImageView thinkImg;

  @NonNull
  public final ImageView top;

  /**
   * The parameters run in alphabetical name order, which differs from the slot order the subclass
   * uses. Each argument therefore has to be matched by position in this list.
   */
  protected UserMarkerViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout big, CircleImageView headImg, FrameLayout small, ImageView thinkImg,
      ImageView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.big = big;
    this.headImg = headImg;
    this.small = small;
    this.thinkImg = thinkImg;
    this.top = top;
  }

  @NonNull
  public static UserMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only shapes the
    // layout params.
    return (UserMarkerViewBinding) DataBindingUtil.inflate(inflater, R.layout.user_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and leaves the tree unattached.
    return (UserMarkerViewBinding) DataBindingUtil.inflate(inflater, R.layout.user_marker_view, null, false, component);
  }

  public static UserMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserMarkerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from user_marker_view without inflating again.
    return (UserMarkerViewBinding)bind(component, view, tv.everest.codein.R.layout.user_marker_view);
  }
}
