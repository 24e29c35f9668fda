/*
 * Gives typed access to the PhotoView of the activity_image layout, the single view field this
 * binding declares, with no bindable variables. The inflate overloads build the tree from that
 * layout through DataBindingUtil, and the bind overloads wrap a view already inflated from it.
 * Each overload without a DataBindingComponent passes the default one on.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;

import tv.everest.codein.R;

public abstract class ActivityImageBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    /**
     * Stores the photo view that the subclass reads from slot 1 of its mapped views.
     */
    protected ActivityImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class registered for this layout id, cast here to
        // this abstract type.
        return (ActivityImageBinding)DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attaching, the caller must place getRoot() in a hierarchy
        // itself.
        return (ActivityImageBinding)DataBindingUtil.<ActivityImageBinding>inflate(inflater, R.layout.activity_image, null, false, bindingComponent);
    }
    public static ActivityImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding the base class builds for this view.
        return (ActivityImageBinding)bind(bindingComponent, view, R.layout.activity_image);
    }
}
