/*
 * Declares the binding for layout activity_set_sup, whose only exposed view is its root
 * FrameLayout. It also provides the inflate and bind entry points, which route through
 * DataBindingUtil with that layout id, using the default component when none is given. The
 * concrete subclass supplies rootFrame to the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivitySetSupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  protected ActivitySetSupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame) {
    // The shown subclass passes slot 0 as rootFrame, so it is the same FrameLayout given as _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static ActivitySetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The inflated frame is attached to root only when attachToRoot is true.
    return (ActivitySetSupBinding)DataBindingUtil.<ActivitySetSupBinding>inflate(inflater, R.layout.activity_set_sup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetSupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the inflated FrameLayout comes back unattached.
    return (ActivitySetSupBinding)DataBindingUtil.<ActivitySetSupBinding>inflate(inflater, R.layout.activity_set_sup, null, false, component);
  }

  public static ActivitySetSupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetSupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build around view.
    return (ActivitySetSupBinding)bind(component, view, R.layout.activity_set_sup);
  }
}
