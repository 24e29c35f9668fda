/*
 * Exposes typed fields for five views of the activity_input_circle_into layout: a back image, a
 * top bar, an edit text, a text view and a ScaleButton. The inflate overloads create the tree from
 * that layout through DataBindingUtil, and the bind overloads wrap a view that already exists.
 * Each overload without a DataBindingComponent passes the default one on. No bindable variables
 * are declared, so a subclass only has to fill the fields through the protected constructor.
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

public abstract class ActivityInputCircleIntoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    /**
     * Holds the view with id create, which the subclass reads from slot 5.
     */
    @NonNull
    public final ScaleButton createButton;
    /**
     * Holds the view with id et_circle_intro, read from slot 3.
     */
    @NonNull
    public final TypefaceEditText circleIntro;
    @NonNull
    public final RelativeLayout top;
    /**
     * Holds the view with id tv_num, read from slot 4.
     */
    @NonNull
    public final TypefaceTextView numberText;

    /**
     * Arguments arrive in the order back, button, edit text, top bar, text view. The subclass must
     * pass its mapped slots in this order.
     */
    protected ActivityInputCircleIntoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ScaleButton createButton, TypefaceEditText circleIntro, RelativeLayout top,
        TypefaceTextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.createButton = createButton;
        this.circleIntro = circleIntro;
        this.top = top;
        this.numberText = numberText;
    }

    @NonNull
    public static ActivityInputCircleIntoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputCircleIntoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class registered for this layout id.
        return (ActivityInputCircleIntoBinding)DataBindingUtil.<ActivityInputCircleIntoBinding>inflate(inflater, R.layout.activity_input_circle_into, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInputCircleIntoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputCircleIntoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the caller adds getRoot() to a hierarchy itself.
        return (ActivityInputCircleIntoBinding)DataBindingUtil.<ActivityInputCircleIntoBinding>inflate(inflater, R.layout.activity_input_circle_into, null, false, bindingComponent);
    }
    public static ActivityInputCircleIntoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputCircleIntoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInputCircleIntoBinding)bind(bindingComponent, view, R.layout.activity_input_circle_into);
    }
}
