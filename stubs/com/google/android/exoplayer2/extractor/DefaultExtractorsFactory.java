// Stand-in for ExoPlayer 2.5 (com.google.android.exoplayer2): extractor factory handed to ExtractorMediaSource; nothing is extracted here.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
