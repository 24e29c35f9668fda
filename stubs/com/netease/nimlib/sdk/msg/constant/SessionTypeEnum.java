// Stand-in for the NetEase IM SDK (com.netease.nimlib): kind of a chat session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team
}
