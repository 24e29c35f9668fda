/*
 * Binding type for the nim_emoji_layout input bar, with final references to its twelve views: an
 * ExpressionEditText, five ImageViews, a ViewPager and the layouts that contain them. The
 * protected constructor receives those views already resolved and stores each one, so every field
 * is set once before any caller sees the instance. The inflate overloads pass
 * R.layout.nim_emoji_layout to DataBindingUtil.inflate and use the default DataBindingComponent
 * when none is given. The bind overloads hand an existing view to ViewDataBinding.bind, which
 * resolves the binding through the data binding mapper by layout id.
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
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.emoji.widget.ExpressionEditText;

public abstract class NimEmojiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fgContainer;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView nimAlbum;

  @NonNull
  public final ImageView nimAudio;

  @NonNull
  public final ImageView nimCamera;

  /**
   * Typed as the app's ExpressionEditText, so the cast in the subclass constructor throws
   * ClassCastException if the layout places another view class at this id.
   */
  @NonNull
  public final ExpressionEditText nimEdit;

  @NonNull
  public final ImageView nimEmoji;

  @NonNull
  public final LinearLayout nimEmojiContainer;

  /**
   * The layout's root view, filled from binding slot 0 rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout nimEmojiLayout;

  @NonNull
  public final ImageView nimSend;

  /**
   * A ViewPager from androidx, so this layout needs that library on the classpath for the cast to
   * resolve.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the subclass's super call, which passes each view by its slot
   * index. Swapping two parameters of the same type, such as two ImageViews, would still compile
   * but would wire the wrong views to the fields.
   */
  protected NimEmojiLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout fgContainer, LinearLayout inputLayout, LinearLayout llContainer, ImageView nimAlbum, ImageView nimAudio, ImageView nimCamera, ExpressionEditText nimEdit, ImageView nimEmoji, LinearLayout nimEmojiContainer, LinearLayout nimEmojiLayout, ImageView nimSend, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgContainer = fgContainer;
    this.inputLayout = inputLayout;
    this.llContainer = llContainer;
    this.nimAlbum = nimAlbum;
    this.nimAudio = nimAudio;
    this.nimCamera = nimCamera;
    this.nimEdit = nimEdit;
    this.nimEmoji = nimEmoji;
    this.nimEmojiContainer = nimEmojiContainer;
    this.nimEmojiLayout = nimEmojiLayout;
    this.nimSend = nimSend;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, giving the same result as the four-argument overload
    // with no custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. The binding still refers to the
    // inflated layout's own root view.
    return DataBindingUtil.<NimEmojiLayoutBinding>inflate(inflater, R.layout.nim_emoji_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached root, and the caller is responsible
    // for adding it to a container.
    return DataBindingUtil.<NimEmojiLayoutBinding>inflate(inflater, R.layout.nim_emoji_layout, null, false, component);
  }

  public static NimEmojiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NimEmojiLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the mapper returns a binding of another type for
    // R.layout.nim_emoji_layout. Any tag mismatch is left for the mapper to detect.
    return (NimEmojiLayoutBinding)bind(component, view, R.layout.nim_emoji_layout);
  }
}
