/*
 * Runs one audio or video call screen on the NIM AVChat SDK. It either places an outgoing call to
 * an account or answers an incoming call described by an AVChatData. The static starters put the
 * direction, source and call data into the intent. initData reads them into state, picks the
 * incoming or outgoing layout (the outgoing layout also dials), registers the SDK, timeout and
 * phone-state observers, and binds the notifier. SDK callbacks then drive the screen: call
 * establishment shows the timer and video views, while callee acks, remote hang-ups, timeouts and
 * phone events end in hangUp, which disables RTC and finishes.
 */
package tv.everest.codein.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityAvchatBinding;
import tv.everest.codein.event.AvChatParamsProvider;
import tv.everest.codein.event.CallManager;
import tv.everest.codein.nim.AVChatNotifier;
import tv.everest.codein.receiver.AVChatStateListener;
import tv.everest.codein.receiver.AVChatTimeout;
import tv.everest.codein.receiver.PhoneCallStateObserver;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;

/**
 * 音视频 - 通话页面
 * <p>
 */
public class AVChatActivity extends BaseActivity<ActivityAvchatBinding> {

    private final static String TAG = "AVChatActivity";

    private static final int RETRY_DELAY = 10;

    // constant
    private static final String EXTRA_IN_CALLING = "KEY_IN_CALLING";

    private static final String EXTRA_ACCOUNT = "KEY_ACCOUNT";

    private static final String EXTRA_CALL_TYPE = "KEY_CALL_TYPE";

    private static final String EXTRA_SOURCE = "source";

    private static final String EXTRA_CALL_CONFIG = "KEY_CALL_CONFIG";

    public static final String ACTION_AVCHAT = "INTENT_ACTION_AVCHAT";

    /**
     * Source values choose which extras readIntentExtras reads. SOURCE_NONE is the default when
     * the extra is absent; then neither chatData nor account is set, and state keeps its default
     * 0.
     */
    public static final int SOURCE_CALL_CONFIG = 0;

    public static final int SOURCE_ACCOUNT = 1;

    public static final int SOURCE_NONE = -1;

    /**
     * Created lazily on the first drag move. Holds the left, top, right and bottom insets in
     * pixels that keep the small preview away from the screen edges.
     */
    private Rect dragMargins;

    private AVChatNotifier nimHelper;

    /**
     * For incoming calls this comes from the intent; for outgoing calls it is set when call2
     * succeeds. Its chat id is used by hangUp and accept2. The observers drop events whose chat id
     * differs, or any event while it is null.
     */
    private AVChatData chatData;
    private String account; // 对方账号
    private AVChatCameraCapturer cameraCapturer;

    /**
     * Set when the local accept succeeds or the callee agrees. showHangUpReason shows the "call
     * finished" toast for types 0 and 2 only when this is true.
     */
    public AtomicBoolean callAccepted = new AtomicBoolean(false);

    // state
    private boolean inCalling = false; // 是否为来电
    /**
     * Set by finish(). notifyNimStopped checks it so that stopping while the screen exits does not
     * post the ongoing-call notification.
     */
    private boolean finishing = false; // 正在退出
    /**
     * Set in hangUp; onDestroy hangs up only when no hang-up has been issued yet.
     */
    private boolean hungUp = false;
    /**
     * Set at the end of onCallEstablished. hangUpObserver uses it to tell an incoming call that
     * ended unanswered from one that connected.
     */
    private boolean callEstablished = false; //通话是否已连接

    private AvChatParamsProvider paramsProvider;

    /**
     * Accounts whose streams are on the large and small previews. A tap on the small preview swaps
     * them, but only when both are set.
     */
    private String remoteAccount;
    private String localAccount;
    /**
     * Renderers currently bound to the large (main) and small (sub) surfaces. setupRemoteVideo and
     * setupLocalVideo set them, and switchVideoRenderers swaps them.
     */
    private IVideoRender mainRender, subRender;
    private AVChatSurfaceViewRenderer localRenderer;
    private AVChatSurfaceViewRenderer remoteRenderer;

    /**
     * Raw screen coordinates of the last touch down, and the finger's offset from the small
     * preview's top-left corner. They are shared across the events of one gesture.
     */
    private int touchDownX, touchDownY, touchOffsetX, touchOffsetY;

    /**
     * Call type as an AVChatType value. Every layout branch compares it with the AUDIO value, and
     * any other value is handled as video.
     */
    private int state;

