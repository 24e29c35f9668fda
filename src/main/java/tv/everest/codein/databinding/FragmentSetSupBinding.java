/*
 * Holds typed references to the views of the fragment_set_sup layout and a bindable
 * SetSupViewModel slot, with static entry points that either inflate that layout or attach to a
 * view already inflated from it. Every inflate and bind overload funnels into DataBindingUtil or
 * the inherited bind. The concrete subclass returned by those calls implements setViewModel and
 * the refresh logic. Callers get the binding from one of these factories, then call setViewModel
 * to connect behaviour.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.SetSupViewModel;

public abstract class FragmentSetSupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final LinearLayout emptyThinkContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final FrameLayout myThinkContainer;

  @NonNull
  public final ImageView myThinkImg;

  @NonNull
  public final TypefaceTextView myThinkTime;

  /**
   * Last view model handed to setViewModel; the getter only reads it, so it stays null until a
   * subclass stores one.
   */
  @Bindable
  protected SetSupViewModel mViewModel;

  @NonNull
  public final TypefaceTextView tvTitle1;

  /**
   * Views arrive by position, and several share a type (three FrameLayouts, two ImageViews, two
   * TypefaceTextViews), so a subclass that swaps two of them still compiles but wires the wrong
   * field.
   */
  protected FragmentSetSupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout bg, LinearLayout emptyThinkContainer, FrameLayout flContainer,
      CircleImageView headImg, FrameLayout myThinkContainer, ImageView myThinkImg,
      TypefaceTextView myThinkTime, TypefaceTextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.emptyThinkContainer = emptyThinkContainer;
    this.flContainer = flContainer;
    this.headImg = headImg;
    this.myThinkContainer = myThinkContainer;
    this.myThinkImg = myThinkImg;
    this.myThinkTime = myThinkTime;
    this.tvTitle1 = tvTitle1;
  }

  public abstract void setViewModel(@Nullable SetSupViewModel viewModel);

  @Nullable
  public SetSupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because fragment_set_sup is a data binding layout whose binding class is
    // this type.
    return (FragmentSetSupBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_set_sup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSetSupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // getRoot() to a view tree itself.
    return (FragmentSetSupBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_set_sup, null, false, bindingComponent);
  }

  public static FragmentSetSupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from fragment_set_sup instead of inflating a new one.
   */
  public static FragmentSetSupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSetSupBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_set_sup);
  }
}
