/*
 * Declares typed fields for the twelve id-tagged views of the dynamic permission layout, together
 * with a DynamicPermissionPresenter slot that a subclass fills through setPresenter. The bind
 * factory creates an ActivityDynamicPermissionSetBindingImpl directly, and that constructor finds
 * the views and assigns every field once through the protected constructor here.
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
import tv.everest.codein.presenter.DynamicPermissionPresenter;

/**
 * Binding for R.layout.activity_dynamic_permission_set (older screens), with the presenter variable.
 */
public abstract class ActivityDynamicPermissionSetBinding extends ViewDataBinding {

    /**
     * Typed as a RelativeLayout; it is filled from the view with id R.id.title.
     */
    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final ImageView backButton;

    /**
     * Filled from the view with id R.id.confirm.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RelativeLayout openLayout;

    @NonNull
    public final TextView ivCheckOpen;

    @NonNull
    public final RelativeLayout friendsLayout;

    @NonNull
    public final TextView ivCheckFriends;

    @NonNull
    public final RelativeLayout groupsLayout;

    @NonNull
    public final TextView ivCheckGroups;

    @NonNull
    public final RelativeLayout selectedGroupsLayout;

    @NonNull
    public final TextView ivCheckSelectedGroups;

    @NonNull
    public final RecyclerView rvGroups;

    /**
     * Stays null until the subclass stores a value through setPresenter or through setVariable
     * with BR.presenter.
     */
    protected DynamicPermissionPresenter presenter;

    protected ActivityDynamicPermissionSetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout title
        , ImageView backButton
        , TextView confirmButton
        , RelativeLayout openLayout
        , TextView ivCheckOpen
        , RelativeLayout friendsLayout
        , TextView ivCheckFriends
        , RelativeLayout groupsLayout
        , TextView ivCheckGroups
        , RelativeLayout selectedGroupsLayout
        , TextView ivCheckSelectedGroups
        , RecyclerView rvGroups
    ) {
        // Each field is set once. The subclass must keep this parameter order: the five TextViews
        // and five RelativeLayouts share types, so a swap among them would still compile.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.openLayout = openLayout;
        this.ivCheckOpen = ivCheckOpen;
        this.friendsLayout = friendsLayout;
        this.ivCheckFriends = ivCheckFriends;
        this.groupsLayout = groupsLayout;
        this.ivCheckGroups = ivCheckGroups;
        this.selectedGroupsLayout = selectedGroupsLayout;
        this.ivCheckSelectedGroups = ivCheckSelectedGroups;
        this.rvGroups = rvGroups;
    }

    public abstract void setPresenter(@Nullable DynamicPermissionPresenter presenter);

    @Nullable
    public DynamicPermissionPresenter getPresenter() {
        return presenter;
    }

    /** The older mapper binds its layouts through here, so the binding is built directly. */
    @NonNull
    public static ActivityDynamicPermissionSetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Each call builds a new binding whose constructor registers itself on the view, so
        // calling this twice on the same view leaves the later binding registered there.
        return new ActivityDynamicPermissionSetBindingImpl(component, view);
    }
}
