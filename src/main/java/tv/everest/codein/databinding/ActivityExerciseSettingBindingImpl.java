/*
 * Binds the exercise settings screen's views and sends their taps to an ExerciseSettingViewModel.
 * The constructor maps 55 views into a bindings array and passes most of them to the superclass.
 * It keeps the root and eleven clickable containers in its own fields, and it creates thirteen
 * PositionClickListener objects, each tagged with a source id. The first executeBindings pass
 * after invalidateAll attaches those listeners, and later taps return through onItemClick, which
 * picks the view-model method by source id. The view model, index value and group chat info are
 * set through setters or setVariable, and they are read again on each click, so a tap uses the
 * values current at that moment.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.R;

/**
 * Acts as the ItemClickListener for every PositionClickListener built in the constructor, so all
 * thirteen click sources reach onItemClick with the source id each one was created with.
 */
public class ActivityExerciseSettingBindingImpl extends ActivityExerciseSettingBinding implements tv.everest.codein.listener.PositionClickListener.ItemClickListener {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array; slots 14 to 54 come from here,
     * while slots 0 to 13 have no entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.exercise_img, 15);
        sViewsWithIds.put(R.id.exercise_name_1, 16);
        sViewsWithIds.put(R.id.head_img_container, 17);
        sViewsWithIds.put(R.id.img, 18);
        sViewsWithIds.put(R.id.share_sup_container, 19);
        sViewsWithIds.put(R.id.share_sup, 20);
        sViewsWithIds.put(R.id.team_mute, 21);
        sViewsWithIds.put(R.id.member, 22);
        sViewsWithIds.put(R.id.next5, 23);
        sViewsWithIds.put(R.id.member_num, 24);
        sViewsWithIds.put(R.id.member_list, 25);
        sViewsWithIds.put(R.id.party_container, 26);
        sViewsWithIds.put(R.id.tv_exercise_name, 27);
        sViewsWithIds.put(R.id.next1, 28);
        sViewsWithIds.put(R.id.exercise_name_2, 29);
        sViewsWithIds.put(R.id.tv_exercise_addr, 30);
        sViewsWithIds.put(R.id.next2, 31);
        sViewsWithIds.put(R.id.exercise_addr, 32);
        sViewsWithIds.put(R.id.tv_exercise_start_time, 33);
        sViewsWithIds.put(R.id.next3, 34);
        sViewsWithIds.put(R.id.exercise_start_time, 35);
        sViewsWithIds.put(R.id.tv_exercise_end_time, 36);
        sViewsWithIds.put(R.id.next6, 37);
        sViewsWithIds.put(R.id.exercise_end_time, 38);
        sViewsWithIds.put(R.id.tv_exercise_remark, 39);
        sViewsWithIds.put(R.id.next4, 40);
        sViewsWithIds.put(R.id.exercise_remark, 41);
        sViewsWithIds.put(R.id.remark, 42);
        sViewsWithIds.put(R.id.circle_container, 43);
        sViewsWithIds.put(R.id.tv_circle_name, 44);
        sViewsWithIds.put(R.id.next11, 45);
        sViewsWithIds.put(R.id.circle_name, 46);
        sViewsWithIds.put(R.id.tv_circle_addr, 47);
        sViewsWithIds.put(R.id.next22, 48);
        sViewsWithIds.put(R.id.circle_intro, 49);
        sViewsWithIds.put(R.id.circle_require, 50);
        sViewsWithIds.put(R.id.top_container, 51);
        sViewsWithIds.put(R.id.title, 52);
        sViewsWithIds.put(R.id.top, 53);
        sViewsWithIds.put(R.id.tv_title, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameContainer1;
    @NonNull
    private final android.widget.FrameLayout frameContainer2;
    @NonNull
    private final android.widget.FrameLayout frameContainer3;
    @NonNull
    private final android.widget.RelativeLayout rowLayout1;
    @NonNull
    private final android.widget.RelativeLayout rowLayout2;
    @NonNull
    private final android.widget.RelativeLayout rowLayout3;
    @NonNull
    private final android.widget.RelativeLayout rowLayout4;
    @NonNull
    private final android.widget.RelativeLayout rowLayout5;
    @NonNull
    private final android.widget.RelativeLayout rowLayout6;
    @NonNull
    private final android.widget.RelativeLayout rowLayout7;
    @NonNull
    private final android.widget.RelativeLayout rowLayout8;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Allocates 55 slots: 0 to 13 for the views without an id entry and 14 to 54 for the 41 ids
     * above, so a slot number past 54 needs this count raised too.
     */
    public ActivityExerciseSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves one observed-field slot, the one setViewModel registers as
     * slot 0; each cast below takes a slot by position, so the argument order must follow the
     * superclass constructor's parameter order.
     */
    private ActivityExerciseSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[43]
            , (tv.everest.codein.view.TypefaceTextView) bindings[49]
            , (tv.everest.codein.view.TypefaceTextView) bindings[46]
            , (tv.everest.codein.view.TypefaceTextView) bindings[50]
            , (tv.everest.codein.view.TypefaceTextView) bindings[32]
            , (tv.everest.codein.view.TypefaceTextView) bindings[38]
            , (android.widget.ImageView) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[16]
            , (tv.everest.codein.view.TypefaceTextView) bindings[29]
            , (tv.everest.codein.view.TypefaceTextView) bindings[41]
            , (tv.everest.codein.view.TypefaceTextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[18]
            , (tv.everest.codein.view.TypefaceTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (tv.everest.codein.view.TypefaceTextView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (tv.everest.codein.view.TypefaceTextView) bindings[42]
            , (tv.everest.codein.view.SpringScrollView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.view.View) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (tv.everest.codein.view.TypefaceTextView) bindings[47]
            , (tv.everest.codein.view.TypefaceTextView) bindings[44]
            , (tv.everest.codein.view.TypefaceTextView) bindings[30]
            , (tv.everest.codein.view.TypefaceTextView) bindings[36]
            , (tv.everest.codein.view.TypefaceTextView) bindings[27]
            , (tv.everest.codein.view.TypefaceTextView) bindings[39]
            , (tv.everest.codein.view.TypefaceTextView) bindings[33]
            , (tv.everest.codein.view.TypefaceTextView) bindings[54]
            );
        // imageView1 is the superclass field filled from slot 12, the first argument above; its
        // tag is cleared like those of the other views taken by slot number rather than by id.
        this.imageView1.setTag(null);
        // Slot 0 is the root layout, which gets no listener; slots 1 to 11 are the eleven
        // containers that executeBindings gives click listeners.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer1 = (android.widget.FrameLayout) bindings[1];
        this.frameContainer1.setTag(null);
        this.frameContainer2 = (android.widget.FrameLayout) bindings[10];
        this.frameContainer2.setTag(null);
        this.frameContainer3 = (android.widget.FrameLayout) bindings[11];
        this.frameContainer3.setTag(null);
        this.rowLayout1 = (android.widget.RelativeLayout) bindings[2];
        this.rowLayout1.setTag(null);
        this.rowLayout2 = (android.widget.RelativeLayout) bindings[3];
        this.rowLayout2.setTag(null);
        this.rowLayout3 = (android.widget.RelativeLayout) bindings[4];
        this.rowLayout3.setTag(null);
        this.rowLayout4 = (android.widget.RelativeLayout) bindings[5];
        this.rowLayout4.setTag(null);
        this.rowLayout5 = (android.widget.RelativeLayout) bindings[6];
        this.rowLayout5.setTag(null);
        this.rowLayout6 = (android.widget.RelativeLayout) bindings[7];
        this.rowLayout6.setTag(null);
        this.rowLayout7 = (android.widget.RelativeLayout) bindings[8];
        this.rowLayout7.setTag(null);
        this.rowLayout8 = (android.widget.RelativeLayout) bindings[9];
        this.rowLayout8.setTag(null);
        // imageView3 is the superclass field from slot 13, the last of the slots without an id
        // entry.
        this.imageView3.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it; this runs
        // after the per-view tags are cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new tv.everest.codein.listener.PositionClickListener(this, 2);
        mCallback5 = new tv.everest.codein.listener.PositionClickListener(this, 5);
        mCallback3 = new tv.everest.codein.listener.PositionClickListener(this, 3);
        mCallback6 = new tv.everest.codein.listener.PositionClickListener(this, 6);
        mCallback12 = new tv.everest.codein.listener.PositionClickListener(this, 12);
        mCallback13 = new tv.everest.codein.listener.PositionClickListener(this, 13);
        mCallback1 = new tv.everest.codein.listener.PositionClickListener(this, 1);
        mCallback9 = new tv.everest.codein.listener.PositionClickListener(this, 9);
        mCallback11 = new tv.everest.codein.listener.PositionClickListener(this, 11);
        mCallback10 = new tv.everest.codein.listener.PositionClickListener(this, 10);
        mCallback4 = new tv.everest.codein.listener.PositionClickListener(this, 4);
        mCallback7 = new tv.everest.codein.listener.PositionClickListener(this, 7);
        mCallback8 = new tv.everest.codein.listener.PositionClickListener(this, 8);
        // Sets the listener bit so the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (27 == variableId) {
            setIndexValue((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.ExerciseSettingViewModel) variable);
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
    public void setIndexValue(@Nullable java.lang.Integer IndexValue) {
        // Stores the value before setting bit 0x2 and notifying with the same id 27 that
        // setVariable uses; null is accepted and reaches the view model as 0 through safeUnbox.
        this.mIndexValue = IndexValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.ExerciseSettingViewModel viewModel) {
        // Registers the new view model for observation in local field slot 0 and drops any earlier
        // one, so its change events reach onFieldChange; passing null only unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGroupChatInfo(@Nullable tv.everest.codein.model.bean.GroupChatInfo GroupChatInfo) {
        // Stored without observation, unlike the view model, so changes inside the object raise no
        // callback; onItemClick reads the field again on each click.
        this.mGroupChatInfo = GroupChatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.everest.codein.viewmodel.ExerciseSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.ExerciseSettingViewModel ViewModel, int fieldId) {
        // Only a change event with field id 0 sets bit 0x1 and returns true; events with any other
        // field id return false and leave the flags as they are.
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
        // Takes and clears the dirty bits under the same lock the setters use, so a bit set while
        // this pass runs is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer indexValue = mIndexValue;
        tv.everest.codein.viewmodel.ExerciseSettingViewModel viewModel = mViewModel;
        tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = mGroupChatInfo;

        // Listeners are attached only when bit 0x8 is set, and in this class only invalidateAll
        // sets it; the variable bits never reattach them, because the listeners read the variables
        // themselves on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            // Pairs each view with a source id: imageView1 gets 12, the three frames get 1, 10 and
            // 11, rows one to eight get 2 to 9 in order, and imageView3 gets 13. Swapping two
            // listeners here swaps the actions of those views.
            this.imageView1.setOnClickListener(mCallback12);
            this.frameContainer1.setOnClickListener(mCallback1);
            this.frameContainer2.setOnClickListener(mCallback10);
            this.frameContainer3.setOnClickListener(mCallback11);
            this.rowLayout1.setOnClickListener(mCallback2);
            this.rowLayout2.setOnClickListener(mCallback3);
            this.rowLayout3.setOnClickListener(mCallback4);
            this.rowLayout4.setOnClickListener(mCallback5);
            this.rowLayout5.setOnClickListener(mCallback6);
            this.rowLayout6.setOnClickListener(mCallback7);
            this.rowLayout7.setOnClickListener(mCallback8);
            this.rowLayout8.setOnClickListener(mCallback9);
            this.imageView3.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // indexValue
        java.lang.Integer indexValue = mIndexValue;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tv.everest.codein.viewmodel.ExerciseSettingViewModel viewModel = mViewModel;
        // groupChatInfo
        tv.everest.codein.model.bean.GroupChatInfo groupChatInfo = mGroupChatInfo;



        // Picks the action by source id, using the three values read at click time. Each case does
        // nothing when no view model is set, and an id with no case does nothing at all. safeUnbox
        // turns a null index into 0, so with mIndexValue null a tap on rowLayout1 calls
        // openMemberList(view, groupChatInfo, 0).
        switch(sourceId) {
            // Source 2 is rowLayout1; groupChatInfo is passed through even when null, since only
            // the view model is checked.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openMemberList(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 5 is rowLayout4.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showStartTimePicker(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 3 is rowLayout2; source 8, rowLayout7, calls the same openChangeName with the
            // same arguments.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openChangeName(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 6 is rowLayout5.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showEndTimePicker(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 12 is imageView1, from slot 12 of the bindings array.
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.returnResult(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 13 is imageView3, from slot 13.
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMoreMenu(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 1 is frameContainer1, from slot 1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openManageSetting(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            // Source 9 is rowLayout8; source 4, rowLayout3, also calls openLocationSelect with the
            // same arguments, so the two views behave alike.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLocationSelect(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The last argument selects the remark variant: 1 here for frameContainer3, 0
                    // for frameContainer2 (case 10), and -1 for rowLayout6 (case 7). These three
                    // cases, like the others, pass indexValue through safeUnbox.
                    viewModel.openRemark(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue), 1);
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openRemark(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue), 0);
                }
                break;
            }
            // Source 4 is rowLayout3.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLocationSelect(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openRemark(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue), -1);
                }
                break;
            }
            // Source 8 is rowLayout7 and shares openChangeName with source 3.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openChangeName(callbackArg_0, groupChatInfo, androidx.databinding.ViewDataBinding.safeUnbox(indexValue));
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): indexValue
        flag 2 (0x4L): groupChatInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
