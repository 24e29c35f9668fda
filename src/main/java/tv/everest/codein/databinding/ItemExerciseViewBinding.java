/*
 * Abstract binding type for the item_exercise_view layout, offering inflate overloads that create
 * the layout and bind overloads that wrap an existing view. The inflate overloads pass
 * R.layout.item_exercise_view to DataBindingUtil.inflate and use the default DataBindingComponent
 * when the caller gives none. The two-argument bind requires the view to carry the layout's root
 * tag before it builds an ItemExerciseViewBindingImpl, so a view from a different layout is
 * rejected at once. No view fields are declared.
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

public abstract class ItemExerciseViewBinding extends ViewDataBinding {
  protected ItemExerciseViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, so a later change to it applies to later
    // inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemExerciseViewBinding>inflate(inflater, R.layout.item_exercise_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExerciseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates without a parent, so layout params from a parent are not applied and the view is
    // not attached.
    return DataBindingUtil.<ItemExerciseViewBinding>inflate(inflater, R.layout.item_exercise_view, null, false, component);
  }

  public static ItemExerciseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The older mapper (android.databinding.DataBinderMapper) binds this layout through here, so
   * the binding is built directly, as that mapper's generation did.
   */
  public static ItemExerciseViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only the exact string matches. For example, a view tagged for another layout, or one whose
    // tag is null, ends in a RuntimeException that names that tag.
    if (!"layout/item_exercise_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemExerciseViewBindingImpl(component, view);
  }
}
