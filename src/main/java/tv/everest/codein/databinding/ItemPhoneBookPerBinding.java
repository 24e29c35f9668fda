/*
 * Typed view holder for the item_phone_book_per layout. Its seven final fields expose views from
 * that layout, and the static inflate and bind overloads are the ways to obtain an instance. Every
 * overload funnels into DataBindingUtil, which either inflates the layout resource or wraps a view
 * that is already inflated. When no binding component is given, the default one is filled in. The
 * concrete subclass locates the views and passes them to the protected constructor, so callers
 * only read the fields.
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

public abstract class ItemPhoneBookPerBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView addText;

  @NonNull
  public final FrameLayout addBg;

  @NonNull
  public final RCRelativeLayout addContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TypefaceTextView hintText;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TypefaceTextView nameText;

  /**
   * Stores the views exactly as the subclass found them. _localFieldCount is passed up so the base
   * class can size its tracking of observed fields.
   */
  protected ItemPhoneBookPerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView addText, FrameLayout addBg, RCRelativeLayout addContainer,
      ImageView closeImage, TypefaceTextView hintText, CircleImageView headImage,
      TypefaceTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.addBg = addBg;
    this.addContainer = addContainer;
    this.closeImage = closeImage;
    this.hintText = hintText;
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemPhoneBookPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class by layout id, so this cast holds only because the id
    // passed is item_phone_book_per.
    return (ItemPhoneBookPerBinding) DataBindingUtil.inflate(inflater, R.layout.item_phone_book_per, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneBookPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so layout params on the layout's root element are not applied and
    // the caller must attach the returned view itself.
    return (ItemPhoneBookPerBinding) DataBindingUtil.inflate(inflater, R.layout.item_phone_book_per, null, false, component);
  }

  public static ItemPhoneBookPerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhoneBookPerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from an inflation of item_phone_book_per, because the binding is looked
    // up for that layout id.
    return (ItemPhoneBookPerBinding)bind(component, view, R.layout.item_phone_book_per);
  }
}
