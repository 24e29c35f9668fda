/*
 * Drives the add-friend screen. Each public method starts one server request through ApiClient and
 * maps the reply with HttpResultFunction. It handles the answer on the main thread and hands the
 * result back to AddFriendActivity, which owns the lists and rows. Friend requests from the NIM
 * system-message service are accepted or refused here, and the outcome is written both to the NIM
 * store and to the SystemMessage object the list holds. The 'may know' lists need two calls in
 * order: loadMayKnowList fetches one list and only then refreshMayKnowList fetches the second, so
 * the activity gets both together. Invites are shared either through a Umeng platform or by SMS.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityAddFriendBinding;
import tv.everest.codein.databinding.ItemFriendApplyBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.EncodeQRCodeBean;
import tv.everest.codein.model.bean.FriendsOfSup;
import tv.everest.codein.model.bean.MayKnowListBean;
import tv.everest.codein.ui.activity.AddFriendActivity;
import tv.everest.codein.ui.adapter.FriendsApplyAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;

/**
 * The view model keeps no list state of its own, only the activity reference; rows, lists and
 * loading UI all belong to the activity or the NIM store.
 */
public class AddFriendViewModel extends BaseViewModel<ActivityAddFriendBinding> {
    private final AddFriendActivity activity;

    public AddFriendViewModel(Context context, ActivityAddFriendBinding binding, boolean useEventBus) {
        super(context, binding, useEventBus);
        // The context must be the AddFriendActivity itself; any other Context fails this cast with
        // a ClassCastException when the view model is built.
        activity = (AddFriendActivity) context;
    }

