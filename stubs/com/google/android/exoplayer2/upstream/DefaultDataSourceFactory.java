// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): data source factory handed to ExtractorMediaSource; opens nothing here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
