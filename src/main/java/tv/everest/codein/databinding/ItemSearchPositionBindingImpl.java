/*
 * Builds the item_search_position binding by mapping the root RelativeLayout and three tagged text
 * views into a four-slot array, passing the text views to the parent in slot order and keeping the
 * root here. The layout has no variables, so setVariable and onFieldChange keep nothing. A single
 * dirty flag, guarded by the binding's lock, is set by invalidateAll at construction and cleared
 * by executeBindings, and hasPendingBindings reports whether it is still set.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemSearchPositionBindingImpl extends ItemSearchPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so the ids fill 1 to 3: title, snippet_text, check_icon, and
        // mapBindings is given 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.snippet_text, 2);
        sViewsWithIds.put(R.id.check_icon, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts as -1L, every bit set, and is narrowed to 0x1L by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 line up with the parent's title, snippetText and checkIcon parameters;
        // reordering either side would swap fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0 and asks for a rebind, so the binding counts as pending until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this from racing with invalidateAll on another thread.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
