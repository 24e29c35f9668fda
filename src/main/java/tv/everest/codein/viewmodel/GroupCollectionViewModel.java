/*
 * Backs the screen that creates a group collection: it submits a new party payment, reads Zhifubao
 * bind info, fetches a bind URI, checks a bind status by id and loads party details. Every method
 * follows the same path. The request runs on the RxJava IO scheduler with the activity's loading
 * indicator around it, and a successful response is posted to the default EventBus as a
 * MessageInfo whose type code tells subscribers which bean is in the payload. No state is kept
 * between calls, so the activity and its subscribers decide the order of calls. Failures show a
 * toast and post nothing.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityGroupCollectionBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.PayIdBean;
import tv.everest.codein.model.bean.ZhifubaoBindInfoBean;
import tv.everest.codein.model.bean.ZhifubaoBindUriBean;
import tv.everest.codein.ui.activity.GroupCollectionActivity;
import tv.everest.codein.util.AppUtils;

public class GroupCollectionViewModel extends BaseViewModel<ActivityGroupCollectionBinding> {
    private final GroupCollectionActivity activity;

    public GroupCollectionViewModel(Context context, ActivityGroupCollectionBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        // Casting here means this view model only works when it is created with a
        // GroupCollectionActivity as its context.
        activity = (GroupCollectionActivity) context;
    }

    /**
     * All eight fields go to createPartyPay in the same order, and only cash is rewritten.
     */
    public void submitCollection(String name, String holder, String description, String date, String time, String address, String cash, String reward) {
        // A null or empty cash falls back to the exercise_collection string resource. For example,
        // cash "" sends that resource text, while cash "50" is sent as "50". No other field is
        // checked, so blank values reach the server unchanged.
        ApiClient.apiService.createPartyPay(name, holder, description, date, time, address, TextUtils.isEmpty(cash) ? AppUtils.getString(R.string.exercise_collection) : cash, reward)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onPayIdLoaded((PayIdBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPayIdLoaded(PayIdBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        // The returned PayIdBean rides in messageInfo.payload under type 9090, and
                        // subscribers must cast it back.
                        messageInfo.type = 9090;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Takes no arguments. The result is a ZhifubaoBindInfoBean, the same bean type that
     * loadZhifubaoBindStatus posts, so subscribers tell the two apart only by type code: 9093 here
     * and 9096 there.
     */
    public void loadZhifubaoBindInfo() {
        ApiClient.apiService.getZhifubaoBindInfo()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onBindInfoLoaded((ZhifubaoBindInfoBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onBindInfoLoaded(ZhifubaoBindInfoBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9093;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    // Every handleError in this class only shows a toast, so a subscriber waiting
                    // for a type code gets no sign that the request ended.
                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    public void loadZhifubaoBindUri() {
        // The single string argument is fixed in the code, so every request sends the same value
        // and callers cannot change it.
        ApiClient.apiService.getZhifubaoBindUri("alipay.user.info.share")
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onBindUriLoaded((ZhifubaoBindUriBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onBindUriLoaded(ZhifubaoBindUriBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        // The bind URI bean is posted as type 9094; acting on the URI is left to
                        // the subscriber.
                        messageInfo.type = 9094;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Looks up the bind result for bindId and posts it as type 9096. An empty or unknown id is
     * sent as it is, and any server rejection comes back through handleError as a toast.
     */
    public void loadZhifubaoBindStatus(String bindId) {
        ApiClient.apiService.getZhifubaoBindStatus(bindId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onBindStatusLoaded((ZhifubaoBindInfoBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onBindStatusLoaded(ZhifubaoBindInfoBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9096;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Loads a party by partyId and hands the PartyBean to subscribers as a type-9097 event instead
     * of returning it.
     */
    public void loadPartyInfo(String partyId) {
        ApiClient.apiService.getPartyInfo(partyId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onPartyInfoLoaded((PartyBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPartyInfoLoaded(PartyBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9097;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
