/*
 * Gives public final access to the seven views of the item_phone_book_of_contact layout: a
 * CircleImageView, a close ImageView, an RCRelativeLayout, a FrameLayout and three
 * TypefaceTextViews. Static factories produce a binding for that layout. The inflate overloads
 * call DataBindingUtil.inflate with R.layout.item_phone_book_of_contact, and the bind overloads
 * call ViewDataBinding.bind on a view that already exists. Any overload without a component passes
 * DataBindingUtil.getDefaultComponent(), and the subclass that locates the views feeds them in
 * through the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rclayout.RCRelativeLayout;

public abstract class ItemPhoneBookOfContactBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView add;

  @NonNull
  public final FrameLayout addContainer;

  @NonNull
  public final RCRelativeLayout addBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TypefaceTextView hint;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TypefaceTextView name;

  /**
   * Fields are assigned strictly by position, so a caller that swaps two same-typed arguments,
   * such as hint and name, compiles yet wires each field to the other view.
   */
  protected ItemPhoneBookOfContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView add, FrameLayout addContainer, RCRelativeLayout addBg,
      ImageView close, TypefaceTextView hint, CircleImageView image, TypefaceTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addContainer = addContainer;
    this.addBg = addBg;
    this.close = close;
    this.hint = hint;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static ItemPhoneBookOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemPhoneBookOfContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookOfContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false keeps the new tree detached, and the root element's layout_
    // attributes then have no parent to build LayoutParams from.
    return (ItemPhoneBookOfContactBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_contact, null, false, component);
  }

  public static ItemPhoneBookOfContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhoneBookOfContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from this layout instead of creating one.
    return (ItemPhoneBookOfContactBinding)bind(component, view, R.layout.item_phone_book_of_contact);
  }
}
