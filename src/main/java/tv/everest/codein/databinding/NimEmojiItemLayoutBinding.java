/*
 * Holds the views of the nim_emoji_item_layout layout: three ExpressionTextView emoji views, a
 * TypefaceTextView count and the ICShadowLayout root. Instances are made only by the static
 * inflate and bind methods, which give the layout id to DataBindingUtil and cast the returned
 * binding. The overloads without a component use DataBindingUtil's default component. Fields are
 * set once in the constructor.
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

import tv.everest.codein.emoji.widget.ExpressionTextView;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.TypefaceTextView;

public abstract class NimEmojiItemLayoutBinding extends ViewDataBinding {
  /**
   * The three emoji views share one type but sit in separate fields, so code that fills them by
   * position must pick each field itself.
   */
  @NonNull
  public final ExpressionTextView emojiView1;

  @NonNull
  public final ExpressionTextView emojiView2;

  @NonNull
  public final ExpressionTextView emojiView3;

  @NonNull
  public final TypefaceTextView emojiNum;

  @NonNull
  public final ICShadowLayout rootLayout;

  /**
   * Three arguments share a type, so swapping them compiles but fills the wrong fields; keep this
   * order matched with the subclass.
   */
  protected NimEmojiItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ExpressionTextView emojiView1, ExpressionTextView emojiView2, ExpressionTextView emojiView3,
      TypefaceTextView emojiNum, ICShadowLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiView1 = emojiView1;
    this.emojiView2 = emojiView2;
    this.emojiView3 = emojiView3;
    this.emojiNum = emojiNum;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static NimEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view is added to root, and the returned binding still refers
    // to the inflated layout's own root.
    return (NimEmojiItemLayoutBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.nim_emoji_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (NimEmojiItemLayoutBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.nim_emoji_item_layout, null, false, component);
  }

  public static NimEmojiItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NimEmojiItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NimEmojiItemLayoutBinding)bind(component, view, tv.everest.codein.R.layout.nim_emoji_item_layout);
  }
}
