// Stand-in for the NetEase IM SDK (com.netease.nimlib): events of voice message playback.
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long currPosition);
}
