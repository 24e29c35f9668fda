/*
 * Exposes the container FrameLayout and top bar RelativeLayout of the activity_sup_icon layout and
 * provides factories to inflate or bind it. The inflate overloads all reach
 * DataBindingUtil.inflate with this layout id and use the default DataBindingComponent when none
 * is given. The two view fields are final and set only by the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivitySupIconBinding extends ViewDataBinding {
  /**
   * Both view fields come from mapped slots chosen by the subclass, in this constructor's
   * parameter order.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The order is flContainer and then topBar, while the subclass finds them in slots 2 and 1.
   */
  protected ActivitySupIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySupIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is attached; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivitySupIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySupIconBinding>inflate(inflater, R.layout.activity_sup_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false leaves the view detached, so it can be handed to
    // setContentView.
    return DataBindingUtil.<ActivitySupIconBinding>inflate(inflater, R.layout.activity_sup_icon, null, false, component);
  }

  public static ActivitySupIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the base lookup uses this layout's id.
   */
  public static ActivitySupIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySupIconBinding)bind(component, view, R.layout.activity_sup_icon);
  }
}
