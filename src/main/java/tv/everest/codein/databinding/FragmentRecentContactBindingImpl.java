/*
 * Implements FragmentRecentContactBinding by mapping the layout's nine id-tagged views into a
 * ten-slot array and casting them into the base class fields. The fragment and view-model
 * variables can be set through setVariable or the typed setters, and both paths store the
 * references in the base class fields. onFieldChange routes changes of local field 0 to the
 * view-model handler, which sets bit 0x1 of mDirtyFlags. invalidateAll sets bit 0x4, and
 * executeBindings takes and clears the word under the instance lock.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecentContactBindingImpl extends FragmentRecentContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and these ids fill slots 1 to 9; for example unread_friend_apply_num
        // lands in slot 3 and is cast to CircleImageView for unreadFriendApplyAvatar.
        sViewsWithIds.put(tv.everest.codein.R.id.top, 1);
        sViewsWithIds.put(tv.everest.codein.R.id.addFriend, 2);
        sViewsWithIds.put(tv.everest.codein.R.id.unread_friend_apply_num, 3);
        sViewsWithIds.put(tv.everest.codein.R.id.camera, 4);
        sViewsWithIds.put(tv.everest.codein.R.id.refreshLayout, 5);
        sViewsWithIds.put(tv.everest.codein.R.id.scroll_view, 6);
        sViewsWithIds.put(tv.everest.codein.R.id.chana_list, 7);
        sViewsWithIds.put(tv.everest.codein.R.id.session_list, 8);
        sViewsWithIds.put(tv.everest.codein.R.id.empty, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentRecentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting word with 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the general invalidation flag, kept apart from bit 0x1, which records
                // view-model changes.
                mDirtyFlags = 0x4L;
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
        // 38 and 9 are the generated ids of the fragment and viewModel variables
        if (38 == variableId) {
            setFragment((tv.everest.codein.ui.fragment.RecentContactFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.RecentContactViewModel) variable);
        }
        else {
            // Any other id leaves variableSet false, so the caller learns that this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.everest.codein.ui.fragment.RecentContactFragment Fragment) {
        // Only stores the reference that getFragment returns; no dirty bit is set here.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.RecentContactViewModel ViewModel) {
        // Stores the reference that getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, matching the count of 1 passed to the constructor.
                return onChangeViewModel((tv.everest.codein.viewmodel.RecentContactViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.RecentContactViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of all fields
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the view model as changed, and returning true reports that
                        // a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Specific property ids other than 0 are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so flags set during a bind
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
