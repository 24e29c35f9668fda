/*
 * Declares the typed views of the search layout: two container and list pairs, a title text and
 * the search field, with factories that create its binding. The inflate overloads without a
 * component pass DataBindingUtil's default to the ones that inflate activity_search. bind passes
 * the view and layout id to ViewDataBinding.bind and casts the binding that comes back. No
 * variables or included layouts are declared here.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchEditText;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout codeinContainer;

  @NonNull
  public final RecyclerView codeinRecyclerView;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TypefaceTextView contactTitle;

  @NonNull
  public final SearchEditText searchEdit;

  /**
   * The subclass supplies each view from its own mapped slot; this constructor only stores them.
   */
  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout codeinContainer, RecyclerView codeinRecyclerView, LinearLayout contactContainer, RecyclerView contactRecyclerView, TypefaceTextView contactTitle, SearchEditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeinContainer = codeinContainer;
    this.codeinRecyclerView = codeinRecyclerView;
    this.contactContainer = contactContainer;
    this.contactRecyclerView = contactRecyclerView;
    this.contactTitle = contactTitle;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with a null parent, so the root gets no layout parameters until it is placed in a
    // container.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding.bind with this layout's id; the cast assumes the result is an
    // ActivitySearchBinding.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
