/*
 * Gives typed access to the nine named views of the activity_search_users layout, plus static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Every
 * factory ends in a data binding library call, which builds the concrete subclass for this layout
 * id and returns it. Callers then reach views through the final fields instead of calling
 * findViewById again. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which the signatures allow to be null.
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
import tv.everest.codein.view.SearchEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rclayout.RCRelativeLayout;

/**
 * Subclasses must supply each view already cast to its field type; because the fields are final,
 * the references stay fixed for the life of the binding.
 */
public abstract class ActivitySearchUsersBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView add;

  @NonNull
  public final FrameLayout addBg;

  @NonNull
  public final RCRelativeLayout addContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TypefaceTextView hint;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TypefaceTextView name;

  @NonNull
  public final SearchEditText search;

  /**
   * View arguments arrive in alphabetical order of field name (add, addBg, addContainer, close,
   * and so on), not layout order. _localFieldCount is the number of observable slots the base
   * class tracks, and the shown subclass passes 0.
   */
  protected ActivitySearchUsersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView add, FrameLayout addBg,
      RCRelativeLayout addContainer, ImageView close, LinearLayout container,
      TypefaceTextView hint, CircleImageView img, TypefaceTextView name, SearchEditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addBg = addBg;
    this.addContainer = addContainer;
    this.close = close;
    this.container = container;
    this.hint = hint;
    this.img = img;
    this.name = name;
    this.search = search;
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is checked at run time; it holds because the library builds the subclass registered
    // for R.layout.activity_search_users.
    return (ActivitySearchUsersBinding) DataBindingUtil.<ActivitySearchUsersBinding>inflate(inflater, R.layout.activity_search_users, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and gets no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySearchUsersBinding) DataBindingUtil.<ActivitySearchUsersBinding>inflate(inflater, R.layout.activity_search_users, null, false, bindingComponent);
  }

  public static ActivitySearchUsersBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchUsersBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a tree that was inflated from activity_search_users some other way, for instance
    // through setContentView; the view passed should be that layout's root.
    return (ActivitySearchUsersBinding) bind(bindingComponent, view, R.layout.activity_search_users);
  }
}
