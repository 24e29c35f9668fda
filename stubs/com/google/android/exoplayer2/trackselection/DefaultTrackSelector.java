// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): track selector handed to ExoPlayerFactory; selects nothing here.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
