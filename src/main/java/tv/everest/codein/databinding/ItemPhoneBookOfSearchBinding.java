/*
 * Makes the seven views of item_phone_book_of_search available as public final fields, together
 * with static ways to obtain a binding for that layout. The views are a CircleImageView, an
 * ImageView named close, an RCRelativeLayout, a FrameLayout and three TypefaceTextViews. Inflating
 * goes through DataBindingUtil.inflate with R.layout.item_phone_book_of_search, binding goes
 * through ViewDataBinding.bind on an existing view, and each result is cast to this type. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent(), and a subclass
 * hands the located views to the protected constructor.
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

public abstract class ItemPhoneBookOfSearchBinding extends ViewDataBinding {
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
   * _localFieldCount sets how many observable fields the base class tracks; the views that follow
   * are assigned to fields by position.
   */
  protected ItemPhoneBookOfSearchBinding(DataBindingComponent _bindingComponent, View _root,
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
  public static ItemPhoneBookOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, the parent is used only to build LayoutParams for the
    // root; with true, the tree is also added to the parent.
    return (ItemPhoneBookOfSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookOfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookOfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemPhoneBookOfSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_phone_book_of_search, null, false, component);
  }

  public static ItemPhoneBookOfSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhoneBookOfSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from item_phone_book_of_search, since the
    // binding type comes from the layout.
    return (ItemPhoneBookOfSearchBinding)bind(component, view, R.layout.item_phone_book_of_search);
  }
}
