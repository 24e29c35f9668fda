/*
 * Implements the activity_select_ait binding: mapBindings walks the root once, places each
 * id-tagged view in a fixed array slot, and the private constructor casts those slots into the
 * parent's fields. A single dirty-flag word, guarded by synchronized blocks on this object,
 * records whether a rebind is pending. The layout binds no variables, so executeBindings only
 * resets that word. setVariable and onFieldChange ignore their input.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class ActivitySelectAitBindingImpl extends ActivitySelectAitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide where mapBindings puts each view; the root takes slot 0, so top is
     * 1 and send_invite is 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.touxiang_container, 4);
        sViewsWithIds.put(R.id.touxiang_list, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.friends_list_recycler_view, 7);
        sViewsWithIds.put(R.id.search_friends_list_recycler_view, 8);
        sViewsWithIds.put(R.id.send_invite, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectAitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, e.g. bindings[2] is R.id.back for back, and
        // bindings[7] is R.id.friends_list_recycler_view for friendsListRecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (tv.everest.codein.view.SearchLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (tv.everest.codein.view.ScaleButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root is a RelativeLayout here. Its tag is cleared and setRootTag records this
        // binding on it, so the same root is linked back to this object.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the first scheduled pass sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock before requestRebind guarantees hasPendingBindings reports
        // true until the scheduled pass clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is stored; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a concurrent invalidateAll either lands
        // before, and is cleared, or after, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
