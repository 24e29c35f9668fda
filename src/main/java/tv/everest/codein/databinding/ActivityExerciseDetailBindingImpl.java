/*
 * Binds the activity_exercise_detail layout and turns clicks on five views into calls on
 * ExerciseDetailViewModel. The constructor maps 28 slots, hands 27 views to the parent, creates
 * five BindingClickListener objects with source ids 1 to 5, and calls invalidateAll; the first
 * binding pass then installs each listener on its view. The four setters store their values and
 * set one dirty bit each, but executeBindings copies none of them into views. Instead, the click
 * dispatcher reads the current fields when a click arrives, so the latest party, party id and
 * contact id are passed without a rebind. Only the view model is observed, as local field 0.
 */
package tv.everest.codein.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;
import tv.everest.codein.binding.callback.BindingClickListener;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.ScrollBottomScrollView;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseDetailViewModel;

public class ActivityExerciseDetailBindingImpl extends ActivityExerciseDetailBinding implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root and slots 1 to 5 are not listed here. Those views carry click listeners or are
        // the root, so mapBindings finds them through their layout tags, and the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.exercise_info_card, 7);
        sViewsWithIds.put(R.id.exercise_top, 8);
        sViewsWithIds.put(R.id.add_exercise_img_container, 9);
        sViewsWithIds.put(R.id.add_exercise_img, 10);
        sViewsWithIds.put(R.id.exercise_img, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.exercise_bottom, 13);
        sViewsWithIds.put(R.id.group_chat_shadow, 14);
        sViewsWithIds.put(R.id.exercise_name, 15);
        sViewsWithIds.put(R.id.exercise_per, 16);
        sViewsWithIds.put(R.id.exercise_time, 17);
        sViewsWithIds.put(R.id.exercise_poi_name, 18);
        sViewsWithIds.put(R.id.exercise_money, 19);
        sViewsWithIds.put(R.id.exercise_loca, 20);
        sViewsWithIds.put(R.id.exercise_member, 21);
        sViewsWithIds.put(R.id.exercise_member_container, 22);
        sViewsWithIds.put(R.id.exercise_member_num, 23);
        sViewsWithIds.put(R.id.exercise_mark, 24);
        sViewsWithIds.put(R.id.exercise_can_do_container, 25);
        sViewsWithIds.put(R.id.exercise_title, 26);
        sViewsWithIds.put(R.id.exercise_name_2, 27);
    }
    /**
     * Starts with every bit set so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ActivityExerciseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 0, the root RelativeLayout, becomes headerLayout; slot 4 becomes backButton; slot 1
        // becomes exerciseName2.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TypefaceTextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[7]
            , (TypefaceTextView) bindings[20]
            , (TypefaceTextView) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (TypefaceTextView) bindings[23]
            , (TypefaceTextView) bindings[19]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TypefaceTextView) bindings[15]
            , (TypefaceTextView) bindings[27]
            , (TypefaceTextView) bindings[16]
            , (TypefaceTextView) bindings[18]
            , (TypefaceTextView) bindings[17]
            , (FrameLayout) bindings[26]
            , (FrameLayout) bindings[8]
            , (ICShadowLayout) bindings[14]
            , (TextureMapView) bindings[6]
            , (TypefaceTextView) bindings[2]
            , (ScrollBottomScrollView) bindings[12]
            );
        // These six views were matched through layout tags rather than ids, and each tag is
        // cleared once mapBindings has used it.
        this.joinButton.setTag(null);
        this.headerLayout.setTag(null);
        this.backButton.setTag(null);
        this.exerciseName2.setTag(null);
        this.exerciseName3.setTag(null);
        this.rightExerciseName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 4);
        // mCallback6 above uses source id 4, and these use 2, 5, 3 and 1. The field suffixes
        // therefore do not match the ids that the dispatcher switches on.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback7 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 1);
        // Called after all five listeners exist, because the pass it schedules installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 21, 36, 23 and 26 route to the party id, party, view model and contact id setters. A
        // value of the wrong type fails the cast, and any other id returns false.
        if (21 == variableId) {
            setPartyId((String) variable);
        }
        else if (36 == variableId) {
            setParty((PartyBean) variable);
        }
        else if (23 == variableId) {
            setDetailViewmodel((ExerciseDetailViewModel) variable);
        }
        else if (26 == variableId) {
            setContactId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartyId(@Nullable String PartyId) {
        // The party id is a plain string, so it is stored without an observer. Its bit 0x2 drives
        // no view update, and clicks read the field directly.
        this.mPartyId = PartyId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setParty(@Nullable PartyBean Party) {
        this.mParty = Party;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDetailViewmodel(@Nullable ExerciseDetailViewModel DetailViewmodel) {
        // Only the view model is registered, as local field 0, which routes its change notices to
        // onChangeDetailViewmodel.
        updateRegistration(0, DetailViewmodel);
        this.mDetailViewmodel = DetailViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setContactId(@Nullable String ContactId) {
        this.mContactId = ContactId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailViewmodel((ExerciseDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Notices with a non-zero field id return false, so a property change inside the view model
     * triggers no rebind.
     */
    private boolean onChangeDetailViewmodel(ExerciseDetailViewModel DetailViewmodel, int fieldId) {
        // field id 0 means the whole object changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String partyId = mPartyId;
        PartyBean party = mParty;
        ExerciseDetailViewModel detailViewmodel = mDetailViewmodel;
        String contactId = mContactId;
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass or after a
        // full invalidate; setting a variable alone changes no view.
        if ((dirtyFlags & 0x10L) != 0) {
            // View-to-source-id wiring: joinButton 3, backButton 4, exerciseName2 1, exerciseName3
            // 5, rightExerciseName 2.
            this.joinButton.setOnClickListener(mCallback3);
            this.backButton.setOnClickListener(mCallback6);
            this.exerciseName2.setOnClickListener(mCallback5);
            this.exerciseName3.setOnClickListener(mCallback7);
            this.rightExerciseName.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View callbackArg_0) {
        // contactId
        String contactId = mContactId;
        // party
        PartyBean party = mParty;
        // detailViewmodel != null
        boolean detailViewmodelJavaLangObjectNull = false;
        // partyId
        String partyId = mPartyId;
        // detailViewmodel
        ExerciseDetailViewModel detailViewmodel = mDetailViewmodel;

        // Fields are read at click time, and each case does nothing while no view model is set.
        // For example, a tap on joinButton carries source id 3 and calls agreeInvite with whatever
        // party id is stored, even null.
        switch(sourceId) {
            case 4: {
                // detailViewmodel != null
                detailViewmodelJavaLangObjectNull = (detailViewmodel) != (null);
                if (detailViewmodelJavaLangObjectNull) {
                    detailViewmodel.closeBottomSheet(callbackArg_0);
                }
                break;
            }
            case 2: {
                // detailViewmodel != null
                detailViewmodelJavaLangObjectNull = (detailViewmodel) != (null);
                if (detailViewmodelJavaLangObjectNull) {
                    // Both ids are forwarded as stored; either may be null if its setter was never
                    // called.
                    detailViewmodel.refuseInvite(callbackArg_0, partyId, contactId);
                }
                break;
            }
            case 5: {
                // detailViewmodel != null
                detailViewmodelJavaLangObjectNull = (detailViewmodel) != (null);
                if (detailViewmodelJavaLangObjectNull) {
                    // Source ids 5 and 1, from exerciseName3 and exerciseName2, lead to the same
                    // showInviteDialog call with the current PartyBean.
                    detailViewmodel.showInviteDialog(callbackArg_0, party);
                }
                break;
            }
            case 3: {
                // detailViewmodel != null
                detailViewmodelJavaLangObjectNull = (detailViewmodel) != (null);
                if (detailViewmodelJavaLangObjectNull) {
                    detailViewmodel.agreeInvite(callbackArg_0, partyId);
                }
                break;
            }
            case 1: {
                // detailViewmodel != null
                detailViewmodelJavaLangObjectNull = (detailViewmodel) != (null);
                if (detailViewmodelJavaLangObjectNull) {
                    detailViewmodel.showInviteDialog(callbackArg_0, party);
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): detailViewmodel
        flag 1 (0x2L): partyId
        flag 2 (0x4L): party
        flag 3 (0x8L): contactId
        flag 4 (0x10L): null
    flag mapping end*/
}
