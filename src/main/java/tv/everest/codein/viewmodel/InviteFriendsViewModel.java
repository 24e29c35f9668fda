/*
 * Sends invitations to a party or a circle in two steps. First the server records the invite for
 * the uids string. Once that succeeds, a custom NIM peer-to-peer message with an invite attachment
 * goes to each friend in the given list, and then the activity closes. The two methods mirror each
 * other and differ only in the attachment type, its fields and the message text. The uids string
 * and friendListBeanList are passed separately and never checked against each other. On failure a
 * toast is shown, no messages are sent and the screen stays open.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityInviteFriendsBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.ui.activity.InviteFriendsActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;

public class InviteFriendsViewModel extends BaseViewModel<ActivityInviteFriendsBinding> {
    private final InviteFriendsActivity activity;

    public InviteFriendsViewModel(Context context, ActivityInviteFriendsBinding binding, boolean isLinkEvent) {
        super(context, binding, isLinkEvent);
        activity = (InviteFriendsActivity) context;
    }

    public void inviteFriendsToParty(PartyBean partyBean, String uids, String reason, List<FriendListBean> friendListBeanList) {
        // partyBean.getId() is read before the request is built, so a null partyBean fails here
        // before any network call.
        ApiClient.apiService.inviteFriendsToParty(partyBean.getId(), uids, reason)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onInviteSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onInviteSuccess(BaseBean data) {
                        // An empty friend list sends no messages, but the screen still closes
                        // below.
                        for (int i = 0; i < friendListBeanList.size(); i++) {
                            FriendListBean friendListBean = friendListBeanList.get(i);
                            InviteFriendsAttachment attachment = new InviteFriendsAttachment(partyBean.getId(), partyBean.getTodo().getImg(), partyBean.getName(),
                                    "0", "", partyBean.getImg(), partyBean.getBegin_timestamp(), partyBean.getEnd_timestamp(), partyBean.getPoi().getName());
                            // A fresh config is built for each message, with history off and
                            // roaming and self-sync on; circle invites use the same flags.
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableHistory = false;
                            config.enableRoaming = true;
                            config.enableSelfSync = true;
                            IMMessage message = MessageBuilder.createCustomMessage(friendListBean.getUserInfo().getAccount(), SessionTypeEnum.P2P, AppUtils.getString(R.string.exercise_invite), attachment, config);
                            // The sender extension uses the long uid stored under key_uid,
                            // converted to a string.
                            NimMessageSender.setExtension(message, String.valueOf(PrefsUtils.getLong("key_uid")), "0", "", 1, "0");
                            // The result returned by sendMessage is not observed, so the activity
                            // finishes without waiting for any delivery outcome.
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                        }
                        activity.finishAfterTransition();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }

    public void inviteFriendsToCircle(CircleDetailBean circleDetailBean, String uids, String reason, List<FriendListBean> friendListBeanList) {
        // circleDetailBean.getId() is read up front for the request, and the same bean is then
        // reused for every attachment.
        ApiClient.apiService.inviteFriendsToCircle(circleDetailBean.getId(), uids, reason)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {

                    @Override
                    protected void handleData(Object data) {
                        onInviteSuccess((BaseBean) data);
                    }

                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void onInviteSuccess(BaseBean data) {
                        for (int i = 0; i < friendListBeanList.size(); i++) {
                            FriendListBean friendListBean = friendListBeanList.get(i);
                            // The member count is sent as text; for example, a circle with 3
                            // members sends "3". A null member list would throw here.
                            InviteFriendsToCircleAttachment attachment = new InviteFriendsToCircleAttachment(circleDetailBean.getId(), circleDetailBean.getIcon(), circleDetailBean.getName(),
                                    "0", "", String.valueOf(circleDetailBean.getMember().size()));
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableHistory = false;
                            config.enableRoaming = true;
                            config.enableSelfSync = true;
                            // Apart from the attachment and the circle_invite text, the message is
                            // built exactly as in inviteFriendsToParty.
                            IMMessage message = MessageBuilder.createCustomMessage(friendListBean.getUserInfo().getAccount(), SessionTypeEnum.P2P, AppUtils.getString(R.string.circle_invite), attachment, config);
                            NimMessageSender.setExtension(message, String.valueOf(PrefsUtils.getLong("key_uid")), "0", "", 1, "0");
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                        }
                        activity.finishAfterTransition();
                    }

                    @Override
                    protected void handleError(String message) {
                        AppUtils.showToast(message);
                    }
                });
    }
}
