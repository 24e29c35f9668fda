// Stand-in for the NetEase IM SDK (com.netease.nimlib): handling state of a system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init, passed, declined, expired
}
