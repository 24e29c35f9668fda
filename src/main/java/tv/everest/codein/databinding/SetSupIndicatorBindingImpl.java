/*
 * Concrete binding for set_sup_indicator. mapBindings collects the root and the four id-mapped
 * views into an array. The constructor passes them to the parent in the parent's field order,
 * which differs from the array order. The layout declares no variables, so the dirty flag only
 * drives one initial rebind that changes no view.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public class SetSupIndicatorBindingImpl extends SetSupIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow view ids, not the parent's constructor order; slot 0 is reserved for the
        // root LinearLayout.
        sViewsWithIds.put(R.id.think, 1);
        sViewsWithIds.put(R.id.think_dot, 2);
        sViewsWithIds.put(R.id.chana, 3);
        sViewsWithIds.put(R.id.chana_dot, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SetSupIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SetSupIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chana views come from slots 3 and 4 and the think views from slots 1 and 2, because
        // the parent's parameters list chana first; swapping these casts would silently exchange
        // the two pairs.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[4]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag placed on the root so the binding can own it; setRootTag then stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough, because hasPendingBindings only tests for nonzero.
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
        // With no variables to hold, every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (local field count 0), so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
