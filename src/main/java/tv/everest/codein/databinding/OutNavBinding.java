/*
 * Binding type for the out_nav layout, exposing a background View, a title RelativeLayout and the
 * root RelativeLayout as final fields. The protected constructor stores them once. The inflate
 * overloads pass R.layout.out_nav to DataBindingUtil.inflate and use the default
 * DataBindingComponent when none is supplied. Both bind overloads end in the tag check below,
 * which constructs OutNavBindingImpl directly.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class OutNavBinding extends ViewDataBinding {
  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The layout's root view. The subclass fills it from slot 0, and it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout titleRoot;

  /**
   * The argument order must match the subclass's super call, which passes slots 1, 2 and 0.
   * titleLayout and titleRoot share a type, so a swap would compile but exchange the two views.
   */
  protected OutNavBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View titleBackground, RelativeLayout titleLayout, RelativeLayout titleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBackground = titleBackground;
    this.titleLayout = titleLayout;
    this.titleRoot = titleRoot;
  }

  @NonNull
  public static OutNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, giving the same result as the four-argument form with no custom
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<OutNavBinding>inflate(inflater, R.layout.out_nav, root, attachToRoot, component);
  }

  @NonNull
  public static OutNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OutNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent and no attachment, the caller receives a detached root to place itself.
    return DataBindingUtil.<OutNavBinding>inflate(inflater, R.layout.out_nav, null, false, component);
  }

  public static OutNavBinding bind(@NonNull View view) {
    // Routes through the tag-checked overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static OutNavBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The root must carry exactly this tag. A missing tag or any other string throws
    // RuntimeException, and no binding is built.
    if (!"layout/out_nav_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OutNavBindingImpl(component, view);
  }
}
