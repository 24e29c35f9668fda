/*
 * Handles the friend picker's action button using state held by FriendListActivity: whether its
 * search list is showing, the friends picked in activity.list, and the fromExerciseInvite flag.
 * The branches are tested in that order, so a visible search list wins over every other case.
 */
package tv.everest.codein.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendListBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.FriendListActivity;
import tv.everest.codein.util.ActivityStack;

/**
 * The friend picker's action button: in search it ends the search, with nobody picked it closes
 * the screen, for an exercise invite it invites the picked friends, otherwise it hands them back
 * as "addedFriends".
 */
public class FriendListLoader extends BaseViewModel<ActivityFriendListBinding> {

    private final boolean loading;
    private final FriendListActivity activity;

    public FriendListLoader(LoadingPager loadingPager, FriendListActivity activity, ActivityFriendListBinding binding, boolean loading) {
        super(activity, binding);
        this.loading = loading;
        this.activity = activity;
        binding.actionButton.setOnClickListener(v -> onActionClick());
    }

    public void onActionClick() {
        // While the search list is visible, the click only hands off to activity.syncSelection and
        // the screen stays open.
        if (binding.searchRecycler.getVisibility() == View.VISIBLE) {
            activity.syncSelection();
        } else if (activity.list.isEmpty()) {
            ActivityStack.getInstance().finishActivity(activity.getClass());
        } else if (activity.fromExerciseInvite) {
            StringBuilder uids = new StringBuilder();
            for (FriendListBean bean : activity.list) {
                // Accounts are comma-joined with no leading or trailing separator, so a1 and b2
                // give "a1,b2".
                uids.append(uids.length() > 0 ? "," : "").append(bean.getUserInfo().getAccount());
            }
            // The third argument goes as an empty string. The screen closes only after the server
            // accepts, so a failure leaves it open with PresenterObserver's toast.
            ApiRepository.api.inviteFriendsToParty(activity.getPartyId(), uids.toString(), "")
                    .map(new ResponseMapper<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                        @Override
                        protected void onSuccess(BaseBean data) {
                            ActivityStack.getInstance().finishActivity(activity.getClass());
                        }
                    });
        } else {
            // The picked list is copied into a new ArrayList, which goes into the intent as a
            // Serializable extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("addedFriends", new ArrayList<>(activity.list)));
            ActivityStack.getInstance().finishActivity(activity.getClass());
        }
    }
}
