/*
 * Gives typed access to the views of the login_top_progress layout: four progress views and the
 * LinearLayout root. Callers get an instance through one of the static inflate or bind methods.
 * Each of these hands the layout id to the data binding library, which builds the concrete
 * subclass, and the method casts the result back to this type. The view fields are filled once by
 * the constructor and never reassigned, so a holder can keep them for the binding's whole life.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginTopProgressBinding extends ViewDataBinding {
  /**
   * The four progress views are held as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View progressBar1;

  @NonNull
  public final View progressBar2;

  @NonNull
  public final View progressBar3;

  @NonNull
  public final View progressBar4;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Subclasses pass in views already found in the inflated tree. The local field count goes to the
   * base class, which sizes its observer slots from it.
   */
  protected LoginTopProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View progressBar1, View progressBar2, View progressBar3, View progressBar4,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LoginTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered on DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LoginTopProgressBinding) DataBindingUtil.inflate(inflater,
        tv.everest.codein.R.layout.login_top_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LoginTopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginTopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LoginTopProgressBinding) DataBindingUtil.inflate(inflater,
        tv.everest.codein.R.layout.login_top_progress, null, false, component);
  }

  public static LoginTopProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginTopProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LoginTopProgressBinding)bind(component, view, tv.everest.codein.R.layout.login_top_progress);
  }
}
