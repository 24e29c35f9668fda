/*
 * Concrete binding for fragment_main: it locates every view once through mapBindings, passes the
 * views to the abstract parent, and turns taps on eight views into calls on the current
 * MainViewModel. The only state is the bitmask mDirtyFlags, guarded by synchronized(this). Setters
 * and change callbacks set bits and request a rebind, and executeBindings takes and clears the
 * mask. The only bit that changes views is the initial 0x4, which attaches the click listeners
 * once, while every pass also runs whichever stub sections have been inflated. Click handlers read
 * mViewModel and mGroupChatInfo at click time, so replacing either value never requires swapping a
 * listener.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import tv.everest.codein.R;
import tv.everest.codein.binding.callback.OnClickListener;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.viewmodel.MainViewModel;

/**
 * Serves as the OnClickListener.Listener for all eight callbacks, so the single onItemClick switch
 * handles every tap.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are found by id: each R.id maps to a slot from 9 to 37 in the
        // bindings array. Slots 0 to 8 hold the views whose lookup tags the constructor clears,
        // which is why mapBindings is asked for 38 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw, 9);
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.zoom_left, 11);
        sViewsWithIds.put(R.id.zoom_right, 12);
        sViewsWithIds.put(R.id.iv_exercise_status, 13);
        sViewsWithIds.put(R.id.la_exercise_status, 14);
        sViewsWithIds.put(R.id.la_main_status, 15);
        sViewsWithIds.put(R.id.top_bar_bg, 16);
        sViewsWithIds.put(R.id.left_drawer, 17);
        sViewsWithIds.put(R.id.right_drawer, 18);
        sViewsWithIds.put(R.id.mb, 19);
        sViewsWithIds.put(R.id.top_bar, 20);
        sViewsWithIds.put(R.id.person, 21);
        sViewsWithIds.put(R.id.addFriend, 22);
        sViewsWithIds.put(R.id.unread_friend_apply_num, 23);
        sViewsWithIds.put(R.id.indicator, 24);
        sViewsWithIds.put(R.id.sub_think_back_container, 25);
        sViewsWithIds.put(R.id.sub_exercise_info_card, 26);
        sViewsWithIds.put(R.id.sub_group_chat_card, 27);
        sViewsWithIds.put(R.id.sub_user_think_card, 28);
        sViewsWithIds.put(R.id.sub_think_list_card, 29);
        sViewsWithIds.put(R.id.sub_exercise_multi_marker_card, 30);
        sViewsWithIds.put(R.id.sub_input_panel, 31);
        sViewsWithIds.put(R.id.nim_emoji_container, 32);
        sViewsWithIds.put(R.id.ll_container, 33);
        sViewsWithIds.put(R.id.exercise_can_do_container, 34);
        sViewsWithIds.put(R.id.exercise_can_do, 35);
        sViewsWithIds.put(R.id.exercise_title, 36);
        sViewsWithIds.put(R.id.exercise_name_2, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 38-slot array with the layout's views in one walk of the hierarchy, then hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: for example,
        // the third view argument, ivHomeButton, comes from slot 7, and each of the seven stubs is
        // wrapped in a new ViewStubProxy. The 1 is the count of observed local fields, and
        // setViewModel uses it as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (tv.everest.codein.view.CustomDrawerLayout) bindings[9]
            , (tv.everest.codein.view.ScaleButton) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (tv.everest.codein.view.TypefaceTextView) bindings[37]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[36]
            , (tv.everest.codein.view.MyIndicator) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[2]
            , (com.amap.api.maps.TextureMapView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[32]
            , (tv.everest.codein.view.InsLoadingView) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , new ViewStubProxy((android.view.ViewStub) bindings[26])
            , new ViewStubProxy((android.view.ViewStub) bindings[30])
            , new ViewStubProxy((android.view.ViewStub) bindings[27])
            , new ViewStubProxy((android.view.ViewStub) bindings[31])
            , new ViewStubProxy((android.view.ViewStub) bindings[25])
            , new ViewStubProxy((android.view.ViewStub) bindings[29])
            , new ViewStubProxy((android.view.ViewStub) bindings[28])
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[23]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Lookup tags are cleared only after the references are taken. setRootTag then associates
        // the root view with this binding.
        this.baseFrame.setTag(null);
        this.ivHomeButton.setTag(null);
        this.topBarAction.setTag(null);
        this.contentFrame1.setTag(null);
        this.bottomFrame.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.loadingView.setTag(null);
        this.llPanel.setTag(null);
        // Each stub learns its containing binding, so a section inflated later is tied to this
        // binding's rebind cycle.
        this.subExerciseInfoCard.setContainingBinding(this);
        this.subExerciseMultiMarkerCard.setContainingBinding(this);
        this.subGroupChatCard.setContainingBinding(this);
        this.subInputPanel.setContainingBinding(this);
        this.subThinkBackContainer.setContainingBinding(this);
        this.subThinkListCard.setContainingBinding(this);
        this.subUserThinkCard.setContainingBinding(this);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Callback ids do not follow field numbers: mCallback3 carries id 5 and mCallback4 carries
        // id 8. onItemClick matches on the id, so a tap on topBarAction, which gets mCallback4,
        // reaches case 8 and calls showPartyActions.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 7);
        // Sets the 0x4 bit and requests the first pass, which attaches all the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it, so any pending 0x1 or 0x2 bits are
                // dropped; executeBindings acts only on 0x4 in any case.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Consults only this binding's own mask; pending work inside inflated stub bindings is not
        // checked.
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
        if (16 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (4 == variableId) {
            setGroupChatInfo((GroupChatInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Registers the new model in observed slot 0 and drops the listener on any previous model,
        // so its change events reach onFieldChange; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules executeBindings instead of running it, so several setter calls in a row fold
        // into one pass.
        super.requestRebind();
    }
    @Override
    public void setGroupChatInfo(@Nullable GroupChatInfo GroupChatInfo) {
        // Stored without registration, so later changes inside the object mark nothing dirty.
        this.mGroupChatInfo = GroupChatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed. A change to a single property returns
        // false and triggers no pass, since no view here reads view model properties.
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
        // Copies and clears the mask under the lock, so a change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        GroupChatInfo groupChatInfo = mGroupChatInfo;

        // True only on the first pass after construction or after invalidateAll; passes triggered
        // by the two setters skip reattaching the listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivHomeButton.setOnClickListener(mCallback8);
            this.topBarAction.setOnClickListener(mCallback4);
            this.contentFrame1.setOnClickListener(mCallback1);
            this.bottomFrame.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback7);
            this.loadingView.setOnClickListener(mCallback5);
            this.llPanel.setOnClickListener(mCallback6);
            this.bottomContainer.setOnClickListener(mCallback3);
        }

        // Only stubs that have been inflated and carry a binding return one here. Each of these is
        // executed on every pass of this binding, whatever bits were set.
        if (subExerciseInfoCard.getBinding() != null) {
            executeBindingsOn(subExerciseInfoCard.getBinding());
        }
        if (subExerciseMultiMarkerCard.getBinding() != null) {
            executeBindingsOn(subExerciseMultiMarkerCard.getBinding());
        }
        if (subGroupChatCard.getBinding() != null) {
            executeBindingsOn(subGroupChatCard.getBinding());
        }
        if (subInputPanel.getBinding() != null) {
            executeBindingsOn(subInputPanel.getBinding());
        }
        if (subThinkBackContainer.getBinding() != null) {
            executeBindingsOn(subThinkBackContainer.getBinding());
        }
        if (subThinkListCard.getBinding() != null) {
            executeBindingsOn(subThinkListCard.getBinding());
        }
        if (subUserThinkCard.getBinding() != null) {
            executeBindingsOn(subUserThinkCard.getBinding());
        }
    }
    // callback impls
    public final void onItemClick(int position, View mView) {
        // position is the id given to the OnClickListener: 1 content frame, 2 bottom frame, 3
        // loading view, 4 the frame in slot 4, 5 bottom container, 6 panel, 7 home button, 8 top
        // bar action. Every case reads the field at click time and does nothing while mViewModel
        // is null.
        switch(position) {
            case 1: {
                MainViewModel viewModel = mViewModel;
                GroupChatInfo groupChatInfo = mGroupChatInfo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The chat info is passed as read at click time and may be null; only the view
                    // model is checked.
                    viewModel.onPartyEnter(mView, groupChatInfo);
                }
                break;
            }
            case 2: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLeaveClick(mView);
                }
                break;
            }
            case 5: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onExerciseApplyClick(mView);
                }
                break;
            }
            case 8: {
                MainViewModel viewModel = mViewModel;
                GroupChatInfo groupChatInfo = mGroupChatInfo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Like case 1, this also forwards the chat info without a null check.
                    viewModel.showPartyActions(mView, groupChatInfo);
                }
                break;
            }
            case 3: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreClick(mView);
                }
                break;
            }
            case 6: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchClick(mView);
                }
                break;
            }
            case 4: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddFriendClick(mView);
                }
                break;
            }
            // Id 7 belongs to mCallback8, which is attached to ivHomeButton.
            case 7: {
                MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddClick(mView);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): groupChatInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
