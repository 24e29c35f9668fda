/*
 * Submits a sport id, time and location text to the server and, on success, broadcasts them over
 * EventBus as a type 9119 MessageInfo that also carries the sport name. The request runs on an IO
 * thread with main-thread callbacks; failures only show a toast.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentSetSupBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.ui.activity.SetSupActivity;
import tv.everest.codein.util.AppUtils;

public class SetSupViewModel extends BaseViewModel<FragmentSetSupBinding> {

    private SetSupActivity activity;

    public SetSupViewModel(Context context, FragmentSetSupBinding binding, boolean isEventBusReg) {
        super(context, binding, isEventBusReg);
        this.activity = (SetSupActivity) context;
    }

    /**
     * Click handler that submits fixed values: sport id 0, an empty name and location, and time
     * 0L.
     */
    public void onSupClick(View view) {
        submitSup(0, "", 0L, "");
    }

    /**
     * sportName is not part of the request; it is only copied into the success event.
     */
    public void submitSup(int sportId, String sportName, long time, String thinkLoc) {
        ApiClient.apiService.submitSup(
                sportId, time, thinkLoc
        ).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver(activity) {
            @Override
            protected void handleData(Object data) {
                onSuccess((BaseBean) data);
            }

            @Override
            protected void showLoading() {
                activity.showLoading();
            }

            @Override
            protected void hideLoading() {
                activity.hideLoading();
            }

            protected void onSuccess(BaseBean data) {
                MessageInfo msg = new MessageInfo();
                msg.type = 9119;
                // The event is filled from the method's own arguments rather than the response, so
                // subscribers receive exactly what was submitted.
                msg.payload = sportId;
                msg.extra = sportName;
                msg.timestamp = time;

                EventBus.getDefault().post(msg);
            }

            @Override
            protected void handleError(String msg) {
                AppUtils.showToast(msg);
            }
        });
    }

}
