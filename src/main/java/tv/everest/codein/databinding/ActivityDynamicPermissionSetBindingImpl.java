/*
 * Finds the root and twelve id-tagged views of the dynamic permission layout in one mapBindings
 * pass and hands the twelve to ActivityDynamicPermissionSetBinding. It accepts one variable, a
 * DynamicPermissionPresenter, and only stores it for getPresenter. The two-bit flag word is set to
 * 0x2 by invalidateAll and cleared by executeBindings. hasPendingBindings reports whether any bit
 * is still set.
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
import tv.everest.codein.presenter.DynamicPermissionPresenter;

public class ActivityDynamicPermissionSetBindingImpl extends ActivityDynamicPermissionSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root RelativeLayout, so ids start at 1. The view with R.id.title fills
        // slot 1, which the base exposes as a RelativeLayout named title.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        // R.id.confirm fills slot 3, which the base exposes as confirmButton.
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.open_layout, 4);
        sViewsWithIds.put(R.id.iv_check_open, 5);
        sViewsWithIds.put(R.id.friends_layout, 6);
        sViewsWithIds.put(R.id.iv_check_friends, 7);
        sViewsWithIds.put(R.id.groups_layout, 8);
        sViewsWithIds.put(R.id.iv_check_groups, 9);
        sViewsWithIds.put(R.id.selected_groups_layout, 10);
        sViewsWithIds.put(R.id.iv_check_selected_groups, 11);
        sViewsWithIds.put(R.id.rv_groups, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits are set once super(...) returns, until invalidateAll at the end of the constructor
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDynamicPermissionSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicPermissionSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches parameter order, so title reads bindings[1] and rvGroups reads
        // bindings[12]. A view of another type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[12]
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
            // Sets only the 0x2 bit, which the mapping below labels null; the presenter bit 0x1 is
            // left clear.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because the constructor ends in
        // invalidateAll.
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
        // Only BR.presenter is accepted, and the value must be a DynamicPermissionPresenter. Any
        // other id returns false and stores nothing.
        if (BR.presenter == variableId) {
            setPresenter((DynamicPermissionPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DynamicPermissionPresenter Presenter) {
        // Stores the reference that getPresenter returns.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no expression in the layout reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
