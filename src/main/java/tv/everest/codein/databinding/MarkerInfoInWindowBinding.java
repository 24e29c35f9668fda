/*
 * Lets callers inflate the marker_info_in_window layout or get a binding for a view inflated from
 * it; the binding has no view fields. Overloads without a component use the default one. Inflating
 * ends in DataBindingUtil.inflate. Binding reuses a MarkerInfoInWindowBinding already recorded on
 * the view; otherwise it requires the expected tag and builds the concrete binding.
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

public abstract class MarkerInfoInWindowBinding extends ViewDataBinding {
  protected MarkerInfoInWindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MarkerInfoInWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkerInfoInWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Every inflate path reaches this call or its parentless twin, so the layout id appears only
    // in these two places and bind.
    return DataBindingUtil.<MarkerInfoInWindowBinding>inflate(inflater, R.layout.marker_info_in_window, root, attachToRoot, component);
  }

  @NonNull
  public static MarkerInfoInWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkerInfoInWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller decides where the view goes.
    return DataBindingUtil.<MarkerInfoInWindowBinding>inflate(inflater, R.layout.marker_info_in_window, null, false, component);
  }

  public static MarkerInfoInWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static MarkerInfoInWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The instanceof test means a binding of some other type on the view is ignored, not returned
    // or cast.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof MarkerInfoInWindowBinding) {
      return (MarkerInfoInWindowBinding) existing;
    }
    // The Impl constructor clears this tag, so a view bound once passes only through the reuse
    // above; a null or different tag throws here.
    if (!"layout/marker_info_in_window_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Reached only for a view with no binding of this type and the expected tag.
    return new MarkerInfoInWindowBindingImpl(component, view);
  }
}
