/*
 * Gives typed, non-null access to twenty views of the activity_chana_edit layout, plus static ways
 * to get the binding: inflate that layout, or attach to a view tree already inflated from it. Each
 * path ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_chana_edit
 * and casts the result to this type. The subclass in this document resolves the views and passes
 * them to the protected constructor. The shorter overloads only add the default binding component
 * and forward to the longer ones.
 */
package tv.everest.codein.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.ScaleImageButton;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Field names do not always match layout ids. For example, deleteIcon comes from R.id.iv_delete,
 * finishText from R.id.finish, and containerLayout from R.id.container.
 */
public abstract class ActivityChanaEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addTvContainer;

  @NonNull
  public final ScaleImageButton audioButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ScaleImageButton bgButton;

  /**
   * Comes from R.id.container, slot 1. It is a different FrameLayout from both rootLayout and the
   * binding's own root view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout deleteContainer;

  @NonNull
  public final ScaleImageButton downloadButton;

  @NonNull
  public final ScaleImageButton editButton;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final TypefaceTextView finishText;

  @NonNull
  public final ScaleImageButton graButton;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Comes from R.id.iv_delete; it sits alongside tvDeleteText in the layout's delete group.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ScaleImageButton pasteButton;

  /**
   * Comes from R.id.preview. It is typed as a plain GLSurfaceView, so nothing here sets up its
   * rendering.
   */
  @NonNull
  public final GLSurfaceView previewView;

  /**
   * This is not the binding's root view. It is the FrameLayout with id R.id.root in slot 3, while
   * the outer root goes to the subclass's private rootFrame.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView selectColorView;

  /**
   * Typed as ScaleButton, unlike the other action buttons, which are ScaleImageButton.
   */
  @NonNull
  public final ScaleButton sendButton;

  @NonNull
  public final LinearLayout tvColors;

  @NonNull
  public final TypefaceTextView tvDeleteText;

  /**
   * The subclass passes views it has already resolved, in field order rather than slot order.
   * _localFieldCount sizes the base class's table of observed fields and is 0 here.
   */
  protected ActivityChanaEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addTvContainer, ScaleImageButton audioButton,
      ImageView backButton, ScaleImageButton bgButton, FrameLayout containerLayout,
      LinearLayout deleteContainer, ScaleImageButton downloadButton, ScaleImageButton editButton,
      LinearLayout editContainer, TypefaceTextView finishText, ScaleImageButton graButton,
      LinearLayout inputContainer, ImageView deleteIcon, ScaleImageButton pasteButton,
      GLSurfaceView previewView, FrameLayout rootLayout, ImageView selectColorView,
      ScaleButton sendButton, LinearLayout tvColors, TypefaceTextView tvDeleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTvContainer = addTvContainer;
    this.audioButton = audioButton;
    this.backButton = backButton;
    this.bgButton = bgButton;
    this.containerLayout = containerLayout;
    this.deleteContainer = deleteContainer;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.finishText = finishText;
    this.graButton = graButton;
    this.inputContainer = inputContainer;
    this.deleteIcon = deleteIcon;
    this.pasteButton = pasteButton;
    this.previewView = previewView;
    this.rootLayout = rootLayout;
    this.selectColorView = selectColorView;
    this.sendButton = sendButton;
    this.tvColors = tvColors;
    this.tvDeleteText = tvDeleteText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. With true, the inflated layout is added under root.
   */
  @NonNull
  public static ActivityChanaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_edit, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until a
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityChanaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChanaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaEditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chana_edit, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from activity_chana_edit instead of inflating a
   * new one.
   */
  public static ActivityChanaEditBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChanaEditBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChanaEditBinding)bind(bindingComponent, view, R.layout.activity_chana_edit);
  }
}
