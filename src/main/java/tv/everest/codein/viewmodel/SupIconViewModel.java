/*
 * Sends the to-do version of a given ThinkBean to the server. On success it posts a type 9117
 * EventBus message carrying both the returned ThinkBean and the one passed in. The request runs on
 * an IO thread with main-thread callbacks, its loading hooks call the activity's showLoading and
 * hideLoading, and errors show a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentSupIconBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.util.AppUtils;

public class SupIconViewModel extends BaseViewModel<FragmentSupIconBinding> {

    /**
     * Typed as BaseActivity so any subclass can host this model; the cast in the constructor fails
     * for other contexts.
     */
    private final BaseActivity activity;

    public SupIconViewModel(Context context, FragmentSupIconBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (BaseActivity) context;
    }

    public void checkThinkVersion(ThinkBean thinkBean) {
        // thinkBean must not be null, because its to-do version is read before the request is
        // built.
        ApiClient.apiService.checkThink(
                thinkBean.getTodo_ver()
        ).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((ThinkBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(ThinkBean data) {
                MessageInfo msg = new MessageInfo();
                msg.type = 9117;
                msg.payload = data;
                // The payload holds the server's response and extra holds the local bean that was
                // checked, so subscribers get both.
                msg.extra = thinkBean;
                EventBus.getDefault().post(msg);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

}
