/*
 * Exposes the views of the item_pay_detail layout as public final fields, a CircleImageView and
 * two TextViews, plus static factories for that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.item_pay_detail, and every bind overload ends in
 * ViewDataBinding.bind on an existing view. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;

public abstract class ItemPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payDetail;

  /**
   * The views arrive already located in the tree; _localFieldCount is how many observable fields
   * the base class tracks.
   */
  protected ItemPayDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView image, TextView name, TextView payDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.payDetail = payDetail;
  }

  @NonNull
  public static ItemPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemPayDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the tree detached, and the layout_ attributes
    // on its root element have no parent to turn them into LayoutParams.
    return (ItemPayDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_pay_detail, null, false, component);
  }

  public static ItemPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPayDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemPayDetailBinding)bind(component, view, R.layout.item_pay_detail);
  }
}
