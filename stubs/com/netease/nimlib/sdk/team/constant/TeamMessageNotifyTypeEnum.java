// Stand-in for the NetEase IM SDK (com.netease.nimlib): which team messages notify.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Mute
}
