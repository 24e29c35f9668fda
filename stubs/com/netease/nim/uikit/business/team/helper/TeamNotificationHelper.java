// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): text shown for a notification message.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class TeamNotificationHelper {
    private TeamNotificationHelper() {
    }

    public static String getMsgShowText(IMMessage message) {
        return message.getContent() == null ? "" : message.getContent();
    }
}
