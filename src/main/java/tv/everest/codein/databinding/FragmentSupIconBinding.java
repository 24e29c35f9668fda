/*
 * Exposes the binding of the included sub_think_list_card layout as the only view field of the
 * fragment_sup_icon binding, with factories that inflate the layout or bind to an existing view.
 * The concrete subclass supplies the included binding to the constructor, which links it to this
 * binding as a contained child.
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

public abstract class FragmentSupIconBinding extends ViewDataBinding {
  @NonNull
  public final SubThinkListCardBinding subThinkListCard;

  protected FragmentSupIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SubThinkListCardBinding subThinkListCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subThinkListCard = subThinkListCard;
    // Records this binding as the parent of the included card's binding.
    setContainedBinding(this.subThinkListCard);
  }

  @NonNull
  public static FragmentSupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSupIconBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_sup_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSupIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, leaving the caller to attach the returned root.
    return (FragmentSupIconBinding) DataBindingUtil.inflate(inflater, tv.everest.codein.R.layout.fragment_sup_icon, null, false, bindingComponent);
  }

  public static FragmentSupIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSupIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from fragment_sup_icon; the cast relies on that layout's binding
    // class being this type.
    return (FragmentSupIconBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_sup_icon);
  }
}
