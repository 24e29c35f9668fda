/*
 * Handles the screen shown after a QR code is scanned: it resolves the code to an account, loads
 * that user, and sends a friend request. decodeQRCode and loadScannedUser form a chain that shares
 * one loading indicator. decodeQRCode's observer leaves its hideLoading hook empty, so the
 * indicator stays up until loadScannedUser's observer clears it, or until an empty result or an
 * error clears it directly. After the user loads, the activity receives the account and user, its
 * share id is cleared, and it refreshes.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityScanSuccessBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.DecodeQRCodeBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;

/**
 * 扫二维码成功
 */

public class ScanSuccessViewModel extends BaseViewModel<ActivityScanSuccessBinding> {
    /**
     * The hosting Context cast to ScanSuccessActivity, so only that activity can construct this
     * view model.
     */
    private final ScanSuccessActivity activity;

    public ScanSuccessViewModel(Context context, ActivityScanSuccessBinding binding, boolean hasInfo) {
        super(context, binding, hasInfo);
        activity = (ScanSuccessActivity) context;
    }

    /**
     * 扫码结果加好友
     */
    public void addFriendFromScan(String account, String requestMsg) {
        // The analytics event "click_add_friend" is recorded before the request is sent, so it
        // counts attempts even when they fail.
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
                        // Once the server accepts the friend request, the activity closes itself
                        // through closeByFrom.
                        activity.closeByFrom();
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }
                });
    }

    /**
     * 解析二维码url
     *
     * @param url
     */
    public void decodeQRCode(String url) {
        // Sends the scanned URL to the server to decode, and shows the indicator.
        ApiClient.INSTANCE.decodeQRCode(url)
                .map(new HttpResultFunction<DecodeQRCodeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DecodeQRCodeBean>(activity) {
                    @Override
                    protected void handleData(DecodeQRCodeBean data) {
                        onSuccess(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    protected void onSuccess(DecodeQRCodeBean bean) {
                        // A non-empty decoded value is treated as an account and loaded next, with
                        // the indicator still up. An empty or null value stops the chain and
                        // clears the indicator.
                        if (!TextUtils.isEmpty(bean.getData())) {
                            LogUtil.i("", "ldiwdnssd--222--" + bean.getData());
                            loadScannedUser(bean.getData());
                        } else {
                            activity.hideLoading();
                        }
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        // The indicator is cleared here explicitly because this observer's
                        // hideLoading hook does nothing.
                        activity.hideLoading();
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * 加载二维码解析得到用户uid对应的用户
     */
    public void loadScannedUser(String account) {
        // Loads the profile for the decoded account. This observer's hooks show and hide the
        // indicator normally.
        ApiClient.INSTANCE.getUserInfo(account)
                .map(new HttpResultFunction<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void handleData(UserInfo data) {
                        onUserLoaded(data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onUserLoaded(UserInfo userInfo) {
                        // Before updating the activity, this removes the stored "share_id"
                        // preference and sets the activity's share id to "", then refreshes the
                        // screen with the new account and user.
                        PrefsUtils.remove("share_id");
                        activity.setAccount(account);
                        activity.setUserInfo(userInfo);
                        activity.setShareId("");
                        activity.refresh();
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }
                });
    }
}
