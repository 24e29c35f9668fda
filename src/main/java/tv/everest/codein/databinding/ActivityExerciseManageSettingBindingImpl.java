/*
 * Concrete binding for activity_exercise_manage_setting. The constructor collects the views into a
 * nine-slot array by id, with the root at slot 0 becoming rootLayout, then marks a first pass
 * pending. setVariable routes the view model id to setViewModel, and onFieldChange turns a
 * whole-object change notice on observed slot 0 into dirty bit 0x1. executeBindings takes and
 * clears the flags under the object's lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.viewmodel.ExerciseManageSettingViewModel;

public class ActivityExerciseManageSettingBindingImpl extends ActivityExerciseManageSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8; slot 0 is the root, so mapBindings needs 9 entries.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.join_type, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.invite, 5);
    sViewsWithIds.put(R.id.invite_tip, 6);
    sViewsWithIds.put(R.id.modify, 7);
    sViewsWithIds.put(R.id.change_tip, 8);
  }

  public ActivityExerciseManageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityExerciseManageSettingBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 reserves observed slot 0, the one onFieldChange treats as the view
    // model. bindings[0] is passed as rootLayout instead of being kept in a private field.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (tv.everest.codein.view.TypefaceTextView) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[5]
        , (tv.everest.codein.view.TypefaceTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        );
    // Clears the root's binding tag after matching; setRootTag then links root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the flag the mapping below lists for the pass that needs no variable.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the generated id of the viewModel variable
    if (19 == variableId) {
      // A variable of another type with this id throws ClassCastException here. Any other id
      // returns false so the caller knows it was not taken.
      setViewModel((ExerciseManageSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExerciseManageSettingViewModel ViewModel) {
    // Assigns the field that getViewModel returns, replacing any earlier model; null is accepted.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed slot; any other slot number falls through and reports no
        // change.
        return onChangeViewModel((ExerciseManageSettingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ExerciseManageSettingViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // fieldId 0 is the catch-all property id, so a whole-object change notice sets bit 0x1
          // (viewModel). Returning true makes the base class request a rebind. Any other field id
          // is ignored and returns false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Example: after construction the flags hold 0x2; this reads 0x2 and leaves 0, so
      // hasPendingBindings turns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
