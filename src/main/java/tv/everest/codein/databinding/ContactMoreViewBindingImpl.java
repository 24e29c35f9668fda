/*
 * Binds the contact settings layout. One pass over the view tree fills an eleven-slot array with
 * the root LinearLayout and ten views found by id. The constructor hands the ten views to the
 * superclass in its parameter order. The layout declares no variables, so binding state is a
 * single dirty flag. invalidateAll sets it and schedules a rebind, executeBindings reads and
 * clears it, and hasPendingBindings checks it, each under the instance lock.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactMoreViewBindingImpl extends ContactMoreViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 in the order listed, from finish to delete_fr, and slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.finish, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.msg_mute, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.sup_notify, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.chana_notify, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.edit_alias, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.clear_history, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.report, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.block, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.black_list, 9);
        sViewsWithIds.put(tv.everest.codein.R.id.delete_fr, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContactMoreViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is ten mapped ids plus the root. Adding an id to the table needs this count
        // raised as well, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContactMoreViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its fields alphabetically, so the slots are reordered: blackList
        // gets slot 9, block slot 8, chanaNotify slot 4, and so on to supNotify at slot 3. A
        // switch slot placed where a TypefaceTextView is expected would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker tag. setRootTag then records this binding on the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and this narrows it to 0x1 with one pass requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag.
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
        boolean variableSet = true;
            // The layout has no variables, so any id is accepted and the value is dropped.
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
            // Clearing the flag is the only work here. With no expressions there is nothing to
            // push to the views, and hasPendingBindings returns false afterwards.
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
