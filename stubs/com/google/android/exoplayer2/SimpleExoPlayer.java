// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): a player with no decoder or surface. prepare() reads the
// source (a file path or an http(s) url) on a worker thread and takes its duration from the MP4 headers
// (media.VideoFile); the player is then READY and its position runs with the device clock while it plays, up to
// ENDED (or back to the start with REPEAT_MODE_ALL). A source that can't be read ends in onPlayerError (state IDLE).
// Listeners are told on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.VideoFile;

public class SimpleExoPlayer implements Player {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable end = this::reachEnd;
    private ExtractorMediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private long duration = TIME_UNSET;
    /** The position when playback last started or stopped, and the clock then. */
    private long position;
    private long since;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    private boolean running() {
        return playWhenReady && state == STATE_READY;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            position = getCurrentPosition();
            since = SystemClock.uptimeMillis();
            this.playWhenReady = playWhenReady;
            schedule();
            tell();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (EventListener l : listeners) {
                l.onRepeatModeChanged(repeatMode);
            }
        }
    }

    public void prepare(final ExtractorMediaSource mediaSource) {
        source = mediaSource;
        // Listeners are not told of BUFFERING here, while ExoPlayer reports that change through
        // onPlayerStateChanged.
        state = STATE_BUFFERING;
        position = 0;
        duration = TIME_UNSET;
        handler.removeCallbacks(end);
        new Thread(() -> {
            long length;
            try {
                // The whole source is read into memory before anything is known, unlike ExoPlayer,
                // which loads media progressively.
                length = VideoFile.read(read(mediaSource.uri.toString())).durationMs;
            } catch (IOException e) {
                length = -1;
            }
            final long found = length;
            handler.post(() -> loaded(mediaSource, found));
        }).start();
    }

    private static byte[] read(String uri) throws IOException {
        try (InputStream in = uri.startsWith("http") ? new URL(uri).openStream()
                : new FileInputStream(uri.startsWith("file://") ? uri.substring(7) : uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void loaded(ExtractorMediaSource mediaSource, long length) {
        if (source != mediaSource) {
            return;
        }
        if (length < 0) {
            state = STATE_IDLE;
            tell();
            ExoPlaybackException error = new ExoPlaybackException("cannot read " + mediaSource.uri);
            for (EventListener l : listeners) {
                l.onPlayerError(error);
            }
            return;
        }
        // Only onPlayerStateChanged is sent on load; ExoPlayer also reports the timeline and
        // tracks, through onTimelineChanged and onTracksChanged, which this stub never calls.
        duration = length;
        state = STATE_READY;
        since = SystemClock.uptimeMillis();
        schedule();
        tell();
    }

    private void tell() {
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (running()) {
            handler.postDelayed(end, Math.max(0, duration - position));
        }
    }

    private void reachEnd() {
        if (repeatMode == REPEAT_MODE_ALL) {
            position = 0;
            since = SystemClock.uptimeMillis();
            schedule();
            return;
        }
        position = duration;
        state = STATE_ENDED;
        tell();
    }

    public long getCurrentPosition() {
        long now = running() ? position + SystemClock.uptimeMillis() - since : position;
        return duration == TIME_UNSET ? 0 : Math.min(now, duration);
    }

    public long getDuration() {
        return duration;
    }

    public void release() {
        source = null;
        state = STATE_IDLE;
        handler.removeCallbacks(end);
        listeners.clear();
    }
}
