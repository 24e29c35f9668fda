/*
 * Creates the binding for item_exercise_member_for_ac by mapping seven view ids to slots 1 to 7 of
 * a bindings array, with slot 0 holding the root RelativeLayout. The private constructor casts
 * each slot and passes the views to the parent in its declared order. The layout binds no
 * variables or expressions, so a single dirty bit only marks that a rebind was requested.
 * invalidateAll sets that bit during construction, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemExerciseMemberForAcBindingImpl extends ItemExerciseMemberForAcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so only the id table drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's indexes. For example, R.id.slide_itemView goes
        // to slot 1, which becomes slideItemLayout, and R.id.tv_delete goes to slot 7, which
        // becomes deleteText.
        sViewsWithIds.put(R.id.slide_itemView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.build_bg, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.slide, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemExerciseMemberForAcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus seven mapped views, which covers the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExerciseMemberForAcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so the slots are read as 4, 2, 3,
        // 5, 6, 1, 7. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag served to locate it during mapping and is cleared afterwards.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a repeated bind on it finds the existing
        // object.
        setRootTag(root);
        // This runs after every view field is set, since requestRebind may schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones start value to the single bit in use. Any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps the result in step with executeBindings clearing the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and every id yields true.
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
            // Copies and zeroes the flags in one locked step. With no expressions, this is the
            // only effect, and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
