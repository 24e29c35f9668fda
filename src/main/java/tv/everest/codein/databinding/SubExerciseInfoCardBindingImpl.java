/*
 * Concrete binding for sub_exercise_info_card. It collects nineteen views into an array, registers
 * the MainViewModel as an observable in local slot 0, and routes clicks on actionButton through a
 * PositionClickListener back to onItemClick. Setters and model changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits, and only a
 * full rebind (bit 0x4) touches a view, by attaching the click listener. Because onItemClick reads
 * mainViewModel and groupChatInfo at click time, new values take effect on the next click without
 * any view being updated.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;

public class SubExerciseInfoCardBindingImpl extends SubExerciseInfoCardBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry in this table: mapBindings finds the root and actionButton
        // by the tags the layout gives them, and the constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exercise_top, 2);
        sViewsWithIds.put(R.id.add_exercise_img_container, 3);
        sViewsWithIds.put(R.id.add_exercise_img, 4);
        sViewsWithIds.put(R.id.exercise_img, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.exercise_bottom, 7);
        sViewsWithIds.put(R.id.group_chat_shadow, 8);
        sViewsWithIds.put(R.id.exercise_name, 9);
        sViewsWithIds.put(R.id.exercise_per, 10);
        sViewsWithIds.put(R.id.exercise_time, 11);
        sViewsWithIds.put(R.id.exercise_poi_name, 12);
        sViewsWithIds.put(R.id.exercise_money, 13);
        sViewsWithIds.put(R.id.exercise_loca, 14);
        sViewsWithIds.put(R.id.exercise_member, 15);
        sViewsWithIds.put(R.id.exercise_member_container, 16);
        sViewsWithIds.put(R.id.exercise_member_num, 17);
        sViewsWithIds.put(R.id.exercise_mark, 18);
    }
    /**
     * Created once in the constructor and reused; executeBindings attaches this same instance on
     * every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public SubExerciseInfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus eighteen other views, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SubExerciseInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setMainViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            , (tv.everest.codein.view.TypefaceTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (tv.everest.codein.view.TypefaceTextView) bindings[17]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (tv.everest.codein.view.TypefaceTextView) bindings[10]
            , (tv.everest.codein.view.TypefaceTextView) bindings[12]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (tv.everest.codein.view.ICShadowLayout) bindings[8]
            , (tv.everest.codein.view.ScrollBottomScrollView) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Both views were found by tag, so their tags are cleared before the binding is stored on
        // the root.
        this.actionButton.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the scheduled rebind has a non-null
        // listener to attach.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; it is the only bit executeBindings acts on.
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
        // Any id other than the two known ones leaves both fields alone and returns false.
        boolean variableSet = true;
        // 16 and 4 are the binding ids of mainViewModel and groupChatInfo
        if (16 == variableId) {
            setMainViewModel((tv.everest.codein.viewmodel.MainViewModel) variable);
        }
        else if (4 == variableId) {
            setGroupChatInfo((tv.everest.codein.model.bean.GroupChatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable tv.everest.codein.viewmodel.MainViewModel MainViewModel) {
        // Moves the change listener from any previous model to this one, so the model's
        // notifications reach onFieldChange with local field 0; a null model just drops the old
        // registration.
        updateRegistration(0, MainViewModel);
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the value changed, under the same id that
        // setVariable uses.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setGroupChatInfo(@Nullable tv.everest.codein.model.bean.GroupChatInfo GroupChatInfo) {
        // No registration here: the info is stored as a plain value, so later changes inside it
        // raise no rebind.
        this.groupChatInfo = GroupChatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot is ignored.
                return onModelChanged((tv.everest.codein.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(tv.everest.codein.viewmodel.MainViewModel Model, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole model changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters, so it schedules a
                // rebind; other field ids return false and cause none.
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
        tv.everest.codein.viewmodel.MainViewModel mainViewModel = this.mainViewModel;
        tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = this.groupChatInfo;
        // Only a full rebind re-attaches the listener. For example, after setGroupChatInfo alone
        // the flags are 0x2, 0x2 & 0x4 is 0, and the listener is left as it was; after
        // invalidateAll the flags are 0x4 and it is set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        boolean mainViewModelJavaLangObjectNull = false;
        tv.everest.codein.viewmodel.MainViewModel mainViewModel = this.mainViewModel;
        tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = this.groupChatInfo;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        // Without a view model the click is dropped; groupChatInfo is not checked and may reach
        // showPartyActions as null.
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel.showPartyActions(view, groupChatInfo);
        }
    }
    // dirty flag bits: 0x1 mainViewModel, 0x2 groupChatInfo, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
