/*
 * Declares typed view handles and two bindable variables, a view model and a fragment, for the
 * recent-contact fragment layout, plus static factories that inflate or bind that layout. The
 * variables are read through getters here but are written only through the abstract setters that
 * the implementation class overrides. Callers therefore use setViewModel and setFragment instead
 * of touching the protected fields. The inflate overloads go through DataBindingUtil with
 * fragment_recent_contact and use the default DataBindingComponent when none is given, while bind
 * wraps a view tree that already exists.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import tv.everest.codein.ui.fragment.RecentContactFragment;
import tv.everest.codein.viewmodel.RecentContactViewModel;

public abstract class FragmentRecentContactBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout addFriendLayout;

    @NonNull
    public final ImageView cameraView;

    @NonNull
    public final LinearLayout chanaList;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView sessionList;

    @NonNull
    public final FrameLayout topLayout;

    @NonNull
    public final CircleImageView unreadFriendApplyAvatar;

    @Bindable
    protected RecentContactViewModel mViewModel;

    @Bindable
    protected RecentContactFragment mFragment;
    protected FragmentRecentContactBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout addFriendLayout
        , ImageView cameraView
        , LinearLayout chanaList
        , LinearLayout emptyLayout
        , SmartRefreshLayout refreshLayout
        , ScrollView scrollView
        , RecyclerView sessionList
        , FrameLayout topLayout
        , CircleImageView unreadFriendApplyAvatar
    ) {
        // Each view is stored once in a final field; the implementation passes them in from its
        // mapped binding array.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFriendLayout = addFriendLayout;
        this.cameraView = cameraView;
        this.chanaList = chanaList;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.sessionList = sessionList;
        this.topLayout = topLayout;
        this.unreadFriendApplyAvatar = unreadFriendApplyAvatar;
    }
    /**
     * The concrete subclass implements this and decides what else happens when the model is set.
     */
    public abstract void setViewModel(@Nullable RecentContactViewModel viewModel);
    @Nullable
    public RecentContactViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Same contract as setViewModel, for the fragment variable.
     */
    public abstract void setFragment(@Nullable RecentContactFragment fragment);
    @Nullable
    public RecentContactFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (FragmentRecentContactBinding)DataBindingUtil.<FragmentRecentContactBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_recent_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view comes back detached.
        return (FragmentRecentContactBinding)DataBindingUtil.<FragmentRecentContactBinding>inflate(inflater, tv.everest.codein.R.layout.fragment_recent_contact, null, false, bindingComponent);
    }
    public static FragmentRecentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecentContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree inflated from fragment_recent_contact without inflating
        // anything new.
        return (FragmentRecentContactBinding)bind(bindingComponent, view, tv.everest.codein.R.layout.fragment_recent_contact);
    }
}
