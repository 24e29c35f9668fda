/*
 * Concrete binding for fragment_chana_list, where the root view itself is the RecyclerView.
 * mapBindings is asked for a single slot with no id table, and slot 0 becomes recyclerView. The
 * fragment variable arrives either directly through setFragment or through setVariable with its
 * id. The remaining overrides manage a dirty-flag word under the instance lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.ui.fragment.ChanaListFragment;

public class FragmentChanaListBindingImpl extends FragmentChanaListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is needed because the only view bound is the root, which mapBindings puts in
        // slot 0.
        sViewsWithIds = null;
    }

    public FragmentChanaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentChanaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // The root here is the RecyclerView, so its layout marker tag is cleared before setRootTag
        // stores this binding on it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Unknown ids leave variableSet false, so the caller can tell the variable was not taken.
        boolean variableSet = true;
        // 34 is the binding variable id of the fragment
        if (34 == variableId) {
            setFragment((ChanaListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChanaListFragment fragment) {
        // Only stores the reference: unlike invalidateAll, it neither changes mDirtyFlags nor
        // calls requestRebind.
        this.fragment = fragment;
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
