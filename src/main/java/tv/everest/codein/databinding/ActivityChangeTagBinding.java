/*
 * Holds typed references to the views of the activity_change_tag layout, the nested binding of an
 * included progress header, and two bindable values: a ChangeTagViewModel and a tag name. The
 * static inflate and bind methods build an instance through DataBindingUtil. The abstract setters
 * are left to a subclass, which records what changed and schedules a rebind. Callers read views
 * through the public final fields and should set variables only through the setters, because
 * writing the protected fields directly triggers no rebind.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ChangeTagViewModel;

public abstract class ActivityChangeTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TypefaceTextView buildTagView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TagFlowLayout historyTagsLayout;

  @NonNull
  public final TagFlowLayout myTagsLayout;

  @NonNull
  public final TagFlowLayout searchTagsLayout;

  @NonNull
  public final LinearLayout hasFocusContainer;

  @NonNull
  public final LinearLayout historyLabelContainer;

  @NonNull
  public final ScrollView noFocusScrollView;

  @NonNull
  public final LinearLayout personalityLabelContainer;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final TypefaceTextView cancelButton;

  @NonNull
  public final TypefaceTextView tipText;

  @NonNull
  public final TypefaceTextView titleText;

  /**
   * This is the binding of the included header layout rather than a plain view, so the header's
   * own views are reached through its fields.
   */
  @NonNull
  public final LoginTopProgressBinding loginTopProgress;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Written only through setViewModel in a subclass; getViewModel returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected ChangeTagViewModel mViewModel;

  /**
   * Follows the same pattern as mViewModel: getTagName returns null until setTagName has been
   * called.
   */
  @Bindable
  protected String mTagName;

  /**
   * The views arrive already located and cast, and _localFieldCount tells the base class how many
   * observable objects it may register; the constructor only stores them.
   */
  protected ActivityChangeTagBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TypefaceTextView buildTagView,
      RelativeLayout rootLayout, TagFlowLayout historyTagsLayout, TagFlowLayout myTagsLayout,
      TagFlowLayout searchTagsLayout, LinearLayout hasFocusContainer,
      LinearLayout historyLabelContainer, ScrollView noFocusScrollView,
      LinearLayout personalityLabelContainer, SearchLayout searchLayout,
      TypefaceTextView cancelButton, TypefaceTextView tipText, TypefaceTextView titleText,
      LoginTopProgressBinding loginTopProgress, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buildTagView = buildTagView;
    this.rootLayout = rootLayout;
    this.historyTagsLayout = historyTagsLayout;
    this.myTagsLayout = myTagsLayout;
    this.searchTagsLayout = searchTagsLayout;
    this.hasFocusContainer = hasFocusContainer;
    this.historyLabelContainer = historyLabelContainer;
    this.noFocusScrollView = noFocusScrollView;
    this.personalityLabelContainer = personalityLabelContainer;
    this.searchLayout = searchLayout;
    this.cancelButton = cancelButton;
    this.tipText = tipText;
    this.titleText = titleText;
    this.loginTopProgress = loginTopProgress;
    // Marks the included binding as contained in this one, so it is treated as part of this
    // binding rather than as an independent root.
    setContainedBinding(this.loginTopProgress);
    this.topBar = topBar;
  }

  /**
   * Implementations must record the new value and request a rebind; assigning mViewModel alone
   * would leave the views stale.
   */
  public abstract void setViewModel(@Nullable ChangeTagViewModel viewModel);

  @Nullable
  public ChangeTagViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  @NonNull
  public static ActivityChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; pass one explicitly to the four-argument overload
    // when custom binding adapters are needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Every inflate overload ends here. When attachToRoot is false and root is non-null,
    // LayoutInflater uses root only for the layout parameters.
    return DataBindingUtil.<ActivityChangeTagBinding>inflate(inflater, R.layout.activity_change_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself, for example with setContentView.
    return inflate(inflater, null, false, component);
  }

  public static ActivityChangeTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing hierarchy instead of inflating one; view is expected to be the root of
   * activity_change_tag.
   */
  public static ActivityChangeTagBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityChangeTagBinding)bind(component, view, R.layout.activity_change_tag);
  }
}
