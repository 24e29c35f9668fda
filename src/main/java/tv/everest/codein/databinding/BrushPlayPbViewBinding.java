/*
 * Entry points for the brush_play_pb_view layout, which exposes no view fields. The four inflate
 * overloads end in DataBindingUtil.inflate with R.layout.brush_play_pb_view, filling in the
 * default component, and a null, unattached parent where none is given. The two bind overloads end
 * in ViewDataBinding.bind with the same layout id.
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

public abstract class BrushPlayPbViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so subclasses pass only the component, the root and their observable
   * field count.
   */
  protected BrushPlayPbViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BrushPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrushPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BrushPlayPbViewBinding>inflate(inflater, R.layout.brush_play_pb_view, root, attachToRoot, component);
  }

  @NonNull
  public static BrushPlayPbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrushPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BrushPlayPbViewBinding>inflate(inflater, R.layout.brush_play_pb_view, null, false, component);
  }

  public static BrushPlayPbViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BrushPlayPbViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The mapper resolves the layout id to a binding instance, and the cast narrows it to this
    // type.
    return (BrushPlayPbViewBinding)bind(component, view, R.layout.brush_play_pb_view);
  }
}
