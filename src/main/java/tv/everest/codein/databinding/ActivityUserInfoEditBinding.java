/*
 * Declares the abstract binding for the user info edit layout, which exposes a single FrameLayout
 * container. Its static methods either inflate the activity_user_info_edit layout through
 * DataBindingUtil or bind an already inflated view, using the default binding component or a given
 * one, and cast the result to this type.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.R;

public abstract class ActivityUserInfoEditBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor and marked non-null.
     */
    @NonNull
    public final FrameLayout container;

    protected ActivityUserInfoEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    /**
     * With attachBinding true, the inflated view is added to parent. parent may be null.
     */
    @NonNull
    public static ActivityUserInfoEditBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachBinding) {
        return inflateWithParentAndComponent(inflater, parent, attachBinding, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachBinding, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type
        // for this layout.
        return (ActivityUserInfoEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_edit, parent, attachBinding, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params take effect only once the view is
        // added to a parent.
        return (ActivityUserInfoEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info_edit, null, false, bindingComponent);
    }

    public static ActivityUserInfoEditBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view rather than inflating. The result is cast the same way as in the
     * inflate methods.
     */
    public static ActivityUserInfoEditBinding bindWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoEditBinding)bind(bindingComponent, view, R.layout.activity_user_info_edit);
    }
}
