/*
 * Binding base for R.layout.scan_indicator that exposes three views from the layout: two
 * TypefaceTextViews and one plain View. The subclass constructor passes those views in, and they
 * are fixed for the life of the binding. The inflate overloads route through
 * DataBindingUtil.inflate with this layout id. Overloads without a component use the default
 * DataBindingComponent. bind hands the view and layout id to the library's static bind and casts
 * the result.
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
import tv.everest.codein.view.TypefaceTextView;

public abstract class ScanIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView qrCodeText;

  @NonNull
  public final View scanLineView;

  @NonNull
  public final TypefaceTextView scanText;

  /**
   * The subclass passes the three views in the order qrCodeText, scanLineView, scanText, which
   * differs from their slot order 2, 3, 1.
   */
  protected ScanIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TypefaceTextView qrCodeText, View scanLineView, TypefaceTextView scanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeText = qrCodeText;
    this.scanLineView = scanLineView;
    this.scanText = scanText;
  }

  @NonNull
  public static ScanIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot true the view is added to it; with false the parent only
    // shapes layout parameters.
    return DataBindingUtil.<ScanIndicatorBinding>inflate(inflater, R.layout.scan_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ScanIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ScanIndicatorBinding>inflate(inflater, R.layout.scan_indicator, null, false, component);
  }

  public static ScanIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ScanIndicatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // No tag check here; the library chooses the binding class by layout id and the cast expects a
    // ScanIndicatorBinding.
    return (ScanIndicatorBinding)bind(component, view, R.layout.scan_indicator);
  }
}
