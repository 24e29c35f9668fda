/*
 * Concrete binding for nim_record_progress_view. A static table gives the five id-bearing children
 * slots 1 to 5, and mapBindings fills a six-slot array from the inflated tree. The constructor
 * passes the children to the base class in its parameter order and keeps the root RelativeLayout
 * from slot 0 privately. It then clears the root's tag, attaches itself to the root and marks
 * itself dirty. Rebinding only resets the dirty flag, because the layout has no variables or
 * observed fields.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NimRecordProgressViewBindingImpl extends NimRecordProgressViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 goes to the root RelativeLayout, so these ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.record_tip, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.record_pb_container, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.record_pb, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.record_time, 4);
        // Worked example: record_cancel maps to slot 5 and is passed first, as recordCancel.
        // record_tip maps to slot 1 and is passed last, as recordTip.
        sViewsWithIds.put(tv.everest.codein.R.id.record_cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NimRecordProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the five mapped children plus the root, so index 5 is the highest valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NimRecordProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts below follow the base constructor's
        // parameter order, not the order of the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in this subclass only, because the base class declares no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is cleared from the root after mapping, and setRootTag then records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, 0x1 in the flag mapping note, and asks for a rebind
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while the dirty flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable belongs to this layout, so true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields means no change notification ever requires rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset share the lock with invalidateAll, and the captured flags update no
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
