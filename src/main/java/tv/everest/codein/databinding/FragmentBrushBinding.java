/*
 * Exposes the fragment_brush layout's views as typed fields, including the nested binding of an
 * included layout. Static inflate and bind factories return a binding for the layout through
 * DataBindingUtil. Factories without a component argument pass the default component on. The
 * constructor stores the views found by the implementing class and registers the included binding
 * as contained, so the child is linked to this binding.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.cardstackview.CardStackView;

public abstract class FragmentBrushBinding extends ViewDataBinding {
  /**
   * brushEmptyView is a binding, not a View. Its own root and fields come from the
   * brush_empty_view layout.
   */
  @NonNull
  public final BrushEmptyViewBinding brushEmptyView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Parameters follow field-name order, not layout order.
   */
  protected FragmentBrushBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BrushEmptyViewBinding brushEmptyView, CardStackView cardStackView, ImageView editButton, ImageView settingButton, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brushEmptyView = brushEmptyView;
    // Registers the included binding as a child of this one, after the field has been assigned.
    setContainedBinding(this.brushEmptyView);
    this.cardStackView = cardStackView;
    this.editButton = editButton;
    this.settingButton = settingButton;
    this.topLayout = topLayout;
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentBrushBinding>inflate(inflater, R.layout.fragment_brush, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBrushBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the returned root has no layout parameters from a container.
    return DataBindingUtil.<FragmentBrushBinding>inflate(inflater, R.layout.fragment_brush, null, false, component);
  }

  public static FragmentBrushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBrushBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds when the view was inflated from R.layout.fragment_brush.
    return (FragmentBrushBinding)bind(component, view, R.layout.fragment_brush);
  }
}
