/*
 * Typed access to the item_recent_contact_list layout. It exposes seven views: an avatar with its
 * container frame, a content layout, name, time and content text views, and a status image.
 * Instances come only from the static inflate and bind overloads. These route through
 * DataBindingUtil with this layout's resource id and fall back to the default component when none
 * is given. The subclass locates the views and feeds them to the protected constructor.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.R;
import tv.everest.codein.emoji.widget.ExpressionTextView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemRecentContactListBinding extends ViewDataBinding {
  @NonNull
  public final ExpressionTextView contentText;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final FrameLayout headImageContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TypefaceTextView nameText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TypefaceTextView timeText;

  /**
   * Assigns in parameter order. nameText and timeText share a type, so swapping them at the call
   * site would compile and wire the wrong view.
   */
  protected ItemRecentContactListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpressionTextView contentText, CircleImageView headImage,
      FrameLayout headImageContainer, LinearLayout contentLayout, TypefaceTextView nameText,
      ImageView statusImage, TypefaceTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.headImage = headImage;
    this.headImageContainer = headImageContainer;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.statusImage = statusImage;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil selecting the binding class registered for
    // item_recent_contact_list.
    return (ItemRecentContactListBinding) DataBindingUtil.inflate(inflater, R.layout.item_recent_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root, and parent layout
    // params are not applied.
    return (ItemRecentContactListBinding) DataBindingUtil.inflate(inflater, R.layout.item_recent_contact_list, null, false, component);
  }

  public static ItemRecentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecentContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must have been inflated from item_recent_contact_list for the cast to
    // hold.
    return (ItemRecentContactListBinding)bind(component, view, R.layout.item_recent_contact_list);
  }
}
