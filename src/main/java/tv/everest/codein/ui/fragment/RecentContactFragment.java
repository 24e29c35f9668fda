/*
 * Shows a session list and a horizontal strip of short-video ("chana") entries, with the user's
 * own entry always inserted at child 0 of the strip. initData registers SDK observers and starts
 * loadRecentContacts. From then on, friend, session, deletion, revoke, user-info and blacklist
 * events change the shared recentBeans list, and each change ends in refreshList, which sorts the
 * list and passes it to the adapter in a posted runnable. Long-press dialogs lead to calls (a
 * permission request first, then onPermissionGranted reading callAccount), card sharing, alias
 * edits, deletions and team actions, many handed to RecentContactViewModel. Bus events in
 * onMessageEvent feed the strip: loaded lists are sorted and drawn, taps play a cached file or
 * download it first, and an upload reports its progress into child 0.
 */
package tv.everest.codein.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentRecentContactBinding;
import tv.everest.codein.databinding.ItemChanaListViewBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.model.bean.ChanaUploadAuthBean;
import tv.everest.codein.model.bean.CodyInfo;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.model.bean.RecentBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.nim.SendProfileCardAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.ui.activity.AVChatActivity;
import tv.everest.codein.ui.activity.AddFriendActivity;
import tv.everest.codein.ui.activity.ChanaMakeActivity;
import tv.everest.codein.ui.activity.ChanaPlayActivity;
import tv.everest.codein.ui.activity.P2PMessageActivity;
import tv.everest.codein.ui.activity.UserInfoDetailActivity;
import tv.everest.codein.ui.adapter.RecentContactAdapter;
import tv.everest.codein.ui.dialog.ShareToFriendsDialog;
import tv.everest.codein.ui.dialog.ContactActionDialog;
import tv.everest.codein.ui.dialog.ContactMoreDialog;
import tv.everest.codein.ui.dialog.EditAliasDialog;
import tv.everest.codein.ui.dialog.TeamSessionDialog;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ReportHelper;
import tv.everest.codein.view.InsLoadingView;
import tv.everest.codein.viewmodel.RecentContactViewModel;

public class RecentContactFragment extends BaseFragment<FragmentRecentContactBinding> implements PLUploadProgressListener, PLUploadResultListener {
    /**
     * The model behind the session list holds friend beans, one placeholder bean and team-session
     * beans. Observers, dialogs and the load path all change it in place. refreshList sorts it
     * before passing it to the adapter, so indexes here match adapter positions only after that
     * posted runnable has run.
     */
    public List<RecentBean> recentBeans = new ArrayList<>();
    public RecentContactAdapter recentAdapter;
    private RecentContactViewModel viewModel;
    /**
     * Set to true by the upload-start bus event and cleared by both upload result callbacks. While
     * it is true, onResume and pull-to-refresh skip reloading the user's own chana list, so a load
     * does not redraw entry 0 over the upload preview.
     */
    private boolean isUploading;
    /**
     * A new uploader is created for each upload in startVideoUpload. Both result callbacks detach
     * its listeners and set this field to null.
     */
    private PLShortVideoUploader videoUploader;

