// Stand-in for the NetEase IM SDK (com.netease.nimlib): audio/video calls. Calling, answering, hanging up and control
// commands go through the IM cloud (ImCloud) to the other account; there is no media: settings and renderers are kept as
// state. Calling or answering needs the microphone permission (and the camera's for video), as the devices would.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.impl.NimFuture;
import com.netease.nimlib.impl.Observers;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public final Observers<AVChatData> incomingCall = new Observers<>();
    public final Observers<AVChatCommonEvent> hangUp = new Observers<>();
    public final Observers<AVChatCalleeAckEvent> calleeAck = new Observers<>();
    public final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private final Map<String, IVideoRender> remoteRenders = new HashMap<>();
    private IVideoRender localRender;
    private AVChatCameraCapturer capturer;
    private boolean rtc;
    private boolean video;
    private boolean preview;
    private boolean speaker;
    private long currentChatId;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCall.register(observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        hangUp.register(observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        calleeAck.register(observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register) {
            stateObservers.add(observer);
        }
    }

    private static <T> void answer(final AVChatCallback<T> callback, final int code, final T result) {
        if (callback != null) {
            NimFuture.onMain(() -> {
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }

    /** 403 without the devices' permissions, 415 when not signed in. */
    private static int devices(AVChatType type) {
        Context app = ActivityThread.currentApplication();
        boolean mic = app.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean camera = type != AVChatType.VIDEO || app.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return AuthServiceImpl.account == null ? NimFuture.UNREACHABLE : mic && camera ? 200 : 403;
    }

    /**
     * The notify option is ignored in this stub, while the SDK sends its push settings along with
     * the call.
     */
    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        int code = devices(type);
        ImCloud.Call call = code == 200 ? ImCloud.call(AuthServiceImpl.account, account, type) : null;
        if (call != null) {
            currentChatId = call.id;
        }
        answer(callback, call != null ? 200 : code == 200 ? 404 : code, call == null ? null : new AVChatData(call.id, account, type, ""));
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        ImCloud.Call call = ImCloud.callOf(chatId);
        int code = call == null ? 404 : devices(call.type);
        code = code == 200 ? ImCloud.answer(chatId, AuthServiceImpl.account, AVChatEventType.CALLEE_ACK_AGREE) : code;
        if (code == 200) {
            currentChatId = chatId;
        }
        answer(callback, code, null);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        currentChatId = 0;
        answer(callback, AuthServiceImpl.account == null ? NimFuture.UNREACHABLE : ImCloud.hangUp(chatId, AuthServiceImpl.account), null);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        answer(callback, AuthServiceImpl.account == null ? NimFuture.UNREACHABLE : ImCloud.control(chatId, AuthServiceImpl.account, command), null);
    }

    public long getCurrentChatId() {
        return currentChatId;
    }

    public void enableRtc() {
        rtc = true;
    }

    public void disableRtc() {
        rtc = false;
        video = false;
        preview = false;
    }

    public void enableVideo() {
        video = true;
    }

    public void disableVideo() {
        video = false;
    }

    public void startVideoPreview() {
        preview = true;
    }

    public void stopVideoPreview() {
        preview = false;
    }

    public void setParameters(AVChatParameters params) {
        parameters.putAll(params.values);
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    /**
     * The mirror and scalingType arguments are ignored and the render is only kept, while the SDK
     * draws the local camera into it, mirrored and scaled as asked.
     */
    public void setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        localRender = render;
    }

    /**
     * The mirror and scalingType arguments are ignored in this stub, and nothing is drawn into the
     * kept render.
     */
    public void setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        if (render == null) {
            remoteRenders.remove(account);
        } else {
            remoteRenders.put(account, render);
        }
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }
}
