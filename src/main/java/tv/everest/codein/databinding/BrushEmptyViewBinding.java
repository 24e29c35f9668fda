/*
 * Declares the typed handles for the brush_empty_view layout, which holds a container, an
 * empty-state layout with its text, a loading view and a ripple view. It also provides the static
 * factories that produce the binding. Every inflate overload without a component substitutes
 * DataBindingUtil.getDefaultComponent before calling DataBindingUtil.inflate with
 * R.layout.brush_empty_view. bindView wraps an already inflated tree through the base class bind.
 * A subclass supplies the five final fields once, through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.RippleView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class BrushEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TypefaceTextView emptyText;

  @NonNull
  public final InsLoadingView loadingView;

  @NonNull
  public final RippleView rippleView;

  /**
   * The parameter order differs from the field order: loadingView and rippleView come first, then
   * containerLayout, emptyLayout and emptyText. A subclass passing views positionally must match
   * this order, or the casts will put views in the wrong fields or fail.
   */
  protected BrushEmptyViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InsLoadingView loadingView, RippleView rippleView,
      FrameLayout containerLayout, LinearLayout emptyLayout, TypefaceTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.rippleView = rippleView;
  }

  @NonNull
  public static BrushEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrushEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on DataBindingUtil mapping R.layout.brush_empty_view to a subclass of this
    // type.
    return (BrushEmptyViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.brush_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BrushEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrushEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller must add the returned root to a container itself.
    return (BrushEmptyViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.brush_empty_view, null, false, bindingComponent);
  }

  public static BrushEmptyViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static BrushEmptyViewBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root of a brush_empty_view tree, since bind picks the binding from this
    // layout id.
    return (BrushEmptyViewBinding)bind(bindingComponent, view, R.layout.brush_empty_view);
  }
}