    /**
     * ****************************************** 发起呼叫 ******************************************
     */

    public static void startCallByAccount(Context context, String account, int callType, int source) {
        // Outgoing call. NEW_TASK allows a start from a non-activity context, and SINGLE_TOP
        // reuses the screen if it is already on top.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AVChatActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_IN_CALLING, false);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * ****************************************** 被叫方来电 ******************************************
     */

    public static void startCallFromConfig(Context context, AVChatData config, int source) {
        // Incoming call. The whole AVChatData travels as a serializable extra, and
        // readIntentExtras reads the call type back from it.
        Intent intent = new Intent();
        intent.setClass(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_CALL_CONFIG, config);
        intent.putExtra(EXTRA_IN_CALLING, true);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    private void addWindowFlags() {
        // Lets the call screen appear over the lock screen, wakes the display and keeps it on for
        // the length of the call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );
    }

    @Override
    protected int getLayoutId() {
        // Each time the layout id is requested, this cancels the CallManager timeout and adds the
        // window flags before the id is returned.
        CallManager.getInstance().cancelTimeout();
        addWindowFlags();
        return R.layout.activity_avchat;
    }

    @Override
    protected void initData() {
        // The params provider and both renderers must exist before configureLayout, because an
        // outgoing layout dials at once through showOutgoingInfo and startCall, which read
        // paramsProvider.
        paramsProvider = new AvChatParamsProvider(this);

        // config surface view
        localRenderer = new AVChatSurfaceViewRenderer(this);
        remoteRenderer = new AVChatSurfaceViewRenderer(this);


        // Must run before configureLayout: it fills inCalling, state and either chatData or
        // account, which every layout branch reads.
        readIntentExtras();
        configureLayout();

        // 注册监听
        observeCallEvents(true);
        nimHelper = new AVChatNotifier(this);
        // Outgoing calls carry only account, and incoming calls carry only chatData, so the
        // notifier is bound to whichever one is present.
        nimHelper.bindAccount(account == null ? chatData.getAccount() : account);
    }

    @Override
    protected void setupNetworkBarClick() {
        // Refuse and ring-off both end the call with type 2. Receive answers through acceptCall.
        binding.refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //挂断
                hangUp(2);
            }
        });

