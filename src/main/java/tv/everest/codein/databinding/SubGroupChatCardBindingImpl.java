/*
 * Connects the group chat card layout to a MainViewModel and a room id, and turns clicks on two
 * image views into view model calls. Setting either variable records a dirty bit and requests a
 * rebind. executeBindings attaches the two click listeners only when the bit set by invalidateAll
 * is present. Each click reads the current view model and room id, so a later change of either
 * takes effect without reattaching. While the view model is null, a click does nothing. Changes
 * inside the view model arrive through onFieldChange as local field 0.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

/**
 * Both click listeners call back into onItemClick, told apart by their source id.
 */
public class SubGroupChatCardBindingImpl extends SubGroupChatCardBinding implements tv.everest.codein.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and slots 1 and 2 are the two clickable image views, so the listed
        // ids fill slots 3 to 9, ten slots in all.
        sViewsWithIds.put(R.id.group_chat_card_bg, 3);
        sViewsWithIds.put(R.id.group_chat_shadow, 4);
        sViewsWithIds.put(R.id.group_chat_top, 5);
        sViewsWithIds.put(R.id.circle_name, 6);
        sViewsWithIds.put(R.id.drag_view, 7);
        sViewsWithIds.put(R.id.load, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SubGroupChatCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubGroupChatCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent there is one observed local field, the view model that
        // setViewModel registers at slot 0.
        super(bindingComponent, root, 1
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (tv.everest.codein.view.ICShadowLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.groupChatCard.setTag(null);
        this.iconMore.setTag(null);
        // This image view has no public field, so it is kept here to receive the first listener.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.everest.codein.listener.PositionClickListener(this, 1);
        mCallback2 = new tv.everest.codein.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here, and it is what makes executeBindings attach the
                // listeners. Assigning variables alone never reattaches them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three bits is set, that is, until executeBindings copies and
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 16 is the view model, 14 the room id
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id matching neither variable returns false, so the caller can tell the value was not
        // applied. A value of the wrong type throws at the cast.
        if (16 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.MainViewModel) variable);
        }
        else if (14 == variableId) {
            setRoomId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.MainViewModel ViewModel) {
        // Registering before storing moves the change listener from the old view model to the new
        // one. A null argument only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 16 is the same one setVariable checks, so observers of this binding learn the view
        // model changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRoomId(@Nullable String RoomId) {
        // The room id is a plain string with no registration, so only this setter marks it dirty.
        this.mRoomId = RoomId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.everest.codein.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.MainViewModel ViewModel, int fieldId) {
        // field id 0 stands for any property of the view model
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter running concurrently sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.everest.codein.viewmodel.MainViewModel viewModel = mViewModel;
        java.lang.String roomId = mRoomId;
        // Example: after construction the flags are 0x4, so both listeners attach. A later
        // setRoomId leaves 0x2, this test fails and no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconMore.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read once, so the null check and the call below use the same pair even if a setter runs
        // during the click.
        tv.everest.codein.viewmodel.MainViewModel viewModel = mViewModel;
        java.lang.String roomId = mRoomId;



        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openExerciseSetting(callbackArg_0, roomId);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.focusRoom(callbackArg_0, roomId);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): roomId
        flag 2 (0x4L): null
    flag mapping end*/
}
