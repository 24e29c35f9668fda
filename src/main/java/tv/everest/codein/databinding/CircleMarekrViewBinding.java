/*
 * Holds the single CircleImageView of the circle_marekr_view layout and offers static ways to get
 * a binding for it. Every inflate overload ends in DataBindingUtil.inflate with that layout id.
 * The bind overloads wrap a view that was already inflated. Overloads without a component argument
 * use DataBindingUtil's default component.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;

public abstract class CircleMarekrViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImage;

  /**
   * Only stores the view reference. The subclass looks the view up and passes 0 observed fields.
   */
  protected CircleMarekrViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView circleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
  }

  @NonNull
  public static CircleMarekrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view. The view is attached to root only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static CircleMarekrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CircleMarekrViewBinding>inflate(inflater, R.layout.circle_marekr_view, root, attachToRoot, component);
  }

  @NonNull
  public static CircleMarekrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleMarekrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CircleMarekrViewBinding>inflate(inflater, R.layout.circle_marekr_view, null, false, component);
  }

  public static CircleMarekrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class, so the view passed in should be the root of a
   * circle_marekr_view layout.
   */
  public static CircleMarekrViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CircleMarekrViewBinding)bind(component, view, R.layout.circle_marekr_view);
  }
}
