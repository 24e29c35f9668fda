// Stand-in for the device's video codecs (MediaCodec), through which the app's VideoCompressor2 re-encodes a picked clip
// to 540x960: with no codec here, it reads the source's headers (media.VideoFile) and writes a clip of the target size
// with the source's duration and rotation, reporting its progress; a source that is no video fails and leaves no file.
package tv.everest.codein.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import media.VideoFile;

/**
 * Re-encodes a video to 540x960 (960x540 when stored landscape) on a worker thread. The listener
 * is called on the main thread.
 */
public class VideoCompressor2 {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onError();

        void onProgress(float percent);
    }

    public static void compress(final String src, final String dest, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            boolean ok;
            try {
                VideoFile in = VideoFile.read(src);
                boolean landscape = in.width > in.height;
                VideoFile.write(dest, landscape ? 960 : 540, landscape ? 540 : 960, in.rotation, in.durationMs);
                main.post(() -> listener.onProgress(100f));
                ok = true;
            } catch (Exception e) {
                new File(dest).delete();
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onError();
            });
        }).start();
    }
}
