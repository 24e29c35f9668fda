/*
 * Binds a profile edit screen to its data. It finds its views in a 63-slot array, fills eight text
 * views from a UserInfo object, and attaches fourteen click listeners whose clicks go to an
 * UserInfoEditViewModel. The fragment, view model and user info setters each store their value,
 * set a bit in mDirtyFlags under a lock, and request a rebind. executeBindings then takes and
 * clears those bits and updates only the views that the set bits cover. Each text view shows
 * either the field's value in the ww_2d2c2c color or a placeholder string in the ww_bebebe color,
 * depending on whether the field is empty. Clicks come back through onItemClick with a source id,
 * which it turns into a fixed item index for the view model.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.R;
import tv.everest.codein.listener.PositionClickListener;

/**
 * Implements ItemClickListener so that the PositionClickListener instances built in the
 * constructor, each given this binding and a number, route row clicks to this class's onItemClick.
 */
public class FragmentUserInfoEditBindingImpl extends FragmentUserInfoEditBinding implements PositionClickListener.ItemClickListener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed view id a fixed slot in the bindings array. Slots 24 to 62 come from this
     * table, and the constructor reads those slots back by the same numbers, so an entry and its
     * cast must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to consecutive slots, with top at 24 and interest_special at 62; the array size
        // of 63 passed to mapBindings is that last slot plus one.
        sViewsWithIds.put(R.id.top, 24);
        sViewsWithIds.put(R.id.finish, 25);
        sViewsWithIds.put(R.id.preview, 26);
        sViewsWithIds.put(R.id.scrollView, 27);
        sViewsWithIds.put(R.id.recycler_view, 28);
        sViewsWithIds.put(R.id.tv_nick_name, 29);
        sViewsWithIds.put(R.id.next_nick_name, 30);
        sViewsWithIds.put(R.id.birth, 31);
        sViewsWithIds.put(R.id.tv_job, 32);
        sViewsWithIds.put(R.id.next_job, 33);
        sViewsWithIds.put(R.id.tv_company, 34);
        sViewsWithIds.put(R.id.next_company, 35);
        sViewsWithIds.put(R.id.tv_school, 36);
        sViewsWithIds.put(R.id.next_school, 37);
        sViewsWithIds.put(R.id.tv_height, 38);
        sViewsWithIds.put(R.id.next_height, 39);
        sViewsWithIds.put(R.id.tv_hometown, 40);
        sViewsWithIds.put(R.id.next_hometown, 41);
        sViewsWithIds.put(R.id.tv_sport, 42);
        sViewsWithIds.put(R.id.next_sport, 43);
        sViewsWithIds.put(R.id.interest_sport, 44);
        sViewsWithIds.put(R.id.tv_music, 45);
        sViewsWithIds.put(R.id.next_music, 46);
        sViewsWithIds.put(R.id.interest_music, 47);
        sViewsWithIds.put(R.id.tv_food, 48);
        sViewsWithIds.put(R.id.next_food, 49);
        sViewsWithIds.put(R.id.interest_food, 50);
        sViewsWithIds.put(R.id.tv_book, 51);
        sViewsWithIds.put(R.id.next_book, 52);
        sViewsWithIds.put(R.id.interest_book, 53);
        sViewsWithIds.put(R.id.tv_movie, 54);
        sViewsWithIds.put(R.id.next_movie, 55);
        sViewsWithIds.put(R.id.interest_movie, 56);
        sViewsWithIds.put(R.id.tv_travel, 57);
        sViewsWithIds.put(R.id.next_travel, 58);
        sViewsWithIds.put(R.id.interest_travel, 59);
        sViewsWithIds.put(R.id.tv_special, 60);
        sViewsWithIds.put(R.id.next_special, 61);
        sViewsWithIds.put(R.id.interest_special, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row whose clicks are wired to mCallback1, which onItemClick turns into item index 7.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Row wired to mCallback5, which becomes item index 11.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Frame wired to mCallback7, which becomes item index 13.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    /**
     * Image shown only while the about text is empty; executeBindings sets it to VISIBLE or GONE.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Row wired to mCallback8, which becomes item index 0. Rows 17 to 23 map in order to indices 0
     * to 6.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    /**
     * Row wired to mCallback2, which becomes item index 8. Rows 4, 6 and 8 map to indices 8, 9 and
     * 10.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each callback field keeps the number in its name as its source id, for example mCallback7
     * was built with 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 1, attached to mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Public entry point. It has mapBindings collect all 63 views first, then hands the array to
     * the private constructor.
     */
    public FragmentUserInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is one more than the highest slot, 62, so every index the private constructor reads
        // lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the base class. The 1 passed to super is the number of
     * observable slots, and slot 0 is the one setViewModel registers.
     */
    private FragmentUserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (tv.everest.codein.view.TypefaceTextView) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[31]
            , (tv.everest.codein.view.TypefaceTextView) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[25]
            , (tv.everest.codein.view.TypefaceTextView) bindings[11]
            , (tv.everest.codein.view.TypefaceTextView) bindings[13]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[53]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[50]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[56]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[47]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[62]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[44]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[59]
            , (tv.everest.codein.view.TypefaceTextView) bindings[5]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[58]
            , (tv.everest.codein.view.TypefaceTextView) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (tv.everest.codein.view.TypefaceTextView) bindings[9]
            , (android.widget.ScrollView) bindings[27]
            , (tv.everest.codein.view.TypefaceTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[24]
            , (tv.everest.codein.view.TypefaceTextView) bindings[51]
            , (tv.everest.codein.view.TypefaceTextView) bindings[34]
            , (tv.everest.codein.view.TypefaceTextView) bindings[48]
            , (tv.everest.codein.view.TypefaceTextView) bindings[38]
            , (tv.everest.codein.view.TypefaceTextView) bindings[40]
            , (tv.everest.codein.view.TypefaceTextView) bindings[32]
            , (tv.everest.codein.view.TypefaceTextView) bindings[54]
            , (tv.everest.codein.view.TypefaceTextView) bindings[45]
            , (tv.everest.codein.view.TypefaceTextView) bindings[29]
            , (tv.everest.codein.view.TypefaceTextView) bindings[36]
            , (tv.everest.codein.view.TypefaceTextView) bindings[60]
            , (tv.everest.codein.view.TypefaceTextView) bindings[42]
            , (tv.everest.codein.view.TypefaceTextView) bindings[57]
            );
        // The views were matched through their layout tags; clearing the tags after lookup leaves
        // them free for other use.
        this.TextView1.setTag(null);
        this.TextView3.setTag(null);
        this.TextView5.setTag(null);
        this.TextView6.setTag(null);
        this.TextView7.setTag(null);
        // Slot 0 is the root LinearLayout; the other mboundView fields are the inner views at the
        // slot given by their number.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.auth.setTag(null);
        this.education.setTag(null);
        this.interest.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 9);
        // The number given to each PositionClickListener is the source id that onItemClick's
        // switch matches; for example, id 7 goes on mboundView14 and becomes item index 13.
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback11 = new PositionClickListener(this, 11);
        // Runs last so that every view and listener field is set before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with 0x8. Because the
                // mask 0xa used in executeBindings includes 0x8, this one bit makes the next pass
                // redo both the user info text and the listener wiring.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings; the bits set just above tell that pass what to update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits whose change no block in executeBindings reads, counts
            // as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps the variable ids 5, 35 and 2 to the fragment, view model and user info setters; a
        // wrong object type for a matched id fails at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((tv.everest.codein.ui.fragment.UserInfoEditFragment) variable);
        }
        else if (35 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.UserInfoEditViewModel) variable);
        }
        else if (2 == variableId) {
            setUserInfo((tv.everest.codein.model.bean.UserInfo) variable);
        }
        else {
            // Any other id is left unset and reported as false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.everest.codein.ui.fragment.UserInfoEditFragment Fragment) {
        // Stored for onItemClick, which copies mFragment into a local on each click.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is outside the 0xa mask, so setting the fragment alone does not change any
            // text or listener in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding that the variable with id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.UserInfoEditViewModel ViewModel) {
        // Moves observation slot 0 from the old view model to the new one, so only the current
        // view model's changes reach onFieldChange; passing null just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records that the view model changed; executeBindings reads the view model
            // into a local but no view update depends on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable tv.everest.codein.model.bean.UserInfo UserInfo) {
        // UserInfo is not registered for observation, so edits made inside the same object show
        // only after setUserInfo is called again.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 falls in the 0xa mask, so this setter refreshes every text view and color
            // but leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the view model slot registered in setViewModel; changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.everest.codein.viewmodel.UserInfoEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.UserInfoEditViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty, and returning true asks the base class to
        // rebind. Any other field id returns false and causes no rebind.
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
        // Copies and clears the bits under the same lock the setters use, so a setter that runs
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works from one consistent pair
        // even if a setter runs meanwhile.
        tv.everest.codein.model.bean.UserInfo userInfo = mUserInfo;
        tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;
        // These defaults are what a null userInfo leaves in place: null strings count as empty,
        // sex 0 counts as zero, and height 0 is not positive.
        boolean userInfoSexEqualsOne = false;
        java.lang.String userInfoHometown = null;
        int userInfoSex = 0;
        java.lang.String userInfoJob = null;
        java.lang.String userInfoNickname = null;
        int userInfoHeight = 0;
        java.lang.String userInfoAbout = null;
        java.lang.String userInfoSchool = null;
        java.lang.String userInfoCompany = null;
        boolean userInfoHometownIsEmpty = false;
        boolean userInfoSexEqualsZero = false;
        boolean userInfoJobIsEmpty = false;
        boolean userInfoNicknameIsEmpty = false;
        boolean userInfoHeightIsPositive = false;
        boolean userInfoAboutIsEmpty = false;
        boolean userInfoSchoolIsEmpty = false;
        boolean userInfoCompanyIsEmpty = false;
        int hometownTextColor = 0;
        int jobTextColor = 0;
        int aboutTextColor = 0;
        int schoolTextColor = 0;
        int companyTextColor = 0;
        int heightTextColor = 0;
        int nicknameTextColor = 0;
        int aboutTipVisibility = 0;
        java.lang.String sexBoyOrEmptyText = null;
        java.lang.String hometownText = null;
        java.lang.String companyText = null;
        java.lang.String jobText = null;
        java.lang.String aboutText = null;
        java.lang.String nicknameText = null;
        java.lang.String schoolText = null;
        java.lang.String stringValueOfUserInfoHeightCm = null;
        java.lang.String heightText = null;
        java.lang.String sexText = null;

        // 0xa is 0x2 (userInfo) or 0x8 (invalidateAll), so either setUserInfo or a full
        // invalidation recomputes every derived value below.
        if ((dirtyFlags & 0xaL) != 0) {

                // With userInfo null, this block is skipped. Every text field then shows
                // not_filled in the ww_bebebe color, about shows about_tip with its tip image
                // visible, and the sex text shows the girl string because sex stays 0.
                if (userInfo != null) {
                    // read userInfo.hometown
                    userInfoHometown = userInfo.getHometown();
                    // read userInfo.sex
                    userInfoSex = userInfo.getSex();
                    // read userInfo.job
                    userInfoJob = userInfo.getJob();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.height
                    userInfoHeight = userInfo.getHeight();
                    // read userInfo.about
                    userInfoAbout = userInfo.getAbout();
                    // read userInfo.school
                    userInfoSchool = userInfo.getSchool();
                    // read userInfo.company
                    userInfoCompany = userInfo.getCompany();
                }


                // read TextUtils.isEmpty(userInfo.hometown)
                userInfoHometownIsEmpty = android.text.TextUtils.isEmpty(userInfoHometown);
                // read (userInfo.sex) == (0)
                userInfoSexEqualsZero = (userInfoSex) == (0);
                // read TextUtils.isEmpty(userInfo.job)
                userInfoJobIsEmpty = android.text.TextUtils.isEmpty(userInfoJob);
                // read TextUtils.isEmpty(userInfo.nickname)
                userInfoNicknameIsEmpty = android.text.TextUtils.isEmpty(userInfoNickname);
                // read (userInfo.height) > (0)
                userInfoHeightIsPositive = (userInfoHeight) > (0);
                // read TextUtils.isEmpty(userInfo.about)
                userInfoAboutIsEmpty = android.text.TextUtils.isEmpty(userInfoAbout);
                // read TextUtils.isEmpty(userInfo.school)
                userInfoSchoolIsEmpty = android.text.TextUtils.isEmpty(userInfoSchool);
                // read TextUtils.isEmpty(userInfo.company)
                userInfoCompanyIsEmpty = android.text.TextUtils.isEmpty(userInfoCompany);
            // The bits ORed in below only record which branch each condition took, and they go
            // into the local copy, never into mDirtyFlags. Of them, only 0x4000 (sex not zero) and
            // 0x200 (height positive) are tested later.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoHometownIsEmpty) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Sex 0 sets 0x8000, and any other value sets 0x4000, which is the bit that later
            // decides between the boy and empty strings.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoSexEqualsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Job, nickname, school and company each set one of two bit pairs, depending on
            // whether the field is empty.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoJobIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoNicknameIsEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // A positive height sets 0x200, which enables building the height-with-unit string;
            // zero or a negative height sets 0x100 and leaves that string null.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoHeightIsPositive) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // About sets three bits per branch because it drives the text, the color and the tip
            // image's visibility.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoAboutIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoSchoolIsEmpty) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoCompanyIsEmpty) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read TextUtils.isEmpty(userInfo.hometown) ? @color/ww_bebebe : @color/ww_2d2c2c
                hometownTextColor = ((userInfoHometownIsEmpty) ? (getColorFromResource(this.TextView6, R.color.ww_bebebe)) : (getColorFromResource(this.TextView6, R.color.ww_2d2c2c)));
                // read TextUtils.isEmpty(userInfo.job) ? @color/ww_bebebe : @color/ww_2d2c2c
                jobTextColor = ((userInfoJobIsEmpty) ? (getColorFromResource(this.TextView7, R.color.ww_bebebe)) : (getColorFromResource(this.TextView7, R.color.ww_2d2c2c)));
                // read TextUtils.isEmpty(userInfo.nickname) ? @color/ww_bebebe : @color/ww_2d2c2c
                nicknameTextColor = ((userInfoNicknameIsEmpty) ? (getColorFromResource(this.auth, R.color.ww_bebebe)) : (getColorFromResource(this.auth, R.color.ww_2d2c2c)));
                // read (userInfo.height) > (0) ? @color/ww_2d2c2c : @color/ww_bebebe
                heightTextColor = ((userInfoHeightIsPositive) ? (getColorFromResource(this.TextView5, R.color.ww_2d2c2c)) : (getColorFromResource(this.TextView5, R.color.ww_bebebe)));
                // read TextUtils.isEmpty(userInfo.about) ? View.VISIBLE : View.GONE
                aboutTipVisibility = ((userInfoAboutIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(userInfo.about) ? @color/ww_bebebe : @color/ww_2d2c2c
                aboutTextColor = ((userInfoAboutIsEmpty) ? (getColorFromResource(this.TextView1, R.color.ww_bebebe)) : (getColorFromResource(this.TextView1, R.color.ww_2d2c2c)));
                // read TextUtils.isEmpty(userInfo.school) ? @color/ww_bebebe : @color/ww_2d2c2c
                schoolTextColor = ((userInfoSchoolIsEmpty) ? (getColorFromResource(this.education, R.color.ww_bebebe)) : (getColorFromResource(this.education, R.color.ww_2d2c2c)));
                // read TextUtils.isEmpty(userInfo.company) ? @color/ww_bebebe : @color/ww_2d2c2c
                companyTextColor = ((userInfoCompanyIsEmpty) ? (getColorFromResource(this.TextView3, R.color.ww_bebebe)) : (getColorFromResource(this.TextView3, R.color.ww_2d2c2c)));
        }

        // Runs only when sex is non-zero. For example, sex 1 gives the boy string and sex 2 gives
        // the empty string. For sex 0 this value stays null and is not used.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read (userInfo.sex) == (1)
                userInfoSexEqualsOne = (userInfoSex) == (1);
            // Nested re-check of the same bit. It records 0x800 or 0x400 for the chosen branch,
            // and neither is read afterward.
            if((dirtyFlags & 0x4000L) != 0) {
                if(userInfoSexEqualsOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (userInfo.sex) == (1) ? @string/boy : @string/empty
                sexBoyOrEmptyText = ((userInfoSexEqualsOne) ? (this.interest.getResources().getString(R.string.boy)) : (this.interest.getResources().getString(R.string.empty)));
        }
        // Each text falls back to a resource string when its field is empty: about falls back to
        // about_tip, and the other five fall back to not_filled.
        if ((dirtyFlags & 0xaL) != 0) {

                // read TextUtils.isEmpty(userInfo.job) ? @string/not_filled : userInfo.job
                jobText = ((userInfoJobIsEmpty) ? (this.TextView7.getResources().getString(R.string.not_filled)) : (userInfoJob));
                // read TextUtils.isEmpty(userInfo.hometown) ? @string/not_filled : userInfo.hometown
                hometownText = ((userInfoHometownIsEmpty) ? (this.TextView6.getResources().getString(R.string.not_filled)) : (userInfoHometown));
                // read TextUtils.isEmpty(userInfo.about) ? @string/about_tip : userInfo.about
                aboutText = ((userInfoAboutIsEmpty) ? (this.TextView1.getResources().getString(R.string.about_tip)) : (userInfoAbout));
                // read TextUtils.isEmpty(userInfo.nickname) ? @string/not_filled : userInfo.nickname
                nicknameText = ((userInfoNicknameIsEmpty) ? (this.auth.getResources().getString(R.string.not_filled)) : (userInfoNickname));
                // read TextUtils.isEmpty(userInfo.company) ? @string/not_filled : userInfo.company
                companyText = ((userInfoCompanyIsEmpty) ? (this.TextView3.getResources().getString(R.string.not_filled)) : (userInfoCompany));
                // read TextUtils.isEmpty(userInfo.school) ? @string/not_filled : userInfo.school
                schoolText = ((userInfoSchoolIsEmpty) ? (this.education.getResources().getString(R.string.not_filled)) : (userInfoSchool));
        }
        // Builds the height text only for a positive height. For example, height 170 gives "170"
        // followed by the cm string resource.
        if ((dirtyFlags & 0x200L) != 0) {

                // read String.valueOf(userInfo.height) + @string/cm
                stringValueOfUserInfoHeightCm = java.lang.String.valueOf(userInfoHeight) + this.TextView5.getResources().getString(R.string.cm);
        }
        // Height shows the unit string when positive, or not_filled otherwise. Sex shows girl for
        // 0; otherwise it uses the boy-or-empty text chosen above.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (userInfo.height) > (0) ? String.valueOf(userInfo.height) + @string/cm : @string/not_filled
                heightText = ((userInfoHeightIsPositive) ? (stringValueOfUserInfoHeightCm) : (this.TextView5.getResources().getString(R.string.not_filled)));
                // read (userInfo.sex) == (0) ? @string/girl : ((userInfo.sex) == (1) ? @string/boy : @string/empty)
                sexText = ((userInfoSexEqualsZero) ? (this.interest.getResources().getString(R.string.girl)) : (sexBoyOrEmptyText));
        }
        // Applies text and color in one block, so every text view is updated in the same pass
        // whenever userInfo or a full invalidation is pending.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TextView1, aboutText);
            this.TextView1.setTextColor(aboutTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TextView3, companyText);
            this.TextView3.setTextColor(companyTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TextView5, heightText);
            this.TextView5.setTextColor(heightTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TextView6, hometownText);
            this.TextView6.setTextColor(hometownTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TextView7, jobText);
            this.TextView7.setTextColor(jobTextColor);
            // The tip image next to the about text follows aboutTipVisibility.
            this.mboundView16.setVisibility(aboutTipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.auth, nicknameText);
            this.auth.setTextColor(nicknameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.education, schoolText);
            this.education.setTextColor(schoolTextColor);
            // The sex text keeps whatever color the layout gives it; only its text changes here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interest, sexText);
        }
        // Listeners are set only on a pass carrying bit 0x8. That happens after invalidateAll, so
        // later setUserInfo passes leave the wiring untouched.
        if ((dirtyFlags & 0x8L) != 0) {

                // Each row gets its own listener; pairing a row with a different mCallback changes
                // the item index sent to the view model.
                this.mboundView1.setOnClickListener(mCallback1);
                this.mboundView10.setOnClickListener(mCallback5);
                this.mboundView12.setOnClickListener(mCallback6);
                this.mboundView14.setOnClickListener(mCallback7);
                this.mboundView17.setOnClickListener(mCallback8);
                this.mboundView18.setOnClickListener(mCallback9);
                this.mboundView19.setOnClickListener(mCallback10);
                this.mboundView20.setOnClickListener(mCallback11);
                this.mboundView21.setOnClickListener(mCallback12);
                this.mboundView22.setOnClickListener(mCallback13);
                this.mboundView23.setOnClickListener(mCallback14);
                this.mboundView4.setOnClickListener(mCallback2);
                this.mboundView6.setOnClickListener(mCallback3);
                this.mboundView8.setOnClickListener(mCallback4);
        }
    }
    // maps each click source id to the item index passed to the view model
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 to 7 map to item indices 7 to 13, and sources 8 to 14 map to indices 0 to 6.
        // For example, source 10 sends index 2. A source id with no case does nothing.
        switch(sourceId) {
            // Source 9 is mboundView18.
            case 9: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                // A click that arrives before a view model is set, or after it is set to null, is
                // dropped without any call.
                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    // Passes the clicked view along with the index, so the view model gets both.
                    viewModel.onItemClick(callbackArg_0, 1);
                }
                break;
            }
            // Source 7 is the frame mboundView14, which gives the highest index, 13.
            case 7: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 13);
                }
                break;
            }
            // Source 8 is mboundView17, the first of the rows that give indices 0 through 6.
            case 8: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 0);
                }
                break;
            }
            // Source 5 is mboundView10.
            case 5: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 11);
                }
                break;
            }
            // Source 6 is mboundView12.
            case 6: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 12);
                }
                break;
            }
            // Source 3 is mboundView6.
            case 3: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 9);
                }
                break;
            }
            // Source 2 is mboundView4.
            case 2: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 8);
                }
                break;
            }
            // Source 4 is mboundView8.
            case 4: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 10);
                }
                break;
            }
            // Source 12 is mboundView21.
            case 12: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 4);
                }
                break;
            }
            // Source 14 is mboundView23, the last row in the 0 to 6 range.
            case 14: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 6);
                }
                break;
            }
            // Source 1 is mboundView1, the first row in the 7 to 13 range.
            case 1: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 7);
                }
                break;
            }
            // Source 13 is mboundView22.
            case 13: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 5);
                }
                break;
            }
            // Source 10 is mboundView19.
            case 10: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 2);
                }
                break;
            }
            // Source 11 is mboundView20.
            case 11: {
                // localize variables for thread safety
                // userInfoEditFragment
                tv.everest.codein.ui.fragment.UserInfoEditFragment fragment = mFragment;
                // userInfoEditViewModel != null
                boolean userInfoEditViewModelJavaLangObjectNull = false;
                // userInfoEditViewModel
                tv.everest.codein.viewmodel.UserInfoEditViewModel viewModel = mViewModel;



                userInfoEditViewModelJavaLangObjectNull = (viewModel) != (null);
                if (userInfoEditViewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
