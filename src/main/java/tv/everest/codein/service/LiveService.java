package tv.everest.codein.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keep-alive service started by MyJobService. With a notification it runs in the foreground;
 * with null it runs as a plain started service.
 */
public class LiveService extends Service {
    private static final String EXTRA_NOTIFICATION = "notification";

    public static void start(Context context, Notification notification) {
        Intent intent = new Intent(context, LiveService.class);
        if (notification != null) {
            intent.putExtra(EXTRA_NOTIFICATION, notification);
        }
        // From the background, Android 8+ only allows a service that goes to the foreground.
        if (notification != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = intent == null ? null : (Notification) intent.getParcelableExtra(EXTRA_NOTIFICATION);
        if (notification != null) {
            startForeground(1, notification);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
