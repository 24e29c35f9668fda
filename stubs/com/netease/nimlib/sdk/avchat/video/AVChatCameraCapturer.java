// Stand-in for the NetEase IM SDK (com.netease.nimlib): the camera of a video call.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    /** Swaps front and back camera; answers 0 (done). */
    public int switchCamera() {
        front = !front;
        return 0;
    }
}
