/*
 * Loads another user's profile and sends friend requests for the user detail screen. Each method
 * builds a call on ApiClient.apiService, passes it through HttpResultFunction, runs the network
 * work on the io scheduler and delivers results on the Android main thread. The anonymous
 * ApiObserver subclasses send their loading hooks and errors back to the single activity held in
 * the field. A loaded UserInfo is handed to that activity through setUserInfo.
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
import tv.everest.codein.databinding.ActivityUserInfoDetailBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.UserInfoDetailActivity;
import tv.everest.codein.util.AppUtils;

/**
 * @description: 用户详情ViewModel
 */
public class UserInfoDetailViewModel extends BaseViewModel<ActivityUserInfoDetailBinding> {
    /**
     * Set once by the constructor; every observer callback reaches the screen through it.
     */
    private UserInfoDetailActivity activity;

    public UserInfoDetailViewModel(Context context, ActivityUserInfoDetailBinding b) {
        super(context, b);
        // The context must be a UserInfoDetailActivity; any other context makes this cast throw
        // ClassCastException at construction.
        this.activity = (UserInfoDetailActivity) context;
    }

    public void loadUserInfo(String uid) {
        // Subscribing starts the request. Nothing is returned, so the result reaches the screen
        // only through the observer callbacks below.
        ApiClient.apiService.getUserInfo(uid)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        // The payload arrives as Object and is cast to UserInfo before it is
                        // passed to the activity.
                        onUserInfoLoaded((UserInfo) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onUserInfoLoaded(UserInfo info) {
                        activity.setUserInfo(info);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Records a click_add_friend analytics event before sending the request, so taps are counted
     * whether or not the request later succeeds.
     */
    public void addFriend(String uid, String my_uid) {
        // 添加好友
        MobclickAgent.onEvent(activity, "click_add_friend");
        ApiClient.apiService.addFriend(uid, my_uid)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onFriendAdded((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }

                    // Success changes nothing on screen. The user sees only the loading hooks and,
                    // on failure, a toast.
                    protected void onFriendAdded(BaseBean data) {
                        // do nothing
                    }
                });
    }
}
