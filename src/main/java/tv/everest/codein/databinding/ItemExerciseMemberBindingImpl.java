/*
 * Builds the binding for item_exercise_member by mapping three view ids to slots 1 to 3 of a
 * bindings array, while slot 0 holds the root LinearLayout. The private constructor casts the
 * slots and hands them to the parent in its declared order. The layout has no variables or
 * expressions, so the single dirty bit records only a requested rebind. invalidateAll sets it
 * during construction, executeBindings clears it, and hasPendingBindings reports it.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ItemExerciseMemberBindingImpl extends ItemExerciseMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's indexes. For example, R.id.name goes to slot 3, which
        // is cast to TextView and becomes nameText.
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.build_bg, 2);
        sViewsWithIds.put(R.id.name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExerciseMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus three mapped views. The count must exceed the highest
        // slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExerciseMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is buildBgImage, headImage, nameText, which here means slots 2, 1, 3.
        // Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found through its tag during mapping, so that tag is then cleared.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so a later lookup of the view returns it.
        setRootTag(root);
        // This comes last so that every field is set before requestRebind can schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with the flag writers, so the answer reflects a completed
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. The method keeps nothing and returns true for any
        // id.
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
            // Clears the flags under the lock. With no expressions, nothing else happens, and
            // pending state ends.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
