// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): type passed to Player.EventListener; carries nothing here.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
