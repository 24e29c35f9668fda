/*
 * Wraps the contact and video-post ("Chana") server calls used by the recent-contacts fragment.
 * Every call runs the same RxJava pipeline: build the request in ApiClient, unwrap it with
 * HttpResultFunction, subscribe on the io scheduler, and observe on the main thread. Every call
 * also toasts the server's error message on failure. Outcomes reach the UI in three ways: as
 * MessageInfo events on the default EventBus (types 9105, 9106, 9113, 9137), as a direct call into
 * the fragment, or not at all when success is ignored. The video methods chain together: after
 * uploadChanaVideo succeeds, a delayed task posts an event and calls loadSingleChana for the
 * logged-in uid. loadSingleChana then calls postChanaResults, which fetches the full list and
 * publishes both results in one event.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.FragmentRecentContactBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.ChanaUploadAuthBean;
import tv.everest.codein.model.bean.ListChanaBean;
import tv.everest.codein.model.bean.SingChanaBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;

public class RecentContactViewModel extends BaseViewModel<FragmentRecentContactBinding> {
    /**
     * The hosting Context cast to BaseActivity. It supplies the loading indicator for the contact
     * calls and is passed to every ApiObserver.
     */
    private final BaseActivity activity;

    public RecentContactViewModel(Context context, FragmentRecentContactBinding binding, boolean hasInfo) {
        super(context, binding, hasInfo);
        activity = (BaseActivity) context;
    }

    /**
     * 添加联系人
     *
     * @param account
     */
    public void addRecentContact(String account) {
        // Adds a contact by account and shows the loading indicator while the request runs.
        ApiClient.INSTANCE.addRecentContact(account)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                        // Success does not update the UI directly. It posts a type-9105
                        // MessageInfo carrying the account string, and EventBus subscribers react
                        // to it.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9105;
                        messageInfo.payload = account;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 分页获取联系人
     */
    public void pageContacts(String userId, int page, int count) {
        // Requests one page of contacts using the given page and count. The response is passed to
        // onSuccess, which does nothing with it, so only the indicator and error toast are
        // visible.
        ApiClient.INSTANCE.getContacts(userId, page, count)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 标记联系人位置
     */
    public void markContactPosition(String fromId, String toAccid, final int position) {
        // position is captured by the observer so the event can name the list row after the server
        // confirms the mark.
        ApiClient.INSTANCE.markContact(fromId, toAccid)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                        MessageInfo messageInfo = new MessageInfo();
                        // Posts a type-9106 MessageInfo whose payload is the int position passed
                        // in (auto-boxed to Integer), not anything from the response.
                        messageInfo.type = 9106;
                        messageInfo.payload = position;
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 联系人状态标记
     */
    public void updateContactState(String fromId, int state) {
        // Sends the numeric state for fromId. Success is ignored, so callers see only the
        // indicator and, on failure, a toast.
        ApiClient.INSTANCE.updateContactState(fromId, state)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {

                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 删除联系人
     *
     * @param contactId
     */
    public void deleteRecentContact(String contactId) {
        // A null or empty id returns before any request is made, so the indicator never appears
        // and no toast is shown.
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        ApiClient.INSTANCE.deleteRecentContact(contactId)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 隐藏联系人
     *
     * @param contactInfo
     */
    public void hideRecentContact(String contactInfo) {
        // Same guard as deleteRecentContact: an empty or null value skips the request. On success,
        // nothing else happens.
        if (TextUtils.isEmpty(contactInfo)) {
            return;
        }
        ApiClient.INSTANCE.hideRecentContact(contactInfo)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 加载个人嘚抢
     *
     * @param uid
     */
    public void loadSingleChana(String uid) {
        // Runs silently with both loading hooks empty. It is called both directly and from the
        // delayed task after a video upload.
        ApiClient.INSTANCE.getSingleChana(uid)
                .map(new HttpResultFunction<SingChanaBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SingChanaBean>(activity) {
                    @Override
                    protected void handleData(SingChanaBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(SingChanaBean bean) {
                        // Does not publish right away. It first fetches the full list through
                        // postChanaResults, so subscribers get both data sets in one event.
                        postChanaResults(bean.getResult());
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * 获取嘚瞎抢列表并发送结果
     *
     * @param chanaResults
     */
    public void postChanaResults(List<ChanaResultBean> chanaResults) {
        // Fetches the list with no indicator. If this request fails, the caller's results are
        // dropped and only the error toast appears.
        ApiClient.INSTANCE.getChanaList()
                .map(new HttpResultFunction<ListChanaBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ListChanaBean>(activity) {
                    @Override
                    protected void handleData(ListChanaBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(ListChanaBean bean) {
                        MessageInfo messageInfo = new MessageInfo();
                        // A type-9113 event carries the caller's results as payload and the
                        // fetched list as extra. Subscribers need to read both fields.
                        messageInfo.type = 9113;
                        messageInfo.payload = chanaResults;
                        messageInfo.extra = bean.getResult();
                        EventBus.getDefault().post(messageInfo);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * 获取嘚瞎抢上传认证
     */
    public void uploadChanaAuth(final String auth) {
        // Fetches upload credentials and returns them, along with the caller's auth string, to the
        // bound fragment. This relies on the binding's fragment variable having been set.
        ApiClient.INSTANCE.getChanaUploadAuth()
                .map(new HttpResultFunction<ChanaUploadAuthBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ChanaUploadAuthBean>(activity) {
                    @Override
                    protected void handleData(ChanaUploadAuthBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(ChanaUploadAuthBean bean) {
                        // The actual video transfer is performed by the fragment, not by this view
                        // model.
                        binding.getFragment().startVideoUpload(bean, auth);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }

    /**
     * 上传视频
     */
    public void uploadChanaVideo(int grab_type, String grab_nickname, String video, String grab_headimg, String members, double lat, double lng, String poi) {
        // Registers an uploaded video with its grab type and nickname, video reference, head
        // image, members, coordinates and POI. No loading indicator is shown.
        ApiClient.INSTANCE.uploadChanaVideo(grab_type, grab_nickname, video, grab_headimg, members, lat, lng, poi)
                .map(new HttpResultFunction<BaseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(activity) {
                    @Override
                    protected void handleData(BaseBean data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(BaseBean bean) {
                        AppUtils.showToast(activity.getString(R.string.chana_video_upload_success));
                        // After the success toast, a task is scheduled 300 ms later. It posts a
                        // payload-less type-9137 event and then refreshes the user's own list.
                        AppUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MessageInfo messageInfo = new MessageInfo();
                                messageInfo.type = 9137;
                                EventBus.getDefault().post(messageInfo);
                                // The uid stored as a long under "key_uid" is turned into a string
                                // by concatenating it with "".
                                loadSingleChana(PrefsUtils.getLong("key_uid") + "");
                            }
                        }, 300L);
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        AppUtils.showToast(errMsg);
                    }

                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    protected void hideLoading() {
                    }
                });
    }
}
