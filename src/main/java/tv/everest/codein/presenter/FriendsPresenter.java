/*
 * Answers a friend request held as a NetEase IM system message. handleApply sends agree or refuse
 * to the app server. Only after success does it mark the message in the IM SDK's store and on the
 * in-memory object, so the row can redraw with its new status. Accepting also writes a local tip
 * into the new friend's P2P chat and asks the activity to reload its friends.
 */
package tv.everest.codein.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendsBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.FriendsActivity;
import tv.everest.codein.util.ResourceUtils;

/**
 * Answers friend requests on the friends screen: the server takes the answer first, then the
 * request's system message is marked passed or declined.
 */
public class FriendsPresenter extends BaseViewModel<ActivityFriendsBinding> {

    private final boolean loading;
    private final FriendsActivity activity;

    public FriendsPresenter(LoadingPager loadingPager, FriendsActivity activity, ActivityFriendsBinding binding, boolean loading) {
        super(activity, binding);
        this.loading = loading;
        this.activity = activity;
    }

    /**
     * Accepts the request of a row; the lists are reloaded once the server has agreed.
     */
    public void onApplyClick(SystemMessage message, int position) {
        // Only accepts; declining goes through handleApply directly with agree false.
        handleApply(true, message);
    }

    public void handleApply(boolean agree, SystemMessage message) {
        // The message's sender account is both the uid sent to the server and the session id of
        // the tip.
        String uid = message.getFromAccount();
        (agree ? ApiRepository.api.agreeFriend(uid) : ApiRepository.api.refuseFriend(uid))
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<BaseBean>(activity, loading) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        SystemMessageStatus status = agree ? SystemMessageStatus.passed : SystemMessageStatus.declined;
                        // The SDK's stored status is set by message id, and the same status is set
                        // on the object the list holds, so both match without a reload.
                        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
                        message.setStatus(status);
                        if (agree) {
                            // A local tip in the new friend's chat, as on the add-friend screen.
                            IMMessage tip = MessageBuilder.createTipMessage(uid, SessionTypeEnum.P2P);
                            tip.setContent(ResourceUtils.getString(R.string.add_friend_tip_msg_other));
                            // The status is set to success before sending so that the tip shows as
                            // delivered.
                            tip.setStatus(MsgStatusEnum.success);
                            NIMClient.getService(MsgService.class).sendMessage(tip, false);
                            // Only accepting reloads the friends; declining changes nothing but
                            // the message status.
                            activity.loadFriends();
                        }
                    }
                });
    }
}
