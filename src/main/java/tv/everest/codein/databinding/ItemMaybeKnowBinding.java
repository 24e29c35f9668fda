/*
 * Abstract binding for item_maybe_know that exposes an ImageView (headImage) and three TextViews
 * (addFriendButton, commonFriendText, nameText). The inflate overloads go through DataBindingUtil
 * with this layout id. The two-argument bind skips that path and builds ItemMaybeKnowBindingImpl
 * itself after checking the view's tag.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ItemMaybeKnowBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFriendButton;

  @NonNull
  public final TextView commonFriendText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  protected ItemMaybeKnowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addFriendButton, TextView commonFriendText, ImageView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendButton = addFriendButton;
    this.commonFriendText = commonFriendText;
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemMaybeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaybeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMaybeKnowBinding>inflate(inflater, R.layout.item_maybe_know, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaybeKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMaybeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMaybeKnowBinding>inflate(inflater, R.layout.item_maybe_know, null, false, component);
  }

  public static ItemMaybeKnowBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so this path also ends in the tag check below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ItemMaybeKnowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The root must carry exactly the tag layout/item_maybe_know_0; a null or any other tag throws
    // before any view is cast. For example, a view tagged layout/item_maybe_know_1 fails the
    // equals check.
    if (!"layout/item_maybe_know_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Built directly, so a returned binding is always an ItemMaybeKnowBindingImpl.
    return new ItemMaybeKnowBindingImpl(component, view);
  }
}
