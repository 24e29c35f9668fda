/*
 * Declares the typed view handles for the activity_user_info_input layout and the static entry
 * points that build them. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_user_info_input, and supplies the default binding component when the caller
 * gives none. bindView attaches to a view tree that is already inflated, through the base class
 * bind call. A subclass fills the eight final view fields through the protected constructor, so
 * callers reach the header, the edit field, the index text and the list without findViewById.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityUserInfoInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TypefaceEditText editText;

  @NonNull
  public final TypefaceTextView finishButton;

  @NonNull
  public final TypefaceTextView indexText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefaceTextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Receives every view already resolved by the subclass. The local field count goes to the base
   * class, which sizes its observable listener slots from it; the subclass passes 0.
   */
  protected ActivityUserInfoInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView clearButton,
      TypefaceEditText editText, TypefaceTextView finishButton, TypefaceTextView indexText,
      RecyclerView recyclerView, TypefaceTextView titleText, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.editText = editText;
    this.finishButton = finishButton;
    this.indexText = indexText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given with attachToRoot false, it only supplies layout parameters and the
    // inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding class mapped to this layout id; a
    // different layout id would fail here with ClassCastException.
    return (ActivityUserInfoInputBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attaching, the returned root has no container layout parameters,
    // and the caller must place it, for example through setContentView.
    return (ActivityUserInfoInputBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_user_info_input, null, false, bindingComponent);
  }

  public static ActivityUserInfoInputBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoInputBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_user_info_input tree, because bind uses
    // the layout id to choose which binding to build.
    return (ActivityUserInfoInputBinding)bind(bindingComponent, view, R.layout.activity_user_info_input);
  }
}
