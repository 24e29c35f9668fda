/*
 * Lazily creates one SoundPool-backed player that loads three raw clips at construction, keyed by
 * the name constants. playSound looks up a clip's id and plays it scaled by the ring stream's
 * current volume. SoundPool loads asynchronously, so a play right after the first getInstance call
 * may be silent.
 */
package tv.everest.codein.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import tv.everest.codein.R;

public class SoundPlayer {

  public static final String START_RECORD = "start_record";
  public static final String SEND_RECORD = "send_record";
  public static final String CANCEL_RECORD = "cancel_record";

  private static SoundPlayer instance;
  private SoundPool soundPool;
  private HashMap<String, Integer> soundIds = new HashMap<>();

  private SoundPlayer() {
    init();
  }

  public static synchronized SoundPlayer getInstance() {
    if (instance == null) {
      instance = new SoundPlayer();
    }
    return instance;
  }

  public void playSound(String name) {
    AudioManager audioManager =
        (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
    float audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_RING);
    // For example, ring volume 3 of 7 gives about 0.43 on both channels, and a silent ring gives
    // 0.
    float volumeRatio = volumeCurrent / audioMaxVolume;
    // The name must be one of the three constants, since the looked-up value is unboxed to an int.
    int soundId = soundIds.get(name);
    // Priority 1, loop 0 plays once, and rate 1.0 is normal speed.
    soundPool.play(soundId, volumeRatio, volumeRatio, 1, 0, 1.0f);
  }

  private void init() {
    SoundPool.Builder builder = new SoundPool.Builder();
    AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
    attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
    attrBuilder.setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED);
    attrBuilder.setLegacyStreamType(AudioManager.USE_DEFAULT_STREAM_TYPE);
    attrBuilder.setUsage(AudioAttributes.USAGE_GAME);
    AudioAttributes attr = attrBuilder.build();
    builder.setAudioAttributes(attr);
    // At most ten clips can sound at the same time.
    builder.setMaxStreams(10);
    soundPool = builder.build();

    soundIds.put(START_RECORD, soundPool.load(AppUtils.getContext(), R.raw.start_record, 1));
    soundIds.put(SEND_RECORD, soundPool.load(AppUtils.getContext(), R.raw.send_record, 1));
    soundIds.put(CANCEL_RECORD, soundPool.load(AppUtils.getContext(), R.raw.cancel_record, 1));
  }
}
