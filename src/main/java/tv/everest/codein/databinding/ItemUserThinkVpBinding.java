/*
 * Typed handle for the item_user_think_vp layout, exposing ten views. They are an InsLoadingView
 * headImg, six TypefaceTextView labels and three LinearLayout groups. The labels are nickname,
 * memo, camera, share, sup and chat, and the groups are con, myCando and userCando. It is built
 * either by inflating item_user_think_vp through DataBindingUtil or by binding an already inflated
 * view through ViewDataBinding.bind. DataBindingUtil's default component is used when none is
 * passed. All fields are final and set once in the constructor, so they refer to the same views
 * for the binding's lifetime.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ItemUserThinkVpBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView camera;

  @NonNull
  public final TypefaceTextView chat;

  @NonNull
  public final LinearLayout con;

  @NonNull
  public final InsLoadingView headImg;

  @NonNull
  public final TypefaceTextView memo;

  @NonNull
  public final LinearLayout myCando;

  @NonNull
  public final TypefaceTextView nickname;

  @NonNull
  public final TypefaceTextView share;

  @NonNull
  public final TypefaceTextView sup;

  @NonNull
  public final LinearLayout userCando;

  /**
   * The ten views arrive in alphabetical order of field name, from camera to userCando, which is
   * not the order of their slots in the mapped tree.
   */
  protected ItemUserThinkVpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView camera, TypefaceTextView chat, LinearLayout con, InsLoadingView headImg,
      TypefaceTextView memo, LinearLayout myCando, TypefaceTextView nickname,
      TypefaceTextView share, TypefaceTextView sup, LinearLayout userCando) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.chat = chat;
    this.con = con;
    this.headImg = headImg;
    this.memo = memo;
    this.myCando = myCando;
    this.nickname = nickname;
    this.share = share;
    this.sup = sup;
    this.userCando = userCando;
  }

  @NonNull
  public static ItemUserThinkVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserThinkVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params; only when attachToRoot is true is the inflated view also added
    // to it.
    return (ItemUserThinkVpBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_think_vp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserThinkVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserThinkVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached; the caller is responsible for adding the root to a parent.
    return (ItemUserThinkVpBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_think_vp, null, false, component);
  }

  public static ItemUserThinkVpBinding bindView(@NonNull View view) {
    // Uses the View overload named inflate, which binds the existing view instead of inflating a
    // new one.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserThinkVpBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_user_think_vp.
    return (ItemUserThinkVpBinding)bind(component, view, R.layout.item_user_think_vp);
  }
}
