/*
 * Binds a UserInfo model and a Boolean bg flag onto the views of the user detail screen. The
 * constructor takes the views out of the array that mapBindings fills. It hands most of them to
 * the superclass and keeps the rest as private fields, then calls invalidateAll so the first
 * executeBindings pass writes every view. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * rewrites only the views whose inputs changed. Bit 0x1 is bg, 0x2 is the user info and 0x4 is a
 * full refresh, so mask 0x5 means "bg or everything" and 0x6 means "user info or everything".
 */
package tv.everest.codein.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.util.DateUtils;

public class ActivityUserInfoDetailBindingImpl extends ActivityUserInfoDetailBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 28 to 52 of the bindings array. mapBindings fills slots 0 to 27
        // from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 28);
        sViewsWithIds.put(R.id.zoom_container, 29);
        sViewsWithIds.put(R.id.view_pager, 30);
        sViewsWithIds.put(R.id.pb_root, 31);
        sViewsWithIds.put(R.id.pb_container, 32);
        sViewsWithIds.put(R.id.astro, 33);
        sViewsWithIds.put(R.id.distance, 34);
        sViewsWithIds.put(R.id.tv_sport, 35);
        sViewsWithIds.put(R.id.interest_sport, 36);
        sViewsWithIds.put(R.id.tv_music, 37);
        sViewsWithIds.put(R.id.interest_music, 38);
        sViewsWithIds.put(R.id.tv_food, 39);
        sViewsWithIds.put(R.id.interest_food, 40);
        sViewsWithIds.put(R.id.tv_book, 41);
        sViewsWithIds.put(R.id.interest_book, 42);
        sViewsWithIds.put(R.id.tv_movie, 43);
        sViewsWithIds.put(R.id.interest_movie, 44);
        sViewsWithIds.put(R.id.tv_travel, 45);
        sViewsWithIds.put(R.id.interest_travel, 46);
        sViewsWithIds.put(R.id.tv_special, 47);
        sViewsWithIds.put(R.id.interest_special, 48);
        sViewsWithIds.put(R.id.back, 49);
        sViewsWithIds.put(R.id.brush_pass, 50);
        sViewsWithIds.put(R.id.brush_sup, 51);
        sViewsWithIds.put(R.id.cando, 52);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These private views are the ones the user-info pass writes to. Each comes from a fixed slot
     * of the bindings array in the constructor.
     */
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView nicknameText;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView schoolText;
    @NonNull
    private final androidx.cardview.widget.CardView aboutCard;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView aboutText;
    @NonNull
    private final androidx.cardview.widget.CardView hobbiesCard;
    @NonNull
    private final android.widget.RelativeLayout sportRow;
    @NonNull
    private final android.widget.RelativeLayout musicRow;
    @NonNull
    private final android.widget.RelativeLayout foodRow;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView birthdayText;
    @NonNull
    private final android.widget.RelativeLayout bookRow;
    @NonNull
    private final android.widget.RelativeLayout movieRow;
    @NonNull
    private final android.widget.RelativeLayout travelRow;
    @NonNull
    private final android.widget.RelativeLayout specialRow;
    @NonNull
    private final android.widget.LinearLayout hometownBox;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView hometownText;
    @NonNull
    private final android.widget.LinearLayout heightBox;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView heightText;
    @NonNull
    private final android.widget.LinearLayout companyBox;
    @NonNull
    private final tv.everest.codein.view.TypefaceTextView companyText;
    @NonNull
    private final android.widget.LinearLayout schoolBox;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Allocates a 53-entry bindings array (slots 0 to 52), fills it from the root's view tree,
     * then delegates to the private constructor.
     */
    public ActivityUserInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the type of the view in its slot, and the order must match the
        // superclass parameters. The 0 means no observable local fields, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (tv.everest.codein.view.TypefaceTextView) bindings[33]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (tv.everest.codein.view.TypefaceTextView) bindings[52]
            , (tv.everest.codein.view.TypefaceTextView) bindings[34]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[42]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[40]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[44]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[38]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[48]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[36]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[46]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[31]
            , (tv.everest.codein.view.HeadZoomScrollView) bindings[28]
            , (tv.everest.codein.view.TypefaceTextView) bindings[41]
            , (tv.everest.codein.view.TypefaceTextView) bindings[39]
            , (tv.everest.codein.view.TypefaceTextView) bindings[43]
            , (tv.everest.codein.view.TypefaceTextView) bindings[37]
            , (tv.everest.codein.view.TypefaceTextView) bindings[47]
            , (tv.everest.codein.view.TypefaceTextView) bindings[35]
            , (tv.everest.codein.view.TypefaceTextView) bindings[45]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to place this view in the array, so the tag
        // is free again.
        this.rootLayout.setTag(null);
        this.nicknameText = (tv.everest.codein.view.TypefaceTextView) bindings[1];
        this.nicknameText.setTag(null);
        this.schoolText = (tv.everest.codein.view.TypefaceTextView) bindings[10];
        this.schoolText.setTag(null);
        this.aboutCard = (androidx.cardview.widget.CardView) bindings[11];
        this.aboutCard.setTag(null);
        this.aboutText = (tv.everest.codein.view.TypefaceTextView) bindings[12];
        this.aboutText.setTag(null);
        this.hobbiesCard = (androidx.cardview.widget.CardView) bindings[13];
        this.hobbiesCard.setTag(null);
        this.sportRow = (android.widget.RelativeLayout) bindings[14];
        this.sportRow.setTag(null);
        this.musicRow = (android.widget.RelativeLayout) bindings[16];
        this.musicRow.setTag(null);
        this.foodRow = (android.widget.RelativeLayout) bindings[18];
        this.foodRow.setTag(null);
        this.birthdayText = (tv.everest.codein.view.TypefaceTextView) bindings[2];
        this.birthdayText.setTag(null);
        this.bookRow = (android.widget.RelativeLayout) bindings[20];
        this.bookRow.setTag(null);
        this.movieRow = (android.widget.RelativeLayout) bindings[22];
        this.movieRow.setTag(null);
        this.travelRow = (android.widget.RelativeLayout) bindings[24];
        this.travelRow.setTag(null);
        this.specialRow = (android.widget.RelativeLayout) bindings[26];
        this.specialRow.setTag(null);
        this.hometownBox = (android.widget.LinearLayout) bindings[3];
        this.hometownBox.setTag(null);
        this.hometownText = (tv.everest.codein.view.TypefaceTextView) bindings[4];
        this.hometownText.setTag(null);
        this.heightBox = (android.widget.LinearLayout) bindings[5];
        this.heightBox.setTag(null);
        this.heightText = (tv.everest.codein.view.TypefaceTextView) bindings[6];
        this.heightText.setTag(null);
        this.companyBox = (android.widget.LinearLayout) bindings[7];
        this.companyBox.setTag(null);
        this.companyText = (tv.everest.codein.view.TypefaceTextView) bindings[8];
        this.companyText.setTag(null);
        this.schoolBox = (android.widget.LinearLayout) bindings[9];
        this.schoolBox.setTag(null);
        // These seven image views are superclass fields taken from slots 15 to 27 (odd indices).
        // Their tags are cleared the same way, and their visibility later follows bg.
        this.imageView9.setTag(null);
        this.imageView7.setTag(null);
        this.imageView5.setTag(null);
        this.imageView4.setTag(null);
        this.imageView6.setTag(null);
        this.imageView10.setTag(null);
        this.imageView8.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Schedules the first full pass. Without this call no view would be written until a setter
        // runs.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. Both masks in executeBindings (0x5 and 0x6) include
     * 0x4, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 31 goes to setBg and 24 goes to setUserInfo. Any other id returns
     * false, telling the caller the layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setBg((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setUserInfo((tv.everest.codein.model.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBg(@Nullable java.lang.Boolean Private) {
        this.mBg = Private;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable tv.everest.codein.model.bean.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in stages. First it derives texts and visibilities from the current inputs, chaining
     * extra branch bits into a local copy of the flags. Then it writes the user-info views under
     * mask 0x6 and the seven image views under mask 0x5.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock. A setter that runs during the pass then
        // marks a fresh rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once into locals, so the whole pass works from one consistent pair of
        // values.
        java.lang.Boolean Private = mBg;
        tv.everest.codein.model.bean.UserInfo UserInfo = mUserInfo;
        int dividerVisibility;

        // safeUnbox turns a null bg into false. For example, bg == null sets dividerVisibility to
        // GONE and hides all seven image views. The bits OR'd in here only record which branch was
        // taken.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean safeUnboxPrivate = ViewDataBinding.safeUnbox(Private);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnboxPrivate) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            dividerVisibility = safeUnboxPrivate ? View.VISIBLE : View.GONE;
        }
        else {
            // 0 equals View.VISIBLE, but this value is never applied, because the write below is
            // guarded by the same 0x5 mask.
            dividerVisibility = 0;
        }

        java.lang.String userInfoAge;
        java.lang.String userInfoJob;
        boolean companyEmpty;
        boolean ageNotEmpty;
        int schoolBoxVisibility;
        boolean musicEmpty;
        boolean sportEmpty;
        int heightBoxVisibility;
        java.lang.String userInfoHometown;
        int specialRowVisibility;
        int travelRowVisibility;
        boolean foodEmpty;
        boolean travelEmpty;
        java.lang.String userInfoNickname;
        java.lang.String companyAndJob;
        java.lang.String userInfoAbout;
        int hometownBoxVisibility;
        int foodRowVisibility;
        int sportRowVisibility;
        boolean movieEmpty;
        java.lang.String heightString;
        boolean specialEmpty;
        int musicRowVisibility;
        int movieRowVisibility;
        int bookRowVisibility;
        int aboutCardVisibility;
        boolean bookEmpty;
        java.lang.String userInfoSchool;

        // With a null model every string is null and height is 0. In that case every optional box,
        // row and card ends up GONE. The text views receive null, except the birthday view, which
        // falls through to the R.string.empty text.
        if ((dirtyFlags & 0x6L) != 0) {
            List<List<java.lang.String>> userInfoInterests;
            int userInfoHeight;
            java.lang.String userInfoCompany;
            if (UserInfo != null) {
                userInfoJob = UserInfo.getJob();
                userInfoInterests = UserInfo.getInterests();
                userInfoHeight = UserInfo.getHeight();
                userInfoCompany = UserInfo.getCompany();
                userInfoNickname = UserInfo.getNickname();
                userInfoAge = UserInfo.getAge();
                userInfoHometown = UserInfo.getHometown();
                userInfoAbout = UserInfo.getAbout();
                userInfoSchool = UserInfo.getSchool();
            }
            else {
                userInfoJob = null;
                userInfoNickname = null;
                userInfoCompany = null;
                userInfoInterests = null;
                userInfoAge = null;
                userInfoHometown = null;
                userInfoAbout = null;
                userInfoSchool = null;
                userInfoHeight = 0;
            }
            // interest lists by index: sport, music, food, book, movie, travel, special
            List<java.lang.String> specialInterests;
            List<java.lang.String> foodInterests;
            List<java.lang.String> travelInterests;
            List<java.lang.String> musicInterests;
            List<java.lang.String> movieInterests;
            List<java.lang.String> sportInterests;
            List<java.lang.String> bookInterests;
            // A non-null interests list must hold at least seven inner lists, or List.get throws
            // IndexOutOfBoundsException. An inner list may itself be null, and it counts as empty
            // below.
            if (userInfoInterests != null) {
                specialInterests = userInfoInterests.get(6);
                foodInterests = userInfoInterests.get(2);
                travelInterests = userInfoInterests.get(5);
                musicInterests = userInfoInterests.get(1);
                movieInterests = userInfoInterests.get(4);
                sportInterests = userInfoInterests.get(0);
                bookInterests = userInfoInterests.get(3);
            }
            else {
                foodInterests = null;
                travelInterests = null;
                movieInterests = null;
                bookInterests = null;
                specialInterests = null;
                musicInterests = null;
                sportInterests = null;
            }
            // The height text is set even when the height is 0 or negative. In that case its box
            // is GONE.
            heightString = java.lang.String.valueOf(userInfoHeight);
            boolean heightGreaterThan0 = userInfoHeight > 0;
            // Joins company and job with no separator, treating null as empty. Company "A" with
            // job "B" gives "AB"; company null with job "B" gives "B".
            companyAndJob = (userInfoCompany != null ? userInfoCompany : "") + (userInfoJob != null ? userInfoJob : "");
            companyEmpty = TextUtils.isEmpty(userInfoCompany);
            boolean ageEmpty = TextUtils.isEmpty(userInfoAge);
            boolean hometownEmpty = TextUtils.isEmpty(userInfoHometown);
            boolean aboutEmpty = TextUtils.isEmpty(userInfoAbout);
            boolean schoolEmpty = TextUtils.isEmpty(userInfoSchool);
            // These OR'd bits only record branch choices in the local copy. The ones read later
            // are 0x80000000 (age empty), 0x10000000 (birthday present) and 0x10000000000 (company
            // empty).
            if ((dirtyFlags & 0x6L) != 0) {
                if (heightGreaterThan0) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (companyEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hometownEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (aboutEmpty) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (schoolEmpty) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // A null inner list counts as size 0, so a null list and an empty list both hide their
            // row.
            int specialSize = specialInterests != null ? specialInterests.size() : 0;
            int foodSize = foodInterests != null ? foodInterests.size() : 0;
            int travelSize = travelInterests != null ? travelInterests.size() : 0;
            int musicSize = musicInterests != null ? musicInterests.size() : 0;
            int movieSize = movieInterests != null ? movieInterests.size() : 0;
            int sportSize = sportInterests != null ? sportInterests.size() : 0;
            int bookSize = bookInterests != null ? bookInterests.size() : 0;
            heightBoxVisibility = heightGreaterThan0 ? View.VISIBLE : View.GONE;
            ageNotEmpty = !ageEmpty;
            hometownBoxVisibility = hometownEmpty ? View.GONE : View.VISIBLE;
            aboutCardVisibility = aboutEmpty ? View.GONE : View.VISIBLE;
            schoolBoxVisibility = schoolEmpty ? View.GONE : View.VISIBLE;
            // An empty age sets 0x80000000, which enables the birthday lookup further down. A
            // non-empty age skips that lookup entirely.
            if ((dirtyFlags & 0x6L) != 0) {
                if (ageNotEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            specialEmpty = specialSize == 0;
            foodEmpty = foodSize == 0;
            travelEmpty = travelSize == 0;
            musicEmpty = musicSize == 0;
            movieEmpty = movieSize == 0;
            sportEmpty = sportSize == 0;
            bookEmpty = bookSize == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (specialEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (foodEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (travelEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (musicEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (movieEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (sportEmpty) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x400000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (bookEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            foodRowVisibility = foodEmpty ? View.GONE : View.VISIBLE;
            musicRowVisibility = musicEmpty ? View.GONE : View.VISIBLE;
            movieRowVisibility = movieEmpty ? View.GONE : View.VISIBLE;
            sportRowVisibility = sportEmpty ? View.GONE : View.VISIBLE;
            bookRowVisibility = bookEmpty ? View.GONE : View.VISIBLE;
            specialRowVisibility = specialEmpty ? View.GONE : View.VISIBLE;
            travelRowVisibility = travelEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // These defaults never reach a view. Every later use of them sits behind mask 0x6, or
            // behind a bit that can only be set when 0x6 is set.
            userInfoNickname = null;
            userInfoJob = null;
            userInfoAbout = null;
            userInfoSchool = null;
            userInfoAge = null;
            companyAndJob = null;
            heightString = null;
            userInfoHometown = null;
            aboutCardVisibility = 0;
            foodRowVisibility = 0;
            sportRowVisibility = 0;
            companyEmpty = false;
            movieRowVisibility = 0;
            ageNotEmpty = false;
            musicRowVisibility = 0;
            bookRowVisibility = 0;
            musicEmpty = false;
            sportEmpty = false;
            foodEmpty = false;
            travelEmpty = false;
            movieEmpty = false;
            bookEmpty = false;
            specialEmpty = false;
            schoolBoxVisibility = 0;
            hometownBoxVisibility = 0;
            specialRowVisibility = 0;
            travelRowVisibility = 0;
            heightBoxVisibility = 0;
        }

        java.lang.String userInfoBirthday;
        boolean birthdayNotEmpty;
        // Runs only when age was empty. It reads the birthday straight from the model, so a null
        // model gives a null birthday and birthdayNotEmpty false.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (UserInfo != null) {
                userInfoBirthday = UserInfo.getBirthday();
            }
            else {
                userInfoBirthday = null;
            }
            birthdayNotEmpty = !TextUtils.isEmpty(userInfoBirthday);
            if ((dirtyFlags & 0x80000000L) != 0) {
                // Setting 0x10000000 is what lets birthdayAge below parse the birthday. Without it
                // birthdayAge stays null.
                if (birthdayNotEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            userInfoBirthday = null;
            birthdayNotEmpty = false;
        }

        // each of the following flags is true only if all interest lists up to it are empty
        boolean sportMusicEmpty;
        if ((dirtyFlags & 0x6L) != 0) {
            // Short-circuits: if sport is not empty the result is false, whatever music holds.
            sportMusicEmpty = sportEmpty ? musicEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (sportMusicEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            sportMusicEmpty = false;
        }

        boolean userInfoJobEmpty;
        // The job is tested only when company is empty (bit 0x10000000000). Otherwise this stays
        // false, and since companyEmpty is then false the result is the same.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            userInfoJobEmpty = TextUtils.isEmpty(userInfoJob);
        }
        else {
            userInfoJobEmpty = false;
        }

        int companyBoxVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // The company box hides only when both company and job are empty. Company "" with job
            // "Dev" keeps it visible and shows "Dev".
            boolean companyAndJobEmpty = companyEmpty ? userInfoJobEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (companyAndJobEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            companyBoxVisibility = companyAndJobEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            companyBoxVisibility = 0;
        }

        // Computes the age through DateUtils.parse and DateUtils.getAge only when a birthday
        // exists, and converts the resulting int to text.
        java.lang.String birthdayAge = (dirtyFlags & 0x10000000L) != 0 ? java.lang.String.valueOf(DateUtils.getAge(DateUtils.parse(userInfoBirthday))) : null;

        boolean sportMusicFoodEmpty;
        if ((dirtyFlags & 0x6L) != 0) {
            sportMusicFoodEmpty = sportMusicEmpty ? foodEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (sportMusicFoodEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            sportMusicFoodEmpty = false;
        }

        // If age was empty and there is no birthday, shows the R.string.empty resource instead. If
        // this block did not run because age was present, birthdayAge is set to null and ignored.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (!birthdayNotEmpty) {
                birthdayAge = this.birthdayText.getResources().getString(R.string.empty);
            }
        }
        else {
            birthdayAge = null;
        }

        // Prefers the model's own age string and falls back to the birthday-derived text. Age "30"
        // shows "30" whatever the birthday; age "" with a birthday shows the computed age.
        java.lang.String ageText = (dirtyFlags & 0x6L) != 0 ? (ageNotEmpty ? userInfoAge : birthdayAge) : null;

        boolean upToBookEmpty;
        if ((dirtyFlags & 0x6L) != 0) {
            upToBookEmpty = sportMusicFoodEmpty ? bookEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (upToBookEmpty) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }
        else {
            upToBookEmpty = false;
        }

        boolean upToMovieEmpty;
        if ((dirtyFlags & 0x6L) != 0) {
            upToMovieEmpty = upToBookEmpty ? movieEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (upToMovieEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        else {
            upToMovieEmpty = false;
        }

        boolean upToTravelEmpty;
        if ((dirtyFlags & 0x6L) != 0) {
            upToTravelEmpty = upToMovieEmpty ? travelEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (upToTravelEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            upToTravelEmpty = false;
        }

        int hobbiesCardVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // The hobbies card hides only when all seven lists are empty. A single item in any
            // list, such as special, keeps it visible.
            boolean allInterestsEmpty = upToTravelEmpty ? specialEmpty : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (allInterestsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            hobbiesCardVisibility = allInterestsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            hobbiesCardVisibility = 0;
        }

        // Writes the user-info views only when bit 0x2 or 0x4 was set, so a bg-only change leaves
        // these texts and visibilities untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            TextViewBindingAdapter.setText(this.schoolText, userInfoSchool);
            this.aboutCard.setVisibility(aboutCardVisibility);
            TextViewBindingAdapter.setText(this.aboutText, userInfoAbout);
            this.hobbiesCard.setVisibility(hobbiesCardVisibility);
            this.sportRow.setVisibility(sportRowVisibility);
            this.musicRow.setVisibility(musicRowVisibility);
            this.foodRow.setVisibility(foodRowVisibility);
            TextViewBindingAdapter.setText(this.birthdayText, ageText);
            this.bookRow.setVisibility(bookRowVisibility);
            this.movieRow.setVisibility(movieRowVisibility);
            this.travelRow.setVisibility(travelRowVisibility);
            this.specialRow.setVisibility(specialRowVisibility);
            this.hometownBox.setVisibility(hometownBoxVisibility);
            TextViewBindingAdapter.setText(this.hometownText, userInfoHometown);
            this.heightBox.setVisibility(heightBoxVisibility);
            TextViewBindingAdapter.setText(this.heightText, heightString);
            this.companyBox.setVisibility(companyBoxVisibility);
            TextViewBindingAdapter.setText(this.companyText, companyAndJob);
            this.schoolBox.setVisibility(schoolBoxVisibility);
        }
        // Applies bg visibility in its own block under 0x5, so setting the user info alone never
        // changes these seven image views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView9.setVisibility(dividerVisibility);
            this.imageView7.setVisibility(dividerVisibility);
            this.imageView5.setVisibility(dividerVisibility);
            this.imageView4.setVisibility(dividerVisibility);
            this.imageView6.setVisibility(dividerVisibility);
            this.imageView10.setVisibility(dividerVisibility);
            this.imageView8.setVisibility(dividerVisibility);
        }
    }
}
