/*
 * Declares typed fields for six id-tagged views plus a DynamicPresenter slot, which a subclass
 * fills through setPresenter. The bind factory does not go through DataBindingUtil. It creates an
 * ActivityDynamicBindingImpl directly, so the views are found in that subclass's constructor.
 */
package tv.everest.codein.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import tv.everest.codein.presenter.DynamicPresenter;

/**
 * Binding for R.layout.activity_dynamic (older screens), with the presenter variable.
 */
public abstract class ActivityDynamicBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView ownerLayout;

    @NonNull
    public final View ownerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stays null until the subclass stores a value through setPresenter or through setVariable
     * with BR.presenter.
     */
    protected DynamicPresenter presenter;

    protected ActivityDynamicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout headerLayout
        , ImageView backButton
        , TextView title
        , TextView ownerLayout
        , View ownerView
        , RecyclerView recyclerView
    ) {
        // Fields are set once. The subclass must pass views in this parameter order; title and
        // ownerLayout are both TextViews, so swapping them would still compile.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.title = title;
        this.ownerLayout = ownerLayout;
        this.ownerView = ownerView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable DynamicPresenter presenter);

    @Nullable
    public DynamicPresenter getPresenter() {
        return presenter;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ActivityDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Each call builds a new binding, and the Impl constructor registers it on the view.
        // Calling this twice on the same view leaves the later binding registered there.
        return new ActivityDynamicBindingImpl(component, view);
    }
}