    /**
     * Taken from the host activity in onAttach when the activity implements the interface. The
     * setter can replace it. notifyBackToMainGroupChat does nothing while it is null.
     */
    private OnBackToMainGroupChatCardListener backToMainListener;
    /**
     * Created lazily and kept, so the instance removed on unregister is the same one that was
     * added on register.
     */
    private UserInfoObserver userInfoObserver;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Top padding equal to the status bar height keeps the header below the status bar.
        binding.topLayout.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        recentAdapter = new RecentContactAdapter(activity);
        binding.sessionList.setAdapter(recentAdapter);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll its own items.
        binding.sessionList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The own entry is inserted at child index 0 before any group entry exists.
        // refreshMyChanaEntry, startVideoUpload and the upload callbacks all read child 0 and
        // depend on this.
        addMyChanaEntry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same observer fields that initData registered, so each one is removed.
        registerObservers(false);
    }

    /**
     * Fetches every system message (offset 0, limit Integer.MAX_VALUE) and counts the unread
     * add-friend verification requests. For example, three messages with one unread request give a
     * count of 1, which shows the dot. A failure or an exception leaves the dot as it was.
     */
    public void refreshSystemMessageBadge() {
        NIMClient.getService(SystemMessageService.class).querySystemMessages(0, Integer.MAX_VALUE).setCallback(new RequestCallback<List<SystemMessage>>() {
            @Override
            public void onSuccess(List<SystemMessage> param) {
                int badge = 0;
                for (int i = 0; i < param.size(); i++) {
                    SystemMessage message = param.get(i);
                    if (message.getAttachObject() instanceof AddFriendNotify) {
                        if (((AddFriendNotify) message.getAttachObject()).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST && message.isUnread()) {
                            badge++;
                        }
                    }
                }
                if (badge > 0) {
                    binding.unreadFriendApplyAvatar.setVisibility(View.VISIBLE);
                } else {
                    binding.unreadFriendApplyAvatar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    protected void initData() {
        // The view model is kept across repeated initData calls, and only the binding variables
        // are set again.
        if (viewModel == null) {
            viewModel = new RecentContactViewModel(activity, binding, true);
        }
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // onHiddenChanged switches between this value and MSG_CHATTING_ACCOUNT_NONE as the
        // fragment is shown and hidden.
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        // The SDK observers are registered before the first list build is posted. Their callbacks
        // write into the same recentBeans list that loadRecentContacts clears and refills.
        registerObservers(true);
        loadRecentContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume recounts the badge. It also reloads the user's own chana list for the uid
        // stored under key_uid, unless an upload is pending.
        refreshSystemMessageBadge();
        if (!isUploading) {
            viewModel.loadSingleChana(String.valueOf(PrefsUtils.getLong("key_uid")));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 3300 is the request code the P2P branch of onItemClick passes to startActivityForResult.
        // When the result carries "click" true, the chat for the returned "contactId" is opened
        // again with sessionTypeEnum 1 and an empty partyId.
        if (resultCode == Activity.RESULT_OK && requestCode == 3300) {
            boolean notify = intent.getExtras().getBoolean("click", false);
            String sessionId = intent.getExtras().getString("contactId");
            if (notify) {
                startActivity(new Intent(activity, P2PMessageActivity.class).putExtra("contactId", sessionId).putExtra("sessionTypeEnum", 1).putExtra("partyId", ""));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initListeners() {
        super.initListeners();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a 1000 ms delay whatever the reload's
                // outcome. The reload itself only touches the own chana entry, not the session
                // list.
                binding.refreshLayout.finishRefresh(1000);
                if (!isUploading) {
                    viewModel.loadSingleChana(String.valueOf(PrefsUtils.getLong("key_uid")));
                }
            }
        });
        recentAdapter.setOnItemEdTouchListener(new RecentContactAdapter.OnRecentItemListener() {
            @Override
            public void onItemClick(int position) {
                MobclickAgent.onEvent(activity, "click_sessionList_chat");
                // P2P beans open the chat for a result, so onActivityResult can reopen it. Team
                // beans open with sessionTypeEnum 1, and a team bean without a session does
                // nothing.
                if (recentAdapter.getBean(position).isP2P()) {
                    startActivityForResult(new Intent(activity, P2PMessageActivity.class)
                            .putExtra("contactId", recentAdapter.getBean(position).getNimUserInfo().getAccount()), 3300);
                    activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else {
                    if (recentAdapter.getBean(position).getRecentContact() == null) return;
                    startActivity(new Intent(activity, P2PMessageActivity.class).putExtra("contactId", recentAdapter.getBean(position).getRecentContact().getContactId())
                            .putExtra("sessionTypeEnum", 1).putExtra("partyId", ""));
                    activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                RecentBean recentBean = recentAdapter.getBean(position);
                if (recentBean.isP2P()) {
                    // The two fixed accounts "9999" and "10000" get no long-press menu.
                    if (TextUtils.equals("9999", recentBean.getNimUserInfo().getAccount()) || TextUtils.equals("10000", recentBean.getNimUserInfo().getAccount())) {
                        return;
                    }
                    // Only P2P beans reach this dialog, and each callback below forwards the
                    // account or user info it receives.
                    ContactActionDialog actionDialog = new ContactActionDialog(activity, recentBean.getNimUserInfo()).setListener(new ContactActionDialog.ContactActionListener() {
                        @Override
                        public void onSendMessageClicked(String account) {
                            startActivity(new Intent(activity, UserInfoDetailActivity.class)
                                    .putExtra("addFriendMsg", getString(R.string.add_friend_msg_2))
                                    .putExtra("fromCard", false)
                                    .putExtra("uid", account));
                            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                        }

                        @Override
                        public void onEditAliasClicked(String account) {
                            // The account is kept in callAccount because the permission result
                            // arrives later in onPermissionGranted. That method reads it and
                            // matches the record_audio label passed here to start an audio call.
                            // granted is reset before each request.
                            callAccount = account;
                            granted = false;
                            requestPermission(getString(R.string.record_audio), true, Manifest.permission.RECORD_AUDIO);
                        }

                        @Override
                        public void onDeleteFriendClicked(String account) {
                            // The camera_audio label, requested with both RECORD_AUDIO and CAMERA,
                            // is the value onPermissionGranted matches to start a video call
                            // instead of an audio one.
                            callAccount = account;
                            granted = false;
                            requestPermission(getString(R.string.camera_audio), true, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                        }

                        @Override
                        public void onShareCardClicked(NimUserInfo userInfo) {
                            ShareToFriendsDialog shareToFriendsDialog = new ShareToFriendsDialog(activity).setConfirmListener(new ShareToFriendsDialog.ShareConfirmListener() {
                                @Override
                                public void onConfirm(List<FriendListBean> cards) {
                                    // One custom message with the contact's card goes to each
                                    // selected friend. It is kept out of history, but roaming and
                                    // self-sync are on.
                                    for (int i = 0; i < cards.size(); i++) {
                                        NimUserInfo friend = cards.get(i).getUserInfo();
                                        // Every recipient gets a new attachment built from the
                                        // same shared user's account, name and avatar.
                                        SendProfileCardAttachment attachment = new SendProfileCardAttachment(userInfo.getAccount(), userInfo.getName(), userInfo.getAvatar());
                                        CustomMessageConfig config = new CustomMessageConfig();
                                        config.enableHistory = false;
                                        config.enableRoaming = true;
                                        config.enableSelfSync = true;
                                        IMMessage message = MessageBuilder.createCustomMessage(friend.getAccount(), SessionTypeEnum.P2P, getString(R.string.profile_card), attachment, config);
                                        // Each message goes first to NimMessageSender.send and
                                        // then to MsgService.sendMessage with the resend flag
                                        // false.
                                        NimMessageSender.send(message, String.valueOf(PrefsUtils.getLong("key_uid")), "0", "", 1, "0");
                                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                                    }
                                }
                            });
                            shareToFriendsDialog.show();
                        }

                        @Override
                        public void onAddToBlacklistClicked(NimUserInfo itemInfo) {
                            ContactMoreDialog dialog = new ContactMoreDialog(activity, itemInfo).setListener(new ContactMoreDialog.ContactMoreListener() {
                                @Override
                                public void onBlacklistChanged(String account, boolean isBlock) {
                                    // The flag is inverted into a numeric state: isBlock true
                                    // passes 0 and false passes 1.
                                    viewModel.updateContactState(account, !isBlock ? 1 : 0);
                                }

                                @Override
                                public void onMessageNotifyChanged(String account, boolean isBlock) {
                                    // Message notification for the account is turned on exactly
                                    // when isBlock is false.
                                    NIMClient.getService(FriendService.class).setMessageNotify(account, !isBlock);
                                }

                                @Override
                                public void onDeleteFriend(String account) {
                                    // This callback and onReportUser both call
                                    // viewModel.pageContacts for the account, with 1 and 2 as the
                                    // second argument and 1 as the third.
                                    viewModel.pageContacts(account, 1, 1);
                                }

                                @Override
                                public void onStickyToggled(String account) {
                                }

                                @Override
                                public void onReportUser(String account) {
                                    viewModel.pageContacts(account, 2, 1);
                                }

                                @Override
                                public void onClearHistory(String account) {
                                    // Opens a ReportHelper dialog whose text is the other_id label
                                    // followed by the account.
                                    new ReportHelper(activity, 0, AppUtils.getString(R.string.other_id) + account).showReportDialog();

                                }

                                @Override
                                public void onBlockUser(String account) {
                                    // The display name is the friend alias when the account is a
                                    // friend with a non-empty alias, and the user-info name
                                    // otherwise. The confirmation dialog built from it calls
                                    // viewModel.addRecentContact on confirm.
                                    Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(itemInfo.getAccount());
                                    String nickname = null;
                                    if (friend != null) {
                                        if (TextUtils.isEmpty(friend.getAlias())) {
                                            nickname = itemInfo.getName();
                                        } else {
                                            nickname = friend.getAlias();
                                        }
                                    } else {
                                        nickname = itemInfo.getName();
                                    }
                                    showDeleteFriendDialog(nickname, account);
                                }

                                @Override
                                public void onUnblockUser(String account) {
                                    // position is the long-pressed adapter position, and it
                                    // reaches viewModel.markContactPosition as the index.
                                    showRemarkDialog(account, position);
                                }

                                @Override
                                public void onSetRemark(String account) {
                                    // Finds the P2P bean for this account in recentBeans instead
                                    // of using the pressed position. The alias-or-name rule used
                                    // in onBlockUser then picks the label, and showDeleteDialog
                                    // gets the found index. When no bean matches, no dialog is
                                    // shown.
                                    int index = -1;
                                    RecentBean recentBean = null;
                                    for (int i = 0; i < recentBeans.size(); i++) {
                                        if (recentBeans.get(i).isP2P()) {
                                            if (TextUtils.equals(account, recentBeans.get(i).getNimUserInfo().getAccount())) {
                                                recentBean = recentBeans.get(i);
                                                index = i;
                                                break;
                                            }
                                        }
                                    }
                                    if (recentBean == null) return;
                                    if (index == -1) return;
                                    Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(recentBean.getNimUserInfo().getAccount());
                                    String nickname = null;
                                    if (friend != null) {
                                        if (TextUtils.isEmpty(friend.getAlias())) {
                                            nickname = recentBean.getNimUserInfo().getName();
                                        } else {
                                            nickname = friend.getAlias();
                                        }
                                    } else {
                                        nickname = recentBean.getNimUserInfo().getName();
                                    }
                                    showDeleteDialog(recentBean, nickname, index);
                                }
                            });
                            dialog.show();
                        }
                    });
                    actionDialog.show();
                } else {
                    // Team beans without a session get no menu, because the dialog needs the
                    // session's contact id.
                    if (recentBean.getRecentContact() == null) return;
                    TeamSessionDialog teamSessionDialog = new TeamSessionDialog(activity, recentBean.getRecentContact().getContactId()).setListener(new TeamSessionDialog.OnTeamSessionActionListener() {
                        @Override
                        public void onPin(String teamId) {
                            // Opens the same ReportHelper dialog as the P2P menu, with the team id
                            // as the target.
                            new ReportHelper(activity, 0, AppUtils.getString(R.string.other_id) + teamId).showReportDialog();
                        }

                        @Override
                        public void onDelete(String account) {
                            // The team is queried only to get its name for the confirmation text.
                            // A failure or an exception shows no dialog.
                            NIMClient.getService(TeamService.class).queryTeam(account).setCallback(new RequestCallback<Team>() {
                                @Override
                                public void onSuccess(Team param) {
                                    showDeleteDialog(recentBean, param.getName(), position);
                                }

                                @Override
                                public void onFailed(int code) {

                                }

                                @Override
                                public void onException(Throwable exception) {

                                }
                            });
                        }

                        @Override
                        public void onNotifyChanged(String account, boolean isOpen) {
                            // isOpen true sets the team to TeamMessageNotifyTypeEnum.Mute, and
                            // false sets it to All.
                            NIMClient.getService(TeamService.class).muteTeam(account, isOpen ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All);
                        }

                        @Override
                        public void onMute(String account) {
                            NIMClient.getService(TeamService.class).queryTeam(account).setCallback(new RequestCallback<Team>() {
                                @Override
                                public void onSuccess(Team param) {
                                    // The team's extServer JSON chooses the action: module
                                    // "circle" hides the session through the view model, "party"
                                    // deletes it, and any other value does nothing. Unparsable
                                    // JSON or a missing "module" key is printed, and nothing else
                                    // happens.
                                    String extServer = param.getExtServer();
                                    try {
                                        JSONObject jsonObject = new JSONObject(extServer);
                                        String module = jsonObject.getString("module");
                                        if (TextUtils.equals("circle", module)) {
                                            viewModel.hideRecentContact(account);
                                        } else if (TextUtils.equals("party", module)) {
                                            viewModel.deleteRecentContact(account);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int code) {

                                }

                                @Override
                                public void onException(Throwable exception) {

                                }
                            });
                        }
                    });
                    teamSessionDialog.show();
                }
            }
        });
        binding.addFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched on the activity rather than the fragment, so no result comes back here.
                activity.startActivity(new Intent(activity, AddFriendActivity.class));
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });
        binding.cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and an empty own chana entry open ChanaMakeActivity with the
                // same bottom slide-in.
                startActivity(new Intent(activity, ChanaMakeActivity.class));
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }

    public interface OnBackToMainGroupChatCardListener {
        void onBackToMainGroupChat(String sessionId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements the interface is picked up. Otherwise the listener
        // stays as it was until the setter is called.
        if (getActivity() instanceof OnBackToMainGroupChatCardListener) {
            backToMainListener = (OnBackToMainGroupChatCardListener) getActivity();
        }
    }

    public void setOnBackToMainGroupChatCardListener(OnBackToMainGroupChatCardListener listener) {
        backToMainListener = listener;
    }

    /**
     * A public hook that forwards a session id to whichever listener is set, and does nothing
     * without one.
     */
    public void notifyBackToMainGroupChat(String sessionId) {
        if (backToMainListener != null) {
            backToMainListener.onBackToMainGroupChat(sessionId);
        }
    }

    /**
     * One switch both adds and removes every observer. Because the same field instances are passed
     * each time, a false call removes exactly what a true call added. The user-info observer has
     * its own pair of methods because it is created lazily.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(msgStatusObserver, register);
        service.observeRecentContactDeleted(recentDeletedObserver, register);
        service.observeRevokeMessage(revokeMsgObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    /**
     * The list is rebuilt on the main thread: current friends first, then one extra entry, then
     * sessions merged in by the query callback. Every path of that callback ends in refreshList,
     * including failure and exception, so the UI is always updated once.
     */
    private void loadRecentContacts() {
        AppUtils.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes each call rebuild the list from scratch, so no bean from an
                // earlier load survives.
                recentBeans.clear();
                List<String> nimAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
                if (nimAccounts != null && nimAccounts.size() > 0) {
                    for (int i = 0; i < nimAccounts.size(); i++) {
                        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(nimAccounts.get(i));
                        if (userInfo != null) {
                            // The presence check keeps a repeated friend account from producing a
                            // second bean.
                            if (isAccountAbsent(userInfo.getAccount())) {
                                RecentBean bean = new RecentBean();
                                bean.setNimUserInfo(userInfo);
                                bean.setP2P(true);
                                recentBeans.add(bean);
                            }
                        }
                    }
                }
                RecentBean bean = new RecentBean();
                // The placeholder is a CodyInfo with no session. The comparator puts beans without
                // a session after those with one, so this bean sorts below all sessions.
                bean.setNimUserInfo(new CodyInfo());
                bean.setP2P(true);
                recentBeans.add(bean);
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                            @Override
                            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                                // Only code 200 with a non-empty list goes through
                                // mergeRecentContacts, which calls refreshList itself. Other codes
                                // and empty results refresh directly.
                                if (code == 200) {
                                    if (recents != null && recents.size() > 0) {
                                        mergeRecentContacts(recents);
                                    } else {
                                        refreshList();
                                    }
                                } else {
                                    refreshList();
                                }
                            }

                            @Override
                            public void onFailed(int code) {
                                refreshList();
                                // The list is redrawn first, then the wrapper's own failure
                                // handling runs.
                                super.onFailed(code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                refreshList();
                                super.onException(exception);
                            }
                        });
            }
        });
    }

    /**
     * Scans all beans and returns false on the first match. A P2P bean matches on its user-info
     * account and a team bean on its session contact id, and beans lacking those are skipped. An
     * empty list returns true. For example, "42" against a P2P bean with account "42" returns
     * false.
     */
    private boolean isAccountAbsent(String account) {
        boolean able = true;
        for (int i = 0; i < recentBeans.size(); i++) {
            if (recentBeans.get(i).isP2P()) {
                if (recentBeans.get(i).getNimUserInfo() == null) continue;
                if (TextUtils.equals(account, recentBeans.get(i).getNimUserInfo().getAccount())) {
                    able = false;
                    break;
                } else {
                    able = true;
                }
            } else {
                if (recentBeans.get(i).getRecentContact() == null) continue;
                if (TextUtils.equals(account, recentBeans.get(i).getRecentContact().getContactId())) {
                    able = false;
                    break;
                } else {
                    able = true;
                }
            }
        }
        return able;
    }

    /**
     * Called with the initial query and with every observer push. A P2P session is attached to
     * each friend bean with the same account. A team session replaces its old bean with a new one
     * added at the end. For example, pushes for P2P "7" and team "t1" update friend 7 in place and
     * move t1 to the end before the sort. P2P sessions without a friend bean are dropped.
     */
    private void mergeRecentContacts(List<RecentContact> recents) {
        for (int i = 0; i < recents.size(); i++) {
            int index = -1;
            RecentContact recent = recents.get(i);
            if (recent == null) continue;
            // 跳过与自己账号的会话
            if (recent.getContactId().equals("" + PrefsUtils.getLong("key_uid"))) continue;
            for (int j = 0; j < recentBeans.size(); j++) {
                RecentBean bean = recentBeans.get(j);
                if (recent.getSessionType() == SessionTypeEnum.P2P && bean.isP2P()) {
                    if (recent.getContactId().equals(bean.getNimUserInfo().getAccount())) {
                        bean.setRecentContact(recent);
                    }
                } else if (recent.getSessionType() == SessionTypeEnum.Team && bean.getRecentContact() != null) {
                    if (recent.getContactId().equals(bean.getRecentContact().getContactId())) {
                        index = j;
                        break;
                    }
                }
            }
            // The earlier team bean is removed before the presence check, so that check passes and
            // the new session is added again.
            if (index >= 0) {
                recentBeans.remove(index);
            }
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                if (isAccountAbsent(recent.getContactId())) {
                    RecentBean bean = new RecentBean();
                    bean.setRecentContact(recent);
                    bean.setP2P(false);
                    recentBeans.add(bean);
                }
            }
        }
        refreshList();
    }

    public void refreshList() {
        // Every list refresh also recounts the friend-request badge.
        refreshSystemMessageBadge();
        // The view update is posted rather than run inline, because callers include SDK
        // callbacks and observers.
        AppUtils.post(new Runnable() {
            @Override
            public void run() {
                // The sort runs in place on the shared list before the adapter receives it. The
                // empty layout is shown only when no bean is left.
                if (recentBeans.size() > 0) {
                    sortRecentBeans(recentBeans);
                    recentAdapter.setData(recentBeans);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.sessionList.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.sessionList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Beans with a session come before beans without one, and sessions are ordered newest first by
     * time. Collections.sort is stable, so beans without a session keep their insertion order
     * (friends first, then the placeholder).
     */
    private static Comparator<RecentBean> recentComparator = new Comparator<RecentBean>() {
        @Override
        public int compare(RecentBean o1, RecentBean o2) {
            return compareRecent(o1, o2);
        }

        public int compareRecent(RecentBean o1, RecentBean o2) {
            if (o1.getRecentContact() == null && o2.getRecentContact() == null) {
                return 0;
            } else {
                if (o1.getRecentContact() != null && o2.getRecentContact() == null) {
                    return -1;
                } else {
                    if (o1.getRecentContact() == null && o2.getRecentContact() != null) {
                        return 1;
                    } else {
                        // The long difference is mapped to -1, 1 or 0 instead of being cast to
                        // int, which could truncate large gaps. For example, times 2000 and 1000
                        // give a delta of 1000, which returns -1 so the newer session goes first.
                        long delta = o1.getRecentContact().getTime() - o2.getRecentContact().getTime();
                        return delta != 0 ? (delta > 0 ? -1 : 1) : 0;
                    }
                }
            }
        }
    };

    private void sortRecentBeans(List<RecentBean> recentBeans) {
        // An empty list is left untouched.
        if (recentBeans.size() == 0) {
            return;
        } else {
            Collections.sort(recentBeans, recentComparator);
        }
    }

    /**
     * Changed sessions pushed by the SDK follow the same merge path as the initial query.
     */
    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            mergeRecentContacts(messages);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment sets the chatting account to none, and showing it again restores the
        // "all" value set in initData.
        if (hidden) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
        }
    }

    /**
     * Only the session is detached, from the first bean matching both contact id and session type.
     * The bean stays in the list, so a team bean stays with no session and sorts below all
     * sessions. The list is redrawn only when a bean matched.
     */
    Observer<RecentContact> recentDeletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact messages) {
            if (messages == null) return;
            for (RecentBean bean : recentBeans) {
                if (bean.getRecentContact() == null) continue;
                if (TextUtils.equals(bean.getRecentContact().getContactId(), messages.getContactId()) && bean.getRecentContact().getSessionType() == messages.getSessionType()) {
                    bean.setRecentContact(null);
                    refreshList();
                    break;
                }
            }
        }
    };

    private Observer<RevokeMsgNotification> revokeMsgObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification param) {
            // A notification without a message is ignored.
            IMMessage message = param.getMessage();
            if (message == null) {
                return;
            }
            insertRevokeTip(message);
        }
    };

    /**
     * Adds a local tip in the revoked message's session. P2P and team tips start with "you" when
     * the sender is the stored key_uid account and "other" otherwise. Other session types get only
     * the revoke text. The tip is saved as successful, with unread counting off and the revoked
     * message's time, so it takes that message's place. The original is then removed from local
     * history.
     */
    private void insertRevokeTip(IMMessage message) {
        IMMessage msg = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        String tip = message.getSessionType() == SessionTypeEnum.P2P || message.getSessionType() == SessionTypeEnum.Team ? (message.getFromAccount().equals("" + PrefsUtils.getLong("key_uid")) ? getString(R.string.you) : getString(R.string.other)) : "";
        tip += getString(R.string.revoke_a_msg);
        msg.setContent(tip);
        msg.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        msg.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(msg, true, message.getTime());
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The index found here is used for both recentBeans and the adapter.
            int index = indexOfMessage(message.getUuid());
            if (index >= 0 && index < recentBeans.size()) {
                recentBeans.get(index).getRecentContact().setMsgStatus(message.getStatus());
                recentAdapter.notifyItemChanged(index);
            }
        }
    };

    /**
     * Finds the bean whose session's latest message id equals the uuid. The scan stops with -1 at
     * the first bean without a session. After refreshList's sort, all such beans follow the beans
     * that have one.
     */
    private int indexOfMessage(String uuid) {
        for (int i = 0; i < recentBeans.size(); i++) {
            RecentBean bean = recentBeans.get(i);
            if (bean.getRecentContact() == null) {
                return -1;
            }
            if (TextUtils.equals(bean.getRecentContact().getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Any user-info change redraws the whole list, whichever accounts changed.
                    refreshList();
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    ContactChangedObserver contactChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            for (int i = 0; i < accounts.size(); i++) {
                String account = accounts.get(i);
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                if (userInfo != null) {
                    if (isAccountAbsent(userInfo.getAccount())) {
                        RecentBean bean = new RecentBean();
                        bean.setNimUserInfo(userInfo);
                        bean.setP2P(true);
                        recentBeans.add(bean);
                    }
                }
            }
            refreshList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            // For each deleted friend, the matching P2P bean's session is deleted, the P2P history
            // is cleared and the bean is removed.
            for (int i = 0; i < accounts.size(); i++) {
                for (int j = 0; j < recentBeans.size(); j++) {
                    if (recentBeans.get(j).isP2P() && TextUtils.equals(accounts.get(i), recentBeans.get(j).getNimUserInfo().getAccount())) {
                        if (recentBeans.get(j).getRecentContact() != null) {
                            NIMClient.getService(MsgService.class).deleteRecentContact(recentBeans.get(j).getRecentContact());
                        }
                        NIMClient.getService(MsgService.class).clearChattingHistory(accounts.get(i), SessionTypeEnum.P2P);
                        recentBeans.remove(j);
                    }
                }
            }
            refreshList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            // Blacklist changes leave the beans as they are and only redraw the list.
            refreshList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshList();
        }
    };

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            // This path only turns the dot on. It is turned off only by the recount in
            // refreshSystemMessageBadge.
            if (message.getAttachObject() instanceof AddFriendNotify) {
                if (((AddFriendNotify) message.getAttachObject()).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST && message.isUnread()) {
                    binding.unreadFriendApplyAvatar.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_contact;
    }

    @Override
    protected void onPermissionGranted(String permission) {
        // permission holds the label string passed to requestPermission, not a permission name.
        // Nothing happens without a stored callAccount, and a label matching neither case is
        // ignored.
        if (TextUtils.isEmpty(callAccount)) return;
        if (TextUtils.equals(permission, getString(R.string.record_audio))) {
            AVChatActivity.startCallByAccount(activity, callAccount, AVChatType.AUDIO.getValue(), 1);
        } else if (TextUtils.equals(permission, getString(R.string.camera_audio))) {
            AVChatActivity.startCallByAccount(activity, callAccount, AVChatType.VIDEO.getValue(), 1);
        }
    }

    /**
     * The account waiting for a call while the permission request is pending.
     */
    private String callAccount;
    /**
     * The dialog starts with the current alias, or with an empty string when there is no friend or
     * alias. Only space characters are removed from the entered alias, so "Jo hn " becomes "John".
     * The result goes to viewModel.markContactPosition with the given index.
     */
    private void showRemarkDialog(String account, int index) {
        String alias = "";
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            alias = friend.getAlias();
        }
        EditAliasDialog editAliasDialog = new EditAliasDialog(activity, alias, new EditAliasDialog.AliasConfirmListener() {
            @Override
            public void onAliasConfirmed(String alias) {
                viewModel.markContactPosition(account, alias.replaceAll(" ", ""), index);
            }
        });
        editAliasDialog.show();
    }

    private void showDeleteDialog(RecentBean bean, String name, int index) {
        // No dialog is shown when the bean has no session, because both deletion calls need it.
        if (bean.getRecentContact() == null) return;
        // stopAutoSize and restartAutoSize wrap the building and showing of the dialog.
        // restartAutoSize still runs when the activity is finishing and no dialog is shown.
        activity.stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.whether_delete) + getString(R.string.mark) + name + getString(R.string.mark) + getString(R.string.dialogue));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            // 删除会话
            NIMClient.getService(MsgService.class).deleteRecentContact(bean.getRecentContact());
            NIMClient.getService(MsgService.class).clearChattingHistory(bean.getRecentContact().getContactId(), bean.getRecentContact().getSessionType());
            // A P2P bean stays in the list as a friend without a session. A team bean is looked up
            // again when confirm is pressed and removed from both the list and the adapter at its
            // current position.
            if (bean.isP2P()) {
                bean.setRecentContact(null);
            } else {
                int current = indexOfTeamBean(bean.getRecentContact().getContactId());
                if (current >= 0) {
                    recentBeans.remove(current);
                    recentAdapter.remove(current);
                }
            }
            refreshList();
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        if (!activity.isFinishing()) {
            builder.show();
        }
        activity.restartAutoSize();
    }

    private int indexOfTeamBean(String contactId) {
        for (int i = 0; i < recentBeans.size(); i++) {
            RecentBean item = recentBeans.get(i);
            if (!item.isP2P() && item.getRecentContact() != null && TextUtils.equals(contactId, item.getRecentContact().getContactId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The confirmation text comes from the delete_friend_tip format with the name filled in.
     * Confirm calls viewModel.addRecentContact for the account, and cancel only dismisses.
     */
    private void showDeleteFriendDialog(String name, String account) {
        activity.stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.delete_friend_tip, name));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            viewModel.addRecentContact(account);
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        if (!activity.isFinishing()) {
            builder.show();
        }
        activity.restartAutoSize();
    }

    /**
     * Opens a P2P chat with sessionTypeEnum 1. Unlike the list taps, it passes no partyId.
     */
    public void openP2PChat(String account) {
        startActivity(new Intent(activity, P2PMessageActivity.class).putExtra("contactId", account).putExtra("sessionTypeEnum", 1));
        activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * Sends the file at path with the auth bean's sign, with the chana id attached as the
     * "x:chanaID" parameter. It then changes entry 0 into an upload preview: the video's first
     * frame as background, the publish prompt hidden, and the ring in PB status with a grey inside
     * and the user's avatar. When child 0 has no binding, the upload still runs but the preview is
     * skipped.
     */
    public void startVideoUpload(ChanaUploadAuthBean chanaUploadAuthBean, String path) {
        PLUploadSetting setting = new PLUploadSetting();
        Map<String, String> params = new HashMap<>();
        params.put("x:chanaID", chanaUploadAuthBean.getId());
        setting.setParams(params);
        videoUploader = new PLShortVideoUploader(activity.getApplicationContext(), setting);
        videoUploader.setUploadProgressListener(this);
        videoUploader.setUploadResultListener(this);
        videoUploader.startUpload(path, chanaUploadAuthBean.getSign());
        ItemChanaListViewBinding myChanaFrameBinding = DataBindingUtil.getBinding(binding.chanaList.getChildAt(0));
        if (myChanaFrameBinding == null) return;
        myChanaFrameBinding.background.setImageBitmap(extractVideoFrame(path));
        myChanaFrameBinding.publish.setVisibility(View.GONE);
        myChanaFrameBinding.image.setVisibility(View.VISIBLE);
        myChanaFrameBinding.image.setStatus(InsLoadingView.Status.PB);
        myChanaFrameBinding.image.setInsideColor(AppUtils.getColor(R.color.ww_d3d3d3));
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (userInfo != null) {
            // The avatar is the first of img_urls when that list is non-empty, and headimg
            // otherwise. The same rule is used wherever the own avatar is loaded.
            GlideApp.with(activity).asBitmap().load(userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg()).into(myChanaFrameBinding.image);
            myChanaFrameBinding.name.setText(getString(R.string.me));
        }
    }

    /**
     * getFrameAtTime with no argument lets MediaMetadataRetriever pick a representative frame, and
     * it may return null. A setDataSource failure propagates. release runs in finally, and its own
     * errors are printed.
     */
    public static Bitmap extractVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadProgress(String key, double percent) {
        ItemChanaListViewBinding myChanaFrameBinding = DataBindingUtil.getBinding(binding.chanaList.getChildAt(0));
        if (myChanaFrameBinding == null) return;
        // The fraction is scaled by 100, so 0.35 becomes a ring progress of 35.
        myChanaFrameBinding.image.setProgress((float) (percent * 100));
    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        ItemChanaListViewBinding myChanaFrameBinding = DataBindingUtil.getBinding(binding.chanaList.getChildAt(0));
        if (myChanaFrameBinding != null) {
            // The ring shows UNREAD once the file is sent, before the server record is created.
            myChanaFrameBinding.image.setStatus(InsLoadingView.Status.UNREAD);
        }
        // The uploader is released and the flag cleared before the activity check, so the state
        // resets even when the activity has been destroyed.
        videoUploader.setUploadProgressListener(null);
        videoUploader.setUploadResultListener(null);
        videoUploader = null;
        isUploading = false;
        if (activity == null || activity.isDestroyed())
            return;
        try {
            // The response must contain "chanaID". When it does, the record is created with the
            // current latitude and longitude. When it does not, the error is printed and no call
            // is made.
            String chanaID = response.getString("chanaID");
            viewModel.uploadChanaVideo(0, "", chanaID, "", "", LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude(), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoFailed(int errorCode, String info) {
        AppUtils.showToast(getString(R.string.chana_video_upload_failed));
        // Redrawing entry 0 from myChanaList replaces the upload preview with the last loaded
        // state.
        refreshMyChanaEntry(myChanaList);
        videoUploader.setUploadProgressListener(null);
        videoUploader.setUploadResultListener(null);
        videoUploader = null;
        isUploading = false;
    }

    @Override
    public void onMessageEvent(MessageInfo msg) {
        super.onMessageEvent(msg);
        switch (msg.type) {
            case 9106:
                if (recentAdapter != null) {
                    // The payload is used as an adapter position.
                    recentAdapter.notifyItemChanged((int) msg.payload);
                }
                break;
            case 9105:
                // The payload is a P2P account.
                removeP2PContact((String) msg.payload);
                break;
            case 9103:
                // The event id is the chana id to remove from the own list. Only the first match
                // is removed before entry 0 is redrawn.
                String targetId = msg.id;
                for (int i = 0; i < myChanaList.size(); i++) {
                    if (TextUtils.equals(myChanaList.get(i).getId(), targetId)) {
                        myChanaList.remove(i);
                        break;
                    }
                }
                refreshMyChanaEntry(myChanaList);
                break;
            case 9113:
                // The payload is the own list and extra the group lists, both cast without checks.
                onChanaListsLoaded((List<ChanaResultBean>) msg.payload, (List<List<ChanaResultBean>>) msg.extra);
                break;
            case 9138:
                refreshMyChanaEntry(myChanaList);
                break;
            case 9132:
                // The flag is set before the auth request, so reloads stay blocked until an upload
                // callback clears it.
                isUploading = true;
                viewModel.uploadChanaAuth((String) msg.payload);
                break;
        }
    }

    /**
     * The user's own videos, newest first after loading. refreshMyChanaEntry replaces its
     * contents, removal events shorten it, and the click handler on entry 0 plays it.
     */
    private List<ChanaResultBean> myChanaList = new ArrayList<>();

    /**
     * A running download is cancelled first, because the entries it points at may be rebuilt. Each
     * list is sorted newest first before the groups are ordered, since the group comparator reads
     * each group's first item.
     */
    public void onChanaListsLoaded(List<ChanaResultBean> result, List<List<ChanaResultBean>> groupList) {
        cancelVideoDownload();
        sortChanaList(result);
        for (int i = 0; i < groupList.size(); i++) {
            sortChanaList(groupList.get(i));
        }
        sortChanaGroups(groupList);
        refreshMyChanaEntry(result);
        if (groupList != null && groupList.size() > 0) {
            addChanaEntries(groupList);
        }
    }

    public void addMyChanaEntry() {
        ItemChanaListViewBinding myChanaFrameBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_chana_list_view, null, false);
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (userInfo != null) {
            GlideApp.with(activity).asBitmap().load(userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg()).into(myChanaFrameBinding.background);
        }
        // The own uid string is the tag, in the same format addChanaEntries compares when it looks
        // for an existing child by tag.
        myChanaFrameBinding.getRoot().setTag(String.valueOf(PrefsUtils.getLong("key_uid")));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = AppUtils.dip2px(8);
        params.topMargin = AppUtils.dip2px(14);
        params.bottomMargin = AppUtils.dip2px(14);
        binding.chanaList.addView(myChanaFrameBinding.getRoot(), 0, params);
        myChanaFrameBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on this entry are ignored while its own download (downloadingIndex 0) is
                // running. Any other download is cancelled before this one starts.
                if (downloadingIndex != -1 && downloadingIndex == 0) return;
                cancelVideoDownload();
                // A non-empty own list is wrapped as a single group. Its first, newest video is
                // cached under the last path segment of video_ori_uri, so ".../abc" gives the name
                // "abc" with extension "mp4". A cached file plays at once with initType 1 and no
                // transition. Otherwise the file is downloaded first and played on completion. An
                // empty own list opens ChanaMakeActivity instead.
                if (myChanaList != null && myChanaList.size() > 0) {
                    List<List<ChanaResultBean>> result = new ArrayList<>();
                    result.add(myChanaList);
                    ChanaResultBean chanaResultBean = result.get(0).get(0);
                    String uri = chanaResultBean.getVideo_ori_uri();
                    File cache = FileUtils.getCacheFile(activity, 2, uri.substring(uri.lastIndexOf("/") + 1, uri.length()), "mp4");
                    if (cache.exists()) {
                        Rect bounds = new Rect();
                        myChanaFrameBinding.getRoot().getGlobalVisibleRect(bounds);
                        // The on-screen bounds are shifted down by the status bar height before
                        // they are passed to the player as "bounds".
                        bounds.top += AppUtils.getStatusBarHeight();
                        bounds.bottom += AppUtils.getStatusBarHeight();
                        startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 1).putExtra("bounds", bounds).putExtra("result", (Serializable) result).putExtra("selectId", chanaResultBean.getUid()).putExtra("firstVideoLocalPath", cache.getAbsolutePath()));
                        activity.overridePendingTransition(0, 0);
                    } else {
                        downloadingIndex = 0;
                        myChanaFrameBinding.loading.setVisibility(View.VISIBLE);
                        downloadTask = FileDownloader.getImpl().create(result.get(0).get(0).getVideo_ori_uri())
                                .setPath(cache.getAbsolutePath())
                                .setListener(new FileDownloadSampleListener() {

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        myChanaFrameBinding.loading.setVisibility(View.GONE);
                                        Rect bounds = new Rect();
                                        myChanaFrameBinding.getRoot().getGlobalVisibleRect(bounds);
                                        bounds.top += AppUtils.getStatusBarHeight();
                                        bounds.bottom += AppUtils.getStatusBarHeight();
                                        startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 1).putExtra("bounds", bounds).putExtra("result", (Serializable) result).putExtra("selectId", chanaResultBean.getUid()).putExtra("firstVideoLocalPath", task.getPath()));
                                        activity.overridePendingTransition(0, 0);
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        super.error(task, e);
                                        // After an error the task is no longer running, so this
                                        // call only hides the spinner and resets downloadingIndex.
                                        cancelVideoDownload();
                                    }
                                });
                        downloadTask.start();
                    }
                } else {
                    startActivity(new Intent(activity, ChanaMakeActivity.class));
                    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                }
            }
        });
    }

    /**
     * Adds one entry per non-empty group, using the first item's image, head image, nickname and
     * uid tag. The ring shows READ only when every item was viewed. Only the last group gets a
     * right margin. An existing child with the same tag is removed first and the new entry is
     * added at the end, so reloading replaces entries instead of duplicating them.
     */
    public void addChanaEntries(List<List<ChanaResultBean>> chanaGroups) {
        for (int i = 0; i < chanaGroups.size(); i++) {
            if (chanaGroups.get(i) == null || chanaGroups.get(i).size() <= 0) continue;
            ItemChanaListViewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_chana_list_view, null, false);
            itemBinding.publish.setVisibility(View.GONE);
            itemBinding.image.setVisibility(View.VISIBLE);
            GlideApp.with(activity).asBitmap().load(chanaGroups.get(i).get(0).getImg_uri()).into(itemBinding.background);
            GlideApp.with(activity).asBitmap().load(chanaGroups.get(i).get(0).getHeadimg()).into(itemBinding.image);
            if (isAllViewed(chanaGroups.get(i))) {
                itemBinding.image.setStatus(InsLoadingView.Status.READ);
            } else {
                itemBinding.image.setStatus(InsLoadingView.Status.UNREAD);
            }
            itemBinding.name.setText(chanaGroups.get(i).get(0).getNickname());
            itemBinding.getRoot().setTag(chanaGroups.get(i).get(0).getUid());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = AppUtils.dip2px(8);
            params.topMargin = AppUtils.dip2px(14);
            params.bottomMargin = AppUtils.dip2px(14);
            if (i == chanaGroups.size() - 1) {
                params.rightMargin = AppUtils.dip2px(8);
            }
            int index = findChildIndexByTag((String) itemBinding.getRoot().getTag());
            if (index != -1) {
                binding.chanaList.removeViewAt(index);
            }
            binding.chanaList.addView(itemBinding.getRoot(), params);
            int finalI = i;
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The running download is compared with the entry's current child index
                    // instead of a stored one, because removals shift positions.
                    if (downloadingIndex != -1 && downloadingIndex == binding.chanaList.indexOfChild(itemBinding.getRoot())) return;
                    cancelVideoDownload();
                    String uri = chanaGroups.get(finalI).get(0).getVideo_ori_uri();
                    File cache = FileUtils.getCacheFile(activity, 2, uri.substring(uri.lastIndexOf("/") + 1, uri.length()), "mp4");
                    if (cache.exists()) {
                        Rect bounds = new Rect();
                        itemBinding.getRoot().getGlobalVisibleRect(bounds);
                        bounds.top += AppUtils.getStatusBarHeight();
                        bounds.bottom += AppUtils.getStatusBarHeight();
                        // Group taps pass every group with initType 3, and selectId picks the
                        // tapped group's uid.
                        startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 3).putExtra("bounds", bounds).putExtra("result", (Serializable) chanaGroups).putExtra("selectId", chanaGroups.get(finalI).get(0).getUid()).putExtra("firstVideoLocalPath", cache.getAbsolutePath()));
                    } else {
                        // The entry's current child position is stored.
                        // cancelVideoDownload uses this index to find the spinner to hide.
                        downloadingIndex = binding.chanaList.indexOfChild(itemBinding.getRoot());
                        itemBinding.loading.setVisibility(View.VISIBLE);
                        downloadTask = FileDownloader.getImpl().create(chanaGroups.get(finalI).get(0).getVideo_ori_uri())
                                .setPath(cache.getAbsolutePath())
                                .setListener(new FileDownloadSampleListener() {

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        itemBinding.loading.setVisibility(View.GONE);
                                        Rect bounds = new Rect();
                                        itemBinding.getRoot().getGlobalVisibleRect(bounds);
                                        bounds.top += AppUtils.getStatusBarHeight();
                                        bounds.bottom += AppUtils.getStatusBarHeight();
                                        startActivity(new Intent(activity, ChanaPlayActivity.class).putExtra("initType", 3).putExtra("bounds", bounds).putExtra("result", (Serializable) chanaGroups).putExtra("selectId", chanaGroups.get(finalI).get(0).getUid()).putExtra("firstVideoLocalPath", task.getPath()));
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        super.error(task, e);
                                        cancelVideoDownload();
                                    }
                                });
                        downloadTask.start();
                    }
                }
            });
        }
    }

    /**
     * Copies result into myChanaList unless they are the same list, then redraws child 0. A
     * non-empty list shows the newest video's image with the avatar ring and a READ or UNREAD
     * status. An empty list shows the avatar as background with the publish prompt and the
     * share_chana label. The url stays an empty string when the list is empty and no user info
     * exists.
     */
    public void refreshMyChanaEntry(List<ChanaResultBean> result) {
        // myChanaList itself is passed to redraw the entry; clearing it would empty both.
        if (result != myChanaList) {
            myChanaList.clear();
            myChanaList.addAll(result);
        }
        ItemChanaListViewBinding myChanaFrameBinding = DataBindingUtil.getBinding(binding.chanaList.getChildAt(0));
        if (myChanaFrameBinding == null) return;
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        String url = "";
        if (myChanaList != null && myChanaList.size() > 0) {
            url = myChanaList.get(0).getImg_uri();
            myChanaFrameBinding.publish.setVisibility(View.GONE);
            myChanaFrameBinding.image.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                GlideApp.with(activity).asBitmap().load(userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg()).into(myChanaFrameBinding.image);
                myChanaFrameBinding.name.setText(getString(R.string.me));
            }
            if (isAllViewed(myChanaList)) {
                myChanaFrameBinding.image.setStatus(InsLoadingView.Status.READ);
            } else {
                myChanaFrameBinding.image.setStatus(InsLoadingView.Status.UNREAD);
            }
        } else {
            if (userInfo != null) {
                url = userInfo.getImg_urls() != null && userInfo.getImg_urls().size() > 0 ? userInfo.getImg_urls().get(0) : userInfo.getHeadimg();
            }
            myChanaFrameBinding.publish.setVisibility(View.VISIBLE);
            myChanaFrameBinding.image.setVisibility(View.GONE);
            myChanaFrameBinding.name.setText(getString(R.string.share_chana));
        }
        // shape_default_bg is both the placeholder and the error image for the background.
        GlideApp.with(activity).asBitmap().placeholder(R.drawable.shape_default_bg).error(R.drawable.shape_default_bg).load(url).into(myChanaFrameBinding.background);
    }

    /**
     * unix_time is parsed with Long.valueOf, so a non-numeric value throws NumberFormatException
     * during the sort.
     */
    private static Comparator<ChanaResultBean> chanaComparator = new Comparator<ChanaResultBean>() {
        @Override
        public int compare(ChanaResultBean o1, ChanaResultBean o2) {
            return compareChana(o1, o2);
        }

        public int compareChana(ChanaResultBean o1, ChanaResultBean o2) {
            // unix_time desc
            return Long.compare(Long.valueOf(o2.getUnix_time()), Long.valueOf(o1.getUnix_time()));
        }
    };

    private void sortChanaList(List<ChanaResultBean> result) {
        if (result.size() == 0) {
            return;
        } else {
            Collections.sort(result, chanaComparator);
        }
    }

    /**
     * Groups with any unviewed item come before fully viewed groups. Within each class, a newer
     * first item comes first. For example, an unviewed group at 100 sorts before a viewed one at
     * 500, and two unviewed groups at 500 and 100 keep the 500 group first.
     */
    private static Comparator<List<ChanaResultBean>> chanaGroupComparator = new Comparator<List<ChanaResultBean>>() {
        @Override
        public int compare(List<ChanaResultBean> o1, List<ChanaResultBean> o2) {
            return compareChanaGroups(o1, o2);
        }

        public int compareChanaGroups(List<ChanaResultBean> o1, List<ChanaResultBean> o2) {
            if (isAllViewed(o1) && !isAllViewed(o2)) {
                return 1;
            } else if (!isAllViewed(o1) && isAllViewed(o2)) {
                return -1;
            } else {
                return Long.compare(Long.valueOf(o2.get(0).getUnix_time()), Long.valueOf(o1.get(0).getUnix_time()));
            }
        }
    };

    private void sortChanaGroups(List<List<ChanaResultBean>> groupList) {
        if (groupList.size() == 0) {
            return;
        } else {
            Collections.sort(groupList, chanaGroupComparator);
        }
    }

    /**
     * An item counts as unviewed when getViewed() is 0. An empty list counts as all viewed.
     */
    private static boolean isAllViewed(List<ChanaResultBean> chanaBeans) {
        boolean allViewed = true;
        for (int i = 0; i < chanaBeans.size(); i++) {
            if (chanaBeans.get(i).getViewed() == 0) {
                allViewed = false;
                break;
            }
        }
        return allViewed;
    }

    /**
     * Returns the first child whose String tag equals tag. Children with a null or non-String tag
     * are skipped, and -1 means no match.
     */
    private int findChildIndexByTag(String tag) {
        int index = -1;
        for (int i = 0; i < binding.chanaList.getChildCount(); i++) {
            View child = binding.chanaList.getChildAt(i);
            if (child != null) {
                if (child.getTag() == null) continue;
                if (child.getTag() instanceof String) {
                    if (TextUtils.equals((String) child.getTag(), tag)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * The child position of the entry whose spinner is showing, or -1 when no download is tracked.
     */
    private int downloadingIndex = -1;
    /**
     * The current download task. Each tap that starts a download replaces it.
     */
    private BaseDownloadTask downloadTask;

    /**
     * Only a running task is cleared. Its queue entry, temporary file and target file are deleted,
     * and its listener is detached so completed cannot start playback. Then the spinner on child
     * downloadingIndex is hidden and the index reset. When that child no longer exists, the index
     * is left unchanged.
     */
    public void cancelVideoDownload() {
        if (downloadTask != null && downloadTask.isRunning()) {
            FileDownloader.getImpl().clear(downloadTask.getId(), downloadTask.getPath());
            new File(FileDownloadUtils.getTempPath(downloadTask.getPath())).delete();
            downloadTask.setListener(null);
            if (!TextUtils.isEmpty(downloadTask.getPath())) {
                File file = new File(downloadTask.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            downloadTask = null;
        }
        if (downloadingIndex == -1) return;
        View child = binding.chanaList.getChildAt(downloadingIndex);
        if (child == null) return;
        ItemChanaListViewBinding binding = DataBindingUtil.getBinding(child);
        binding.loading.setVisibility(View.GONE);
        downloadingIndex = -1;
    }

    /**
     * Only the first P2P bean with this account is handled. Its session is deleted, its P2P
     * history cleared, and the bean removed before the list is redrawn.
     */
    public void removeP2PContact(String account) {
        for (int i = 0; i < recentBeans.size(); i++) {
            if (recentBeans.get(i).isP2P() && TextUtils.equals(account, recentBeans.get(i).getNimUserInfo().getAccount())) {
                if (recentBeans.get(i).getRecentContact() != null) {
                    NIMClient.getService(MsgService.class).deleteRecentContact(recentBeans.get(i).getRecentContact());
                }
                NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
                recentBeans.remove(i);
                refreshList();
                break;
            }
        }
    }
}
