package tv.everest.codein.receiver;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * Empty AVChatStateObserver, so a subclass overrides only the events it needs. The frame filters
 * pass every frame through.
 */
public abstract class AVChatStateListener implements AVChatStateObserver {

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocal) {
        return true;
    }
}
