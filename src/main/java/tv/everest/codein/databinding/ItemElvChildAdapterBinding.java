/*
 * Exposes the image, frame container and shadow layout of the item_elv_child_adapter layout as
 * typed fields, with static factories to inflate it or bind a view already inflated from it.
 * Inflation goes through DataBindingUtil with the layout id; binding an existing view first reuses
 * any binding already attached to it, then checks the root's tag before building a new one, so the
 * same view is never given two bindings.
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

import tv.everest.codein.R;
import tv.everest.codein.view.ShadowLayout;

/**
 * Abstract; instances come from the factories, which end in the concrete subclass for this layout.
 */
public abstract class ItemElvChildAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * A subclass must pass the views in image, container, shadow order.
   */
  protected ItemElvChildAdapterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, FrameLayout layoutContainer, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.layoutContainer = layoutContainer;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static ItemElvChildAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemElvChildAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; it lends layout parameters and receives the tree only when attachToRoot is
    // true.
    return DataBindingUtil.<ItemElvChildAdapterBinding>inflate(inflater, R.layout.item_elv_child_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElvChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemElvChildAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates without a parent, leaving the caller to add the root view to a container.
    return DataBindingUtil.<ItemElvChildAdapterBinding>inflate(inflater, R.layout.item_elv_child_adapter, null, false, component);
  }

  public static ItemElvChildAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so an
   * existing binding is reused, otherwise it is built directly, as that mapper's generation did.
   */
  public static ItemElvChildAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Checked first, because a root already bound has had its tag cleared and would fail the tag
    // test below.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    // A view bound to a different layout's binding falls through to the tag test instead of being
    // cast.
    if (existing instanceof ItemElvChildAdapterBinding) {
      return (ItemElvChildAdapterBinding) existing;
    }
    // Only a root tagged layout/item_elv_child_adapter_0 is accepted. Trace: a view tagged null
    // gives equals false, and the exception message reads "view tag isn't correct on view:null".
    if (!"layout/item_elv_child_adapter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // The new binding is built with whatever component was passed, which may be null.
    return new ItemElvChildAdapterBindingImpl(component, view);
  }
}
