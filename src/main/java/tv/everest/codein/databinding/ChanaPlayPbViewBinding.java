/*
 * Entry points for the chana_play_pb_view layout, which has no view fields. The inflate overloads
 * pass R.layout.chana_play_pb_view to DataBindingUtil.inflate, defaulting the component and, where
 * no parent is given, inflating unattached. The bind overloads hand the view and the same id to
 * ViewDataBinding.bind.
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

public abstract class ChanaPlayPbViewBinding extends ViewDataBinding {
  /**
   * Subclasses supply the component, the root and the observable field count; there are no views
   * to pass.
   */
  protected ChanaPlayPbViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChanaPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChanaPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ChanaPlayPbViewBinding>inflate(inflater, R.layout.chana_play_pb_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChanaPlayPbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChanaPlayPbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Without a parent, the layout_ attributes on the root are not turned into layout params.
    return DataBindingUtil.<ChanaPlayPbViewBinding>inflate(inflater, R.layout.chana_play_pb_view, null, false, component);
  }

  public static ChanaPlayPbViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChanaPlayPbViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The mapper chooses the binding class for the id, and the cast narrows it.
    return (ChanaPlayPbViewBinding)bind(component, view, R.layout.chana_play_pb_view);
  }
}
