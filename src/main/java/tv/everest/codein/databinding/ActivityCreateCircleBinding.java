/*
 * Declares typed handles for the create-circle screen's views and one bindable
 * CreateCircleViewModel, plus static factories that inflate or bind activity_create_circle through
 * DataBindingUtil. Views arrive through the constructor and are final. The view model is set
 * through the abstract setViewModel, so the subclass decides how storing it relates to rebinding.
 * The overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent, and those
 * without a parent return a detached root.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import tv.everest.codein.view.FixEditFramLayout;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.view.TypefaceEditText;
import tv.everest.codein.viewmodel.CreateCircleViewModel;

public abstract class ActivityCreateCircleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TypefaceEditText circleNameEdit;
    @NonNull
    public final ScaleButton createButton;
    @NonNull
    public final FixEditFramLayout fixEditLayout;
    @NonNull
    public final CircleImageView circleImage;
    @NonNull
    public final RelativeLayout topBar;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel, null
     * included.
     */
    @Bindable
    protected CreateCircleViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding reserves. The view
     * arguments are positional and must match the casts in the subclass's super call.
     */
    protected ActivityCreateCircleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , TypefaceEditText circleNameEdit
        , ScaleButton createButton
        , FixEditFramLayout fixEditLayout
        , CircleImageView circleImage
        , RelativeLayout topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.circleNameEdit = circleNameEdit;
        this.createButton = createButton;
        this.fixEditLayout = fixEditLayout;
        this.circleImage = circleImage;
        this.topBar = topBar;
    }
    public abstract void setViewModel(@Nullable CreateCircleViewModel viewModel);
    @Nullable
    public CreateCircleViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root. The cast relies on the
        // library resolving this layout id to a subclass of this type.
        return (ActivityCreateCircleBinding)DataBindingUtil.<ActivityCreateCircleBinding>inflate(inflater, tv.everest.codein.R.layout.activity_create_circle, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root detached, so the caller attaches
        // it.
        return (ActivityCreateCircleBinding)DataBindingUtil.<ActivityCreateCircleBinding>inflate(inflater, tv.everest.codein.R.layout.activity_create_circle, null, false, bindingComponent);
    }
    public static ActivityCreateCircleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateCircleBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_create_circle, and the cast holds only for a
        // view from that layout.
        return (ActivityCreateCircleBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.activity_create_circle);
    }
}
