/*
 * Collects the tracks, frame size, rotation and cache file for an MP4 output, using mp4parser's
 * Matrix for rotation. addTrack appends a VideoTrack and returns its index. writeSampleData later
 * uses that index to pass each encoded sample and its timestamp to the right track. Samples whose
 * index is out of range are dropped silently.
 */
package tv.everest.codein.videocompressor;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class VideoCompressor {
    private File cacheFile;
    private Matrix rotation = Matrix.ROTATE_0;
    private int width;
    private int height;

    private ArrayList<VideoTrack> tracks = new ArrayList<>();

    public Matrix getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setCacheFile(File 缓存文件) {
        cacheFile = 缓存文件;
    }

    /**
     * Only 0, 90, 180 and 270 change the rotation; any other value, such as 45, keeps the previous
     * matrix.
     */
    public void setRotation(int 旋转) {
        if (旋转 == 0) {
            rotation = Matrix.ROTATE_0;
        } else if (旋转 == 90) {
            rotation = Matrix.ROTATE_90;
        } else if (旋转 == 180) {
            rotation = Matrix.ROTATE_180;
        } else if (旋转 == 270) {
            rotation = Matrix.ROTATE_270;
        }
    }

    public void setSize(int 宽, int 高) {
        width = 宽;
        height = 高;
    }

    public ArrayList<VideoTrack> getTracks() {
        return tracks;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public void writeSampleData(int mediaTrackIndex, long presentationTimeUs, MediaCodec.BufferInfo bufferInfo) throws Exception {
        // Negative indices, or indices equal to or above the track count, are ignored without an
        // error.
        if (mediaTrackIndex < 0 || mediaTrackIndex >= tracks.size()) return;
        VideoTrack track = tracks.get(mediaTrackIndex);
        track.addSample(presentationTimeUs, bufferInfo);
    }

    public int addTrack(MediaFormat mediaFormat, boolean isVideo) throws Exception {
        // The track's id is the list size before the add, so the first track gets 0 and the second
        // gets 1, matching the returned index.
        tracks.add(new VideoTrack(tracks.size(), mediaFormat, isVideo));
        return tracks.size() - 1;
    }
}
