// Stand-in for the NetEase IM SDK (com.netease.nimlib): one captured video frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
