/*
 * Declares the view references and bindable variables for the exercise setting layout, plus the
 * static entry points that create a binding for it. Each final field holds one view of that
 * layout, set once in the constructor from its arguments in the order given. The three variables,
 * an Integer index value, an ExerciseSettingViewModel and a GroupChatInfo, live in protected
 * fields that only the subclass's setters write, and the getters just read them back. Every
 * inflate and bind call resolves to DataBindingUtil or ViewDataBinding with the
 * activity_exercise_setting layout id, using the default component when none is passed.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because writing the variables into the views is left to a subclass that implements the
 * three setters; instances come from inflate or bind, not from the protected constructor.
 */
public abstract class ActivityExerciseSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView1;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView2;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView3;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView4;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView5;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView6;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView7;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView8;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView9;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout1;
    /**
     * This avatar view's type comes from the com.netease.nim.uikit package, so this class needs
     * that library to compile.
     */
    @NonNull
    public final com.netease.nim.uikit.common.ui.imageview.CircleImageView circleImageView1;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView10;
    /**
     * Only the list view itself is held here; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView11;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView imageView7;
    @NonNull
    public final android.widget.ImageView imageView8;
    @NonNull
    public final android.widget.ImageView imageView9;
    @NonNull
    public final android.widget.ImageView imageView10;
    @NonNull
    public final android.widget.ImageView imageView11;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView12;
    /**
     * SpringScrollView and the Typeface views are types from tv.everest.codein.view; this class
     * only stores them and calls no methods on them.
     */
    @NonNull
    public final tv.everest.codein.view.SpringScrollView springScrollView;
    /**
     * The two SwitchCompat fields are separate toggles, and nothing in this class reads or sets
     * their checked state.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchCompat1;
    @NonNull
    public final android.widget.FrameLayout frameLayout1;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchCompat2;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout2;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView13;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView14;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView15;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView16;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView17;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView18;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView19;
    @NonNull
    public final tv.everest.codein.view.TypefaceTextView textView20;
    /**
     * Boxed Integer so it can be null; it stays null until the subclass stores a value through
     * setIndexValue.
     */
    @Bindable
    protected Integer mIndexValue;
    /**
     * Holds the view model last stored by the subclass's setViewModel, null before then; protected
     * so that subclass can write it.
     */
    @Bindable
    protected tv.everest.codein.viewmodel.ExerciseSettingViewModel mViewModel;
    @Bindable
    protected tv.everest.codein.model.bean.GroupChatInfo mGroupChatInfo;

    /**
     * The view arguments are positional and many share a type, so swapping two of them, such as
     * textView1 and textView2, compiles and runs but leaves each view in the other's field.
     */
    protected ActivityExerciseSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
                                             , android.widget.ImageView imageView1
                                             , android.widget.LinearLayout linearLayout1
                                             , tv.everest.codein.view.TypefaceTextView textView1
                                             , tv.everest.codein.view.TypefaceTextView textView2
                                             , tv.everest.codein.view.TypefaceTextView textView3
                                             , tv.everest.codein.view.TypefaceTextView textView4
                                             , tv.everest.codein.view.TypefaceTextView textView5
                                             , android.widget.ImageView imageView2
                                             , tv.everest.codein.view.TypefaceTextView textView6
                                             , tv.everest.codein.view.TypefaceTextView textView7
                                             , tv.everest.codein.view.TypefaceTextView textView8
                                             , tv.everest.codein.view.TypefaceTextView textView9
                                             , android.widget.RelativeLayout relativeLayout1
                                             , com.netease.nim.uikit.common.ui.imageview.CircleImageView circleImageView1
                                             , tv.everest.codein.view.TypefaceTextView textView10
                                             , androidx.recyclerview.widget.RecyclerView recyclerView1
                                             , tv.everest.codein.view.TypefaceTextView textView11
                                             , android.widget.ImageView imageView3
                                             , android.widget.ImageView imageView4
                                             , android.widget.ImageView imageView5
                                             , android.widget.ImageView imageView6
                                             , android.widget.ImageView imageView7
                                             , android.widget.ImageView imageView8
                                             , android.widget.ImageView imageView9
                                             , android.widget.ImageView imageView10
                                             , android.widget.ImageView imageView11
                                             , android.widget.LinearLayout linearLayout2
                                             , tv.everest.codein.view.TypefaceTextView textView12
                                             , tv.everest.codein.view.SpringScrollView springScrollView
                                             , androidx.appcompat.widget.SwitchCompat switchCompat1
                                             , android.widget.FrameLayout frameLayout1
                                             , androidx.appcompat.widget.SwitchCompat switchCompat2
                                             , android.view.View divider
                                             , android.widget.RelativeLayout relativeLayout2
                                             , android.widget.LinearLayout linearLayout3
                                             , tv.everest.codein.view.TypefaceTextView textView13
                                             , tv.everest.codein.view.TypefaceTextView textView14
                                             , tv.everest.codein.view.TypefaceTextView textView15
                                             , tv.everest.codein.view.TypefaceTextView textView16
                                             , tv.everest.codein.view.TypefaceTextView textView17
                                             , tv.everest.codein.view.TypefaceTextView textView18
                                             , tv.everest.codein.view.TypefaceTextView textView19
                                             , tv.everest.codein.view.TypefaceTextView textView20
    ) {
        // The local field count is handed to ViewDataBinding, which sizes its table of observed
        // fields by it, so the subclass's updateRegistration slot ids must stay below that count.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference stores with no checks; a null argument here would break the @NonNull
        // promise on the field.
        this.imageView1 = imageView1;
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView2 = imageView2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.relativeLayout1 = relativeLayout1;
        this.circleImageView1 = circleImageView1;
        this.textView10 = textView10;
        this.recyclerView1 = recyclerView1;
        this.textView11 = textView11;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.linearLayout2 = linearLayout2;
        this.textView12 = textView12;
        this.springScrollView = springScrollView;
        this.switchCompat1 = switchCompat1;
        this.frameLayout1 = frameLayout1;
        this.switchCompat2 = switchCompat2;
        this.divider = divider;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout3 = linearLayout3;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

    /**
     * Setters are left to the subclass; the getters below return only what the subclass stores in
     * the matching protected field, so a setter that skips that store leaves its getter returning
     * null.
     */
    public abstract void setIndexValue(@Nullable Integer indexValue);

    public abstract void setViewModel(@Nullable tv.everest.codein.viewmodel.ExerciseSettingViewModel viewModel);

    public abstract void setGroupChatInfo(@Nullable tv.everest.codein.model.bean.GroupChatInfo groupChatInfo);

    /**
     * Returns null until a value has been stored through setIndexValue.
     */
    @Nullable
    public Integer getIndexValue() {
        return mIndexValue;
    }

    @Nullable
    public tv.everest.codein.viewmodel.ExerciseSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public tv.everest.codein.model.bean.GroupChatInfo getGroupChatInfo() {
        return mGroupChatInfo;
    }

    /**
     * Uses DataBindingUtil's default component; with a non-null root and attachToRoot true the
     * inflated view is added to root, otherwise a non-null root only supplies layout parameters.
     */
    @NonNull
    public static ActivityExerciseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each inflate overload ends here or in the parent-less one below, passing the
     * activity_exercise_setting layout id so the returned binding matches the declared type.
     */
    @NonNull
    public static ActivityExerciseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return DataBindingUtil.<ActivityExerciseSettingBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root view is attached nowhere and gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ActivityExerciseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExerciseSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return DataBindingUtil.<ActivityExerciseSettingBinding>inflate(inflater, tv.everest.codein.R.layout.activity_exercise_setting, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout, using the default component.
     */
    public static ActivityExerciseSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is what selects this binding type for the view, and the cast assumes the view
     * is the root of activity_exercise_setting.
     */
    public static ActivityExerciseSettingBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityExerciseSettingBinding)bind(component, view, tv.everest.codein.R.layout.activity_exercise_setting);
    }
}
