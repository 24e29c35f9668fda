/*
 * Finds the root and six id-tagged views of the dynamic layout in one mapBindings pass and hands
 * the six to ActivityDynamicBinding. It accepts one variable, the DynamicPresenter, through
 * setVariable or setPresenter. The flag word has two bits: 0x1 for the presenter and 0x2 for a
 * rebind not tied to it. invalidateAll sets only 0x2, and executeBindings clears the whole word.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.BR;
import tv.everest.codein.R;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import tv.everest.codein.presenter.DynamicPresenter;

public class ActivityDynamicBindingImpl extends ActivityDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root RelativeLayout, so ids start at 1. R.id.back fills slot 2, which
        // the base exposes as backButton.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.owner_layout, 4);
        sViewsWithIds.put(R.id.owner_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits are set once super(...) returns, and invalidateAll at the end of the constructor
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order are the same, running from headerLayout at
        // bindings[1] to recyclerView at bindings[6].
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // The root from slot 0 is held only in this class.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit the flag mapping below labels null, separate from the presenter bit
            // 0x1.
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
        boolean variableSet = true;
        // Only BR.presenter is accepted, and the value is cast to DynamicPresenter, so a value of
        // another type throws ClassCastException. Any other id returns false and stores nothing.
        if (BR.presenter == variableId) {
            setPresenter((DynamicPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference that getPresenter returns.
     */
    @Override
    public void setPresenter(@Nullable DynamicPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, since no expression in the layout reads them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
