// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): a player that keeps its state and listeners but decodes nothing.
// A prepared source therefore ends in onPlayerError (state back to IDLE); it never reaches READY.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private ExtractorMediaSource source;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, state);
            }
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
        state = STATE_BUFFERING;
        // Like the real player, events reach listeners later on the main thread.
        handler.post(() -> {
            if (source != mediaSource) {
                return;
            }
            state = STATE_IDLE;
            ExoPlaybackException error = new ExoPlaybackException("no decoder available for " + mediaSource.uri);
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, state);
                l.onPlayerError(error);
            }
        });
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return Long.MIN_VALUE + 1; // C.TIME_UNSET: nothing was loaded
    }

    public void release() {
        source = null;
        state = STATE_IDLE;
        listeners.clear();
    }
}
