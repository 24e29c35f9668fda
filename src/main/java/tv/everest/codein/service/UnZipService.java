/*
 * An Android service whose only work is to hand UnZipRunnable to a new thread on each start
 * command. launch and launchWithExtras build an explicit intent and start the service with it.
 * Each onStartCommand spawns a fresh thread, so repeated launches run the runnable again, and its
 * existence checks skip work that is already done.
 */
package tv.everest.codein.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.secidea.helper.NativeHelper;

import tv.everest.codein.callback.NimemojiDbContract;

public class UnZipService extends Service implements NimemojiDbContract, NimemojiDbContract.NimemojiColumns {

    public static void launch(Context context) {
        launchWithExtras(context, null);
    }

    public static void launchWithExtras(Context context, Intent extras) {
        Intent intent = new Intent(context, UnZipService.class);
        // Extras are copied only when an intent is passed; launch passes null.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    /**
     * Creates the emoji table and unpacks the bundled think and exercise images off the main
     * thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new UnZipRunnable(this)).start();
        // The system does not restart the service after killing it; the next explicit launch
        // repeats the work.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    static {
        NativeHelper.a(UnZipService.class, 5);
    }
}
