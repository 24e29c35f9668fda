/*
 * Exposes the views of the activity_input_circle_require layout as typed final fields and offers
 * static ways to obtain a binding for it. Each inflate overload ends in DataBindingUtil.inflate
 * with that layout id, and each bind overload passes an existing view to ViewDataBinding's bind
 * with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The instance returned is a concrete subclass, which
 * gathers the views and passes them to the protected constructor in a fixed order.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.view.TypefaceTextView;

/**
 * Abstract, so an instance can only be built by a subclass that has already located each view;
 * callers hold this type and read the fields directly.
 */
public abstract class ActivityInputCircleRequireBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ScaleButton createButton;

    @NonNull
    public final TypefaceEditText circleRequireEditText;

    @NonNull
    public final RelativeLayout joinTypeLayout;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TypefaceTextView circleRequireTextView;

    @NonNull
    public final TypefaceTextView numTextView;

    /**
     * The view arguments arrive in the order the fields are declared, so a subclass must pass them
     * in exactly that order. localFieldCount tells the base class how many observed fields to
     * track.
     */
    protected ActivityInputCircleRequireBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ScaleButton createButton
        , TypefaceEditText circleRequireEditText
        , RelativeLayout joinTypeLayout
        , ImageView nextButton
        , RelativeLayout topLayout
        , TypefaceTextView circleRequireTextView
        , TypefaceTextView numTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.createButton = createButton;
        this.circleRequireEditText = circleRequireEditText;
        this.joinTypeLayout = joinTypeLayout;
        this.nextButton = nextButton;
        this.topLayout = topLayout;
        this.circleRequireTextView = circleRequireTextView;
        this.numTextView = numTextView;
    }

    @NonNull
    public static ActivityInputCircleRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityInputCircleRequireBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false and a non-null root, the root still supplies layout parameters, but
     * the inflated view is not added to it.
     */
    @NonNull
    public static ActivityInputCircleRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityInputCircleRequireBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_circle_require, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInputCircleRequireBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityInputCircleRequireBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root has no parent and gets no layout
     * parameters from one; the caller must place it somewhere itself.
     */
    @NonNull
    public static ActivityInputCircleRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityInputCircleRequireBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_circle_require, null, false, component);
    }

    public static ActivityInputCircleRequireBinding bind(@NonNull View view) {
        return ActivityInputCircleRequireBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike inflate, this creates no views: the given view must be the root of an already
     * inflated activity_input_circle_require layout.
     */
    public static ActivityInputCircleRequireBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityInputCircleRequireBinding)bind(component, view, R.layout.activity_input_circle_require);
    }
}
