/*
 * Concrete binding for the exercise item. A static table gives each view id a slot in the array
 * that mapBindings fills from the tree, and the private constructor hands those slots to the
 * abstract base. executeBindings writes nothing to the views. The dirty flag therefore only
 * records whether a rebind is still scheduled, and executeBindings clears it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemExercisePoiViewBindingImpl extends ItemExercisePoiViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the bindings array, and slot 0 is the root RelativeLayout, so ids start
    // at 1. For example, R.id.consume maps to slot 5, which becomes consumeText.
    sViewsWithIds.put(R.id.iv_position, 1);
    sViewsWithIds.put(R.id.distance, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.poi_name, 4);
    sViewsWithIds.put(R.id.consume, 5);
    sViewsWithIds.put(R.id.line, 6);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemExercisePoiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemExercisePoiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (tv.everest.codein.view.TypefaceTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (tv.everest.codein.view.TypefaceTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[6]
        , (tv.everest.codein.view.TypefaceTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root has no id in the table, so mapBindings locates it by its tag. The tag is cleared
    // once the reference is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so executeBindings runs at the next scheduled
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true from construction until the first executeBindings, because the constructor
      // calls invalidateAll.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flag is reset under the lock, so hasPendingBindings reports false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }
}
