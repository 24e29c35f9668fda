/*
 * Supplies and creates the single notification channel that the call notifications use. This
 * happens only when the device runs API 26 or later and the app also targets it; otherwise the
 * channel id is null and nothing is created.
 */
package tv.everest.codein.nim;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 音视频通知渠道
 */
class NotificationChannelHelper {

    private static final String CHANNEL_ID = "nim_avchat_tip_channel_001";
    private static final String CHANNEL_NAME = "avchat tip channel";
    private static final String CHANNEL_DESCRIPTION = "avchat tip notification";

    /**
     * NotificationCompat.Builder accepts this null on setups where channels do not apply.
     */
    static String getChannelId(Context context) {
        if (!supportsChannels(context)) {
            return null;
        }

        return CHANNEL_ID;
    }

    /**
     * Runs on every bindAccount. An existing channel is left as it is, so later changes to
     * buildChannel do not reach channels already created.
     */
    static void createChannel(Context context) {
        if (!supportsChannels(context)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        // if channel exists, just return
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }

        notificationManager.createNotificationChannel(buildChannel());
    }

    /**
     * Only reached after supportsChannels has confirmed API 26+, which the annotation relies on.
     */
    @TargetApi(26)
    private static NotificationChannel buildChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(CHANNEL_DESCRIPTION);
        channel.enableVibration(true);
        channel.setShowBadge(false);
        return channel;
    }

    private static boolean supportsChannels(Context context) {
        // For example, a device on API 28 running an app that targets 25 gets no channel and a
        // null id.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
    }
}
