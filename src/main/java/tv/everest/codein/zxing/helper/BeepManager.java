/*
 * Plays a beep and vibrates after a successful scan, according to two flags. Both flags start
 * false, so playBeepSoundAndVibrate does nothing until updatePrefs enables them. Every method is
 * synchronized on the instance, so settings, playback and release cannot interleave.
 */
package tv.everest.codein.zxing.helper;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import tv.everest.codein.R;

/**
 * Beeps (R.raw.beep) and vibrates once a code has been read, each as the screen's settings allow.
 */
public final class BeepManager {
    private static final long VIBRATE_MS = 200L;
    private final Activity activity;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void updatePrefs(boolean playBeep, boolean vibrate) {
        this.playBeep = playBeep;
        this.vibrate = vibrate;
        // The player is created lazily and only once. Turning playBeep off later keeps it, and
        // close releases it.
        if (playBeep && mediaPlayer == null) {
            // Volume keys on this screen then adjust the music stream.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = MediaPlayer.create(activity, R.raw.beep);
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        // MediaPlayer.create returns null when it fails, and close nulls the player; either way no
        // sound plays.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the field to null lets a later updatePrefs create a fresh player.
            mediaPlayer = null;
        }
    }
}
