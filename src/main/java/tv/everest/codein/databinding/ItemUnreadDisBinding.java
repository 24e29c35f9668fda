/*
 * Lets callers inflate the item_unread_dis layout or wrap a view already inflated from it; the
 * binding exposes no views. Overloads without a component use the default one. The inflate paths
 * end in DataBindingUtil.inflate. The bind path first reuses a binding of this type already on the
 * view, else checks the view's tag before building the concrete binding.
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

import tv.everest.codein.R;

public abstract class ItemUnreadDisBinding extends ViewDataBinding {
  protected ItemUnreadDisBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUnreadDisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnreadDisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Supplies the layout id, so every inflate overload yields an item_unread_dis view.
    return DataBindingUtil.<ItemUnreadDisBinding>inflate(inflater, R.layout.item_unread_dis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnreadDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnreadDisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemUnreadDisBinding>inflate(inflater, R.layout.item_unread_dis, null, false, component);
  }

  public static ItemUnreadDisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so an
   * existing binding is reused, otherwise it is built directly, as that mapper's generation did.
   */
  public static ItemUnreadDisBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Example: if the view already carries an ItemUnreadDisBinding it is returned; a binding of
    // another type, or none, falls through to the tag check.
    ViewDataBinding existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ItemUnreadDisBinding) {
      return (ItemUnreadDisBinding) existing;
    }
    // The Impl constructor clears this tag, so a view that already has its binding passes only
    // through the reuse above, never this test.
    if (!"layout/item_unread_dis_0".equals(view.getTag())) {
      // A null tag or any string other than layout/item_unread_dis_0 ends here.
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // A new binding is built only for an untouched view with the expected tag.
    return new ItemUnreadDisBindingImpl(component, view);
  }
}
