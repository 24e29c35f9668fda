/*
 * Declares the view handles and four bindable variables for the activity_exercise_detail layout: a
 * detail view model, a party id string, a contact id string and a PartyBean. The concrete subclass
 * supplies the views through the constructor and implements the four setters. Each setter writes
 * the matching protected field, which is what the getters here return. The static inflate and bind
 * overloads mirror each other: those without a DataBindingComponent delegate to the ones that take
 * DataBindingUtil's default component. All of them name R.layout.activity_exercise_detail, so
 * DataBindingUtil builds this binding type.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.view.ICShadowLayout;
import tv.everest.codein.view.ScrollBottomScrollView;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.ExerciseDetailViewModel;

public abstract class ActivityExerciseDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView addExerciseImage;
    @NonNull
    public final LinearLayout addExerciseImageContainer;
    /**
     * In the concrete binding a click here calls agreeInvite on the view model with the current
     * party id.
     */
    @NonNull
    public final TypefaceTextView joinButton;
    /**
     * This is the layout's root view, slot 0 in the concrete binding, not a child view.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * A click here asks the view model to close its bottom sheet.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout canDoContainer;
    @NonNull
    public final ImageView exerciseImage;
    @NonNull
    public final RelativeLayout exerciseInfoCard;
    @NonNull
    public final TypefaceTextView exerciseLocation;
    @NonNull
    public final TypefaceTextView exerciseMark;
    @NonNull
    public final LinearLayout exerciseMember;
    @NonNull
    public final LinearLayout exerciseMemberContainer;
    @NonNull
    public final TypefaceTextView exerciseMemberNum;
    @NonNull
    public final TypefaceTextView exerciseMoney;
    /**
     * exerciseName2 and exerciseName3 both open the invite dialog for the current party when
     * clicked.
     */
    @NonNull
    public final ImageView exerciseName2;
    @NonNull
    public final ImageView exerciseName3;
    @NonNull
    public final TypefaceTextView exerciseName;
    @NonNull
    public final TypefaceTextView exerciseNameSecond;
    @NonNull
    public final TypefaceTextView exercisePer;
    @NonNull
    public final TypefaceTextView exercisePoiName;
    @NonNull
    public final TypefaceTextView exerciseTime;
    @NonNull
    public final FrameLayout exerciseTitle;
    @NonNull
    public final FrameLayout exerciseTop;
    @NonNull
    public final ICShadowLayout groupChatShadow;
    @NonNull
    public final TextureMapView mapView;
    /**
     * A click here calls refuseInvite with both the party id and the contact id.
     */
    @NonNull
    public final TypefaceTextView rightExerciseName;
    @NonNull
    public final ScrollBottomScrollView scrollView;
    // variables
    @Bindable
    protected ExerciseDetailViewModel mDetailViewmodel;
    @Bindable
    protected String mPartyId;
    @Bindable
    protected String mContactId;
    @Bindable
    protected PartyBean mParty;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The detail binding
     * passes 1 because only the view model is observed; the two strings and the PartyBean are
     * stored as plain values.
     */
    protected ActivityExerciseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView addExerciseImage
        , LinearLayout addExerciseImageContainer
        , TypefaceTextView joinButton
        , RelativeLayout headerLayout
        , ImageView backButton
        , LinearLayout bottomBar
        , LinearLayout canDoContainer
        , ImageView exerciseImage
        , RelativeLayout exerciseInfoCard
        , TypefaceTextView exerciseLocation
        , TypefaceTextView exerciseMark
        , LinearLayout exerciseMember
        , LinearLayout exerciseMemberContainer
        , TypefaceTextView exerciseMemberNum
        , TypefaceTextView exerciseMoney
        , ImageView exerciseName2
        , ImageView exerciseName3
        , TypefaceTextView exerciseName
        , TypefaceTextView exerciseNameSecond
        , TypefaceTextView exercisePer
        , TypefaceTextView exercisePoiName
        , TypefaceTextView exerciseTime
        , FrameLayout exerciseTitle
        , FrameLayout exerciseTop
        , ICShadowLayout groupChatShadow
        , TextureMapView mapView
        , TypefaceTextView rightExerciseName
        , ScrollBottomScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addExerciseImage = addExerciseImage;
        this.addExerciseImageContainer = addExerciseImageContainer;
        this.joinButton = joinButton;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.canDoContainer = canDoContainer;
        this.exerciseImage = exerciseImage;
        this.exerciseInfoCard = exerciseInfoCard;
        this.exerciseLocation = exerciseLocation;
        this.exerciseMark = exerciseMark;
        this.exerciseMember = exerciseMember;
        this.exerciseMemberContainer = exerciseMemberContainer;
        this.exerciseMemberNum = exerciseMemberNum;
        this.exerciseMoney = exerciseMoney;
        this.exerciseName2 = exerciseName2;
        this.exerciseName3 = exerciseName3;
        this.exerciseName = exerciseName;
        this.exerciseNameSecond = exerciseNameSecond;
        this.exercisePer = exercisePer;
        this.exercisePoiName = exercisePoiName;
        this.exerciseTime = exerciseTime;
        this.exerciseTitle = exerciseTitle;
        this.exerciseTop = exerciseTop;
        this.groupChatShadow = groupChatShadow;
        this.mapView = mapView;
        this.rightExerciseName = rightExerciseName;
        this.scrollView = scrollView;
    }
    /**
     * Implementations register the view model for change notices and store it in mDetailViewmodel
     * so getDetailViewmodel can return it.
     */
    public abstract void setDetailViewmodel(@Nullable ExerciseDetailViewModel DetailViewmodel);
    @Nullable
    public ExerciseDetailViewModel getDetailViewmodel() {
        return mDetailViewmodel;
    }
    /**
     * Null is accepted and is passed on unchanged to the view-model calls that take a party id.
     */
    public abstract void setPartyId(@Nullable String PartyId);
    @Nullable
    public String getPartyId() {
        return mPartyId;
    }
    /**
     * The contact id is only consumed by the refuse-invite click, together with the party id.
     */
    public abstract void setContactId(@Nullable String ContactId);
    @Nullable
    public String getContactId() {
        return mContactId;
    }
    /**
     * The stored bean is what the invite dialog receives when either name image is clicked.
     */
    public abstract void setParty(@Nullable PartyBean Party);
    @Nullable
    public PartyBean getParty() {
        return mParty;
    }
    @NonNull
    public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseDetailBinding)DataBindingUtil.<ActivityExerciseDetailBinding>inflate(inflater, R.layout.activity_exercise_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller attaches the binding's root view itself.
     */
    @NonNull
    public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseDetailBinding)DataBindingUtil.<ActivityExerciseDetailBinding>inflate(inflater, R.layout.activity_exercise_detail, null, false, bindingComponent);
    }
    public static ActivityExerciseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_exercise_detail. The layout id tells
     * DataBindingUtil which binding type to build.
     */
    public static ActivityExerciseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExerciseDetailBinding)bind(bindingComponent, view, R.layout.activity_exercise_detail);
    }
}
