// Stand-in for the NetEase IM SDK (com.netease.nimlib): kind of a system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend
}
