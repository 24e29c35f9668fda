/*
 * Loads the current user's profile and runs a keyword search, both without a loading indicator.
 * The profile result is stamped with the locally stored uid and broadcast as a type 9107 EventBus
 * message. Search results go straight to the fragment exposed by the binding. Requests run on an
 * IO thread with main-thread callbacks, and errors show a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;

public class UserCenterViewModel extends BaseViewModel<FragmentUserCenterBinding> {

    private final BaseActivity activity;

    public UserCenterViewModel(Context context, FragmentUserCenterBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (BaseActivity) context;
    }

    public void loadUserInfo() {
        ApiClient.apiService.getUserInfo(
        ).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((UserInfo) data);
            }

            // Left empty so these requests never show the activity's loading indicator.
            @Override
            protected void showLoading() {
            }

            @Override
            protected void hideLoading() {
            }

            protected void onSuccess(UserInfo data) {
                // The uid from key_uid is written onto the response before posting, so subscribers
                // see the signed-in user's id on the object.
                data.setUid(PrefsUtils.getLong("key_uid"));

                MessageInfo msg = new MessageInfo();
                msg.type = 9107;
                msg.payload = data;
                EventBus.getDefault().post(msg);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

    public void loadSingChana(String keyword) {
        ApiClient.apiService.getSingChana(keyword, 0, Integer.MAX_VALUE).
                map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((SingChanaBean) data);
            }

            @Override
            protected void showLoading() {
            }

            @Override
            protected void hideLoading() {
            }

            protected void onSuccess(SingChanaBean data) {
                // Runs on the main thread, and the binding's fragment must still be set when the
                // response arrives.
                binding.getFragment().setChanaResults(data.getResult());
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

}
