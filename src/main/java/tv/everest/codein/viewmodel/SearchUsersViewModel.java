/*
 * Backs the user search screen with two server calls. searchUsers runs without a loading indicator
 * and passes the found user to the activity's showUser. addFriendFromSearch records the
 * "click_add_friend" analytics event, then shows the indicator while the friend request runs and
 * calls showRequestSent on success. Both calls run on the io scheduler, return to the main thread,
 * and toast the server's message on error.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivitySearchUsersBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.SearchUsersBean;
import tv.everest.codein.ui.activity.SearchUsersActivity;
import tv.everest.codein.util.AppUtils;

/**
 * 搜索用户
 */

public class SearchUsersViewModel extends BaseViewModel<ActivitySearchUsersBinding> {
    /**
     * The constructor's Context cast to SearchUsersActivity. Every result is delivered to it.
     */
    private SearchUsersActivity activity;

    public SearchUsersViewModel(Context context, ActivitySearchUsersBinding binding, boolean hasInfo) {
        super(context, binding, hasInfo);
        activity = (SearchUsersActivity) context;

    }

    /**
     * 查找用户
     */
    public void searchUsers(String key, String value) {
        // Searches by the given key and value. Only the userInfo part of the response is forwarded
        // to the activity.
        ApiClient.INSTANCE.searchUsers(key, value)
                .map(new HttpResultFunction<SearchUsersBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SearchUsersBean>(activity) {
                    @Override
                    protected void handleData(SearchUsersBean data) {
                        onSuccess(data);
                    }

                    // Both loading hooks are empty, so searches run without blocking the screen.
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }

                    protected void onSuccess(SearchUsersBean bean) {
                        activity.showUser(bean.getUserInfo());
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * 搜索用户加好友
     */
    public void addFriendFromSearch(String account, String requestMsg) {
        // The analytics event is logged before the request, so failed attempts are counted too.
        MobclickAgent.onEvent(activity, "click_add_friend");
        ApiClient.INSTANCE.addFriend(account, requestMsg)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean bean) {
                        // A successful request only changes the activity's display through
                        // showRequestSent; the response body is not read.
                        activity.showRequestSent();
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }
                });
    }
}
