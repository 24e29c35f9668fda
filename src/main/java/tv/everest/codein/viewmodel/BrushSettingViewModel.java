/*
 * Loads and saves the brush filter settings. loadBrushSetting posts the server's result over
 * EventBus as a MessageInfo of type 9123. saveBrushSetting sends age range, distance and sex, then
 * posts type 9124 with no payload and closes the activity. Errors only show a toast, so after a
 * failed save the screen stays open.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityBrushSettingBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.GetBrushSettingBean;
import tv.everest.codein.ui.activity.BrushSettingActivity;
import tv.everest.codein.util.AppUtils;

public class BrushSettingViewModel extends BaseViewModel<ActivityBrushSettingBinding> {
    private BrushSettingActivity activity;

    public BrushSettingViewModel(Context context, ActivityBrushSettingBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        // The context must be a BrushSettingActivity, since a successful save closes it.
        activity = (BrushSettingActivity) context;
    }

    /**
     * No range checks are made here; minAge, maxAge, distance and sex go to the server unchanged.
     */
    public void saveBrushSetting(int minAge, int maxAge, int distance, int sex) {
        ApiClient.INSTANCE.setBrushSetting(minAge, maxAge, distance, sex)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(BaseBean bean) {
                        MessageInfo msg = new MessageInfo();
                        msg.type = 9124;
                        // The event is posted before the activity finishes and carries no payload,
                        // only its type.
                        EventBus.getDefault().post(msg);
                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    public void loadBrushSetting() {
        ApiClient.INSTANCE.getBrushSetting()
                .map(new HttpResultFunction<GetBrushSettingBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GetBrushSettingBean>(activity) {
                    @Override
                    protected void handleData(GetBrushSettingBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    protected void onSuccess(GetBrushSettingBean bean) {
                        MessageInfo msg = new MessageInfo();
                        msg.type = 9123;
                        msg.payload = bean.getResult();
                        // The event is not sticky, so settings that arrive while nothing is
                        // subscribed are not delivered.
                        EventBus.getDefault().post(msg);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }
}
