package tv.everest.codein.videocompressor;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to 540x960 H.264 (960x540 when stored landscape) on a worker thread and
 * copies its audio track unchanged. The listener is called on the main thread.
 */
public class VideoCompressor2 {
    private static final int EOS = MediaCodec.BUFFER_FLAG_END_OF_STREAM;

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
                convert(src, dest, listener, main);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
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

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith(mimePrefix)) return i;
        }
        return -1;
    }

    private static void convert(String src, String dest, CompressListener listener, Handler main) throws Exception {
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaCodec decoder = null, encoder = null;
        MediaMuxer muxer = null;
        try {
            video.setDataSource(src);
            audio.setDataSource(src);
            int vt = selectTrack(video, "video/"), at = selectTrack(audio, "audio/");
            if (vt < 0) throw new IllegalArgumentException("no video track in " + src);
            video.selectTrack(vt);
            MediaFormat in = video.getTrackFormat(vt);
            boolean landscape = in.getInteger(MediaFormat.KEY_WIDTH) > in.getInteger(MediaFormat.KEY_HEIGHT);
            int outW = landscape ? 960 : 540, outH = landscape ? 540 : 960;
            long duration = in.containsKey(MediaFormat.KEY_DURATION) ? in.getLong(MediaFormat.KEY_DURATION) : 0;
            MediaFormat out = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outW, outH);
            out.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            out.setInteger(MediaFormat.KEY_BIT_RATE, 1500000);
            out.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            out.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            decoder = MediaCodec.createDecoderByType(in.getString(MediaFormat.KEY_MIME));
            in.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder.configure(in, null, null, 0);
            decoder.start();
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            encoder.configure(out, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(dest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (in.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(in.getInteger(MediaFormat.KEY_ROTATION));
            int audioOut = -1, videoOut = -1, pendingInput = -1;
            if (at >= 0) {
                audio.selectTrack(at);
                audioOut = muxer.addTrack(audio.getTrackFormat(at));
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, decodeDone = false, encodeDone = false;
            while (!encodeDone) {
                if (!inputDone) {
                    int i = decoder.dequeueInputBuffer(10000);
                    if (i >= 0) {
                        int size = video.readSampleData(decoder.getInputBuffer(i), 0);
                        inputDone = size < 0;
                        decoder.queueInputBuffer(i, 0, Math.max(size, 0), inputDone ? 0 : video.getSampleTime(), inputDone ? EOS : 0);
                        video.advance();
                    }
                }
                if (!decodeDone) {
                    if (pendingInput < 0) pendingInput = encoder.dequeueInputBuffer(10000);
                    int o = pendingInput < 0 ? -1 : decoder.dequeueOutputBuffer(info, 10000);
                    if (o >= 0) {
                        decodeDone = (info.flags & EOS) != 0;
                        int size = 0;
                        if (info.size > 0) {
                            scale(decoder.getOutputImage(o), encoder.getInputImage(pendingInput));
                            size = outW * outH * 3 / 2;
                        }
                        encoder.queueInputBuffer(pendingInput, 0, size, info.presentationTimeUs, decodeDone ? EOS : 0);
                        decoder.releaseOutputBuffer(o, false);
                        pendingInput = -1;
                        if (duration > 0) {
                            final float percent = Math.min(100f, info.presentationTimeUs * 100f / duration);
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                int o = encoder.dequeueOutputBuffer(info, 10000);
                if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoOut = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (o >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(videoOut, encoder.getOutputBuffer(o), info);
                    }
                    encodeDone = (info.flags & EOS) != 0;
                    encoder.releaseOutputBuffer(o, false);
                }
            }
            if (audioOut >= 0) {
                ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
                while ((info.size = audio.readSampleData(buffer, 0)) >= 0) {
                    info.offset = 0;
                    info.presentationTimeUs = audio.getSampleTime();
                    info.flags = audio.getSampleFlags();
                    muxer.writeSampleData(audioOut, buffer, info);
                    audio.advance();
                }
            }
            muxer.stop();
        } finally {
            if (decoder != null) decoder.release();
            if (encoder != null) encoder.release();
            if (muxer != null) muxer.release();
            video.release();
            audio.release();
        }
    }

    /**
     * Nearest-neighbour scale of a YUV 4:2:0 frame, plane by plane, honouring each plane's row and
     * pixel strides.
     */
    private static void scale(Image src, Image dst) {
        for (int p = 0; p < 3; p++) {
            Image.Plane sp = src.getPlanes()[p], dp = dst.getPlanes()[p];
            int div = p == 0 ? 1 : 2;
            int sw = src.getWidth() / div, sh = src.getHeight() / div, dw = dst.getWidth() / div, dh = dst.getHeight() / div;
            int sRow = sp.getRowStride(), sPix = sp.getPixelStride(), dRow = dp.getRowStride(), dPix = dp.getPixelStride();
            ByteBuffer sb = sp.getBuffer(), db = dp.getBuffer();
            for (int y = 0; y < dh; y++) {
                int sy = y * sh / dh;
                for (int x = 0; x < dw; x++) {
                    db.put(y * dRow + x * dPix, sb.get(sy * sRow + x * sw / dw * sPix));
                }
            }
        }
    }
}
