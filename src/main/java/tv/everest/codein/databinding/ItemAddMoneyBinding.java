/*
 * Typed access to the item_add_money layout: an avatar image, an amount input and a name text,
 * plus static factories. The inflate overloads differ only in whether a parent and a component are
 * passed. Overloads without a component use DataBindingUtil's default, and the parent-less forms
 * inflate detached. bind wraps a view that was already inflated from this layout.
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
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemAddMoneyBinding extends ViewDataBinding {
  /**
   * A circular image view from the UI kit library, taken from the layout's avatar slot.
   */
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * An editable text field. Nothing here reads or writes its content, so callers handle the
   * entered amount themselves.
   */
  @NonNull
  public final TypefaceEditText moneyEdit;

  @NonNull
  public final TypefaceTextView nameText;

  /**
   * The concrete subclass passes these views already cast, with a local field count of 0 because
   * it tracks no observables.
   */
  protected ItemAddMoneyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, TypefaceEditText moneyEdit, TypefaceTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.moneyEdit = moneyEdit;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both attach modes behave as in the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root right away. False uses root only for layout params.
    return DataBindingUtil.<ItemAddMoneyBinding>inflate(inflater, R.layout.item_add_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent and false: the view is returned unattached and has no parent layout params.
    return DataBindingUtil.<ItemAddMoneyBinding>inflate(inflater, R.layout.item_add_money, null, false, component);
  }

  public static ItemAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_add_money, the layout id passed alongside it.
    return (ItemAddMoneyBinding)bind(component, view, R.layout.item_add_money);
  }
}
