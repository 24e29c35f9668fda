package tv.everest.codein.service;

import tv.everest.codein.R;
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

    final synchronized void play() {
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

    /**
     * A muted, looping player keeps the process in use while location runs in the background.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = MediaPlayer.create(this, R.raw.login);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setVolume(0f, 0f);
        }
    }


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
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new PlayerMusicPlayRunnable(this)).start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            stopPlayback();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
