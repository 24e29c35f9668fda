// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): the error passed to Player.EventListener.onPlayerError.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(String message) {
        super(message);
    }
}
