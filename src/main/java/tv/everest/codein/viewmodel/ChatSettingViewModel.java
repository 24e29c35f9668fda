/*
 * Backs the chat settings screen for one peer account: it opens the remark editor, clears the
 * one-to-one chat history, removes the friend and shows the current account's ID in a report
 * dialog. Each action takes the account from its caller. The two destructive actions first show a
 * non-cancelable confirmation dialog, and its confirm button does the work. Local chat data
 * changes go through the NIM message service, while friend removal goes through the app's HTTP
 * API. Other screens learn of both changes through EventBus messages.
 */
package tv.everest.codein.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.databinding.ActivityChatSettingBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.ui.activity.ChangeActivity;
import tv.everest.codein.ui.activity.ChatSettingActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ReportHelper;

public class ChatSettingViewModel extends BaseViewModel<ActivityChatSettingBinding> {

    private Map<Integer, String> labelMap = new LinkedHashMap<>();

    /**
     * Host screen, cast from the constructor context; a context that is not a ChatSettingActivity
     * makes construction fail with a ClassCastException.
     */
    private final ChatSettingActivity activity;

    public ChatSettingViewModel(Context context, ActivityChatSettingBinding binding, boolean attach) {
        super(context, binding, attach);
        this.activity = (ChatSettingActivity) context;
    }


    /**
     * 打开修改备注页
     */
    public void openChangeActivity(View view, String account) {
        // Started for result with request code 100, so the edited remark comes back through the
        // activity's onActivityResult; the change_from value 1002 is passed to ChangeActivity as
        // is.
        activity.startActivityForResult(new Intent(activity, ChangeActivity.class)
                .putExtra("change_from", 1002)
                .putExtra("account", account), 100);
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * 删除聊天记录
     */
    public void deleteChatHistory(View view, String account) {
        // The dialog name is the friend's alias when a friend record has a non-empty alias,
        // otherwise the NIM user name, otherwise empty. For example, a friend with an empty alias
        // and user name "Runner" gives "Runner"; an account with no friend record and no cached
        // user info gives an empty name between the marks.
        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        String name = "";
        if (friend != null) {
            if (TextUtils.isEmpty(friend.getAlias())) {
                if (nimUserInfo != null) {
                    name = nimUserInfo.getName();
                }
            } else {
                name = friend.getAlias();
            }
        } else {
            if (nimUserInfo != null) {
                name = nimUserInfo.getName();
            }
        }
        showDeleteDialog(name, account);
    }

    /**
     * 解除好友关系
     */
    public void onRemoveFriendClick(View view, String account) {
        showRemoveFriendDialog(account);
    }

    /**
     * 显示我的ID
     */
    public void showMyId(View view) {
        // The dialog text is the other_id string followed directly by the account bound to the
        // layout.
        new ReportHelper(activity, 0, AppUtils.getString(R.string.other_id) + binding.getAccount()).showReportDialog();
    }

    /**
     * 显示删除聊天记录对话框
     */
    private void showDeleteDialog(String name, String account) {
        // An empty account stops here, so no dialog is shown and nothing is deleted.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // stopAutoSize and restartAutoSize wrap building and showing the dialog; the restart runs
        // as soon as show returns, and also when the show is skipped.
        activity.stopAutoSize();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Not cancelable, so the back key and outside taps do nothing; only the two buttons close
        // it.
        dialog.setCancelable(false);
        // The message is whether_delete, mark, name, mark, dialogue joined in that order, so the
        // peer's name sits between two mark strings.
        dialog.setMessage(
                activity.getString(R.string.whether_delete)
                        + activity.getString(R.string.mark)
                        + name
                        + activity.getString(R.string.mark)
                        + activity.getString(R.string.dialogue)
        );

        dialog.setPositiveButton(activity.getString(R.string.confirm), (dlg, which) -> clearHistoryAndRecent(account, dlg, which));
        dialog.setNegativeButton(activity.getString(R.string.cancel), (dlg, which) -> cancelDeleteDialog(dlg, which));

        // Showing a dialog on an activity that is finishing can fail for lack of a valid window,
        // so the show is skipped in that case.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        activity.restartAutoSize();
    }

    /**
     * 清除聊天记录和列表上的标记
     */
    private static void clearHistoryAndRecent(String account, DialogInterface dialog, int which) {
        // Runs on the UI thread as a button callback. It clears only the one-to-one history for
        // this account; other session types with the same ID are left alone.
        NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
        // 删除最近会话列表
        List<RecentContact> recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (recentContacts != null && recentContacts.size() > 0) {
            for (int i = 0; i < recentContacts.size(); i++) {
                if (TextUtils.equals(account, recentContacts.get(i).getContactId()) && recentContacts.get(i).getSessionType() == SessionTypeEnum.P2P) {
                    NIMClient.getService(MsgService.class).deleteRecentContact2(account, SessionTypeEnum.P2P);
                    break;
                }
            }
        }

        // Event type 9134 carries the account as its payload, so subscribers can tell which
        // conversation was cleared.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.payload = account;
        messageInfo.type = 9134;
        EventBus.getDefault().post(messageInfo);

        dialog.dismiss();
    }

    private static void cancelDeleteDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 显示删除好友对话框
     */
    public void showRemoveFriendDialog(String account) {
        activity.stopAutoSize();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.remove_friend_tip));

        // Confirm sends the removal request; cancel only dismisses the dialog.
        dialog.setPositiveButton(AppUtils.getString(R.string.confirm), (dlg, which) -> removeFriendAndClear(account, dlg, which));
        dialog.setNegativeButton(AppUtils.getString(R.string.cancel), (dlg, which) -> cancelRemoveDialog(dlg, which));

        if (!activity.isFinishing()) {
            dialog.show();
        }
        activity.restartAutoSize();
    }

    /**
     * 解除好友关系
     */
    private void removeFriendAndClear(String account, DialogInterface dialog, int which) {
        // Sends the removal to the server on the io scheduler and handles the reply on the main
        // thread; local history is cleared only after the server reports success, not when confirm
        // is pressed.
        ApiClient.apiService.removeFriend(account).map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(null) {
                    @Override
                    protected void handleData(Object data) {
                        handleRemoved((BaseBean) data);
                    }

                    protected void handleRemoved(BaseBean data) {
                        // Success runs in this order: dismiss the dialog, clear the one-to-one
                        // history, post event type 9135 with no payload, then close this screen
                        // with the reverse slide animation.
                        dialog.dismiss();
                        // 解除关系后删除和对方的聊天记录
                        NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);

                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9135;
                        EventBus.getDefault().post(messageInfo);

                        activity.finishAfterTransition();
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                    }

                    @Override
                    protected void handleError(String message) {
                        // On failure only a toast is shown; the chat history stays and the screen
                        // stays open.
                        AppUtils.showToast(message);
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
     * 取消删除好友操作
     */
    private static void cancelRemoveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 私有方法区域
     */
    private List<String> getLabelValues() {
        List<String> labels = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : labelMap.entrySet()) {
            labels.add(entry.getValue());
        }
        return labels;
    }

    private int getLabelKey(String label) {
        int key = 0;
        for (Map.Entry<Integer, String> entry : labelMap.entrySet()) {
            if (label == entry.getValue()) {
                key = entry.getKey();
            }
        }
        return key;
    }
}
