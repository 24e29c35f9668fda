/*
 * Typed holder for the activity_brush_match layout: eleven views as public final fields plus two
 * bindable variables, a brush state Integer and a UserInfo. The getters here return the stored
 * fields, and the setters are abstract, so the generated subclass can mark the change dirty and
 * schedule a rebind. The static inflate and bind factories create an instance or attach one to an
 * existing view. They fall back on DataBindingUtil's default component when none is given.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityBrushMatchBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView backButton;

  @NonNull
  public final RelativeLayout bottomChat;

  @NonNull
  public final TypefaceEditText chatInput;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View leftClick;

  @NonNull
  public final LinearLayout pbContainer;

  @NonNull
  public final FrameLayout pbRoot;

  @NonNull
  public final View rightClick;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TypefaceTextView sendText;

  @NonNull
  public final ImageView textIcon;

  /**
   * The subclass compares this value with 1 and 2 to choose the icons and the text. It unboxes
   * null as 0, so null behaves like any state other than 1 or 2.
   */
  @Bindable
  protected Integer brushState;

  /**
   * Supplies the nickname for the shown text; null is allowed and is read through a null check.
   */
  @Bindable
  protected UserInfo userInfo;

  /**
   * The views arrive already cast from the mapped bindings array, and the int is forwarded as the
   * count of observed local fields.
   */
  protected ActivityBrushMatchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView backButton, RelativeLayout bottomChat, TypefaceEditText chatInput,
      ImageView image, View leftClick, LinearLayout pbContainer, FrameLayout pbRoot,
      View rightClick, ImageView likeIcon, TypefaceTextView sendText, ImageView textIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomChat = bottomChat;
    this.chatInput = chatInput;
    this.image = image;
    this.leftClick = leftClick;
    this.pbContainer = pbContainer;
    this.pbRoot = pbRoot;
    this.rightClick = rightClick;
    this.likeIcon = likeIcon;
    this.sendText = sendText;
    this.textIcon = textIcon;
  }

  /**
   * Writing the field directly would skip the dirty bit and the rebind request, so the UI would
   * keep its old images and text.
   */
  public abstract void setBrushState(@Nullable Integer brushState);

  @Nullable
  public Integer getBrushState() {
    return brushState;
  }

  /**
   * As with brush state, only this setter makes the next pass recompute the text, which is built
   * from the nickname.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return userInfo;
  }

  @NonNull
  public static ActivityBrushMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrushMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the generated class, so the cast assumes activity_brush_match maps to
    // this binding type.
    return DataBindingUtil.<ActivityBrushMatchBinding>inflate(inflater, R.layout.activity_brush_match, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBrushMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrushMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds getRoot to its container.
    return DataBindingUtil.<ActivityBrushMatchBinding>inflate(inflater, R.layout.activity_brush_match, null, false, bindingComponent);
  }

  public static ActivityBrushMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view tree already inflated from activity_brush_match.
   */
  public static ActivityBrushMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBrushMatchBinding)bind(bindingComponent, view, R.layout.activity_brush_match);
  }
}
