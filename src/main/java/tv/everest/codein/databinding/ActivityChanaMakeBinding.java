/*
 * Binding for the activity_chana_make layout, which exposes only its root FrameLayout. The static
 * methods either inflate the layout or attach to an already-inflated tree through
 * DataBindingUtil.inflate or ViewDataBinding.bind, then cast the result to this type. The shorter
 * overloads add the default binding component and forward to the longer ones. The subclass in this
 * document passes the root view into the protected constructor.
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

public abstract class ActivityChanaMakeBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, slot 0, not a nested child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * _localFieldCount sizes the base class's table of observed fields and is 0 here.
   */
  protected ActivityChanaMakeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. With true, the view is added under root.
   */
  @NonNull
  public static ActivityChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaMakeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_make, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until a caller adds
   * it.
   */
  @NonNull
  public static ActivityChanaMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaMakeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_make, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from activity_chana_make instead of inflating a
   * new one.
   */
  public static ActivityChanaMakeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChanaMakeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaMakeBinding)bind(bindingComponent, view, R.layout.activity_chana_make);
  }
}
