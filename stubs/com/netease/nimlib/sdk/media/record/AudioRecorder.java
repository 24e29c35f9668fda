// Stand-in for the NetEase IM SDK (com.netease.nimlib): records a voice message from the microphone (the platform
// AudioRecord, 16-bit mono PCM) into a WAV file; no AAC encoder is assumed, whatever type is asked for.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioRecorder {
    private static final int RATE = 8000;
    /** How often what the microphone took is written out. */
    private static final long PULL_MS = 100;
    private final Context context;
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            callback.onRecordReachedMaxTime(maxSeconds);
        }
    };
    private final Runnable pull = new Runnable() {
        @Override
        public void run() {
            drain();
            handler.postDelayed(this, PULL_MS);
        }
    };
    private AudioRecord recorder;
    private FileOutputStream out;
    private File file;
    private long startTime;
    private long written;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".wav");
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE * 2);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("no microphone");
            }
            out = new FileOutputStream(file);
            out.write(new byte[44]);
            recorder.startRecording();
        } catch (Exception e) {
            close();
            file.delete();
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        written = 0;
        callback.onRecordStart(file, type);
        handler.postDelayed(pull, PULL_MS);
        handler.postDelayed(maxReached, maxSeconds * 1000L);
    }

    /** Writes what the microphone took since the last pull, up to now. */
    private void drain() {
        long due = (SystemClock.elapsedRealtime() - startTime) * RATE / 1000 * 2 - written;
        byte[] buf = new byte[(int) Math.max(0, Math.min(due, RATE * 2))];
        int n = buf.length == 0 ? 0 : recorder.read(buf, 0, buf.length, AudioRecord.READ_NON_BLOCKING);
        try {
            if (n > 0) {
                out.write(buf, 0, n);
                written += n;
            }
        } catch (IOException e) {
            written = -1;
        }
    }

    /** Ends recording; cancel drops the file. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(maxReached);
        handler.removeCallbacks(pull);
        drain();
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean ok = close() && written > 0 && header();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (ok) {
            callback.onRecordSuccess(file, length, type);
        } else {
            file.delete();
            callback.onRecordFail();
        }
    }

    private boolean close() {
        boolean ok = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                ok = false;
            }
            recorder.release();
            recorder = null;
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            ok = false;
        }
        out = null;
        return ok;
    }

    /** The WAV header of the PCM written (mono, 16 bit). */
    private boolean header() {
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.writeBytes("RIFF");
            f.writeInt(Integer.reverseBytes((int) written + 36));
            f.writeBytes("WAVEfmt ");
            f.writeInt(Integer.reverseBytes(16));
            f.writeShort(Short.reverseBytes((short) 1));
            f.writeShort(Short.reverseBytes((short) 1));
            f.writeInt(Integer.reverseBytes(RATE));
            f.writeInt(Integer.reverseBytes(RATE * 2));
            f.writeShort(Short.reverseBytes((short) 2));
            f.writeShort(Short.reverseBytes((short) 16));
            f.writeBytes("data");
            f.writeInt(Integer.reverseBytes((int) written));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Ends recording after the caller was told the maximum time was reached. */
    public void handleEndRecord(boolean success, int duration) {
        completeRecord(!success);
    }
}
