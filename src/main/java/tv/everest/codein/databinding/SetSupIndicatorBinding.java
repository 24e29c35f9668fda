/*
 * Typed handle for the set_sup_indicator layout. It exposes two pairs of views, each a text view
 * with a circular image view, named think and chana. Its static factories inflate the layout or
 * bind an existing view through DataBindingUtil with R.layout.set_sup_indicator and cast the
 * result to this type. The overloads without a component use the default binding component.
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

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class SetSupIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView chanaText;

  @NonNull
  public final CircleImageView chanaDot;

  @NonNull
  public final TypefaceTextView thinkText;

  @NonNull
  public final CircleImageView thinkDot;

  /**
   * Called by the concrete binding once it has found the four views; the fields are final and
   * never reassigned.
   */
  protected SetSupIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView chanaText, CircleImageView chanaDot, TypefaceTextView thinkText,
      CircleImageView thinkDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chanaText = chanaText;
    this.chanaDot = chanaDot;
    this.thinkText = thinkText;
    this.thinkDot = thinkDot;
  }

  @NonNull
  public static SetSupIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetSupIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (SetSupIndicatorBinding) DataBindingUtil.inflate(inflater, R.layout.set_sup_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static SetSupIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetSupIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached and without a parent, so the caller must add the returned root to a
    // hierarchy itself.
    return (SetSupIndicatorBinding) DataBindingUtil.inflate(inflater, R.layout.set_sup_indicator, null, false, component);
  }

  public static SetSupIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SetSupIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding for a view that is the root of an already inflated set_sup_indicator
    // layout.
    return (SetSupIndicatorBinding)bind(component, view, R.layout.set_sup_indicator);
  }
}
