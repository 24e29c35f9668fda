/*
 * Typed handle for the item_brush_interest_label_view layout, whose one bound view is a text
 * label. The inflate overloads fill in the default component or a detached parent as needed, and
 * all of them call DataBindingUtil with this layout's resource id. bind wraps a view that was
 * already inflated.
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

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemBrushInterestLabelViewBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this label is the layout's root view itself, not a child of it.
   */
  @NonNull
  public final TypefaceTextView label;

  /**
   * Receives the already cast label from the subclass; the local field count passed there is 0.
   */
  protected ItemBrushInterestLabelViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ItemBrushInterestLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrushInterestLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the label is added to root immediately. With false, root only
    // provides layout params.
    return DataBindingUtil.<ItemBrushInterestLabelViewBinding>inflate(inflater, R.layout.item_brush_interest_label_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrushInterestLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less form below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBrushInterestLabelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the view returns unattached and without parent layout params.
    return DataBindingUtil.<ItemBrushInterestLabelViewBinding>inflate(inflater, R.layout.item_brush_interest_label_view, null, false, component);
  }

  public static ItemBrushInterestLabelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBrushInterestLabelViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the binding found or created for this view, which must come from
    // item_brush_interest_label_view.
    return (ItemBrushInterestLabelViewBinding)bind(component, view, R.layout.item_brush_interest_label_view);
  }
}
