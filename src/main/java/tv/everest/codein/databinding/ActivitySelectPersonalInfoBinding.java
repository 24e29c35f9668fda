/*
 * Holds typed references to ten views of the personal info layout plus a bindable
 * SelectPersonalInfoViewModel. The ten views are an avatar container and image, nickname, birthday
 * and sex fields with their labels, and a submit view. Subclasses receive the views in constructor
 * order and must implement setViewModel, and getViewModel returns whatever that implementation
 * last stored. The static inflate and bindView methods create or attach the concrete binding for
 * this layout and cast it to this type.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.view.rclayout.RCRelativeLayout;
import tv.everest.codein.viewmodel.SelectPersonalInfoViewModel;

public abstract class ActivitySelectPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addHeadImgLayout;
    @NonNull
    public final RCRelativeLayout addHeadImgContainer;
    @NonNull
    public final TypefaceTextView birthdayText;
    @NonNull
    public final TypefaceTextView submitButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TypefaceEditText nicknameEdit;
    @NonNull
    public final TypefaceTextView sexText;
    @NonNull
    public final TypefaceTextView birthdayLabel;
    @NonNull
    public final TypefaceTextView nicknameLabel;
    @NonNull
    public final TypefaceTextView sexLabel;
    @Bindable
    protected SelectPersonalInfoViewModel viewModel;

    /**
     * Parameter order differs from field order: the first text view is birthdayText, the second
     * submitButton, then after the image and edit text come sexText, birthdayLabel, nicknameLabel
     * and sexLabel. Views passed in the wrong order but with matching types land in the wrong
     * fields without any error.
     */
    protected ActivitySelectPersonalInfoBinding(DataBindingComponent component, View view, int i, LinearLayout linearLayout, RCRelativeLayout rCRelativeLayout, TypefaceTextView typefaceTextView, TypefaceTextView typefaceTextView2, ImageView imageView, TypefaceEditText typefaceEditText, TypefaceTextView typefaceTextView3, TypefaceTextView typefaceTextView4, TypefaceTextView typefaceTextView5, TypefaceTextView typefaceTextView6) {
        super(component, view, i);
        this.addHeadImgLayout = linearLayout;
        this.addHeadImgContainer = rCRelativeLayout;
        this.birthdayText = typefaceTextView;
        this.submitButton = typefaceTextView2;
        this.avatarImage = imageView;
        this.nicknameEdit = typefaceEditText;
        this.sexText = typefaceTextView3;
        this.birthdayLabel = typefaceTextView4;
        this.nicknameLabel = typefaceTextView5;
        this.sexLabel = typefaceTextView6;
    }

    public abstract void setViewModel(@Nullable SelectPersonalInfoViewModel selectPersonalInfoViewModel);

    /**
     * Null until setViewModel has stored a view model.
     */
    @Nullable
    public SelectPersonalInfoViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Uses the default DataBindingComponent; root, when given, supplies layout parameters and
     * becomes the parent only if attachToRoot is true.
     */
    @NonNull
    public static ActivitySelectPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySelectPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_personal_info, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, so the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static ActivitySelectPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivitySelectPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_personal_info, null, false, component);
    }

    /**
     * Binds an existing view from this layout instead of inflating one; bind checks the view
     * against the layout id.
     */
    public static ActivitySelectPersonalInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectPersonalInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySelectPersonalInfoBinding) bind(component, view, R.layout.activity_select_personal_info);
    }
}
