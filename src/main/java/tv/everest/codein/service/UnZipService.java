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
        // A null extras intent starts the service with a bare intent; otherwise every extra it
        // carries is copied onto the start intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public native IBinder onBind(Intent intent);

    @Override
    public native void onCreate();

    static {
        NativeHelper.a(UnZipService.class, 5);
    }
}
