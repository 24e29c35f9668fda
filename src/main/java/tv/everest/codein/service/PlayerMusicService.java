package tv.everest.codein.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.secidea.helper.NativeHelper;

public class PlayerMusicService extends Service {

    private static final String TAG = "PlayerMusicService";

    private MediaPlayer mMediaPlayer;

    static {
        NativeHelper.a(PlayerMusicService.class, 4);
    }

    final void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    private void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public static void launch(Context context) {
        launchWithIntent(context, null);
    }

    @Override
    public native void onCreate();


    public static void halt(Context context) {
        context.stopService(new Intent(context, PlayerMusicService.class));
    }

    public static void launchWithIntent(Context context, Intent args) {
        final Intent intent = new Intent(context, PlayerMusicService.class);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startService(intent);
    }

    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    @Override
    public native void onDestroy();

    @Override
    public native IBinder onBind(Intent intent);
}
