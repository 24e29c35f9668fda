package tv.everest.codein.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.ui.activity.SplashActivity;

/**
 * The ongoing notification of the user's status, and what logout and exit do to it.
 */
public class ActivityUtils {
    private static final String CHANNEL_ID = "codein_status";

    public static void showNotification(Context context, StatusBean.TodoBean todo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        manager.notify(60, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(todo.getName())
                .setOngoing(true)
                .setContentIntent(pending)
                .build());
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * Logout after a 1001 answer: the status notification goes with the session.
     */
    public static void closeWithDelay(Context context, int id) {
        cancelNotification(context, id);
    }

    /**
     * Logout from the settings.
     */
    public static void kickOut(Context context, int id) {
        cancelNotification(context, id);
    }

    /**
     * Exit by a double back press.
     */
    public static void onAppExit(Context context, int id) {
        cancelNotification(context, id);
    }

    /**
     * An activity came to the front: the app is in use, so nothing waits to be told.
     */
    public static void handleActivityStarted(Application application) {
    }
}
