/*
 * Holds typed references to the four child views of the item_circles row, a circular image, a
 * styled name text, a switch and an owner image, and supplies static factories to inflate the
 * layout or bind a view already inflated from it. All factories pass the item_circles layout id to
 * DataBindingUtil, and overloads without a component use the default component.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Abstract; the factories hand back the concrete subclass built for item_circles, which sets all
 * four fields.
 */
public abstract class ItemCirclesBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TypefaceTextView circleName;

  @NonNull
  public final SwitchCompat circlePerm;

  @NonNull
  public final ImageView ownerImage;

  /**
   * A subclass must supply the views in this order: circle image, name, switch, owner image,
   * independent of the slots they held during mapping.
   */
  protected ItemCirclesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView circleImage, TypefaceTextView circleName, SwitchCompat circlePerm, ImageView ownerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.circleName = circleName;
    this.circlePerm = circlePerm;
    this.ownerImage = ownerImage;
  }

  @NonNull
  public static ItemCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree goes straight into root; otherwise root, possibly null, only
    // provides layout parameters.
    return DataBindingUtil.<ItemCirclesBinding>inflate(inflater, R.layout.item_circles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the returned tree is detached and the caller must place it.
    return DataBindingUtil.<ItemCirclesBinding>inflate(inflater, R.layout.item_circles, null, false, component);
  }

  public static ItemCirclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCirclesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The item_circles layout id selects the binding class that is built for the view.
    return (ItemCirclesBinding)bind(component, view, R.layout.item_circles);
  }
}
