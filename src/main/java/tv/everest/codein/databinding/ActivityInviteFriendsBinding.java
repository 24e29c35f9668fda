/*
 * Exposes the views of the activity_invite_friends layout as typed final fields, two RecyclerViews
 * among them, and carries one bindable InviteFriendsViewModel variable. The variable lives in a
 * protected field: the subclass writes it through setViewModel, and callers read it through
 * getViewModel. Static inflate and bind overloads load or wrap R.layout.activity_invite_friends,
 * using the default component when none is given, and return the concrete subclass.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.view.TypefaceTextView;
import tv.everest.codein.viewmodel.InviteFriendsViewModel;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {

    @Bindable
    protected InviteFriendsViewModel viewModel;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView friendsListRecyclerView;

    @NonNull
    public final View lineView;

    @NonNull
    public final SearchLayout searchLayout;

    @NonNull
    public final RecyclerView searchFriendsListRecyclerView;

    @NonNull
    public final TypefaceTextView sendInviteTextView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final HorizontalScrollView touxiangContainer;

    @NonNull
    public final LinearLayout touxiangList;

    /**
     * The nine view arguments are stored in declaration order; localFieldCount reserves slots for
     * observed objects such as the view model.
     */
    protected ActivityInviteFriendsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , RecyclerView friendsListRecyclerView
        , View lineView
        , SearchLayout searchLayout
        , RecyclerView searchFriendsListRecyclerView
        , TypefaceTextView sendInviteTextView
        , RelativeLayout topLayout
        , HorizontalScrollView touxiangContainer
        , LinearLayout touxiangList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.friendsListRecyclerView = friendsListRecyclerView;
        this.lineView = lineView;
        this.searchLayout = searchLayout;
        this.searchFriendsListRecyclerView = searchFriendsListRecyclerView;
        this.sendInviteTextView = sendInviteTextView;
        this.topLayout = topLayout;
        this.touxiangContainer = touxiangContainer;
        this.touxiangList = touxiangList;
    }

    /**
     * The subclass implements this by storing the value in viewModel; getViewModel returns
     * whatever was last stored, possibly null.
     */
    public abstract void setViewModel(@Nullable InviteFriendsViewModel viewModel);

    @Nullable
    public InviteFriendsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityInviteFriendsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the parentless overload, and both cast the result of
     * DataBindingUtil.inflate to this type.
     */
    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityInviteFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityInviteFriendsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller decides where the root goes.
        return (ActivityInviteFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, null, false, component);
    }

    public static ActivityInviteFriendsBinding bind(@NonNull View view) {
        return ActivityInviteFriendsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view tree already inflated from this layout instead of creating one.
     */
    public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
    }
}
