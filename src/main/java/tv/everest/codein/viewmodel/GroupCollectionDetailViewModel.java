/*
 * Drives the group collection detail screen: it loads a party-payment record, refreshes its
 * status, pays through the Alipay SDK and submits contact details. Each method sends one request
 * on the RxJava IO scheduler, gets its callbacks on the main thread, and wraps them in the
 * activity's showLoading and hideLoading. Results are not applied to views here. Instead they are
 * broadcast as MessageInfo events on the default EventBus, each with its own type code, for any
 * subscriber listening. Errors from any request are shown as toasts.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityGroupCollectionDetailBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.PartyPayBean;
import tv.everest.codein.model.bean.PayForBean;
import tv.everest.codein.model.bean.PayResult;
import tv.everest.codein.ui.activity.GroupCollectionDetailActivity;
import tv.everest.codein.util.AppUtils;

public class GroupCollectionDetailViewModel extends BaseViewModel<ActivityGroupCollectionDetailBinding> {
    private final GroupCollectionDetailActivity activity;

    public GroupCollectionDetailViewModel(Context context, ActivityGroupCollectionDetailBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        // Casting here means this view model only works when it is created with a
        // GroupCollectionDetailActivity as its context.
        activity = (GroupCollectionDetailActivity) context;
    }

    /**
     * Loads the payment record for collectionId; on success the bean reaches subscribers as an
     * event payload rather than as a return value.
     */
    public void loadPartyPay(String collectionId) {
        ApiClient.apiService.getPartyPay(collectionId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onPartyPayLoaded((PartyPayBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        // The loading hooks forward to the activity's own indicator for the life
                        // of the request.
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    // Type 9091 carries the loaded PartyPayBean as the payload. It is handed to
                    // EventBus.getDefault().post on the main thread.
                    protected void onPartyPayLoaded(PartyPayBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9091;
                        messageInfo.payload = data;
                        EventBus.getDefault().post(messageInfo);
                    }

                    // On failure only a toast is shown and no event is posted, so a subscriber
                    // waiting for type 9091 gets no signal.
                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Asks the server to refresh the payment status of collectionId. The response body is never
     * read: success alone posts a type-9098 event with no payload, so subscribers must reload any
     * data they need.
     */
    public void updatePartyPayStatus(String collectionId) {
        ApiClient.apiService.updatePartyPayStatus(collectionId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onPartyStateRefreshed((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPartyStateRefreshed(BaseBean data) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9098;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Fetches payment parameters for collectionId and, on success, starts the Alipay payment flow
     * with the pay URI the server returned.
     */
    public void payForParty(String collectionId) {
        ApiClient.apiService.getPayFor(collectionId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        startAlipayPay((PayForBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    // PayTask.payV2 runs on a newly started thread rather than on the main thread
                    // that delivered handleData.
                    protected void startAlipayPay(PayForBean payForBean) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                // payV2 returns the SDK's result map, which PayResult wraps so
                                // that the status field can be read.
                                Map<String, String> result = alipay.payV2(payForBean.getPay_uri(), true);
                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                // Only a result status equal to "9000" posts the type-9092 event;
                                // any other status, including null, ends with no event and no
                                // toast.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    MessageInfo messageInfo = new MessageInfo();
                                    messageInfo.type = 9092;
                                    // This post is made from the payment thread, not the main
                                    // thread, so a subscriber that touches views needs an EventBus
                                    // thread mode that delivers on the main thread.
                                    EventBus.getDefault().post(messageInfo);
                                }
                            }
                        };
                        // The thread is neither kept nor joined; it runs to completion even if the
                        // activity goes away during payment.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    /**
     * Submits name, mobile and address with no local checks; the values are passed to the API call
     * exactly as given.
     */
    public void submitPartyPayInfo(String name, String mobile, String address) {
        ApiClient.apiService.submitPartyPayInfo(name, mobile, address)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onPartySubmitted((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onPartySubmitted(BaseBean data) {

                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
