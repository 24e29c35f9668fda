/*
 * Declares the views of the activity_change layout and one bindable ChangeViewModel, with
 * factories that inflate that layout or bind an existing view of it. The concrete subclass
 * implements setViewModel, and getViewModel returns the field it stores, which the subclass reads
 * when a click arrives. Factories without a component use DataBindingUtil.getDefaultComponent()
 * and cast the result to this type.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.FixEditFramLayout;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ChangeViewModel;

public abstract class ActivityChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceEditText editText;

  @NonNull
  public final FixEditFramLayout fixEditLayout;

  @NonNull
  public final TypefaceTextView confirmButton;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Written only by the subclass's setViewModel; null is allowed, and the click handlers then do
   * nothing.
   */
  @Bindable
  protected ChangeViewModel viewModel;

  /**
   * _localFieldCount sizes how many observable objects the base class can register; the subclass
   * passes 1, for the view model.
   */
  protected ActivityChangeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TypefaceEditText editText,
      FixEditFramLayout fixEditLayout, TypefaceTextView confirmButton,
      TypefaceTextView titleText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editText = editText;
    this.fixEditLayout = fixEditLayout;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the model, registers it under local field 0 and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChangeViewModel viewModel);

  @Nullable
  public ChangeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated hierarchy is added to root.
    return (ActivityChangeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached (null parent, false); the caller attaches getRoot() itself.
    return (ActivityChangeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change, null, false, bindingComponent);
  }

  public static ActivityChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_change instead of inflating a new one.
    return (ActivityChangeBinding)bind(bindingComponent, view, R.layout.activity_change);
  }
}
