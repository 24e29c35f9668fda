/*
 * Concrete binding for fragment_sup_icon, whose root frame includes sub_think_list_card; it has no
 * variables and no view logic of its own. Invalidation, the pending-bindings check, the lifecycle
 * owner and executeBindings are each forwarded to the included card's binding, so refreshing this
 * binding also refreshes the card.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSupIconBindingImpl extends FragmentSupIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root in slot 0 includes sub_think_list_card, whose binding is placed
        // in slot 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
        new String[] {"sub_think_list_card"},
        new int[] {1},
        new int[] { tv.everest.codein.R.layout.sub_think_list_card});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSupIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the included card binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSupIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (tv.everest.codein.databinding.SubThinkListCardBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation cascades: this binding marks bit 0x2 and the card invalidates
                // itself, so one call refreshes both.
                mDirtyFlags = 0x2L;
        }
        subThinkListCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here even when this binding's own flags are
        // clear.
        if (subThinkListCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so the id and value are ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the card's lifecycle-aware observation tied to the same owner as this
        // binding.
        subThinkListCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubCard((tv.everest.codein.databinding.SubThinkListCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubCard(tv.everest.codein.databinding.SubThinkListCardBinding SubCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There is nothing of its own to bind: the snapshot only clears the flags, and then the
        // card runs its pending bindings.
        executeBindingsOn(subThinkListCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
