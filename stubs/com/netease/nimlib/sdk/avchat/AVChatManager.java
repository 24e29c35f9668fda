// Stand-in for the NetEase IM SDK (com.netease.nimlib): audio/video calls. Calls need the IM cloud and the media devices,
// so call and accept fail; settings, renderers and observers are kept as state.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.impl.NimFuture;
import com.netease.nimlib.impl.Observers;
import com.netease.nimlib.sdk.Observer;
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

    private static <T> void fail(final AVChatCallback<T> callback, final int code) {
        if (callback != null) {
            NimFuture.onMain(() -> callback.onFailed(code));
        }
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

    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        fail(callback, NimFuture.UNREACHABLE);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        fail(callback, NimFuture.UNREACHABLE);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        currentChatId = 0;
        fail(callback, NimFuture.UNREACHABLE);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        fail(callback, NimFuture.UNREACHABLE);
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

    public void setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        localRender = render;
    }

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
