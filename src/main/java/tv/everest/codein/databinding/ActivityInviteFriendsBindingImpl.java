/*
 * Locates the root and the nine identified views of the invite-friends layout once, stores them
 * through the parent constructor, and accepts the view model as its only variable. Two dirty bits
 * are defined: 0x2 for a full invalidation and 0x1 for a change reported on the view model as
 * observed field 0. Both are set under the object's lock and cleared together in executeBindings,
 * which updates no views.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.InviteFriendsViewModel;

public class ActivityInviteFriendsBindingImpl extends ActivityInviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 9 in layout order; with slot 0 for the root, mapBindings is asked
     * for 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityInviteFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityInviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, which gives the view model local field id 0, the case
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (View) bindings[6]
            , (SearchLayout) bindings[3]
            , (RecyclerView) bindings[8]
            , (TypefaceTextView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (HorizontalScrollView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from a view model change is replaced
                // by 0x2.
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
        // Starts true and is set to false for any id other than the view model's, so callers can
        // tell whether this layout knows the variable.
        boolean variableSet = true;
        // 28 is the variable id of the view model
        if (28 == variableId) {
            setViewModel((InviteFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteFriendsViewModel viewModel) {
        // Only stores the reference; it neither marks flags dirty nor requests a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((InviteFriendsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object and sets bit 0x1. Any other field id is
     * ignored and returns false.
     */
    private boolean onViewModelChanged(InviteFriendsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes both bits in one locked step, so a flag set by another thread is not
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