    public void addFriendByAccount(String account, String greeting, int position) {
        // The analytics event is logged before the request is sent, so it is counted even when the
        // request later fails.
        MobclickAgent.onEvent(activity, "click_add_friend");
        // The network call runs on an IO thread and every callback below runs on the main thread,
        // which is why they can touch the activity and its views directly; every request in this
        // file uses the same chain.
        ApiClient.INSTANCE.requestAddFriend(account, greeting)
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
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean bean) {
                        // Only the row at position is changed and it stays in the list, unlike
                        // addFriendByKey, which removes its row; on failure only a toast is shown
                        // and the row is untouched.
                        activity.markRequested(position);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Sends a request by key instead of by account; unlike addFriendByAccount it logs no analytics
     * event, and on success it removes the row at position from the activity's list.
     */
    public void addFriendByKey(String key, int position) {
        ApiClient.INSTANCE.requestAddFriendByKey(key)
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
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onSuccess(BaseBean bean) {
                        activity.removeFriendAt(position);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Step one of a two-call load: the users from getFriendsOfSup are not shown yet but passed on
     * to refreshMayKnowList, so the activity is updated only when both requests succeed. A failure
     * in either shows a toast and leaves the lists as they were. No loading indicator is shown for
     * either call.
     */
    public void loadMayKnowList() {
        ApiClient.INSTANCE.getFriendsOfSup()
                .map(new HttpResultFunction<MayKnowListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MayKnowListBean>(activity) {
                    @Override
                    protected void handleData(MayKnowListBean bean) {
                        onSuccess(bean);
                    }

                    protected void onSuccess(MayKnowListBean bean) {
                        refreshMayKnowList(bean.getUsers());
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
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
     * Fetches the second list and gives both to the activity in one call, with friends as the
     * first argument and the newly fetched users as the second; because it is public it can also
     * be called with a list the caller already holds.
     */
    public void refreshMayKnowList(List<FriendsOfSup> friends) {
        ApiClient.INSTANCE.getMayKnowList()
                .map(new HttpResultFunction<MayKnowListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<MayKnowListBean>(activity) {
                    @Override
                    protected void handleData(MayKnowListBean bean) {
                        onSuccess(bean);
                    }

                    protected void onSuccess(MayKnowListBean bean) {
                        activity.updateFriendLists(friends, bean.getUsers());
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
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
     * Accepts the request from the sender of msg. index is the row's position when it was tapped;
     * the row is looked up again by msg when the answer comes.
     */
    public void onAgree(SystemMessage msg, int index) {
        // Acceptance is sent to the server by the sender's account; the local status changes only
        // after the server succeeds.
        ApiClient.INSTANCE.agreeFriend(msg.getFromAccount())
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
                        // The passed status is written first, then a tip message is added to the
                        // P2P session with the sender.
                        setRequestStatus(true, msg);
                        // The tip is built locally with success status, counts toward the unread
                        // total and is sent with push turned off.
                        IMMessage message = MessageBuilder.createTipMessage(msg.getFromAccount(), SessionTypeEnum.P2P);
                        message.setContent(AppUtils.getString(R.string.add_friend_tip_msg_other));
                        message.setStatus(MsgStatusEnum.success);
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableUnreadCount = true;
                        config.enablePush = false;
                        message.setConfig(config);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        // Changes the row's views in place instead of going through the adapter:
                        // swipeOffset is reset to 0, the add button is disabled and shows the
                        // added text, and close and delete are hidden. The row is found by its
                        // request, as rows above it may have gone meanwhile; a row no longer
                        // shown is left as it is.
                        RecyclerView.ViewHolder holder = binding.friendsApplyRecyclerView.findViewHolderForAdapterPosition(activity.indexOfSystemMessage(msg));
                        if (holder == null) {
                            return;
                        }
                        View target = holder.itemView;
                        ((FriendsApplyAdapter.FriendsApplyVH) holder).swipeOffset = 0;
                        // bind gives typed access to the row's child views; the changes below
                        // touch only the views.
                        ItemFriendApplyBinding itemFriendApplyBinding = DataBindingUtil.bind(target);
                        itemFriendApplyBinding.add.setEnabled(false);
                        itemFriendApplyBinding.addBg.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                        itemFriendApplyBinding.add.setTextColor(AppUtils.getColor(R.color.ww_cdcdcd));
                        itemFriendApplyBinding.add.setText(activity.getString(R.string.has_added));
                        itemFriendApplyBinding.close.setVisibility(View.INVISIBLE);
                        itemFriendApplyBinding.tvDelete.setVisibility(View.GONE);
                    }

                    @Override
                    protected void handleError(String error) {
                        // Any failure, whatever the server said, marks the request expired, and
                        // the error text is not shown to the user.
                        markExpired(msg);
                    }
                });
    }

    /**
     * Mirrors onAgree: the server call uses the sender's account, and only on success is the
     * status set to declined and the row at index removed from the activity's list; a failure
     * marks the request expired.
     */
    public void onRefuse(SystemMessage msg, int index) {
        ApiClient.INSTANCE.refuseFriend(msg.getFromAccount())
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
                        setRequestStatus(false, msg);
                        activity.removeSystemMessage(index);
                    }

                    @Override
                    protected void handleError(String error) {
                        markExpired(msg);
                    }
                });
    }

    /**
     * Maps the answer to passed (true) or declined (false) and stores it in the NIM system-message
     * store by message id, then on msg itself, so the copy the list holds and the stored one agree
     * without a reload.
     */
    public void setRequestStatus(boolean agree, SystemMessage msg) {
        SystemMessageStatus status;
        if (agree) {
            status = SystemMessageStatus.passed;
        } else {
            status = SystemMessageStatus.declined;
        }
        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msg.getMessageId(), status);
        msg.setStatus(status);
    }

    /**
     * Makes the same two writes as setRequestStatus, with the expired status; onAgree and onRefuse
     * call it when their request fails.
     */
    public void markExpired(SystemMessage msg) {
        SystemMessageStatus status = SystemMessageStatus.expired;
        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msg.getMessageId(), status);
        msg.setStatus(status);
    }

    /**
     * Asks the server to encode the current user's uid, read from prefs as a long and turned into
     * a string, and builds the invite link from the key it returns. share_media chooses the
     * channel: a platform shares a web card, and null opens the SMS app.
     */
    public void shareInvite(SHARE_MEDIA share_media) {
        ApiClient.INSTANCE.encodeQRCode(0, "deeplink", PrefsUtils.getLong("key_uid") + "")
                .map(new HttpResultFunction<EncodeQRCodeBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<EncodeQRCodeBean>(activity) {
                    @Override
                    protected void handleData(EncodeQRCodeBean bean) {
                        onSuccess(bean);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onSuccess(EncodeQRCodeBean bean) {
                        // The returned key is appended as the data query value without
                        // URL-encoding.
                        String url = "https://app.sample.example/m/download?kind=deeplink&data=" + bean.getKey();
                        if (share_media != null) {
                            // The thumbnail is decoded from the bundled share image each time an
                            // invite is shared this way.
                            UMImage thumb = new UMImage(AppUtils.getContext(), BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share));
                            UMWeb web = new UMWeb(url);
                            web.setTitle(AppUtils.getString(R.string.um_web_title));
                            web.setThumb(thumb);
                            web.setDescription(AppUtils.getString(R.string.um_web_description));
                            doShare(share_media, web);
                        } else {
                            // no platform given: send the invite link by SMS
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SENDTO);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // An smsto: URI with no number lets the user pick the recipient; the
                            // link is formatted into the SMS body string resource.
                            intent.setData(Uri.parse("smsto:"));
                            intent.putExtra("sms_body", mContext.getString(R.string.send_sms_content, url));
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * Starts the Umeng share with the given web card; the listener only writes log lines, so this
     * class shows the user nothing on success, error or cancel.
     */
    public void doShare(SHARE_MEDIA platform, UMWeb share) {
        new ShareAction(activity).
                setPlatform(platform).
                withMedia(share).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtil.i("", "dloashds---111");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtil.i("", "dloashds---222");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtil.i("", "dloashds---333");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtil.i("", "dloashds---444");
                    }
                }).
                share();
    }
}