        binding.receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接通
                onAcceptClicked();
            }
        });

        binding.ringOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHangUpClicked();
            }
        });

        binding.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
    }

    private void readIntentExtras() {
        inCalling = getIntent().getBooleanExtra(EXTRA_IN_CALLING, false);

        // For SOURCE_CALL_CONFIG the call type is taken from chatData. For SOURCE_ACCOUNT it comes
        // from the call-type extra, or -1 when that extra is absent.
        switch (getIntent().getIntExtra(EXTRA_SOURCE, SOURCE_NONE)) {
            case SOURCE_CALL_CONFIG:
                chatData = (AVChatData) getIntent().getSerializableExtra(EXTRA_CALL_CONFIG);
                state = chatData.getChatType().getValue();
                break;
            case SOURCE_ACCOUNT:
                account = getIntent().getStringExtra(EXTRA_ACCOUNT);
                state = getIntent().getIntExtra(EXTRA_CALL_TYPE, -1);
                break;
        }
    }

    /**
     * Audio hides the camera switch. Video installs the drag listener on the small preview.
     * Example: a video state with inCalling false shows the switch button, the outgoing layout and
     * the video layout, then calls showOutgoingInfo(account, VIDEO), which dials.
     */
    private void configureLayout() {
        if (state == AVChatType.AUDIO.getValue()) {
            // 音频
            binding.switchButton.setVisibility(View.GONE);

            if (inCalling) {
                // 被叫
                binding.incomingLayout.setVisibility(View.VISIBLE);
                binding.outgoingLayout.setVisibility(View.GONE);
                showIncomingInfo(chatData);
            } else {
                // 呼出
                binding.incomingLayout.setVisibility(View.GONE);
                binding.outgoingLayout.setVisibility(View.VISIBLE);
                showOutgoingInfo(account, AVChatType.AUDIO);
            }
        } else {
            // 视频
            binding.smallPreviewLayout.setOnTouchListener(dragTouchListener);
            if (inCalling) {
                // 被叫
                binding.incomingLayout.setVisibility(View.VISIBLE);
                binding.outgoingLayout.setVisibility(View.GONE);
                showIncomingInfo(chatData);
            } else {
                // 呼出
                binding.switchButton.setVisibility(View.VISIBLE);
                binding.incomingLayout.setVisibility(View.GONE);
                binding.outgoingLayout.setVisibility(View.VISIBLE);
                binding.videoLayout.setVisibility(View.VISIBLE);
                showOutgoingInfo(account, AVChatType.VIDEO);
            }
        }
    }

    /**
     * Fills the callee's name and avatar, then places the call, so opening an outgoing screen
     * always dials.
     */
    public void showOutgoingInfo(String account, AVChatType chatType) {

        // 头像等
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);

        String showName = "";
        if (friend != null) {
            // The friend alias wins unless it is empty; then the user name is used when user info
            // exists. Example: alias "" and a user named "A" gives "A". An empty alias with no
            // user info keeps the empty alias.
            showName = TextUtils.isEmpty(friend.getAlias()) && userInfo != null ? userInfo.getName() : friend.getAlias();
        } else if (userInfo != null) {
            showName = userInfo.getName();
        }
        // 设置呼叫中信息
        binding.otherName.setText(showName);

        if (userInfo != null) {
            // The avatar is requested only when user info is available; otherwise the view keeps
            // its layout image.
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(userInfo.getAvatar())
                    .into(binding.otherImg);
        }

        binding.tip.setText(getString(R.string.avchat_outgoing_tip));
        // Passes the account field, which configureLayout also passed in as the parameter.
        startCall(AVChatActivity.this.account, chatType, new RequestCallback2<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatData = data;
                if (data.getChatType() == AVChatType.VIDEO) {
                    // For video, the large preview first shows the local camera bound under the
                    // user's own uid. onUserJoined later rebinds it to the peer's stream.
                    setupRemoteVideo(String.valueOf(PrefsUtils.getLong("key_uid")));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // startCall has already released RTC and video before reporting the error, so only
                // the screen is left to close.
                finishWithTransition();
            }
        });
    }

    public void startCall(String account, final AVChatType callType, final RequestCallback2<AVChatData> callback) {

        // Enables RTC and applies the provider's parameters plus the video frame filter flag
        // before any call. acceptCall repeats the same setup for the answering side.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setParameters(paramsProvider.getParameters());
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);

        // The capturer is created and registered only once per activity, then reused by later
        // startCall or acceptCall runs.
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
        }

        // Video is enabled and the preview started before call2, so the caller's camera is live
        // while it rings.
        if (callType == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        AVChatManager.getInstance().call2(account, callType, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "avChat call failed code->" + code);
                // Code 403 gets the no-permission toast, and every other code gets the generic
                // failure toast. Both paths release RTC and video, then report the code to the
                // caller.
                if (code == 403) {
                    AppUtils.showToast(AppUtils.getString(R.string.avchat_no_permission));
                } else {
                    AppUtils.showToast(AppUtils.getString(R.string.avchat_call_failed));
                }
                releaseCallResources();
                callback.onError(code, "");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "avChat call onException->" + exception);
                // Exceptions are reported with code -1 and the exception text as the message.
                releaseCallResources();
                callback.onError(-1, exception.toString());
            }
        });
    }

    /**
     * Uses the same name rule as showOutgoingInfo, with the caller's account taken from the
     * incoming data. The tip depends on whether state is audio.
     */
    public void showIncomingInfo(AVChatData data) {

        // 头像等
        String account = data.getAccount();
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);

        String showName = "";
        if (friend != null) {
            showName = TextUtils.isEmpty(friend.getAlias()) && userInfo != null ? userInfo.getName() : friend.getAlias();
        } else if (userInfo != null) {
            showName = userInfo.getName();
        }

        // 设置呼叫中信息
        binding.otherName.setText(showName);

        if (userInfo != null) {
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(userInfo.getAvatar())
                    .into(binding.otherImg);
        }
        binding.tip.setText(state == AVChatType.AUDIO.getValue() ? getString(R.string.avchat_incoming_audio_tip) :
                getString(R.string.avchat_incoming_video_tip));
    }

    /**
     * ****************************** 监听 ********************************
     */

    private void observeCallEvents(boolean register) {
        // One method handles both registering and unregistering, so onDestroy's false call removes
        // exactly what initData added. This covers the SDK observers, the timeout watcher (which
        // also gets inCalling) and the phone-state observer.
        AVChatManager.getInstance().observeAVChatState(stateListener, register);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);

        // 超时监听
        AVChatTimeout.getInstance().onObserverChanged(connectionObserver, register, inCalling);

        // 电话状态监听
        PhoneCallStateObserver.getInstance().observePhoneState(phoneStateObserver, register);
    }

    private void onCallConnectedAudio() {
        // Pulls both avatars 35dp in from their edges, shows the user's own avatar, and starts the
        // timer from now. For outgoing audio this can run from both the callee-agree event and
        // onCallEstablished; each run resets the timer base.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) binding.myImg.getLayoutParams();
        param.leftMargin = AppUtils.dip2px(35);
        binding.myImg.setLayoutParams(param);
        FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) binding.otherImg.getLayoutParams();
        param1.rightMargin = AppUtils.dip2px(35);
        binding.otherImg.setLayoutParams(param1);

        binding.incomingLayout.setVisibility(View.GONE);
        binding.outgoingLayout.setVisibility(View.VISIBLE);
        binding.myImg.setVisibility(View.VISIBLE);
        binding.timer.setVisibility(View.VISIBLE);
        binding.timer.setBase(SystemClock.elapsedRealtime());
        binding.timer.start();
        binding.otherName.setVisibility(View.GONE);
        binding.tip.setVisibility(View.GONE);

        // The user's own account is the uid stored under "key_uid", turned into a string.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(PrefsUtils.getLong("key_uid")));
        if (userInfo != null) {
            GlideApp.with(this)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(userInfo.getAvatar())
                    .into(binding.myImg);
        }
    }

    /**
     * ****************************** 挂断 ********************************
     */

    public void hangUp(int hangUpType) {
        // chatData must be non-null here; onDestroy calls this only when no hang-up was issued,
        // and catches what it throws.
        hungUp = true;
        AVChatManager.getInstance().hangUp2(chatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {

            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "hangup onFailed->" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "hangup onException->" + exception);
            }
        });

        AVChatManager.getInstance().disableRtc();
        showHangUpReason(hangUpType);
        finishWithTransition();
    }


    /**
     * Maps a hang-up type to a toast. Types not listed, such as 19 or 20, show nothing. Example:
     * hangUp(6) from the phone-state observer shows the peer-busy toast.
     */
    public void showHangUpReason(int hangUpType) {
        switch (hangUpType) {
            case 0:
            case 2:
                if (callAccepted.get()) {
                    Toast.makeText(this, R.string.avchat_call_finish, Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
            case 8:
            case 10:
                Toast.makeText(this, R.string.avchat_net_error_then_quit, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(this, R.string.avchat_call_reject, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(this, R.string.avchat_peer_busy, Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(this, R.string.avchat_local_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;
            case 13:
                Toast.makeText(this, R.string.avchat_peer_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;
            case 14:
                Toast.makeText(this, R.string.avchat_invalid_channel_id, Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(this, R.string.avchat_local_call_busy, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * ****************************** 接听/拒绝 ********************************
     */
    public void acceptCall(AVChatType callType, final RequestCallback2<Void> callback) {
        // Uses the same RTC, parameter, capturer and video setup as startCall, then accepts the
        // incoming chat by chatData's id.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setParameters(paramsProvider.getParameters());
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        if (cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
        }

        if (callType == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }

        AVChatManager.getInstance().accept2(chatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.i(TAG, "accept success");
                callAccepted.set(true);
                callback.onSuccess(aVoid);
            }

            @Override
            public void onFailed(int code) {
                // Code -1 is reported as a local error, and any other code as a generic receive
                // error. Both paths then stop video and hang up.
                if (code == -1) {
                    AppUtils.showToast(getString(R.string.avchat_receive_local_error));
                } else {
                    AppUtils.showToast(getString(R.string.avchat_receive_error));
                }
                LogUtil.e(TAG, "accept onFailed->" + code);
                cleanupAfterAcceptFailure();
                callback.onError(code, "");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.d(TAG, "accept exception->" + exception);
                cleanupAfterAcceptFailure();
                callback.onError(-1, exception.toString());
            }
        });
    }

    /**
     * Video preview and capture are stopped only when state is video; RTC is disabled in every
     * case.
     */
    private void releaseCallResources() {
        if (state == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().disableRtc();
    }

    /**
     * Type 20 falls to the default branch of showHangUpReason, so hanging up here adds no toast on
     * top of the accept-error toast.
     */
    private void cleanupAfterAcceptFailure() {
        if (state == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        hangUp(20);
    }

    private void onAcceptClicked() {
        //接听
        acceptCall(chatData.getChatType(), new RequestCallback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onError(int code, String errorMsg) {
                finishWithTransition();
            }
        });
    }

    private void onHangUpClicked() {
        hangUp(2);
    }

    /**
     * ****************************** 视频通话控制 ********************************
     */

    public void setupRemoteVideo(String account) {
        // When the account is the user's own uid, the local camera is drawn into remoteRenderer;
        // otherwise that peer's stream is. Either way it goes to the large preview and becomes
        // mainRender.
        binding.videoLayout.setVisibility(View.VISIBLE);
        this.remoteAccount = account;

        if (String.valueOf(PrefsUtils.getLong("key_uid")).equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(remoteRenderer, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRenderer, false, 2);
        }
        attachRemoteView(remoteRenderer);
        mainRender = remoteRenderer;
    }

    private void attachRemoteView(SurfaceView surfaceView) {
        // A view can have only one parent, so the surface is detached from any earlier container
        // before it is added to the emptied large preview.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        binding.largePreview.removeAllViews();
        binding.largePreview.addView(surfaceView);
        // Without media overlay, this surface stays below the small preview's surface.
        surfaceView.setZOrderMediaOverlay(false);
    }

    public void setupLocalVideo(String account) {
        binding.videoLayout.setVisibility(View.VISIBLE);
        this.localAccount = account;

        // Clears the local render before binding localRenderer, so the local stream leaves the
        // surface that setupRemoteVideo may have given it.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(localRenderer, false, 2);

        attachLocalView(localRenderer);
        // Brings the small preview to the front so it stays on top of the large video and can
        // receive drag touches.
        binding.smallPreviewLayout.bringToFront();

        subRender = localRenderer;
    }

    private void attachLocalView(SurfaceView surfaceView) {
        // Hides the cover and marks the surface as a media overlay, so it draws above the large
        // preview.
        binding.smallPreviewCover.setVisibility(View.GONE);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        binding.smallPreview.removeAllViews();
        binding.smallPreview.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
        binding.smallPreview.setVisibility(View.VISIBLE);
    }

    private void switchVideoRenderers(String localAccount, String remoteAccount) {
        // The remote-render calls below must name the peer. If the local account is the user's own
        // uid, the peer's account is used instead.
        if (TextUtils.equals(localAccount, String.valueOf(PrefsUtils.getLong("key_uid")))) {
            localAccount = remoteAccount;
        }

        // If neither render has been recorded yet, the defaults are local on the small surface and
        // remote on the large one before the swap.
        if (mainRender == null && subRender == null) {
            subRender = localRenderer;
            mainRender = remoteRenderer;
        }

        IVideoRender temp = subRender;
        subRender = mainRender;
        mainRender = temp;

        // Both streams are unbound first, then rebound to the swapped renderers. Example:
        // main=remoteRenderer (large) and sub=localRenderer (small) become the local camera on the
        // large surface and the peer on the small one.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(localAccount, null, false, 0);

        AVChatManager.getInstance().setupLocalVideoRender(subRender, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(localAccount, mainRender, false, 2);
    }

    /**
     * ****************************** 其他接口 ********************************
     */

    protected void onConnectResult(int res) {
        // Only logs and may toast; it does not hang up. Code 101 maps to 19 (no toast), 401 and
        // any unlisted code map to 10 (network toast), and 417 maps to 14 (invalid-channel toast).
        LogUtil.i(TAG, "result code->" + res);
        if (res == 200) {
            // 连接成功
            LogUtil.d(TAG, "onConnectServer success");
        } else if (res == 101) {
            showHangUpReason(19);
        } else if (res == 401) {
            showHangUpReason(10);
        } else if (res == 417) {
            showHangUpReason(14);
        } else {
            //其他
            showHangUpReason(10);
        }
    }

    public void switchCamera() {
        // Uses the capturer created by startCall or acceptCall.
        cameraCapturer.switchCamera();
    }

    public void toggleSpeaker() {
        // Flips whatever speaker state the SDK currently reports.
        AVChatManager.getInstance().setSpeaker(!AVChatManager.getInstance().speakerEnabled());
    }

    private void notifyNimStopped() {
        // When the screen leaves the foreground during a live call, the notifier is told to show
        // the call notification. This is skipped once finish has been called.
        if (nimHelper != null && !finishing) {
            nimHelper.showCallNotification(true);
        }
    }

    private void notifyNimResumed() {
        // Called on resume, on destroy and on a remote hang-up to hide the call notification.
        if (nimHelper != null) {
            nimHelper.showCallNotification(false);
        }
    }

    private void notifyNimCallActive() {
        if (nimHelper != null) {
            // Asks the notifier for its no-pickup notification. Only the timeout and
            // remote-hang-up paths for incoming calls use it.
            nimHelper.showNoPickupNotification(true);
        }
    }


    /**
     * ******************************  生命周期  ********************************
     */

    @Override
    protected void onDestroy() {
        // The call is hung up only if no hang-up has been issued yet. Observers are then removed,
        // CallManager is marked idle, the timer is stopped and any call notification is cleared.
        super.onDestroy();
        if (!hungUp) {
            try {
                hangUp(2);
            } catch (Exception e) {
                LogUtil.d(TAG, "hangup onDestroy exception->" + e);
            }
        }
        CallManager.getInstance().setInCall(false);
        observeCallEvents(false);
        binding.timer.stop();
        notifyNimResumed();
    }

    @Override
    protected void onStop() {
        // onStop and onResume together show the call notification while the screen is hidden and
        // hide it when the screen returns.
        super.onStop();
        notifyNimStopped();
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyNimResumed();
    }


    @Override
    public void finish() {
        // The flag is set before super.finish so that the onStop that follows skips the
        // notification.
        finishing = true;
        super.finish();
    }

    @Override
    protected boolean interceptBackPress() {
        // Together with the empty onBackPressed, this means back cannot leave the call; only a
        // hang-up path closes the screen.
        return false;
    }

    @Override
    public void onBackPressed() {
        // 禁止退出
    }

    private void finishWithTransition() {
        // Every path that closes the screen ends here, through finishAfterTransition.
        activity.finishAfterTransition();
    }


    private AVChatStateListener stateListener = new AVChatStateListener() {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            LogUtil.d(TAG, "audioFile -> " + audioFile + " videoFile -> " + videoFile);
            // The join result code only affects which toast, if any, is shown.
            onConnectResult(code);
        }

        @Override
        public void onUserJoined(String account) {
            LogUtil.d(TAG, "onUserJoin -> " + account);
            // For video, the peer's stream replaces the user's own preview on the large surface as
            // soon as the peer joins.
            if (state == AVChatType.VIDEO.getValue()) {
                setupRemoteVideo(account);
            }
        }

        @Override
        public void onUserLeave(String account, int event) {
            LogUtil.d(TAG, "onUserLeave -> " + account);
            // Any peer leaving, whatever the event code, ends the call with type 2.
            hangUp(2);
        }

        @Override
        public void onCallEstablished() {
            LogUtil.d(TAG, "onCallEstablished");
            // The connection timeout is stopped first, so a late timeout cannot hang up a call
            // that is already live.
            AVChatTimeout.getInstance().onObserverChanged(connectionObserver, false, inCalling);
            if (state == AVChatType.AUDIO.getValue()) {
                onCallConnectedAudio();
            } else {
                // For video, the local camera moves to the small preview, the info and incoming
                // views are hidden, and the camera switch and timer are shown.
                setupLocalVideo(String.valueOf(PrefsUtils.getLong("key_uid")));
                binding.infoLayout.setVisibility(View.GONE);
                binding.incomingLayout.setVisibility(View.GONE);
                binding.switchButton.setVisibility(View.VISIBLE);
                binding.outgoingLayout.setVisibility(View.VISIBLE);
                binding.timer.setVisibility(View.VISIBLE);
                binding.timer.setBase(SystemClock.elapsedRealtime());
                binding.timer.start();
            }
            callEstablished = true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            // Both filters return true for every frame and leave the frame untouched.
            return true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocal) {
            return true;
        }

    };

    /**
     * 通话连接的超时的处理
     */
    Observer<Integer> connectionObserver = new Observer<Integer>() {
        // A connection timeout hangs up with type 20, which shows no toast. An incoming call also
        // gets the no-pickup notification.
        @Override
        public void onEvent(Integer reason) {
            //处理连接超时
            hangUp(20);
            if (inCalling) {
                notifyNimCallActive();
            }
        }
    };

    /**
     * 通话被叫方的回应——接听、拒绝或忙
     */
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // Acks for any other chat id are ignored. Busy maps to hang-up type 6 and reject to
            // type 5. Agree marks the call accepted; audio switches to the connected layout here,
            // while video waits for onCallEstablished.
            if (chatData == null || chatData.getChatId() != ackInfo.getChatId()) {
                return;
            }
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                hangUp(6);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                hangUp(5);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                callAccepted.set(true);
                if (chatData.getChatType() == AVChatType.AUDIO) {
                    onCallConnectedAudio();
                }
            }
        }
    };

    /**
     * 通话过程中，收到对方挂断电话
     */
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            // Hangs up only for this chat. If an incoming call ends before it was established, the
            // no-pickup notification is posted after the call notification is cleared.
            if (chatData == null || chatData.getChatId() != avChatHangUpInfo.getChatId()) {
                return;
            }
            hangUp(2);
            notifyNimResumed();
            if (inCalling && !callEstablished) {
                notifyNimCallActive();
            }
        }
    };


    /**
     * 本地电话状态变化时挂断
     */
    Observer<Integer> phoneStateObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // Every phone-state event ends the call with type 6, whatever its value, so the
            // peer-busy toast is shown.
            hangUp(6);
        }
    };

    /**
     * 处理drag事件
     */
    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Uses raw screen coordinates, so positions stay correct while the view itself moves
            // under the finger.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = x;
                    touchDownY = y;
                    int[] location = new int[2];
                    binding.smallPreviewLayout.getLocationOnScreen(location);
                    touchOffsetX = x - location[0];
                    touchOffsetY = y - location[1];
                    break;
                case MotionEvent.ACTION_UP:
                    // Movement over 5px counts as a drag and does nothing on release. Smaller
                    // movement is a tap that swaps the large and small streams and their accounts.
                    // A move between 5 and 10px is neither dragged nor swapped.
                    if (Math.max(Math.abs(touchDownX - x), Math.abs(touchDownY - y)) > 5) {

                    } else {
                        // 交换前后台
                        if (remoteAccount == null || localAccount == null) {
                            return true;
                        }
                        switchVideoRenderers(localAccount, remoteAccount);
                        String temp = remoteAccount;
                        remoteAccount = localAccount;
                        localAccount = temp;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored until the finger travels 10px from the touch-down point,
                    // so small jitters do not shift the preview.
                    if (Math.max(Math.abs(touchDownX - x), Math.abs(touchDownY - y)) < 10) {
                        return true;
                    }

                    if (dragMargins == null) {
                        dragMargins = new Rect(
                                ScreenUtil.dip2px(10),
                                ScreenUtil.dip2px(20),
                                ScreenUtil.dip2px(10),
                                ScreenUtil.dip2px(70));
                    }

                    // Clamps the left edge into the margins. Example: on a 1080px-wide screen with
                    // a 300px view and a 30px right margin, a left of 900 gives 900+300 ≥ 1050, so
                    // the left becomes 1080-300-30 = 750.
                    x = (x - touchOffsetX <= dragMargins.left) ?
                            dragMargins.left : (x - touchOffsetX + v.getWidth() >= ScreenUtil.screenWidth - dragMargins.right) ?
                            ScreenUtil.screenWidth - v.getWidth() - dragMargins.right : x - touchOffsetX;

                    y = (y - touchOffsetY <= dragMargins.top) ?
                            dragMargins.top : (y - touchOffsetY + v.getHeight() >= ScreenUtil.screenHeight - dragMargins.bottom) ?
                            ScreenUtil.screenHeight - v.getHeight() - dragMargins.bottom : y - touchOffsetY;

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                    // Gravity is cleared so the margins position the view from the top-left of its
                    // FrameLayout.
                    params.gravity = Gravity.NO_GRAVITY;

                    params.leftMargin = x;
                    params.topMargin = y;
                    v.setLayoutParams(params);
                    break;
            }
            return true;
        }
    };

    /**
     * Callback used by startCall and acceptCall. onError receives the SDK's failure code, or -1
     * with the exception text when an exception occurs.
     */
    public interface RequestCallback2<T> {

        void onSuccess(T param);

        void onError(int code, String errorMsg);
    }

}
