/*
 * Declares the typed binding for the fragment_user_info_edit layout: a fixed set of public final
 * view references, three @Bindable variables, and static factories that inflate or bind that
 * layout. Each factory goes through DataBindingUtil with the layout id, which returns the concrete
 * binding for it. That subclass hands the located views positionally to the protected constructor
 * here, which stores each one once. The variables change only through the abstract setters, so
 * whether setting one refreshes the views is up to the subclass; the getters simply return the
 * stored fields.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import tv.everest.codein.R;

public abstract class FragmentUserInfoEditBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Text views TextView1 to TextView6, plus TextView7 declared after the tag layouts; each is
     * final and assigned once by the constructor.
     */
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView1;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView2;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView3;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView4;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView5;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView6;
    /**
     * Seven TagFlowLayout fields from the com.zhy flowlayout library: other, character, hobby,
     * lifestyle, bodyBuild, objective and books.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout other;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout character;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout hobby;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout lifestyle;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout bodyBuild;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout objective;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout books;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView TextView7;
    /**
     * Thirteen ImageView fields, addPhoto and addPhoto1 to addPhoto12, declared out of numeric
     * order: addPhoto10 follows addPhoto1, and addPhoto11 and addPhoto12 follow addPhoto9. The
     * constructor takes them in this same declared order, not in numeric order.
     */
    @NonNull
    public final android.widget.ImageView addPhoto;
    @NonNull
    public final android.widget.ImageView addPhoto1;
    @NonNull
    public final android.widget.ImageView addPhoto10;
    @NonNull
    public final android.widget.ImageView addPhoto2;
    @NonNull
    public final android.widget.ImageView addPhoto3;
    @NonNull
    public final android.widget.ImageView addPhoto4;
    @NonNull
    public final android.widget.ImageView addPhoto5;
    @NonNull
    public final android.widget.ImageView addPhoto6;
    @NonNull
    public final android.widget.ImageView addPhoto7;
    @NonNull
    public final android.widget.ImageView addPhoto8;
    @NonNull
    public final android.widget.ImageView addPhoto9;
    @NonNull
    public final android.widget.ImageView addPhoto11;
    @NonNull
    public final android.widget.ImageView addPhoto12;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView auth;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView backGround;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView education;
    @NonNull
    public final android.widget.ScrollView infoContainer;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView interest;
    @NonNull
    public final android.widget.FrameLayout interestContainer;
    /**
     * Thirteen numbered TypefaceTextView fields, typefaceTextView9 to typefaceTextView21, with
     * typefaceTextView9 declared between 18 and 19.
     */
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView10;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView11;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView12;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView13;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView14;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView15;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView16;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView17;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView18;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView9;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView19;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView20;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView typefaceTextView21;
    @Bindable
    protected tv.everest.codein.viewmodel.UserInfoEditViewModel mViewModel;
    @Bindable
    protected tv.everest.codein.ui.fragment.UserInfoEditFragment mFragment;
    @Bindable
    protected tv.everest.codein.model.bean.UserInfo mUserInfo;

    /**
     * The parameters are positional, so the subclass must pass the views in exactly this order.
     * Many neighbouring parameters share the TypefaceTextView or ImageView type, so swapping two
     * of them still compiles but points a field at the wrong view. _localFieldCount goes to
     * ViewDataBinding and sets how many observable slots the subclass may register;
     * FragmentUserCenterBindingImpl, for comparison, passes 1 for its single view-model slot.
     */
    protected FragmentUserInfoEditBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , tv.everest.codein.view.TypefaceTextView TextView1, tv.everest.codein.view.TypefaceTextView TextView2, tv.everest.codein.view.TypefaceTextView TextView3
        , tv.everest.codein.view.TypefaceTextView TextView4, tv.everest.codein.view.TypefaceTextView TextView5, tv.everest.codein.view.TypefaceTextView TextView6
        , com.zhy.view.flowlayout.TagFlowLayout other, com.zhy.view.flowlayout.TagFlowLayout character, com.zhy.view.flowlayout.TagFlowLayout hobby
        , com.zhy.view.flowlayout.TagFlowLayout lifestyle, com.zhy.view.flowlayout.TagFlowLayout bodyBuild, com.zhy.view.flowlayout.TagFlowLayout objective
        , com.zhy.view.flowlayout.TagFlowLayout books, tv.everest.codein.view.TypefaceTextView TextView7, android.widget.ImageView addPhoto
        , android.widget.ImageView addPhoto1, android.widget.ImageView addPhoto10, android.widget.ImageView addPhoto2
        , android.widget.ImageView addPhoto3, android.widget.ImageView addPhoto4, android.widget.ImageView addPhoto5
        , android.widget.ImageView addPhoto6, android.widget.ImageView addPhoto7, android.widget.ImageView addPhoto8
        , android.widget.ImageView addPhoto9, android.widget.ImageView addPhoto11, android.widget.ImageView addPhoto12
        , tv.everest.codein.view.TypefaceTextView auth, tv.everest.codein.view.TypefaceTextView backGround, androidx.recyclerview.widget.RecyclerView recyclerView
        , tv.everest.codein.view.TypefaceTextView education, android.widget.ScrollView infoContainer, tv.everest.codein.view.TypefaceTextView interest
        , android.widget.FrameLayout interestContainer, tv.everest.codein.view.TypefaceTextView typefaceTextView10, tv.everest.codein.view.TypefaceTextView typefaceTextView11
        , tv.everest.codein.view.TypefaceTextView typefaceTextView12, tv.everest.codein.view.TypefaceTextView typefaceTextView13, tv.everest.codein.view.TypefaceTextView typefaceTextView14
        , tv.everest.codein.view.TypefaceTextView typefaceTextView15, tv.everest.codein.view.TypefaceTextView typefaceTextView16, tv.everest.codein.view.TypefaceTextView typefaceTextView17
        , tv.everest.codein.view.TypefaceTextView typefaceTextView18, tv.everest.codein.view.TypefaceTextView typefaceTextView9, tv.everest.codein.view.TypefaceTextView typefaceTextView19
        , tv.everest.codein.view.TypefaceTextView typefaceTextView20, tv.everest.codein.view.TypefaceTextView typefaceTextView21) {
        // The superclass is set up before any field is assigned. Each field is final, so a view
        // reference cannot change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.TextView1 = TextView1;
        this.TextView2 = TextView2;
        this.TextView3 = TextView3;
        this.TextView4 = TextView4;
        this.TextView5 = TextView5;
        this.TextView6 = TextView6;
        this.other = other;
        this.character = character;
        this.hobby = hobby;
        this.lifestyle = lifestyle;
        this.bodyBuild = bodyBuild;
        this.objective = objective;
        this.books = books;
        this.TextView7 = TextView7;
        this.addPhoto = addPhoto;
        this.addPhoto1 = addPhoto1;
        this.addPhoto10 = addPhoto10;
        this.addPhoto2 = addPhoto2;
        this.addPhoto3 = addPhoto3;
        this.addPhoto4 = addPhoto4;
        this.addPhoto5 = addPhoto5;
        this.addPhoto6 = addPhoto6;
        this.addPhoto7 = addPhoto7;
        this.addPhoto8 = addPhoto8;
        this.addPhoto9 = addPhoto9;
        this.addPhoto11 = addPhoto11;
        this.addPhoto12 = addPhoto12;
        this.auth = auth;
        this.backGround = backGround;
        this.recyclerView = recyclerView;
        this.education = education;
        this.infoContainer = infoContainer;
        this.interest = interest;
        this.interestContainer = interestContainer;
        this.typefaceTextView10 = typefaceTextView10;
        this.typefaceTextView11 = typefaceTextView11;
        this.typefaceTextView12 = typefaceTextView12;
        this.typefaceTextView13 = typefaceTextView13;
        this.typefaceTextView14 = typefaceTextView14;
        this.typefaceTextView15 = typefaceTextView15;
        this.typefaceTextView16 = typefaceTextView16;
        this.typefaceTextView17 = typefaceTextView17;
        this.typefaceTextView18 = typefaceTextView18;
        this.typefaceTextView9 = typefaceTextView9;
        this.typefaceTextView19 = typefaceTextView19;
        this.typefaceTextView20 = typefaceTextView20;
        this.typefaceTextView21 = typefaceTextView21;
    }
    /**
     * Abstract, so the subclass decides whether storing a new view model also marks dirty bits and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable tv.everest.codein.viewmodel.UserInfoEditViewModel ViewModel);
    /**
     * Returns mViewModel as last assigned through the subclass's setter; it is null until a value
     * is set.
     */
    @Nullable
    public tv.everest.codein.viewmodel.UserInfoEditViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract like setViewModel; the subclass decides whether a new fragment triggers any rebind.
     */
    public abstract void setFragment(@Nullable tv.everest.codein.ui.fragment.UserInfoEditFragment Fragment);
    @Nullable
    public tv.everest.codein.ui.fragment.UserInfoEditFragment getFragment() {
        return mFragment;
    }
    /**
     * Abstract; the subclass decides whether a new UserInfo marks bindings dirty and requests a
     * rebind.
     */
    public abstract void setUserInfo(@Nullable tv.everest.codein.model.bean.UserInfo UserInfo);
    /**
     * Returns the stored UserInfo, or null if none has been set or null was passed.
     */
    @Nullable
    public tv.everest.codein.model.bean.UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Uses the app-wide default component and otherwise behaves the same as the four-argument
     * overload.
     */
    @NonNull
    public static FragmentUserInfoEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.fragment_user_info_edit under the given parent and returns
     * the binding for that layout, typed as this class. attachToRoot follows LayoutInflater rules,
     * so with a null root nothing can be attached.
     */
    @NonNull
    public static FragmentUserInfoEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentUserInfoEditBinding>inflate(inflater, R.layout.fragment_user_info_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserInfoEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned
     * binding's root view to a parent itself.
     */
    @NonNull
    public static FragmentUserInfoEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentUserInfoEditBinding>inflate(inflater, R.layout.fragment_user_info_edit, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentUserInfoEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * ViewDataBinding.bind looks up the binding for this view and the fragment_user_info_edit
     * layout id; the result is cast to this type.
     */
    public static FragmentUserInfoEditBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentUserInfoEditBinding)bind(component, view, R.layout.fragment_user_info_edit);
    }
}
