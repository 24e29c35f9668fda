// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): bandwidth meter handed to AdaptiveTrackSelection.Factory; measures nothing here.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
