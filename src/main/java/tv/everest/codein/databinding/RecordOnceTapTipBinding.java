/*
 * Creates or attaches the binding for R.layout.record_once_tap_tip. The inflate overloads pass an
 * optional parent, an attach flag and a DataBindingComponent to DataBindingUtil.inflate. The
 * overloads without a component pass the library default. bind does not check the view's tag
 * itself; it passes the view and the layout id to the library's static bind and casts the binding
 * that comes back.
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

public abstract class RecordOnceTapTipBinding extends ViewDataBinding {
  protected RecordOnceTapTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecordOnceTapTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordOnceTapTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new view to root; false only lets root supply layout parameters.
    return DataBindingUtil.<RecordOnceTapTipBinding>inflate(inflater, R.layout.record_once_tap_tip, root, attachToRoot, component);
  }

  @NonNull
  public static RecordOnceTapTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordOnceTapTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent, so the view comes back detached and without parent-derived layout parameters.
    return DataBindingUtil.<RecordOnceTapTipBinding>inflate(inflater, R.layout.record_once_tap_tip, null, false, component);
  }

  public static RecordOnceTapTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecordOnceTapTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The library uses the layout id to pick the binding class; the cast holds as long as the
    // class chosen for record_once_tap_tip is this type or a subclass.
    return (RecordOnceTapTipBinding)bind(component, view, R.layout.record_once_tap_tip);
  }
}
