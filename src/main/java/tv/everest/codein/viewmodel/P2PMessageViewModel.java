/*
 * Each public method makes one ApiClient request on an IO thread and handles the reply on the main
 * thread through an ApiObserver. That observer's hooks route loading to the activity's spinner,
 * data to a local helper and errors to a toast. The two accept methods first grey out the
 * on-screen invite row, if it is bound. They then write the joined flag and room id into the
 * message's attachment and hand the message to the NIM MsgService, so the state is kept with the
 * message rather than only in the view. The circle accept also subscribes an MQTT topic for the
 * circle room.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityP2pMessageBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToExerciseBinding;
import tv.everest.codein.model.bean.AgreeExerciseInviteBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.GroupCollectionActivity;
import tv.everest.codein.ui.activity.P2PMessageActivity;
import tv.everest.codein.ui.activity.ScanSuccessActivity;
import tv.everest.codein.util.AppUtils;

/**
 * View model for the one-to-one chat screen. It opens a chat partner's profile, accepts
 * exercise or circle invites sent as message attachments, and opens a party chat's collection.
 */
public class P2PMessageViewModel extends BaseViewModel<ActivityP2pMessageBinding> {

    /**
     * Same object as the constructor's context; the cast in the constructor throws
     * ClassCastException when it is not a P2PMessageActivity.
     */
    private final P2PMessageActivity activity;

    public P2PMessageViewModel(Context context, ActivityP2pMessageBinding binding, boolean useDataBinding) {
        super(context, binding, useDataBinding);
        activity = (P2PMessageActivity) context;
    }

    /**
     * account is captured by the observer and forwarded unchanged to ScanSuccessActivity, together
     * with the fetched UserInfo.
     */
    public void openUserProfile(final String account){
        ApiClient.apiService
                .getUserInfoByAccount(account)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(UserInfo data) {
                        openScanSuccess(data);
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    // Helper rather than an ApiObserver override; handleData is its only caller.
                    // It passes "from" as 0 along with the account and user info.
                    protected void openScanSuccess(UserInfo data) {
                        activity.startActivity(new Intent(activity, ScanSuccessActivity.class)
                                .putExtra("account", account)
                                .putExtra("userInfo", data)
                                .putExtra("from", 0));
                    }

                    @Override
                    protected void handleError(String msg) {
                        // On failure no screen opens; only the server message is toasted.
                        AppUtils.showToast(msg);
                    }
                });
    }

    /**
     * position must be the adapter position of the invite row, and message's attachment must be an
     * InviteFriendsAttachment, or the cast in markExerciseJoined throws ClassCastException.
     */
    public void agreeExerciseInvite(int position, String exerciseId, IMMessage message){
        ApiClient.apiService
                .agreeExerciseInvite(exerciseId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AgreeExerciseInviteBean>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(AgreeExerciseInviteBean data) {
                        // Runs only after the server accepts the invite; on error the row and
                        // message stay unchanged.
                        markExerciseJoined(data);
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void markExerciseJoined(AgreeExerciseInviteBean data) {
                        // position is the row's adapter position. A row not on screen, or one bound
                        // with another item layout, is left to rebind.
                        RecyclerView.ViewHolder holder = P2PMessageViewModel.this.binding.recyclerView.findViewHolderForAdapterPosition(position);
                        // getBinding gives null for a view without a data binding, and the
                        // instanceof check below rejects that as it does a null holder.
                        ViewDataBinding rowBinding = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
                        if (rowBinding instanceof ItemInviteFriendsToExerciseBinding) {
                            ItemInviteFriendsToExerciseBinding binding = (ItemInviteFriendsToExerciseBinding) rowBinding;
                            // Disabling and greying the button stops a second accept from the row
                            // currently on screen.
                            binding.agreeInviteLeft.setEnabled(false);
                            binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                            binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                            binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                        }
                        InviteFriendsAttachment attachment = (InviteFriendsAttachment) message.getAttachment();
                        // The joined flag "1" and the server's room id are stored in the
                        // attachment, so the state travels with the message and not only with this
                        // view.
                        attachment.setPartyisIn("1");
                        attachment.setRoomId(data.getRoom_id());
                        message.setAttachment(attachment);
                        // Hands the changed message to NIM's MsgService so the new attachment is
                        // stored with the local message.
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }


    /**
     * Same flow as agreeExerciseInvite, but for circle invites. The message's attachment must be
     * an InviteFriendsToCircleAttachment, and circleId is also used for the MQTT topic.
     */
    public void agreeCircleInvite(int position, String circleId, IMMessage message){
        ApiClient.apiService
                .agreeCircleInvite(circleId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AgreeExerciseInviteBean>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(AgreeExerciseInviteBean data) {
                        markCircleJoined(data);
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    protected void markCircleJoined(AgreeExerciseInviteBean data) {
                        // The same adapter-position rule applies here, with the circle-invite item
                        // binding.
                        RecyclerView.ViewHolder holder = P2PMessageViewModel.this.binding.recyclerView.findViewHolderForAdapterPosition(position);
                        ViewDataBinding rowBinding = holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
                        // Only a circle-invite row binding is changed; a row of another item type
                        // at that position is skipped.
                        if (rowBinding instanceof ItemInviteFriendsToCircleBinding) {
                            ItemInviteFriendsToCircleBinding binding = (ItemInviteFriendsToCircleBinding) rowBinding;
                            binding.agreeInviteLeft.setEnabled(false);
                            binding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                            binding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                            binding.ivAgreeInviteLeft.setVisibility(View.GONE);
                        }
                        InviteFriendsToCircleAttachment attachment = (InviteFriendsToCircleAttachment) message.getAttachment();
                        // The joined flag "1" and the returned room id are written in the same way
                        // as in the exercise case.
                        attachment.setCircleisIn("1");
                        attachment.setCircleRoomId(data.getRoom_id());
                        message.setAttachment(attachment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        // Subscribes after the message update, e.g. circleId "7" gives topic
                        // "/circle/room/7".
                        MQTTService.subscribeTopic("/circle/room/" + circleId);
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });

    }

    /**
     * The party of a party team's chat (request 900 for the collection screen), found from the room.
     */
    public void openGroupCollection(String roomId) {
        ApiClient.INSTANCE.getGroupChatInfo(roomId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GroupChatInfo>(activity) {
                    @Override
                    protected void showLoading() {
                        activity.showLoading();
                    }

                    @Override
                    protected void handleData(GroupChatInfo data) {
                        // A room with no party produces neither navigation nor a message; only a
                        // present party opens GroupCollectionActivity with its id.
                        if (data.getParty() != null) {
                            // The result comes back to the activity under request code 900.
                            activity.startActivityForResult(new Intent(activity, GroupCollectionActivity.class)
                                    .putExtra("partyId", data.getParty().getId()), 900);
                            // Called right after the start so this slide animation applies to the
                            // new screen's transition.
                            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        }
                    }

                    @Override
                    protected void hideLoading() {
                        activity.hideLoading();
                    }

                    @Override
                    protected void handleError(String msg) {
                        AppUtils.showToast(msg);
                    }
                });
    }
}
