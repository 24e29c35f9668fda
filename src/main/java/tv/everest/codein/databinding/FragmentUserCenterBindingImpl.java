/*
 * Binds the user-center fragment layout to a UserInfo object: it fills a nickname, a school line,
 * a company line and a job line, and shows or hides views by which of those strings are empty. A
 * long of dirty bits, guarded by synchronizing on this, carries work from the setters to
 * executeBindings. setUserInfo and invalidateAll set bits and request a rebind; executeBindings
 * then takes and clears the bits, reads the UserInfo getters once, and pushes text and visibility
 * to the views. The constructor has to end with invalidateAll so that the first pass fills every
 * bound view.
 */
package tv.everest.codein.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.everest.codein.R;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the 16-entry array from mapBindings. Slots 7 to 15
        // hold views that no expression touches, while slots 0 to 6 hold the views that
        // executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.setting, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.info_container, 10);
        sViewsWithIds.put(R.id.info_container_1, 11);
        sViewsWithIds.put(R.id.img, 12);
        sViewsWithIds.put(R.id.tv_my_chana_bg, 13);
        sViewsWithIds.put(R.id.tv_my_chana, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // dirty bits: 0x1 view model changed, 0x4 user info set, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView3;
    @NonNull
    private final com.netease.nim.uikit.common.ui.imageview.CircleImageView mboundView4;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView mboundView5;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array, using the layout tags and the
     * id table above; the private constructor then unpacks that array.
     */
    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model, as
        // onFieldChange shows. The casts follow the superclass constructor's parameter order, so a
        // reordered slot compiles only where the types match and then hands the wrong view to a
        // field.
        super(bindingComponent, root, 1
            , (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (tv.everest.codein.view.TypefaceTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (tv.everest.codein.view.TypefaceTextView) bindings[6]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (tv.everest.codein.view.TypefaceTextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then ties the
        // root view back to this binding.
        this.listContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (tv.everest.codein.view.TypefaceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.netease.nim.uikit.common.ui.imageview.CircleImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (tv.everest.codein.view.TypefaceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nicknameText.setTag(null);
        this.signText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings runs the 0xc branch and fills
        // every bound view. If no UserInfo has been set yet, all four strings are null and their
        // views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier partial bits are dropped; 0x8 alone is
                // enough because every view update in executeBindings tests the 0xc mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the view-model bit 0x1, which
            // executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 22 goes to the view model, 29 to the fragment and 2 to the
        // user info. Any other id leaves state untouched and returns false, telling the caller the
        // variable does not belong to this layout.
        if (22 == variableId) {
            setViewModel((tv.everest.codein.viewmodel.UserCenterViewModel) variable);
        }
        else if (29 == variableId) {
            setFragment((tv.everest.codein.ui.fragment.UserCenterFragment) variable);
        }
        else if (2 == variableId) {
            setUserInfo((tv.everest.codein.model.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.everest.codein.viewmodel.UserCenterViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no property notice and requests
        // no rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setFragment(@Nullable tv.everest.codein.ui.fragment.UserCenterFragment Fragment) {
        // Stored the same way as the view model, with no rebind; no binding in executeBindings
        // reads it.
        this.mFragment = Fragment;
    }
    @Override
    public void setUserInfo(@Nullable tv.everest.codein.model.bean.UserInfo UserInfo) {
        // The only setter that schedules view work. It sets 0x4, notifies listeners of property id
        // 2 (the same id setVariable routes here) and requests a rebind. Passing null also
        // schedules a pass, which then hides the company, job and school views, the round image
        // and the list container.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model. Any other slot returns false, which tells the
                // base class that no rebind is needed.
                return onChangeViewModel((tv.everest.codein.viewmodel.UserCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.everest.codein.viewmodel.UserCenterViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty with bit 0x1; other field ids return false.
        // executeBindings tests only the 0xc mask, so this bit alone updates no view.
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
            // Takes and clears the bits in one locked step. A setter that runs during this pass
            // then sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoJob = null;
        java.lang.String stringValueOfUserInfoSchool = null;
        tv.everest.codein.model.bean.UserInfo userInfo = mUserInfo;
        boolean userInfoJobIsEmptyJava0LangStringTrimIsEmpty3 = false;
        java.lang.String userInfoNickname = null;
        boolean userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty5 = false;
        java.lang.String stringValueOfUserInfoCompany = null;
        int userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE = 0;
        int userInfoSchoolIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV = 0;
        int userInfoCompanyIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV = 0;
        boolean userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty1 = false;
        boolean userInfoJobIsEmptyJava0LangStringTrimIsEmpty = false;
        boolean userInfoCompanyAndJobNotEmpty = false;
        int userInfoCompanyAndJobEmptyViewGONEViewVISIBLE = 0;
        int userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE1 = 0;

        // 0xc is 0x4 | 0x8, so this branch runs when a UserInfo was set or everything was
        // invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null UserInfo leaves all four strings null, and TextUtils.isEmpty treats null
                // as empty, so each dependent view below becomes GONE.
                if (userInfo != null) {
                    // read userInfo.job
                    userInfoJob = userInfo.getJob();
                    // read userInfo.school
                    stringValueOfUserInfoSchool = userInfo.getSchool();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.company
                    stringValueOfUserInfoCompany = userInfo.getCompany();
                }


                // read userInfo.job.isEmpty()
                userInfoJobIsEmptyJava0LangStringTrimIsEmpty3 = TextUtils.isEmpty(userInfoJob);
                // read userInfo.school.isEmpty()
                userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty5 = TextUtils.isEmpty(stringValueOfUserInfoSchool);
                // read userInfo.company.isEmpty()
                userInfoJobIsEmptyJava0LangStringTrimIsEmpty = TextUtils.isEmpty(stringValueOfUserInfoCompany);
            // By their assignments above, userInfoJobIsEmptyJava0LangStringTrimIsEmpty3 holds the
            // job test, userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty5 the school test and
            // userInfoJobIsEmptyJava0LangStringTrimIsEmpty the company test. The bits OR'd in here
            // and in the blocks below only record which branch each test took; of them, only 0x200
            // is read again.
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoJobIsEmptyJava0LangStringTrimIsEmpty3) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty5) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoJobIsEmptyJava0LangStringTrimIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read userInfo.job.isEmpty() ? View.GONE : View.VISIBLE
                userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE = ((userInfoJobIsEmptyJava0LangStringTrimIsEmpty3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read userInfo.school.isEmpty() ? View.GONE : View.VISIBLE
                userInfoSchoolIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV = ((userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read userInfo.company.isEmpty() ? View.GONE : View.VISIBLE
                userInfoCompanyIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV = ((userInfoJobIsEmptyJava0LangStringTrimIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !userInfo.company.isEmpty()
                userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty1 = !userInfoJobIsEmptyJava0LangStringTrimIsEmpty;
            // 0x200 marks a non-empty company. It gates the next block, so
            // userInfoCompanyAndJobNotEmpty picks up the job test only when the company has text.
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read !userInfo.job.isEmpty()
                userInfoCompanyAndJobNotEmpty = !userInfoJobIsEmptyJava0LangStringTrimIsEmpty3;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read userInfo.company.isEmpty() ? userInfo.job.isEmpty() : false
                if (!userInfoJobIsEmptyJava0LangStringTrimIsEmpty) {
                    // Reuses the job-empty flag: when the company has text the flag is forced
                    // false, so from here on it means company and job are both empty.
                    // mboundView5's visibility was already taken from the original job test;
                    // moving that computation below this point would show an empty job view
                    // whenever the company has text.
                    userInfoJobIsEmptyJava0LangStringTrimIsEmpty3 = false;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoJobIsEmptyJava0LangStringTrimIsEmpty3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read (userInfo.company.isEmpty() && userInfo.job.isEmpty()) ? View.GONE : View.VISIBLE
                userInfoCompanyAndJobEmptyViewGONEViewVISIBLE = ((userInfoJobIsEmptyJava0LangStringTrimIsEmpty3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read !userInfo.company.isEmpty() ? !userInfo.job.isEmpty() : false
                if (!userInfoCompanyIsEmptyJavaLangStringTrimIsEmpty1) {
                    // With an empty company the flag is forced false. With a non-empty company it
                    // already holds the negated job test from the 0x200 block, so it ends up
                    // meaning company and job are both non-empty.
                    userInfoCompanyAndJobNotEmpty = false;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(userInfoCompanyAndJobNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (userInfo.company.isEmpty() || userInfo.job.isEmpty()) ? View.GONE : View.VISIBLE
                userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE1 = ((userInfoCompanyAndJobNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Every view write is gated on 0xc, so a rebind triggered only by the view-model bit
            // 0x1 leaves all views as they were.
            this.listContainer.setVisibility(userInfoCompanyAndJobEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfUserInfoCompany);
            this.mboundView3.setVisibility(userInfoCompanyIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV);
            this.mboundView4.setVisibility(userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userInfoJob);
            this.mboundView5.setVisibility(userInfoJobIsEmptyJava0LangStringTrimIsEmptyViewGONEViewE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            // signText carries the school string and is hidden when the school is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, stringValueOfUserInfoSchool);
            this.signText.setVisibility(userInfoSchoolIsEmptyJavaLangStringTrimIsEmptyViewGONEViewV);
        }
    }
}
