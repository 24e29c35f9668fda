/*
 * Binds the friend settings rows to actions for the friend whose account the activity holds. The
 * remark row starts ChangeActivity for a result. The delete row calls the server, and the screen
 * closes only once removal succeeds; a failure leaves it open with PresenterObserver's toast.
 */
package tv.everest.codein.presenter;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendSettingBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.ChangeActivity;
import tv.everest.codein.ui.activity.FriendSettingActivity;
import tv.everest.codein.util.ActivityStack;

/**
 * Rows of the friend settings: the remark row opens the alias editor (request 100, answered with
 * "alia"), the delete row removes the friend and closes the screen.
 */
public class FriendSettingLoader extends BaseViewModel<ActivityFriendSettingBinding> {

    private final boolean loading;
    private final FriendSettingActivity activity;

    public FriendSettingLoader(LoadingPager loadingPager, FriendSettingActivity activity, ActivityFriendSettingBinding binding, boolean loading) {
        super(activity, binding);
        this.loading = loading;
        this.activity = activity;
        // change_from 1002 and the friend's account are passed through as extras; the reply comes
        // back to FriendSettingActivity, not to this class.
        binding.aliasRow.setOnClickListener(v -> activity.startActivityForResult(new Intent(activity, ChangeActivity.class)
                .putExtra("change_from", 1002).putExtra("account", activity.getAccount()), 100));
        binding.deleteRow.setOnClickListener(v -> removeFriend());
    }

    /**
     * Each call sends the request at once, with no confirmation step in between.
     */
    public void removeFriend() {
        ApiRepository.api.removeFriend(activity.getAccount())
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        ActivityStack.getInstance().finishActivity(activity.getClass());
                    }
                });
    }
}
