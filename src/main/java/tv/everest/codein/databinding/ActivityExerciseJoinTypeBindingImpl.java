/*
 * Concrete binding for activity_exercise_join_type. At construction, mapBindings walks the
 * inflated tree once and puts each view whose id appears in a static id-to-slot table into a
 * sixteen-slot array. Each slot is cast to its field type and handed to the parent constructor. No
 * variables or observed fields are handled, so the dirty flag only records that a first pass is
 * pending, and executeBindings just takes and clears it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivityExerciseJoinTypeBindingImpl extends ActivityExerciseJoinTypeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the bindings array, the root LinearLayout. It has no entry in sViewsWithIds and no
   * parent field, so it is kept here.
   */
  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    // Maps a view id to an array slot. Slots 1 to 15 are assigned below and slot 0 is left for the
    // root, which is why mapBindings is asked for 16 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.join_type1_container, 4);
    sViewsWithIds.put(R.id.iv_join_type1, 5);
    sViewsWithIds.put(R.id.tv_join_type1, 6);
    sViewsWithIds.put(R.id.join_type1_tip, 7);
    sViewsWithIds.put(R.id.join_type2_container, 8);
    sViewsWithIds.put(R.id.iv_join_type2, 9);
    sViewsWithIds.put(R.id.tv_join_type2, 10);
    sViewsWithIds.put(R.id.join_type2_tip, 11);
    sViewsWithIds.put(R.id.join_type3_container, 12);
    sViewsWithIds.put(R.id.iv_join_type3, 13);
    sViewsWithIds.put(R.id.tv_join_type3, 14);
    sViewsWithIds.put(R.id.join_type3_tip, 15);
  }

  public ActivityExerciseJoinTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // sIncludes is null, so no included layouts are merged during the walk.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityExerciseJoinTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers must agree with the table: R.id.iv_join_type1 was put at 5, so bindings[5]
    // becomes joinType1Icon, and R.id.back at 2 becomes backButton. Changing an entry in only one
    // place gives a ClassCastException or a wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[4]
        , (tv.everest.codein.view.TypefaceTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (tv.everest.codein.view.TypefaceTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (tv.everest.codein.view.TypefaceTextView) bindings[15]
        , (tv.everest.codein.view.TypefaceTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (tv.everest.codein.view.TypefaceTextView) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[10]
        , (tv.everest.codein.view.TypefaceTextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view's binding tag once it has been matched. setRootTag then stores this binding
    // on root, so a later lookup of root's binding returns this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, so the all-ones initial value becomes 0x1 after
        // construction.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: right after construction mDirtyFlags is 0x1, so this returns true until
      // executeBindings resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset happen under one lock, so a flag set from another thread cannot slip in
      // between them. The snapshot is not used further because no expressions are bound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
