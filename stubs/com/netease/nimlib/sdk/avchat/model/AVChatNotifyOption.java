// Stand-in for the NetEase IM SDK (com.netease.nimlib): push options of an outgoing call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
}
