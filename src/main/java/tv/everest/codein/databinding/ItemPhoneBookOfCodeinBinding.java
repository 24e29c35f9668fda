/*
 * Holds the seven views of the item_phone_book_of_codein layout as public final fields: a round
 * image, a close ImageView, an RCRelativeLayout, a FrameLayout and three TypefaceTextViews. It
 * also provides static factories for that layout. The inflate overloads route to
 * DataBindingUtil.inflate with R.layout.item_phone_book_of_codein, and the bind overloads route to
 * ViewDataBinding.bind. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass locates the views and passes them to the protected constructor in its
 * parameter order.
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

public abstract class ItemPhoneBookOfCodeinBinding extends ViewDataBinding {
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
   * Fields are assigned by position, so swapping two arguments of the same type, such as two
   * TypefaceTextViews, still compiles but points each field at the other view.
   */
  protected ItemPhoneBookOfCodeinBinding(DataBindingComponent _bindingComponent, View _root,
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
  public static ItemPhoneBookOfCodeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfCodeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The binding class returned is picked from the layout id, so this cast relies on
    // item_phone_book_of_codein being mapped to a subclass of this type.
    return (ItemPhoneBookOfCodeinBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_codein, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookOfCodeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfCodeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemPhoneBookOfCodeinBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_codein, null, false, component);
  }

  public static ItemPhoneBookOfCodeinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhoneBookOfCodeinBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ItemPhoneBookOfCodeinBinding)bind(component, view, R.layout.item_phone_book_of_codein);
  }
}
