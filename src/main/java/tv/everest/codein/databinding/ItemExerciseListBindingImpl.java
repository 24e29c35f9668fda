/*
 * Creates the binding for item_exercise_list by mapping ten view ids to slots 1 to 10 of a
 * bindings array in a single pass over the tree. Slot 0 holds the root RelativeLayout. The private
 * constructor casts each slot to its view type and passes them to the parent in the order its
 * constructor declares. The layout has no variables or expressions, so a single dirty bit only
 * tracks whether a rebind was requested. invalidateAll sets it in the constructor, executeBindings
 * clears it, and hasPendingBindings reads it, all under the object's lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemExerciseListBindingImpl extends ItemExerciseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so only the id table guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match an index read in the private constructor. For example,
        // R.id.time goes to slot 7, which becomes timeText, and R.id.left goes to slot 1, which
        // becomes leftLayout.
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.exercise_img, 2);
        sViewsWithIds.put(R.id.builder_img, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.qunliao, 5);
        sViewsWithIds.put(R.id.chakan, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.exercise_name, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.poi_name, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemExerciseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus ten id-mapped views. The count must cover the highest
        // slot, 10, or the constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemExerciseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. builderImage comes
        // from slot 3 and chakanText from slot 6. Passing 0 local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root has already been located through its tag, so the tag is cleared after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        // This is called last, once all views are in place, because it may schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to the one bit in use. Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Taking the lock keeps this read ordered with the write in executeBindings, so a
            // finished rebind is not reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is stored. The method reports true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically. Because there are no expressions, resetting
            // them is the only work done, and hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
