/*
 * Declares the phone-book list screen's view fields and its bindable view model.
 * ActivityPhoneBookListBindingImpl passes views in by slot and implements setViewModel.
 * getViewModel reads the protected mViewModel that the subclass writes. The static inflate
 * overloads reach DataBindingUtil.inflate with activity_phone_book_list, filling in the default
 * component when none is given. The bind overloads reach ViewDataBinding's static bind for a view
 * already inflated from that layout.
 */
package tv.everest.codein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.PhoneBookListViewModel;

public abstract class ActivityPhoneBookListBinding extends ViewDataBinding {

    protected ActivityPhoneBookListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , LinearLayout topLayout
        , RecyclerView friendsOfCodeinRecyclerView
        , LinearLayout friendsOfContactContainer
        , RecyclerView friendsOfContactRecyclerView
        , ScrollView noFocusContainer
        , SearchLayout searchLayout
        , LinearLayout searchFriendsContainer
        , RecyclerView searchFriendsRecyclerView
        , RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // Views are stored in constructor order. The Impl decides which slot each one comes from.
        this.backButton = backButton;
        this.topLayout = topLayout;
        this.friendsOfCodeinRecyclerView = friendsOfCodeinRecyclerView;
        this.friendsOfContactContainer = friendsOfContactContainer;
        this.friendsOfContactRecyclerView = friendsOfContactRecyclerView;
        this.noFocusContainer = noFocusContainer;
        this.searchLayout = searchLayout;
        this.searchFriendsContainer = searchFriendsContainer;
        this.searchFriendsRecyclerView = searchFriendsRecyclerView;
        this.rootLayout = rootLayout;
    }

        /**
         * Receives slot 1, which has no id entry in the Impl's map. The back click listener is
         * attached to it.
         */
        @NonNull
        public final ImageView backButton;
        /**
         * Receives slot 5, the view with id friends_of_codein_container.
         */
        @NonNull
        public final LinearLayout topLayout;
        /**
         * Receives slot 6, the view with id friends_of_codein_recycler_view.
         */
        @NonNull
        public final RecyclerView friendsOfCodeinRecyclerView;
        @NonNull
        public final LinearLayout friendsOfContactContainer;
        @NonNull
        public final RecyclerView friendsOfContactRecyclerView;
        /**
         * Receives slot 4, the ScrollView with id no_focus_container.
         */
        @NonNull
        public final ScrollView noFocusContainer;
        /**
         * Receives slot 3, the custom view with id search.
         */
        @NonNull
        public final SearchLayout searchLayout;
        @NonNull
        public final LinearLayout searchFriendsContainer;
        @NonNull
        public final RecyclerView searchFriendsRecyclerView;
        /**
         * Receives slot 2, the RelativeLayout with id top.
         */
        @NonNull
        public final RelativeLayout rootLayout;
        /**
         * Written only by setViewModel in the subclass. It stays null until a model is set, and
         * the back handler reads it at click time.
         */
        @Bindable
        protected PhoneBookListViewModel mViewModel;

    @NonNull
    public static ActivityPhoneBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Delegates to the four-argument form with DataBindingUtil's default component.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityPhoneBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ActivityPhoneBookListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_phone_book_list, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ActivityPhoneBookListBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static ActivityPhoneBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates unattached, with no parent, so the caller must add getRoot() to its view
            // tree.
            return (ActivityPhoneBookListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_phone_book_list, null, false, bindingComponent);
        }
        public static ActivityPhoneBookListBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        public static ActivityPhoneBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Resolves to ViewDataBinding's static bind with this layout id.
            return (ActivityPhoneBookListBinding)bind(bindingComponent, view, R.layout.activity_phone_book_list);
        }
            /**
             * The Impl stores the model, registers it as observed local field 0 and schedules a
             * rebind.
             */
            public abstract void setViewModel(@Nullable PhoneBookListViewModel viewModel);

    @Nullable
    public PhoneBookListViewModel getViewModel() {
        // Returns null before any setViewModel call, or after null was passed to it.
        return mViewModel;
    }
}
