/*
 * Runs the chat screen for one conversation, either with a single account or with a team. Messages
 * are kept in the shared items list, newest first, which P2PMessageAdapter draws in a reversed
 * RecyclerView. Rows enter that list from paged history queries (loadOlderMessages and
 * loadNewerMessages pass their results to handleMessages), from the receive, status and revoke
 * observers registered in initViews and removed in onDestroy, from the send methods, and from
 * other screens through onActivityResult. Emoji reactions travel as custom messages that never
 * become rows: they are merged into a local table keyed by the target message id and then deleted
 * from chat history. Long-pressing a row opens a copy/delete/revoke menu and, for other people's
 * messages, a reaction bar that slides in from below.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.db.NimEmojiDao;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.callback.NimemojiDbContract;
import tv.everest.codein.camera.MediaPicker;
import tv.everest.codein.databinding.ActivityP2pMessageBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToCircleBinding;
import tv.everest.codein.databinding.ItemInviteFriendsToExerciseBinding;
import tv.everest.codein.emoji.EmojiInputBar;
import tv.everest.codein.emoji.catalog.EmojiTable;
import tv.everest.codein.emoji.widget.ExpressionTextView;
import tv.everest.codein.imagepreview.ImagePreviewBuilder;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.InviteFriendsAttachment;
import tv.everest.codein.nim.InviteFriendsToCircleAttachment;
import tv.everest.codein.nim.NimMessageSender;
import tv.everest.codein.model.bean.AitListBean;
import tv.everest.codein.nim.SendEmojiAttachment;
import tv.everest.codein.nim.SendProfileCardAttachment;
import tv.everest.codein.model.bean.CusTomIMMessage;
import tv.everest.codein.model.bean.NimEmojiBean;
import tv.everest.codein.model.bean.QQTipItem;
import tv.everest.codein.ui.adapter.P2PMessageAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.GroupCollectionView;
import tv.everest.codein.view.QQTipView;
import tv.everest.codein.viewmodel.P2PMessageViewModel;

public class P2PMessageActivity extends BaseActivity<ActivityP2pMessageBinding> implements NimemojiDbContract, NimemojiDbContract.NimemojiColumns {

    /**
     * Detects a rightward horizontal fling, whether it happens on the activity itself or over the
     * message list, and closes the screen.
     */
    private GestureDetector mDetector;
    /**
     * Created once in initData; this screen uses it to open profiles, accept party and circle
     * invites, and open the group collection screen.
     */
    private P2PMessageViewModel viewModel;
    private MediaPicker mediaPicker;
    private P2PMessageAdapter adapter;
    /**
     * Rows drawn by the adapter, with the newest at index 0. Because the layout manager is
     * reversed, index 0 sits at the bottom, so new messages are inserted at 0 and older pages are
     * appended at the end.
     */
    private List<CusTomIMMessage> items = new ArrayList<>();
    /**
     * Temporary lists that handleMessages fills: initialMessages holds the first page and
     * historyMessages holds later pages. Both are cleared at the start of every handleMessages
     * call.
     */
    private List<CusTomIMMessage> initialMessages = new ArrayList<>();
    private List<CusTomIMMessage> historyMessages = new ArrayList<>();
    /**
     * Session id from the starting intent: an account id for one-to-one chats or a team id for
     * team chats.
     */
    private String contactId;
    private RecentContact mRecentContact;
    /**
     * Message the screen was opened at. When it is set, the first load starts from it and asks for
     * newer messages, and loading of older pages waits until resetLoadOlderFlag runs.
     */
    private IMMessage anchorMessage;
    /**
     * Int extra sessionTypeEnum. The value 1 makes every team check in this class true, even when
     * there is no recent contact.
     */
    private int sessionType;
    private String partyId;
    private LinearLayoutManager layoutManager;
    /**
     * True until the first page has been handled; it decides whether handleMessages builds the
     * starting list or adds a page to an existing one.
     */
    private boolean isFirstLoad = true;
    /**
     * Gates for the scroll listener. Each is cleared when its load starts, so reaching an edge
     * sends one query, and each is set again only after a page has been added.
     */
    private boolean canLoadOlder = true;
    private boolean canLoadNewer = true;
    /**
     * Direction of the query in progress; getQueryAnchor reads it to choose the newest or the
     * oldest row as the starting point.
     */
    private QueryDirectionEnum queryDirection = QueryDirectionEnum.QUERY_OLD;
    private EmojiInputBar emojiPanel;
    private GroupCollectionView morePanel;
    private UserInfoObserver userInfoObserver;
    private static final String TAG = "P2PMessageActivity";
    /**
     * Message whose long-press menu and reaction bar are open. Emoji taps do nothing while it is
     * null, and hideInputPanel clears it.
     */
    private IMMessage selectedMessage;
    /**
     * Adapter position of the row that owns the current audio player; tapping that same row again
     * toggles playback instead of creating a new player.
     */
    private int mPosition = -1;
    /**
     * Row of a message that was just revoked. The next tip message received replaces that row and
     * resets this field to -1.
     */
    private int revokedPosition = -1;
    /**
     * One player is shared by all audio rows; it is stopped before it is replaced and when the
     * screen pauses.
     */
    private AudioPlayer audioPlayer;

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    protected void onBackIntercepted() {
        // The back button, this back intercept and a right fling all close the screen the same
        // way: finish with the shared-element transition, then the slide animation.
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Moves the whole layout below the status bar by setting the root's top margin to the
        // status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(layoutParams);
        // Registers the message, status, revoke, user-info and contact observers; onDestroy calls
        // the same method with false to remove the same set.
        registerObservers(true);
        emojiPanel = new EmojiInputBar(binding.topLayout, this, SessionTypeEnum.P2P);
        // The reversed vertical layout puts adapter position 0 at the bottom, which is why every
        // list in this class keeps the newest message at index 0.
        binding.recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        layoutManager.setStackFromEnd(true);
        adapter = new P2PMessageAdapter(items, this);
        binding.recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Reads the conversation parameters from the intent. Without an intent, contactId stays
        // null and sessionType stays 0.
        Intent intent = getIntent();
        if (intent != null) {
            contactId = intent.getStringExtra("contactId");
            mRecentContact = (RecentContact) intent.getSerializableExtra("recentContact");
            anchorMessage = (IMMessage) intent.getSerializableExtra("immessage");
            sessionType = intent.getIntExtra("sessionTypeEnum", 0);
            partyId = intent.getStringExtra("partyId");
        }
        mDetector = new GestureDetector(this, new FlingBackListener());

        // Builds the reaction bar with one inflated view per key of the basic emoji map. In each
        // view, child 0 is an ExpressionTextView and child 1 is a marker TextView;
        // updateReactionViews relies on that order and casts each view to LinearLayout.
        for (final String key : EmojiTable.getBasicIconMap().keySet()) {
            View emojiLayout = View.inflate(this, R.layout.nim_emoji, null);
            ExpressionTextView expressionTextView = emojiLayout.findViewById(R.id.expression_tv);
            expressionTextView.setText(key);
            expressionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag on the tapped view is set by updateReactionViews. Tag 2 sends the
                    // cancel text and any other tag sends the thumbs-up text; the same tag is also
                    // stored as the reaction's operation.
                    if (selectedMessage != null) {
                        // The reaction is a custom message sent to the author of the selected
                        // message. It carries that message's uuid, and the reaction details ride
                        // in the remote extension built below.
                        SendEmojiAttachment attachment = new SendEmojiAttachment(selectedMessage.getUuid());
                        CustomMessageConfig config = new CustomMessageConfig();
                        // History, roaming and self-sync are enabled, so the reaction reaches the
                        // user's other devices and later history queries, where handleMessages
                        // merges it again.
                        config.enableHistory = true;
                        config.enableRoaming = true;
                        config.enableSelfSync = true;
                        IMMessage msg = MessageBuilder.createCustomMessage(selectedMessage.getFromAccount(), SessionTypeEnum.P2P,
                                Integer.parseInt((String) expressionTextView.getTag()) == 2 ? getString(R.string.cancel_thumbs_up) : getString(R.string.immsg_thumbs_up),
                                attachment, config);
                        NimEmojiBean nimEmojiBean = new NimEmojiBean(String.valueOf(PrefsUtils.getLong("key_uid")), expressionTextView.getText().toString(),
                                (String) expressionTextView.getTag(), String.valueOf(System.currentTimeMillis()));
                        HashMap<String, Object> emojiMap = new HashMap<>();
                        emojiMap.put("userId", nimEmojiBean.getUserId());
                        emojiMap.put("emoji", nimEmojiBean.getEmoji());
                        emojiMap.put("operation", nimEmojiBean.getOperation());
                        emojiMap.put("time", nimEmojiBean.getTime());
                        // These four keys are the ones messageObserver and handleMessages read
                        // back when a reaction arrives or is loaded.
                        msg.setRemoteExtension(emojiMap);
                        NIMClient.getService(MsgService.class).sendMessage(msg, false);
                        // hideInputPanel clears selectedMessage, but the steps below use only
                        // attachment and nimEmojiBean, which already hold the message id.
                        hideInputPanel();
                        // Removes the long-press menu when it is the third child of topLayout.
                        if (binding.topLayout.getChildAt(2) instanceof QQTipView) {
                            binding.topLayout.removeViewAt(2);
                        }
                        LogUtil.i("", "okdah9sadpwi0c----" + nimEmojiBean.getOperation());
                        // Merges into the local reactions of the target message: the current
                        // user's earlier entry is dropped and the new one appended, so each user
                        // keeps one entry. Example: [A:like, me:like] becomes [A:like, me:new]. An
                        // empty list means no stored row exists yet, so insert is used instead of
                        // update.
                        List<NimEmojiBean> emojiList = NimEmojiDao.getInstance(P2PMessageActivity.this).queryData(attachment.getImMessageId());
                        if (emojiList.size() > 0) {
                            for (int i = 0; i < emojiList.size(); i++) {
                                if (emojiList.get(i).getUserId().equals(nimEmojiBean.getUserId())) {
                                    emojiList.remove(i);
                                    break;
                                }
                            }
                            emojiList.add(nimEmojiBean);
                            String emojiString = new Gson().toJson(emojiList);
                            NimEmojiDao.getInstance(P2PMessageActivity.this).update(attachment.getImMessageId(), emojiString);
                        } else {
                            emojiList.add(nimEmojiBean);
                            String emojiString = new Gson().toJson(emojiList);
                            NimEmojiDao.getInstance(P2PMessageActivity.this).insert(attachment.getImMessageId(), emojiString);
                        }
                        // Deletes the reaction message from local history so it never appears as a
                        // chat row, then redraws so the adapter can show the stored reactions.
                        NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            binding.llContainer.addView(emojiLayout);
        }
        // Treated as a team chat when the recent contact says so or the intent's sessionType is 1;
        // && binds tighter than ||.
        if (mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1) {
            // Only the first team returned is used, for the title and the icon. Failures and
            // exceptions leave the header unchanged.
            NIMClient.getService(TeamService.class).queryTeamListById(Arrays.asList(contactId)).setCallback(new RequestCallback<List<Team>>() {
                @Override
                public void onSuccess(List<Team> teams) {
                    if (teams != null && teams.size() > 0) {
                        Team team = teams.get(0);
                        binding.nameText.setText(team.getName());
                        GlideApp.with(activity).load(team.getIcon()).into(binding.avatarImage);
                        // A party's chat (the team's server extension names its module) offers "+".
                        try {
                            boolean party = "party".equals(new JSONObject(team.getExtServer()).optString("module"));
                            binding.emojiLayout.getRoot().findViewById(R.id.nim_more).setVisibility(party ? View.VISIBLE : View.GONE);
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
            // Team chats hide the settings image; in other chats that image opens
            // ChatSettingActivity for the account.
            binding.imageView.setVisibility(View.INVISIBLE);
        } else {
            // Ids 9999 and 10000 get the fixed customer-service title and a bundled avatar instead
            // of a profile lookup.
            if (TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                binding.nameText.setText(getString(R.string.cody_customer_service));
                GlideApp.with(activity).load(R.drawable.sup_team).into(binding.avatarImage);
            } else {
                // Name order: a non-empty friend alias first, then the cached profile name. The
                // avatar comes from the cached profile whenever one exists. With neither a friend
                // nor a profile, the header keeps its layout defaults.
                NimUserInfo myUserInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(contactId);
                if (friend != null) {
                    if (!TextUtils.isEmpty(friend.getAlias())) {
                        binding.nameText.setText(friend.getAlias());
                    } else {
                        if (myUserInfo != null) {
                            binding.nameText.setText(myUserInfo.getName());
                        }
                    }
                } else {
                    if (myUserInfo != null) {
                        binding.nameText.setText(myUserInfo.getName());
                    }
                }
                if (myUserInfo != null) {
                    GlideApp.with(activity).load(myUserInfo.getAvatar()).into(binding.avatarImage);
                }
            }
            if (TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                binding.imageView.setVisibility(View.INVISIBLE);
            } else {
                binding.imageView.setVisibility(View.VISIBLE);
            }
        }
        // Without an anchor, the first page is the 20 latest messages. With an anchor, the page
        // after it is loaded and loadHistory is true, so handleMessages runs even for an empty
        // result and the anchor row still appears.
        if (anchorMessage == null) {
            canLoadOlder = true;
            queryDirection = QueryDirectionEnum.QUERY_OLD;
            loadOlderMessages();
        } else {
            canLoadOlder = false;
            queryDirection = QueryDirectionEnum.QUERY_NEW;
            loadNewerMessages(true);
        }
    }

    @Override
    public void onMessageEvent(MessageInfo event) {
        super.onMessageEvent(event);
        // Two app events act on this screen: 9134 empties the list and 9135 closes it. Other types
        // reach only the base class.
        switch (event.type) {
            case 9134:
                items.clear();
                adapter.notifyDataSetChanged();
                break;

            case 9135:
                activity.finishAfterTransition();
                break;
        }
    }

    private boolean containsUser(List<NimEmojiBean> list, String userId) {
        // Linear scan that compares user ids as strings; an empty list gives false.
        boolean contains = false;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(userId, list.get(i).getUserId())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    private NimEmojiBean findMyReaction(List<NimEmojiBean> list) {
        // Returns the current user's entry, matched against the stored uid as a string, or null if
        // that user has not reacted.
        NimEmojiBean nimEmojiBean;
        for (int i = 0; i < list.size(); i++) {
            nimEmojiBean = list.get(i);
            if (TextUtils.equals(String.valueOf(PrefsUtils.getLong("key_uid")), nimEmojiBean.getUserId())) {
                return nimEmojiBean;
            }
        }
        return null;
    }

    private void updateReactionViews() {
        // Prepares the reaction bar for selectedMessage, then slides it in. With no reaction from
        // the current user, every emoji gets tag 1 and a hidden marker. If that user's stored
        // operation is 1 or 3, the chosen emoji shows its marker and gets tag 2, and the others
        // get tag 3. If it is 2, all emojis go back to tag 1.
        List<NimEmojiBean> emojiList = NimEmojiDao.getInstance(P2PMessageActivity.this).queryData(selectedMessage.getUuid());
        if (!containsUser(emojiList, String.valueOf(PrefsUtils.getLong("key_uid")))) {
            LogUtil.i("", "idybshsd----111");
            for (int i = 0; i < binding.llContainer.getChildCount(); i++) {
                LinearLayout emojiLayout = (LinearLayout) binding.llContainer.getChildAt(i);
                emojiLayout.getChildAt(1).setVisibility(View.INVISIBLE);
                emojiLayout.getChildAt(0).setTag("1");
            }
        } else {
            LogUtil.i("", "idybshsd----222");
            // findMyReaction cannot return null here, because containsUser matched the same uid
            // string. A non-numeric operation would make parseInt throw.
            int Ship = Integer.parseInt(findMyReaction(emojiList).getOperation());
            for (int i = 0; i < binding.llContainer.getChildCount(); i++) {
                LinearLayout emojiLayout = (LinearLayout) binding.llContainer.getChildAt(i);
                ExpressionTextView expressionTextView = (ExpressionTextView) emojiLayout.getChildAt(0);
                TextView myEmojiView = (TextView) emojiLayout.getChildAt(1);
                if ((Ship == 1) || (Ship == 3)) {
                    if (TextUtils.equals(expressionTextView.getText().toString(), findMyReaction(emojiList).getEmoji())) {
                        myEmojiView.setVisibility(View.VISIBLE);
                        expressionTextView.setTag("2");
                    } else {
                        myEmojiView.setVisibility(View.INVISIBLE);
                        expressionTextView.setTag("3");
                    }
                } else if (Ship == 2) {
                    myEmojiView.setVisibility(View.INVISIBLE);
                    expressionTextView.setTag("1");
                }
            }
        }
        // Focus moves to the bar while it is open; hideInputPanel clears it again.
        binding.thumbsUpContainer.requestFocus();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thumbsUpContainer.getLayoutParams();
        // The bar counts as hidden only when its bottom margin is exactly -48dp (-144 px at
        // density 3). Only then does it animate to 0 over 200 ms, so a second long-press while the
        // bar is open does not restart the slide.
        if (layoutParams.bottomMargin == -AppUtils.dip2px(48)) {
            ValueAnimator animator = ValueAnimator.ofInt(-AppUtils.dip2px(48), 0);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thumbsUpContainer.getLayoutParams();
                    layoutParams.bottomMargin = value;
                    binding.thumbsUpContainer.setLayoutParams(layoutParams);
                    binding.thumbsUpContainer.invalidate();
                }
            });
            animator.start();
        }
    }

    private void hideInputPanel() {
        // Reverses the slide from updateReactionViews: animates from 0 to -48dp, but only if the
        // bar is fully shown. selectedMessage is cleared in every case, so later emoji taps do
        // nothing.
        binding.thumbsUpContainer.clearFocus();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thumbsUpContainer.getLayoutParams();
        if (layoutParams.bottomMargin == 0) {
            ValueAnimator animator = ValueAnimator.ofInt(0, -AppUtils.dip2px(48));
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.thumbsUpContainer.getLayoutParams();
                    layoutParams.bottomMargin = value;
                    binding.thumbsUpContainer.setLayoutParams(layoutParams);
                    binding.thumbsUpContainer.invalidate();
                }
            });
            animator.start();
        }
        selectedMessage = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not used by child views go to the fling detector.
        return mDetector.onTouchEvent(event);
    }

    class FlingBackListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling closes the screen when it moves right and its horizontal distance is larger
            // than its vertical one. Example: from (100, 500) to (400, 550), dx is 300 and dy is
            // 50, so the screen closes. A right-to-left fling of the same size does not.
            if (e1 != null && e2 != null) {
                float x1 = e1.getRawX();
                float y1 = e1.getRawY();
                float x2 = e2.getRawX();
                float y2 = e2.getRawY();
                if (x1 < x2 && Math.abs(x1 - x2) > Math.abs(y1 - y2)) {
                    activity.finishAfterTransition();
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    private void loadOlderMessages() {
        // Asks for up to 20 messages older than getQueryAnchor. Only a successful, non-empty
        // result reaches handleMessages. If the scroll listener cleared canLoadOlder before this
        // call, an empty or failed result leaves it cleared, so reaching the top again sends no
        // new query.
        Log.i(TAG, "getDasasata: ====111");
        queryDirection = QueryDirectionEnum.QUERY_OLD;
        // The last argument asks for ascending time order. handleMessages assumes that order when
        // it compares each message with the one before it and then reverses the page.
        NIMClient.getService(MsgService.class).queryMessageListEx(getQueryAnchor(), queryDirection, 20, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code == 200 && exception == null) {
                            if (result.size() > 0) {
                                handleMessages(result, true);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);
                    }
                });
    }

    private void loadNewerMessages(boolean loadHistory) {
        // loadHistory is true only for the first load from an anchor; then even an empty result is
        // handled so the anchor row is shown. Calls from the scroll listener pass false and ignore
        // empty pages, which leaves canLoadNewer cleared.
        Log.i(TAG, "getDasasata: ====222");
        queryDirection = QueryDirectionEnum.QUERY_NEW;
        NIMClient.getService(MsgService.class).queryMessageListEx(getQueryAnchor(), queryDirection, 20, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code == 200 && exception == null) {
                            if (result.size() > 0 || loadHistory) {
                                handleMessages(result, loadHistory);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);
                    }
                });
    }

    @Override
    protected void initData() {
        // The view model is built only once, even if initData runs again.
        if (viewModel == null) {
            viewModel = new P2PMessageViewModel(this, binding, false);
        }
    }

    @Override
    protected void onPermissionGranted(String granted) {
        // Acts on the label passed to requestPermission. The storage label opens the media picker,
        // and the camera-audio-storage label opens the camera and stops there. The two call labels
        // start an audio or video call to contactId, but only when contactId is not empty.
        if (TextUtils.equals(granted, AppUtils.getString(R.string.storage))) {
            mediaPicker = new MediaPicker(activity, 2, false, 1, 1, true, new MediaPicker.MediaPickCallback() {
                @Override
                public void onPicked(final List<LocalMedia> list) {
                    // The first file's type decides whether the whole batch is handled as video or
                    // as images.
                    String filePath = DeviceUtils.isAndroidQ() ? list.get(0).getAndroidQToPath() : list.get(0).getPath();
                    // Value 2 from isPictureType goes through the video path: on a worker thread
                    // each file is compressed with H.264 at 30 fps, and only successful outputs
                    // are sent. sendVideoFile switches back to the UI thread itself, and
                    // hideLoading runs after the last file.
                    if (PictureMimeType.isPictureType(PictureMimeType.fileToType(new File(filePath))) == 2) {
                        P2PMessageActivity.this.showLoading();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < list.size(); i++) {
                                    LocalMediaConfig configBuilder = new LocalMediaConfig.Buidler()
                                            .setVideoPath(DeviceUtils.isAndroidQ() ? list.get(i).getAndroidQToPath() : list.get(i).getPath())
                                            .captureThumbnailsTime(1)
                                            .doH264Compress(new AutoVBRMode())
                                            .setFramerate(30)
                                            .build();
                                    OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(configBuilder).startCompress();
                                    if (onlyCompressOverBean.isSucceed()) {
                                        sendVideoFile(new File(onlyCompressOverBean.getVideoPath()));
                                    }
                                }
                                hideLoading();
                            }
                        }).start();
                    } else if (PictureMimeType.isPictureType(PictureMimeType.fileToType(new File(filePath))) == 1) {
                        for (int i=0;i< list.size();i++) {
                            LocalMedia file = list.get(i);
                            String filePath2 = "";
                            // A cropped but uncompressed image sends the cropped file. Any
                            // compressed image sends the compressed file. Otherwise the original
                            // is sent, using the Android Q copy path on Android Q.
                            if (file.isCut() && !file.isCompressed()) {
                                filePath2 = file.getCutPath();
                            } else if (file.isCompressed() || (file.isCut() && file.isCompressed())) {
                                filePath2 = file.getCompressPath();
                            } else {
                                filePath2 = DeviceUtils.isAndroidQ() ? file.getAndroidQToPath() : file.getPath();
                            }
                            sendImageFile(new File(filePath2));
                        }
                    }
                }

                @Override
                public void onUploaded(String url, File file) {
                }
            });
            mediaPicker.openPicker();
        } else if (TextUtils.equals(granted, getString(R.string.camera_audio_storage))) {
            // The camera screen returns its files to onActivityResult under request code 800. The
            // return skips the call checks below.
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, 800);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            return;
        }
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        if (TextUtils.equals(granted, getString(R.string.record_audio))) {
            AVChatActivity.startCallByAccount(activity, contactId, AVChatType.AUDIO.getValue(), 1);
        } else if (TextUtils.equals(granted, getString(R.string.camera_audio))) {
            AVChatActivity.startCallByAccount(activity, contactId, AVChatType.VIDEO.getValue(), 1);
        }
    }

    @Override
    protected void onKeyboardChange(boolean show, int height) {
        // Raises the input bar by the keyboard height (0 when the keyboard is hidden) and jumps to
        // the newest row when the keyboard opens.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.emojiLayout.inputLayout.getLayoutParams();
        layoutParams.bottomMargin = height;
        binding.emojiLayout.inputLayout.setLayoutParams(layoutParams);
        if (show && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        // Connects the screen's click, scroll, touch and adapter listeners. emojiPanel and adapter
        // must already exist, since both get listeners here.
        super.setupNetworkBarClick();
        binding.imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens a profile only for ordinary one-to-one chats: not for the
                // customer-service ids, an empty id or a team session.
                if (TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId) || TextUtils.isEmpty(contactId)
                        || (mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team) || sessionType == 1) {
                    return;
                }
                startActivity(new Intent(P2PMessageActivity.this, UserInfoDetailActivity.class).putExtra("fromCard", false).putExtra("uid", contactId));
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
        emojiPanel.setListener(new EmojiInputBar.InputBarListener() {
            @Override
            public void onSendText(String text) {
                sendTextMessage(text);
            }

            @Override
            public void onAudioRecorded(File audioFile, long duration) {
                sendAudioFile(audioFile, duration);
            }

            @Override
            public void onEmojiPanelToggled(boolean isShowing) {
                if (isShowing && layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }

            @Override
            public void onAlbumClick() {
                // Each input-bar button only asks for permissions. The action runs in
                // onPermissionGranted, matched by the label passed here, once the permissions are
                // granted.
                granted = false;
                requestPermission(AppUtils.getString(R.string.storage), true,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCameraClick() {
                granted = false;
                requestPermission(getString(R.string.camera_audio_storage), true,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onFileClick() {
                // The file button asks for audio recording under the record_audio label, which
                // onPermissionGranted turns into an audio call. The card button below likewise
                // leads to a video call.
                granted = false;
                requestPermission(getString(R.string.record_audio), true, Manifest.permission.RECORD_AUDIO);
            }

            @Override
            public void onCardClick() {
                granted = false;
                requestPermission(getString(R.string.camera_audio), true,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA);
            }

            @Override
            public void onLocationClick() {

            }

            @Override
            public void onAtTriggered() {
                // An "@" typed in a group chat picks members of that room to mention.
                if (isTeamSession()) {
                    startActivityForResult(new Intent(P2PMessageActivity.this, SelectAitActivity.class).putExtra("roomId", contactId), 901);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) returning false means the newest end at the bottom has
                // been reached. A newer page is fetched only when the screen was opened at an
                // anchor; otherwise the list already started from the latest messages.
                if (!recyclerView.canScrollVertically(1) && canLoadNewer) {
                    canLoadNewer = false;
                    if (anchorMessage != null) {
                        loadNewerMessages(false);
                    }
                }
                // canScrollVertically(-1) returning false means the oldest loaded row at the top
                // has been reached.
                if (!recyclerView.canScrollVertically(-1) && canLoadOlder) {
                    canLoadOlder = false;
                    loadOlderMessages();
                }
            }
        });
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list closes the keyboard and the emoji panel, then goes to the
                // fling detector so swiping back works over messages too.
                hideKeyboard();
                emojiPanel.hideEmojiPanel();
                return mDetector.onTouchEvent(event);
            }
        });
        adapter.setOnItemEdTouchListener(new P2PMessageAdapter.OnMessageEventListener() {
            @Override
            public void onMessageLongClick(final IMMessage message, final int position, View childView) {
                // The menu offers copy for text messages and delete for every message. Revoke
                // appears only on the user's own messages that are not group collections or call
                // records. The menu points at the horizontal centre of the pressed view's top edge
                // in screen coordinates; example: loc (40, 600) with width 200 gives x = 140.
                selectedMessage = message;
                int[] loc = new int[2];
                childView.getLocationOnScreen(loc);
                float x = loc[0];
                float y = loc[1];
                List<QQTipItem> tipItems = new ArrayList<>();
                if (message.getMsgType() == MsgTypeEnum.text) {
                    tipItems.add(new QQTipItem(getString(R.string.copy)));
                }
                if (isSelfMessage(message)) {
                    tipItems.add(new QQTipItem(getString(R.string.delete)));
                    if (!(message.getAttachment() instanceof GroupCollectionAttachment) && !(message.getAttachment() instanceof AVChatAttachment)) {
                        tipItems.add(new QQTipItem(getString(R.string.revoke)));
                    }
                } else {
                    tipItems.add(new QQTipItem(getString(R.string.delete)));
                }
                new QQTipView.TipBuilder(P2PMessageActivity.this, binding.topLayout, (int) x + childView.getWidth() / 2, (int) y, childView.getHeight()).addItems(tipItems).setItemClickListener(new QQTipView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String itemText, int index) {
                        if (itemText.equals(getString(R.string.copy))) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(message.getContent());
                        } else if (itemText.equals(getString(R.string.delete))) {
                            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                            // The position was captured at long-press time. The row is removed
                            // from history and from items, then the whole list is redrawn.
                            items.remove(position);
                            adapter.notifyDataSetChanged();
                        } else if (itemText.equals(getString(R.string.revoke))) {
                            // On success, the row's position is remembered, the local copy is
                            // deleted and a tip is saved. The tip branch of messageObserver puts a
                            // received tip into that row. Error code 508 shows the time-out toast;
                            // any other code shows the generic failure toast.
                            NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback() {
                                @Override
                                public void onSuccess(Object param) {
                                    onRevoked((Void) param);
                                }

                                public void onRevoked(Void param) {
                                    revokedPosition = position;
                                    NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                                    sendRevokeTip(message);
                                }

                                @Override
                                public void onFailed(int code) {
                                    if (code == 508) {
                                        AppUtils.showToast(getString(R.string.revoke_time_out));
                                    } else {
                                        AppUtils.showToast(getString(R.string.revoke_failed));
                                    }
                                }

                                @Override
                                public void onException(Throwable exception) {
                                }
                            });
                        }
                    }

                    @Override
                    public void dismiss() {
                        // Closing the menu also hides the reaction bar and clears selectedMessage.
                        hideInputPanel();
                    }
                }).build();
                // Reactions are offered only on messages from other people, and never in the two
                // customer-service chats.
                if (!(TextUtils.equals(message.getFromAccount(), "" + PrefsUtils.getLong("key_uid"))) && !(TextUtils.equals(contactId, "9999")) && !(TextUtils.equals(contactId, "10000"))) {
                    updateReactionViews();
                }
            }

            @Override
            public void onMessageClick(IMMessage message, View position, final int childPositions) {
                // The uuid becomes the view's transition name, so the preview can animate from
                // this view.
                position.setTransitionName(message.getUuid());
                if (message.getMsgType() == MsgTypeEnum.image) {
                    Log.i(TAG, "onItemClick: ----" + message.getAttachStatus() + "  " + message.getAttachment() + "  " + ((ImageAttachment) message.getAttachment()).getPath() + "   " + ((ImageAttachment) message.getAttachment()).getThumbPath());
                    Rect rect = new Rect();
                    position.getGlobalVisibleRect(rect);
                    // Moves the on-screen bounds down by the status bar height before passing them
                    // to the preview as its start bounds. Example: top 300 with a status bar of 72
                    // becomes 372.
                    rect.top += AppUtils.getStatusBarHeight();
                    rect.bottom += AppUtils.getStatusBarHeight();
                    ImagePreviewBuilder.fromActivity(P2PMessageActivity.this).setDragWithSensitivity(false,0.2f).setMessage(message).setBounds(rect).setSingleFling(true).start();
                } else if (message.getMsgType() == MsgTypeEnum.video) {
                    Rect rect = new Rect();
                    position.getGlobalVisibleRect(rect);
                    rect.top += AppUtils.getStatusBarHeight();
                    rect.bottom += AppUtils.getStatusBarHeight();
                    ImagePreviewBuilder.fromActivity(P2PMessageActivity.this).setDragWithSensitivity(false,0.2f).setMessage(message).setBounds(rect).setSingleFling(true).start();
                } else if (message.getMsgType() == MsgTypeEnum.audio) {
                    AudioAttachment attachment = (AudioAttachment) message.getAttachment();
                    // The clicked view is cast to a FrameLayout whose child 1 is the speaker icon
                    // that gets animated.
                    final ImageView audioIcon = (ImageView) ((FrameLayout) position).getChildAt(1);
                    // Tapping a different audio row stops the old player and creates a new one for
                    // this file. Tapping the same row reuses the existing player.
                    if (mPosition != childPositions) {
                        if (audioPlayer != null) {
                            audioPlayer.stop();
                        }
                        audioPlayer = new AudioPlayer(P2PMessageActivity.this, attachment.getPath(), new OnPlayListener() {
                            @Override
                            public void onPrepared() { //准备好了 开始播放
                                setAudioBackground(message, audioIcon);
                                startAudioAnimation(audioIcon);
                                // Only other people's messages are marked as played. The local
                                // extension is replaced with {isPlay: true}, saved with
                                // updateIMMessage, and the row is redrawn.
                                if (message.getFromAccount().equals("" + PrefsUtils.getLong("key_uid"))) {
                                    return;
                                }
                                Map<String, Object> map = new HashMap<>();
                                map.put("isPlay", true);
                                message.setLocalExtension(map);
                                NIMClient.getService(MsgService.class).updateIMMessage(message);
                                adapter.notifyItemChanged(childPositions);
                            }

                            @Override
                            public void onCompletion() { //播放完成
                                stopAudioAnimation(message, audioIcon);
                            }

                            @Override
                            public void onInterrupt() { //播放中断
                                stopAudioAnimation(message, audioIcon);
                            }

                            @Override
                            public void onError(String errorInfo) { //播放出错
                                AppUtils.showToast(errorInfo);
                                stopAudioAnimation(message, audioIcon);
                            }

                            @Override
                            public void onPlaying(long currPosition) {

                            }
                        });
                        mPosition = childPositions;
                    }
                    // Each tap on the same row toggles playback: start when idle, stop when
                    // playing.
                    if (!audioPlayer.isPlaying()) {
                        audioPlayer.start(AudioManager.STREAM_MUSIC);
                    } else {
                        audioPlayer.stop();
                    }
                } else if (message.getMsgType() == MsgTypeEnum.avchat) {
                    AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
                    // Tapping a call record asks for the permissions of that call type;
                    // onPermissionGranted then starts the call again.
                    if (attachment.getType() == AVChatType.AUDIO) {
                        granted = false;
                        requestPermission(getString(R.string.record_audio), true,
                                Manifest.permission.RECORD_AUDIO);
                    } else if (attachment.getType() == AVChatType.VIDEO) {
                        granted = false;
                        requestPermission(getString(R.string.camera_audio), true,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA);
                    }
                }
                // A group collection opens its detail screen, which returns the updated attachment
                // under request code 700.
                if (message.getAttachment() instanceof GroupCollectionAttachment) {
                    startActivityForResult(new Intent(P2PMessageActivity.this, GroupCollectionDetailActivity.class)
                            .putExtra("message", message).putExtra("position", childPositions), 700);
                    overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else if (message.getAttachment() instanceof SendProfileCardAttachment) {
                    SendProfileCardAttachment attachment = (SendProfileCardAttachment) message.getAttachment();
                    startActivity(new Intent(P2PMessageActivity.this, UserInfoDetailActivity.class).putExtra("fromCard", false).putExtra("uid", attachment.getProfileUserID()));
                    overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
                }
            }

            @Override
            public void onAvatarClick(IMMessage message) {
                // Tapping an avatar offers to send that message again.
                showResendDialog(message);
            }

            @Override
            public void onUserClick(NimUserInfo userInfo) {
                // The customer-service accounts have no profile screen to open.
                if (TextUtils.equals("9999", userInfo.getAccount()) || TextUtils.equals("10000", userInfo.getAccount())) {
                    return;
                }
                startActivity(new Intent(P2PMessageActivity.this, UserInfoDetailActivity.class).putExtra("fromCard", false).putExtra("uid", userInfo.getAccount()));
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }

            @Override
            public void onUserLongClick(NimUserInfo userInfo) {
                // Long-pressing a user puts an "@name" mention into the input bar.
                emojiPanel.insertText("@", userInfo.getName());
            }

            @Override
            public void onFriendVerificationClick() {
                if (TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                    return;
                }
                viewModel.openUserProfile(contactId);
            }

            @Override
            public void onPrimaryClick(String id, int position) {
                // Party invite state isPartyisIn: "0" opens the detail screen, whose result comes
                // back under 3200; "1" jumps to the party room on the home screen and closes this
                // one; "2" shows the rejected toast.
                InviteFriendsAttachment attachment = (InviteFriendsAttachment) adapter.getMessage(position).getAttachment();
                if (TextUtils.equals("0", attachment.isPartyisIn())) {
                    startActivityForResult(new Intent(P2PMessageActivity.this, ExerciseDetailActivity.class)
                            .putExtra("position", position).putExtra("contactId", contactId).putExtra("partyId", id), 3200);
                    overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else if (TextUtils.equals("1", attachment.isPartyisIn())) {
                    startActivity(new Intent(P2PMessageActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("partyRoomId", attachment.getRoomId()));
                    activity.finishAfterTransition();
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                } else if (TextUtils.equals("2", attachment.isPartyisIn())) {
                    AppUtils.showToast(getString(R.string.exercise_is_rejected));
                }
            }

            @Override
            public void onMessageIdClick(int position, String partyId, IMMessage message) {
                viewModel.agreeExerciseInvite(position, partyId, message);
            }

            @Override
            public void onSecondaryClick(String id, int position) {
                // Circle invites work like onPrimaryClick: "0" opens circle details with result
                // code 3300, "1" jumps to the circle room, and "2" does nothing.
                InviteFriendsToCircleAttachment attachment = (InviteFriendsToCircleAttachment) adapter.getMessage(position).getAttachment();
                if (TextUtils.equals("0", attachment.getCircleisIn())) {
                    startActivityForResult(new Intent(P2PMessageActivity.this, CircleDetailActivity.class)
                            .putExtra("position", position).putExtra("circleId", id), 3300);
                    overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else if (TextUtils.equals("1", attachment.getCircleisIn())) {
                    startActivity(new Intent(P2PMessageActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("circleRoomId", attachment.getCircleRoomId()));
                    activity.finishAfterTransition();
                    overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
                } else if (TextUtils.equals("2", attachment.getCircleisIn())) {

                }
            }

            @Override
            public void onMessageIdLongClick(int position, String circleId, IMMessage message) {
                viewModel.agreeCircleInvite(position, circleId, message);
            }
        });
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.imageView.setOnClickListener(this::onSettingsClicked);
        binding.emojiLayout.getRoot().findViewById(R.id.nim_more).setOnClickListener(this::onMoreClicked);
    }

    private void onBackClicked(View view) {
        onBackIntercepted();
    }

    /**
     * The "+" panel of a party's chat, above the input bar: the album, or a group collection.
     */
    private void onMoreClicked(View view) {
        if (morePanel == null) {
            // Created on the first click using the input bar's height at that moment, then reused.
            // Confirm clicks the input bar's album button; cancel opens the group collection flow
            // for this chat.
            morePanel = new GroupCollectionView(this, binding.emojiLayout.getRoot().getHeight()).setListener(new GroupCollectionView.GroupCollectionListener() {
                @Override
                public void onConfirm() {
                    binding.emojiLayout.nimAlbum.performClick();
                }

                @Override
                public void onCancel() {
                    viewModel.openGroupCollection(contactId);
                }

                @Override
                public void show() {
                }

                @Override
                public void dismiss() {
                }
            });
        }
        morePanel.showIn(binding.topLayout);
    }

    private void onSettingsClicked(View view) {
        // Chat settings are opened for the current contactId.
        startActivity(new Intent(this, ChatSettingActivity.class).putExtra("account", contactId));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    public void showResendDialog(final IMMessage message) {
        stopAutoSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can only be closed with its buttons, and it is shown only while the activity
        // is not finishing.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.resend));
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> resendConfirmed(message, dialog, which));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which));
        if (!isFinishing()) {
            builder.show();
        }
        restartAutoSize();
    }

    private void resendConfirmed(IMMessage message, DialogInterface dialog, int which) {
        resendMessage(message);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void setAudioBackground(IMMessage message, View icon) {
        // While audio plays, the icon uses an animated drawable: left-facing for other people's
        // messages, right-facing for the user's own.
        if (isFromOther(message)) {
            icon.setBackgroundResource(R.drawable.audio_anim_left);
        } else {
            icon.setBackgroundResource(R.drawable.audio_anim_right);
        }
    }

    private void startAudioAnimation(View icon) {
        // start and stop run only when the background really is an AnimationDrawable; a static
        // background is left alone.
        if (icon.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) icon.getBackground()).start();
        }
    }

    private void stopAudioAnimation(IMMessage message, View icon) {
        if (icon.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) icon.getBackground()).stop();
            // When playback stops, the icon goes back to the static voice image for its side.
            setVoiceBackground(message, icon);
        }
    }

    private void setVoiceBackground(IMMessage message, View icon) {
        if (isFromOther(message)) {
            icon.setBackgroundResource(R.drawable.voice_l_n);
        } else {
            icon.setBackgroundResource(R.drawable.voice_r_n);
        }
    }

    private boolean isFromOther(IMMessage message) {
        // Compares the sender with the stored uid turned into a string. A message without a sender
        // account would throw here.
        return !message.getFromAccount().equals("" + PrefsUtils.getLong("key_uid"));
    }

    private void sendRevokeTip(IMMessage revokedMsg) {
        // Saves a local tip for the revoked message without sending it. The text is "you" or
        // "other" plus the revoke text for P2P and team sessions, with no prefix otherwise. The
        // tip counts as already sent, does not raise the unread count, and is stamped with the
        // revoked message's time so it sorts into the same place in history.
        CustomMessageConfig config = new CustomMessageConfig();
        final IMMessage item = MessageBuilder.createTipMessage(revokedMsg.getSessionId(), revokedMsg.getSessionType());
        String tip = revokedMsg.getSessionType() == SessionTypeEnum.P2P || revokedMsg.getSessionType() == SessionTypeEnum.Team ? (revokedMsg.getFromAccount().equals(
                "" + PrefsUtils.getLong("key_uid")) ? getString(R.string.you) : getString(R.string.other)) : "";
        item.setContent(tip + getString(R.string.revoke_a_msg));
        item.setStatus(MsgStatusEnum.success);
        config.enableUnreadCount = false;
        item.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(item, true, revokedMsg.getTime());
    }

    private boolean isMyFriend(String uid) {
        // Returns false only when the uid is not a friend and the session is not a team; team
        // sessions always pass.
        boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(uid);
        if (!isMyFriend && (mRecentContact == null || mRecentContact.getSessionType() != SessionTypeEnum.Team) && sessionType != 1) {
            return false;
        } else {
            return true;
        }
    }

    private void sendTextMessage(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only spaces are removed before the empty check, so "   " is dropped but text
                // with a tab or newline is still sent.
                if (TextUtils.isEmpty(text.replaceAll(" ", ""))) return; //发送内容为空则返回
                IMMessage item = MessageBuilder.createTextMessage(contactId, mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1
                        ? SessionTypeEnum.Team : SessionTypeEnum.P2P, text);
                // Friends, team sessions and the two customer-service ids send normally. Anyone
                // else gets a failed local copy plus a friend-verification tip.
                if (isMyFriend(contactId) || TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                    // The sending status lets the row show as pending until messageStatusObserver
                    // copies the real status onto it.
                    item.setStatus(MsgStatusEnum.sending);
                    // The extension gets the team id for team chats and the user's own uid
                    // otherwise, plus "1" or "0" for team chats.
                    String partyType = isTeamSession() ? contactId : String.valueOf(PrefsUtils.getLong("key_uid"));
                    NimMessageSender.attachExtension(item, partyType, isTeamSession() ? "1" : "0", partyId, 1, "0");
                    NIMClient.getService(MsgService.class).sendMessage(item, false);
                    CusTomIMMessage message = new CusTomIMMessage();
                    message.setIMMessage(item);
                    // The time is shown on the first row, or when at least 300000 ms (five
                    // minutes) have passed since items.get(0), which every pass of the loop
                    // compares against. Example: newest row at 1,000,000 ms and this one at
                    // 1,200,000 ms is a 200,000 ms gap, so no time is shown.
                    if (items.size() == 0) {
                        message.setShowTime(true);
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            CusTomIMMessage lastMessage = items.get(0);
                            if (item.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                message.setShowTime(true);
                            } else {
                                message.setShowTime(false);
                            }
                        }
                    }
                    // The new row goes at index 0, the bottom of the reversed list, and the list
                    // scrolls there.
                    items.add(0, message);
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPosition(0);
                } else { //发送好友验证Tip
                    sendFriendVerificationTip(item);
                }
            }
        });
    }

    private boolean isTeamSession() {
        // True when the recent contact is a team session or the intent's sessionType is 1; &&
        // binds tighter than ||.
        return mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1;
    }

    private void sendFriendVerificationTip(final IMMessage item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failed outgoing message and a verification tip are both saved locally with
                // notify set. The tip does not raise the unread count, and neither message is
                // added to items here.
                CustomMessageConfig config = new CustomMessageConfig();
                final IMMessage tip = MessageBuilder.createTipMessage(contactId, SessionTypeEnum.P2P);
                tip.setContent(getString(R.string.friend_verification_tip));
                config.enableUnreadCount = false;
                tip.setConfig(config);
                tip.setStatus(MsgStatusEnum.success);
                item.setStatus(MsgStatusEnum.fail);
                item.setConfig(config);
                NIMClient.getService(MsgService.class).saveMessageToLocal(item, true);
                NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
            }
        });
    }

    private void sendImageFile(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null file only shows a toast. Otherwise the image goes through the same friend
                // check, extension, status and row insertion as sendTextMessage.
                if (file == null) {
                    AppUtils.showToast(getString(R.string.get_img_failed));
                    return;
                }
                IMMessage item = MessageBuilder.createImageMessage(contactId, mRecentContact != null
                        && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1 ? SessionTypeEnum.Team
                        : SessionTypeEnum.P2P, file, file.getName());
                if (isMyFriend(contactId) || TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                    String partyType = isTeamSession() ? contactId : String.valueOf(PrefsUtils.getLong("key_uid"));
                    NimMessageSender.attachExtension(item, partyType, isTeamSession() ? "1" : "0", partyId, 1, "0");
                    NIMClient.getService(MsgService.class).sendMessage(item, false);
                    item.setStatus(MsgStatusEnum.sending);
                    CusTomIMMessage message = new CusTomIMMessage();
                    message.setIMMessage(item);
                    if (items.size() == 0) {
                        message.setShowTime(true);
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            CusTomIMMessage lastMessage = items.get(0);
                            if (item.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                message.setShowTime(true);
                            } else {
                                message.setShowTime(false);
                            }
                        }
                    }
                    items.add(0, message);
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPosition(0);
                } else {
                    sendFriendVerificationTip(item);
                }
            }
        });
    }

    private void sendAudioFile(File file, long duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recorded file and its duration are sent like a text message: the same friend
                // check, extension and newest-row insertion.
                IMMessage item = MessageBuilder.createAudioMessage(contactId, mRecentContact != null
                        && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1 ? SessionTypeEnum.Team
                : SessionTypeEnum.P2P, file, duration);
                if (isMyFriend(contactId) || TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                    String partyType = isTeamSession() ? contactId : String.valueOf(PrefsUtils.getLong("key_uid"));
                    NimMessageSender.attachExtension(item, partyType, isTeamSession() ? "1" : "0", partyId, 1, "0");
                    NIMClient.getService(MsgService.class).sendMessage(item, false);
                    item.setStatus(MsgStatusEnum.sending);
                    CusTomIMMessage message = new CusTomIMMessage();
                    message.setIMMessage(item);
                    if (items.size() == 0) {
                        message.setShowTime(true);
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            CusTomIMMessage lastMessage = items.get(0);
                            if (item.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                message.setShowTime(true);
                            } else {
                                message.setShowTime(false);
                            }
                        }
                    }
                    items.add(0, message);
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPosition(0);
                } else {
                    sendFriendVerificationTip(item);
                }
            }
        });
    }

    private void sendVideoFile(File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the duration, height and width by opening the file with MediaPlayer,
                    // using 0 for each when it cannot be opened, and releases the player before
                    // building the message. Any exception while building or sending is only
                    // printed.
                    MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.fromFile(file));
                    final long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                    final int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
                    final int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    IMMessage item = MessageBuilder.createVideoMessage(contactId, mRecentContact != null
                            && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1 ? SessionTypeEnum.Team : SessionTypeEnum.P2P, file, duration, width, height, null);
                    if (isMyFriend(contactId) || TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                        String partyType = isTeamSession() ? contactId : String.valueOf(PrefsUtils.getLong("key_uid"));
                        NimMessageSender.attachExtension(item, partyType, isTeamSession() ? "1" : "0", partyId, 1, "0");
                        NIMClient.getService(MsgService.class).sendMessage(item, false);
                        item.setStatus(MsgStatusEnum.sending);
                        CusTomIMMessage message = new CusTomIMMessage();
                        message.setIMMessage(item);
                        if (items.size() == 0) {
                            message.setShowTime(true);
                        } else {
                            for (int i = 0; i < items.size(); i++) {
                                CusTomIMMessage lastMessage = items.get(0);
                                if (item.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                    message.setShowTime(true);
                                } else {
                                    message.setShowTime(false);
                                }
                            }
                        }
                        items.add(0, message);
                        adapter.notifyDataSetChanged();
                        layoutManager.scrollToPosition(0);
                    } else {
                        sendFriendVerificationTip(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void resendMessage(IMMessage message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old row is found by uuid and removed, then the same message is sent again
                // with the resend flag and put back at the newest end with a newly computed time
                // flag.
                items.remove(findMessageIndex(message.getUuid()));
                adapter.notifyDataSetChanged();
                if (isMyFriend(contactId) || TextUtils.equals("9999", contactId) || TextUtils.equals("10000", contactId)) {
                    String partyType = isTeamSession() ? contactId : String.valueOf(PrefsUtils.getLong("key_uid"));
                    NimMessageSender.attachExtension(message, partyType, isTeamSession() ? "1" : "0", partyId, 1, "0");
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                    message.setStatus(MsgStatusEnum.sending);
                    CusTomIMMessage item = new CusTomIMMessage();
                    item.setIMMessage(message);
                    if (items.size() == 0) {
                        item.setShowTime(true);
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            CusTomIMMessage lastMessage = items.get(0);
                            if (message.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                item.setShowTime(true);
                            } else {
                                item.setShowTime(false);
                            }
                        }
                    }
                    items.add(0, item);
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPosition(0);
                } else {
                    sendFriendVerificationTip(message);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the SDK's open-chat marker while the screen is hidden; onResume sets it back to
        // this session.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (audioPlayer != null) {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this conversation as the one open in the SDK, using the same team-or-P2P choice as
        // the send methods, and closes any open keyboard.
        NIMClient.getService(MsgService.class).setChattingAccount(contactId,
                mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1 ? SessionTypeEnum.Team : SessionTypeEnum.P2P);
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    private void registerObservers(boolean register) {
        // The status, revoke, receive and contact observers are switched on or off together; the
        // user-info observer has its own register and unregister helpers.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        service.observeReceiveMessage(messageObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
    }

    ContactChangedObserver contactChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // For each changed account, the header takes the alias or the profile name with the
            // same order as initViews. The local contactId hides the field, so the last account in
            // the list sets the final header.
            for (int i = 0; i < accounts.size(); i++) {
                String contactId = accounts.get(i);
                NimUserInfo myUserInfo = NIMClient.getService(UserService.class).getUserInfo(contactId);
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(contactId);
                if (friend != null) {
                    if (!TextUtils.isEmpty(friend.getAlias())) {
                        binding.nameText.setText(friend.getAlias());
                    } else {
                        if (myUserInfo != null) {
                            binding.nameText.setText(myUserInfo.getName());
                        }
                    }
                } else {
                    if (myUserInfo != null) {
                        binding.nameText.setText(myUserInfo.getName());
                    }
                }
                if (myUserInfo != null) {
                    GlideApp.with(activity).load(myUserInfo.getAvatar()).into(binding.avatarImage);
                }
            }
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {

        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {

        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {

        }
    };

    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // A message is kept only when both its session id and whether it is a team message
            // match this screen, so a team and an account that share an id stay apart.
            for (int i = 0; i < imMessages.size(); i++) {
                LogUtil.i("sa", "dokpsaudsds----1111");
                IMMessage message = imMessages.get(i);
                // A message of another session is skipped.
                if (!TextUtils.equals(message.getSessionId(), contactId) || (message.getSessionType() == SessionTypeEnum.Team) != isTeamSession()) {
                    continue;
                }
                LogUtil.i("sa", "pldsaidsads-----" + message.getContent());
                if (message.getMsgType() == MsgTypeEnum.tip) { //提示消息：有撤回位置时替换该位置的消息
                    CusTomIMMessage item = new CusTomIMMessage();
                    item.setIMMessage(message);
                    // With revokedPosition set, the tip takes over that row and keeps its time
                    // flag. Otherwise it is added as the newest row, showing its time after a gap
                    // of at least five minutes or when the list is empty.
                    CusTomIMMessage lastMessage = items.size() == 0 ? null : items.get(revokedPosition == -1 ? 0 : revokedPosition);
                    if (revokedPosition != -1) {
                        item.setShowTime(lastMessage != null ? lastMessage.isShowTime() : true);
                        items.set(revokedPosition, item);
                        revokedPosition = -1;
                    } else {
                        if (lastMessage != null) {
                            if (message.getTime() - lastMessage.getIMMessage().getTime() >= 300000) {
                                item.setShowTime(true);
                            } else {
                                item.setShowTime(false);
                            }
                        } else {
                            item.setShowTime(true);
                        }
                        items.add(0, item);
                    }
                    adapter.notifyDataSetChanged();
                } else if (message.getAttachment() instanceof SendEmojiAttachment) {
                    // A received reaction is merged into the local table the same way as a sent
                    // one (one entry per user, the newest arrival wins), then deleted from history
                    // and never added as a row.
                    SendEmojiAttachment attachment = (SendEmojiAttachment) message.getAttachment();
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    String userId = (String) remoteExtension.get("userId");
                    String emoji = (String) remoteExtension.get("emoji");
                    String operation = (String) remoteExtension.get("operation");
                    String time = (String) remoteExtension.get("time");
                    NimEmojiBean nimEmojiBean = new NimEmojiBean(userId, emoji, operation, time);
                    LogUtil.i("", "oasudsad--222--" + attachment.getImMessageId() + "   " + nimEmojiBean.getUserId());
                    List<NimEmojiBean> emojiList = NimEmojiDao.getInstance(P2PMessageActivity.this).queryData(attachment.getImMessageId());
                    if (emojiList.size() > 0) {
                        for (int j=0;j< emojiList.size(); j++) {
                            if (emojiList.get(j).getUserId().equals(nimEmojiBean.getUserId())) {
                                emojiList.remove(j);
                                break;
                            }
                        }
                        emojiList.add(nimEmojiBean);
                        String emojiString = new Gson().toJson(emojiList);
                        NimEmojiDao.getInstance(P2PMessageActivity.this).update(attachment.getImMessageId(), emojiString);
                    } else {
                        emojiList.add(nimEmojiBean);
                        String emojiString = new Gson().toJson(emojiList);
                        NimEmojiDao.getInstance(P2PMessageActivity.this).insert(attachment.getImMessageId(), emojiString);
                    }
                    NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                    adapter.notifyDataSetChanged();
                    continue;
                } else {
                    // Every other message for this session becomes the newest row.
                    showNewestMessage(message);
                }
            }
        }
    };

    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            // For the user's own messages, only the matching row's send and attachment status are
            // copied and that row is redrawn. Messages from others cause a full redraw and a jump
            // to the newest row.
            if (isSelfMessage(imMessage)) {
                int index = findMessageIndex(imMessage.getUuid());
                if (index >= 0 && index < items.size()) {
                    IMMessage message = items.get(index).getIMMessage();
                    message.setStatus(imMessage.getStatus());
                    message.setAttachStatus(imMessage.getAttachStatus());
                    adapter.notifyItemChanged(index);
                }
            } else {
                adapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(0);
            }
        }
    };

    private Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            IMMessage message = revokeMsgNotification.getMessage();
            LogUtil.i("", "dokpsaudsds----2222");
            // Only revocations in this session are handled, matched by session id alone.
            if (message == null || !contactId.equals(message.getSessionId())) {
                return;
            }
            int delPosition = 0;
            // Finds the revoked row and deletes its local copy. If no row matches, revokedPosition
            // keeps its value, and without a remembered row the tip is added as a new row.
            for (int i = 0; i < items.size(); i++) {
                delPosition = i;
                IMMessage item = items.get(i).getIMMessage();
                if (TextUtils.equals(message.getUuid(), item.getUuid())) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(item);
                    revokedPosition = delPosition;
                    break;
                }
            }
            sendRevokeTip(message);
        }
    };

    private void registerUserInfoObserver() {
        // The observer is built once and reused, so unregisterUserInfoObserver removes the same
        // instance that was registered.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    adapter.notifyDataSetChanged();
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

    public boolean isSelfMessage(IMMessage message) {
        // True for P2P or team messages with a session id whose sender equals the stored uid
        // string.
        return (message.getSessionType() == SessionTypeEnum.P2P || message.getSessionType() == SessionTypeEnum.Team) && message.getSessionId() != null && message.getFromAccount().equals(
                "" + PrefsUtils.getLong("key_uid"));
    }

    private boolean isFileDownloaded(IMMessage item) {
        return item.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((FileAttachment) item.getAttachment()).getPath());
    }

    private int findMessageIndex(String uuid) {
        // Linear search by uuid; returns -1 when no row matches.
        for (int i = 0; i < items.size(); i++) {
            IMMessage item = items.get(i).getIMMessage();
            if (TextUtils.equals(item.getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    private IMMessage getQueryAnchor() {
        // With an empty list, the anchor message is the starting point; without one, an empty
        // message for this session with time 0 is used. Without an anchor only older pages are
        // loaded, so the oldest row is always the start. With an anchor, newer queries start from
        // the newest row and older ones from the oldest.
        if (items.size() == 0) {
            return anchorMessage != null ? anchorMessage : MessageBuilder.createEmptyMessage(contactId, mRecentContact != null && mRecentContact.getSessionType() == SessionTypeEnum.Team || sessionType == 1
                    ? SessionTypeEnum.Team : SessionTypeEnum.P2P, 0);
        }
        if (anchorMessage == null) {
            return items.get(items.size() - 1).getIMMessage();
        }
        return queryDirection == QueryDirectionEnum.QUERY_NEW ? items.get(0).getIMMessage() : items.get(items.size() - 1).getIMMessage();
    }

    private void handleMessages(List<IMMessage> result, boolean loadHistory) {
        // Splits a page into reaction messages, which are merged into the local table and deleted,
        // and ordinary messages, which become rows. A null result does nothing.
        if (result == null) {
            return;
        }
        List<IMMessage> messageList = new ArrayList<>();
        messageList.clear();
        for (int i = 0; i < result.size(); i++) {
            IMMessage message = result.get(i);
            if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof SendEmojiAttachment) {
                SendEmojiAttachment attachment = (SendEmojiAttachment) message.getAttachment();
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                String userId = (String) remoteExtension.get("userId");
                String emoji = (String) remoteExtension.get("emoji");
                String operation = (String) remoteExtension.get("operation");
                String time = (String) remoteExtension.get("time");
                NimEmojiBean nimEmojiBean = new NimEmojiBean(userId, emoji, operation, time);
                List<NimEmojiBean> emojiList = NimEmojiDao.getInstance(P2PMessageActivity.this).queryData(attachment.getImMessageId());
                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                if (emojiList.size() > 0) {
                    // A user who already has an entry is replaced only by a newer reaction.
                    // Example: stored time 4000 and incoming 5000 replaces it; incoming 3000 keeps
                    // the stored one.
                    if (containsUser(emojiList, nimEmojiBean.getUserId())) {
                        for (int j = 0; j < emojiList.size(); j++) {
                            if (emojiList.get(j).getUserId().equals(nimEmojiBean.getUserId()) && Long.valueOf(nimEmojiBean.getTime()) > Long.valueOf(emojiList.get(j).getTime())) {
                                emojiList.remove(j);
                                emojiList.add(nimEmojiBean);
                                String emojiString = new Gson().toJson(emojiList);
                                NimEmojiDao.getInstance(P2PMessageActivity.this).update(attachment.getImMessageId(), emojiString);
                                break;
                            }
                        }
                    } else {
                        emojiList.add(nimEmojiBean);
                        String emojiString = new Gson().toJson(emojiList);
                        NimEmojiDao.getInstance(P2PMessageActivity.this).update(attachment.getImMessageId(), emojiString);
                    }
                } else {
                    emojiList.add(nimEmojiBean);
                    String emojiString = new Gson().toJson(emojiList);
                    NimEmojiDao.getInstance(P2PMessageActivity.this).insert(attachment.getImMessageId(), emojiString);
                }
            } else {
                messageList.add(message);
            }
        }
        initialMessages.clear();
        historyMessages.clear();
        if (isFirstLoad) {
            // On the first load from an anchor, the anchor itself becomes the first row with its
            // time shown.
            if (anchorMessage != null) {
                CusTomIMMessage firstOne = new CusTomIMMessage();
                firstOne.setShowTime(true);
                firstOne.setIMMessage(anchorMessage);
                initialMessages.add(firstOne);
            }
            for (int i = 0; i < messageList.size(); i++) {
                CusTomIMMessage item = new CusTomIMMessage();
                // In each ascending page, the first message's time flag is measured against the
                // anchor (or always shown without one), and each later message against the one
                // before it.
                if (i == 0) {
                    if (anchorMessage == null) {
                        item.setShowTime(true);
                    } else {
                        if (messageList.get(0).getTime() - anchorMessage.getTime() >= 300000) {
                            item.setShowTime(true);
                        } else {
                            item.setShowTime(false);
                        }
                    }
                } else {
                    IMMessage currentMessage = messageList.get(i);
                    IMMessage previousMessage = messageList.get(i - 1);
                    if (currentMessage.getTime() - previousMessage.getTime() >= 300000) {
                        item.setShowTime(true);
                    } else {
                        item.setShowTime(false);
                    }
                }
                item.setIMMessage(messageList.get(i));
                initialMessages.add(item);
            }
            // Reversing turns the ascending page into newest-first order to match items.
            Collections.reverse(initialMessages);
            items.addAll(initialMessages);
            if (anchorMessage == null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            isFirstLoad = false;
        } else {
            // Later older pages wait 1000 ms behind the progress bar before appendHistoryMessages
            // adds them.
            if (loadHistory) {
                binding.progressBar.setVisibility(View.VISIBLE);
                AppUtils.postDelayed(() ->
                        appendHistoryMessages(messageList, loadHistory), 1000);
            } else {
                for (int i = 0; i < messageList.size(); i++) {
                    CusTomIMMessage item = new CusTomIMMessage();
                    if (i == 0) {
                        // A newer page's first message is measured against items.get(0), the
                        // newest row before this page.
                        if (messageList.get(0).getTime() - items.get(0).getIMMessage().getTime() >= 300000) {
                            item.setShowTime(true);
                        } else {
                            item.setShowTime(false);
                        }
                    } else {
                        IMMessage currentMessage = messageList.get(i);
                        IMMessage previousMessage = messageList.get(i - 1);
                        if (currentMessage.getTime() - previousMessage.getTime() >= 300000) {
                            item.setShowTime(true);
                        } else {
                            item.setShowTime(false);
                        }
                    }
                    item.setIMMessage(messageList.get(i));
                    historyMessages.add(item);
                }
                Collections.reverse(historyMessages);
                // The newer page goes in front of the list. Scrolling to position
                // messageList.size() keeps the row that was newest before the page in place, and
                // canLoadNewer is set again.
                items.addAll(0, historyMessages);
                canLoadNewer = true;
                layoutManager.scrollToPositionWithOffset(messageList.size(), 0);
            }
        }
        adapter.notifyDataSetChanged();
        // With an anchor, older loading is allowed again 500 ms later, after this page has been
        // shown.
        if (anchorMessage != null) {
            AppUtils.postDelayed(() ->
                    resetLoadOlderFlag(), 500);
        }
    }

    private void appendHistoryMessages(List<IMMessage> result, boolean loadHistory) {
        // The first message of each older page always shows its time. The page is reversed and
        // added at the end of items, which is the top of the screen.
        binding.progressBar.setVisibility(View.GONE);
        for (int i = 0; i < result.size(); i++) {
            CusTomIMMessage item = new CusTomIMMessage();
            if (i == 0) {
                item.setShowTime(true);
            } else {
                IMMessage currentMessage = result.get(i);
                IMMessage previousMessage = result.get(i - 1);
                if (currentMessage.getTime() - previousMessage.getTime() >= 300000) {
                    item.setShowTime(true);
                } else {
                    item.setShowTime(false);
                }
            }
            item.setIMMessage(result.get(i));
            historyMessages.add(item);
        }
        Collections.reverse(historyMessages);
        items.addAll(historyMessages);
        adapter.notifyDataSetChanged();
        if (loadHistory) {
            // Scrolling 300 px toward older rows shows part of the page that was just added.
            binding.recyclerView.scrollBy(0, -300);
        }
        // Allows the next older load only after this page is in the list.
        canLoadOlder = true;
    }

    private void resetLoadOlderFlag() {
        canLoadOlder = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The media picker gets every result first, whatever the request code.
        if (mediaPicker != null) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
        // -1 is RESULT_OK; cancelled results are ignored.
        if (resultCode == -1) {
            if (requestCode == 800) {
                // Files from the camera screen are sent as images (type 1) or videos (type 2);
                // other types are skipped.
                List<String> filePathList = (List<String>) data.getSerializableExtra("files");
                for (int i=0;i<filePathList.size();i++) {
                    File file = new File(filePathList.get(i));
                    int type = PictureMimeType.isPictureType(PictureMimeType.fileToType(file));
                    if (type == 1) {
                        sendImageFile(file);
                    } else if (type == 2) {
                        sendVideoFile(file);
                    }
                }
            } else if (requestCode == 901) {
                // The typed "@" stands before the first name picked; each further name gets its own.
                List<AitListBean> picked = (List<AitListBean>) data.getSerializableExtra("aitList");
                for (int i = 0; i < picked.size(); i++) {
                    emojiPanel.insertText(i == 0 ? "" : "@", picked.get(i).getName());
                }
            } else if (requestCode == 3200) {
                int position = data.getExtras().getInt("position");
                int result = data.getExtras().getInt("result");
                String roomId = data.getExtras().getString("roomId");
                // A position or result of -1 means there is nothing to update.
                if (position == -1 || result == -1) {
                    return;
                }
                IMMessage message = adapter.getMessage(position);
                View itemView = layoutManager.findViewByPosition(position);
                ItemInviteFriendsToExerciseBinding itemBinding = itemView == null ? null : (ItemInviteFriendsToExerciseBinding) DataBindingUtil.getBinding(itemView);
                // Result 1 marks the invite as joined and stores the room id. Result 0 marks it as
                // rejected. In both cases a shown row's button is disabled and the attachment is saved with
                // updateIMMessageStatus.
                if (result == 1) {
                    if (itemBinding != null) {
                        itemBinding.agreeInviteLeft.setEnabled(false);
                        itemBinding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                        itemBinding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                        itemBinding.ivAgreeInviteLeft.setVisibility(View.GONE);
                    }
                    InviteFriendsAttachment attachment = (InviteFriendsAttachment) message.getAttachment();
                    attachment.setPartyisIn("1");
                    attachment.setRoomId(roomId);
                    message.setAttachment(attachment);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                } else if (result == 0) {
                    if (itemBinding != null) {
                        itemBinding.agreeInviteLeft.setEnabled(false);
                        itemBinding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                        itemBinding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_reject));
                        itemBinding.ivAgreeInviteLeft.setVisibility(View.GONE);
                    }
                    InviteFriendsAttachment attachment = (InviteFriendsAttachment) message.getAttachment();
                    attachment.setPartyisIn("2");
                    message.setAttachment(attachment);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            } else if (requestCode == 3300) {
                // Circle invites returned under 3300 handle only result 1, which marks the invite
                // as joined, stores the circle room id and saves the attachment.
                int position = data.getExtras().getInt("position");
                int result = data.getExtras().getInt("result");
                String roomId = data.getExtras().getString("roomId");
                if (position == -1 || result == -1) {
                    return;
                }
                IMMessage message = adapter.getMessage(position);
                View itemView = layoutManager.findViewByPosition(position);
                ItemInviteFriendsToCircleBinding itemBinding = itemView == null ? null : (ItemInviteFriendsToCircleBinding) DataBindingUtil.getBinding(itemView);
                if (result == 1) {
                    if (itemBinding != null) {
                        itemBinding.agreeInviteLeft.setEnabled(false);
                        itemBinding.agreeInviteLeft.setBackgroundResource(R.drawable.ripple_gray_bg);
                        itemBinding.tvAgreeInviteLeft.setText(AppUtils.getString(R.string.have_joined));
                        itemBinding.ivAgreeInviteLeft.setVisibility(View.GONE);
                    }
                    InviteFriendsToCircleAttachment attachment = (InviteFriendsToCircleAttachment) message.getAttachment();
                    attachment.setCircleisIn("1");
                    attachment.setCircleRoomId(roomId);
                    message.setAttachment(attachment);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            } else if (requestCode == 900) {
                // The collection just sent to this party's chat.
                showNewestMessage((IMMessage) data.getSerializableExtra("immessage"));
            } else if (requestCode == 700) {
                // The returned attachment replaces the one on the row at the returned position,
                // and the returned message is added as the newest row. A missing message, a
                // missing attachment or a position of -1 does nothing.
                IMMessage message = (IMMessage) data.getSerializableExtra("immessage");
                int position = data.getIntExtra("position", -1);
                GroupCollectionAttachment attachment = (GroupCollectionAttachment) data.getSerializableExtra("attachment");
                if (message == null || position == -1 || attachment == null) return;
                items.get(position).getIMMessage().setAttachment(attachment);
                showNewestMessage(message);
            }
        }
    }

    /**
     * A message received here or sent from another screen becomes the newest row, with its time
     * shown five minutes or more after the previous one.
     */
    private void showNewestMessage(IMMessage message) {
        CusTomIMMessage item = new CusTomIMMessage();
        item.setIMMessage(message);
        if (adapter.getItemCount() > 0) {
            // Example: a message at 1,000,000 ms with the first message at 800,000 ms is a 200,000
            // ms gap, under 300,000, so no time is shown. An empty adapter always shows it.
            if (message.getTime() - adapter.getFirstMessageTime() >= 300000) {
                item.setShowTime(true);
            } else {
                item.setShowTime(false);
            }
        } else {
            item.setShowTime(true);
        }
        items.add(0, item);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(0);
    }
}
