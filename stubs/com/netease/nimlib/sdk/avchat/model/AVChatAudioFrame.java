// Stand-in for the NetEase IM SDK (com.netease.nimlib): one captured audio frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
