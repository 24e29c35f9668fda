/*
 * Connects the add-money layout's six id-bearing views to ActivityAddMoneyBinding through fixed
 * slots and keeps a dirty-flag word. It holds no variables, so a rebind does nothing beyond
 * clearing the flags.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these six ids fill slots 1 to 6 and mapBindings below is asked
        // for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.everest.codein.R.id.top_bar, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.back, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.typeface_text_view48, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.amount_input, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.recycler_view, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.confirm_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in the superclass constructor's parameter order, not slot order.
        // The view with id back, in slot 2, comes first, and the top bar, in slot 1, comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (tv.everest.codein.view.ScaleButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (tv.everest.codein.view.TypefaceEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers have already run when the constructor calls here, so this
                // replaces the all-ones starting value with 0x1.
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
            // With no variables to store, every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change reaches here to mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the same lock that invalidateAll and hasPendingBindings use.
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
