package tv.everest.codein.videocompressor;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * One track of a VideoCompressor movie: its id, format, kind and the samples written to it, each
 * as {presentationTimeUs, size, flags}.
 */
public class VideoTrack {
    private final int trackId;
    private final MediaFormat format;
    private final boolean isVideo;
    private final List<long[]> samples = new ArrayList<>();

    public VideoTrack(int trackId, MediaFormat format, boolean isVideo) {
        this.trackId = trackId;
        this.format = format;
        this.isVideo = isVideo;
    }

    public void addSample(long presentationTimeUs, MediaCodec.BufferInfo bufferInfo) {
        samples.add(new long[]{presentationTimeUs, bufferInfo.size, bufferInfo.flags});
    }
}
