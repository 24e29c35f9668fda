/*
 * Holds the five identified views of the activity_intro layout as typed final fields, including
 * the ViewPager, and provides static inflate and bind entry points that return a concrete
 * subclass. Every overload resolves to DataBindingUtil.inflate or ViewDataBinding's bind with
 * R.layout.activity_intro. When no component is given, the default component is substituted.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.view.TypefaceTextView;

public abstract class ActivityIntroBinding extends ViewDataBinding {

    @NonNull
    public final ImageView indicatorImageView;

    @NonNull
    public final TypefaceTextView startExpTextView;

    @NonNull
    public final FrameLayout startExpContainer;

    @NonNull
    public final TypefaceTextView introTextView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments arrive in field declaration order and are stored unchanged; the subclass must
     * match each view to its parameter.
     */
    protected ActivityIntroBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView indicatorImageView
        , TypefaceTextView startExpTextView
        , FrameLayout startExpContainer
        , TypefaceTextView introTextView
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorImageView = indicatorImageView;
        this.startExpTextView = startExpTextView;
        this.startExpContainer = startExpContainer;
        this.introTextView = introTextView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityIntroBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true also adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityIntroBinding) DataBindingUtil.inflate(inflater, R.layout.activity_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityIntroBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the view detached until the caller places it.
        return (ActivityIntroBinding) DataBindingUtil.inflate(inflater, R.layout.activity_intro, null, false, component);
    }

    public static ActivityIntroBinding bind(@NonNull View view) {
        return ActivityIntroBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view instead of inflating one; the view must come from the activity_intro
     * layout.
     */
    public static ActivityIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
    }
}
