/*
 * Binds the activity_add_money layout, exposing six views as final fields and no data variables.
 * The four inflate overloads and two bind overloads all resolve to DataBindingUtil with that
 * layout id, taking the default DataBindingComponent when none is given, and cast the result to
 * this type.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityAddMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ScaleButton confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceEditText typefaceEditText7;

  @NonNull
  public final RelativeLayout typefaceTextView47;

  @NonNull
  public final TypefaceTextView typefaceTextView48;

  protected ActivityAddMoneyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ScaleButton confirmButton, RecyclerView recyclerView,
      TypefaceEditText typefaceEditText7, RelativeLayout typefaceTextView47,
      TypefaceTextView typefaceTextView48) {
    // The local field count comes from the concrete subclass; each view argument is stored
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.typefaceEditText7 = typefaceEditText7;
    this.typefaceTextView47 = typefaceTextView47;
    this.typefaceTextView48 = typefaceTextView48;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAddMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent root is used, so the inflated view is not attached anywhere.
    return (ActivityAddMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_money, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of an inflated activity_add_money layout.
   */
  public static ActivityAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAddMoneyBinding)bind(component, view, R.layout.activity_add_money);
  }
}
