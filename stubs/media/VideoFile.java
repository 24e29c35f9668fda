// Stand-in helper of the video stand-ins (com.qiniu.pili short video, ExoPlayer, smallvideorecord): the video files that
// they write and read. With no camera, codec or renderer here, a video is a real MP4 (written and parsed by the served
// isoparser) whose one video track holds a single black frame, a PNG image (the "png " sample entry), shown for the
// whole clip; its frame size, rotation and duration stand in the headers as in any MP4.
package media;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.util.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class VideoFile {
    private static final Matrix[] ROTATIONS = {Matrix.ROTATE_0, Matrix.ROTATE_90, Matrix.ROTATE_180, Matrix.ROTATE_270};
    public final int width;
    public final int height;
    public final int rotation;
    public final long durationMs;

    private VideoFile(int width, int height, int rotation, long durationMs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.durationMs = durationMs;
    }

    /** The headers of the MP4 file at this path; IOException when it is no video. */
    public static VideoFile read(String path) throws IOException {
        return read(new FileDataSourceImpl(path));
    }

    public static VideoFile read(byte[] data) throws IOException {
        return read(new MemoryDataSourceImpl(ByteBuffer.wrap(data)));
    }

    private static VideoFile read(DataSource in) throws IOException {
        try (IsoFile iso = new IsoFile(in)) {
            MovieBox moov = iso.getMovieBox();
            MovieHeaderBox mvhd = moov == null ? null : moov.getMovieHeaderBox();
            for (TrackBox trak : moov == null ? Collections.<TrackBox>emptyList() : moov.getBoxes(TrackBox.class)) {
                if ("vide".equals(trak.getMediaBox().getHandlerBox().getHandlerType())) {
                    TrackHeaderBox tkhd = trak.getTrackHeaderBox();
                    int rotation = 0;
                    for (int i = 0; i < ROTATIONS.length; i++) {
                        rotation = ROTATIONS[i].equals(tkhd.getMatrix()) ? i * 90 : rotation;
                    }
                    return new VideoFile((int) tkhd.getWidth(), (int) tkhd.getHeight(), rotation,
                            mvhd.getDuration() * 1000 / mvhd.getTimescale());
                }
            }
        } catch (RuntimeException e) {
            throw new IOException("not a video file", e);
        }
        throw new IOException("no video track");
    }

    /** Writes a clip of black frames of this size, rotation and duration. */
    public static void write(String path, final int width, final int height, int rotation, final long durationMs) throws IOException {
        final TrackMetaData meta = new TrackMetaData();
        meta.setTimescale(1000);
        meta.setWidth(width);
        meta.setHeight(height);
        meta.setMatrix(ROTATIONS[(rotation / 90) & 3]);
        meta.setCreationTime(new Date());
        meta.setModificationTime(new Date());
        meta.setLanguage("und");
        final SampleDescriptionBox stsd = new SampleDescriptionBox();
        VisualSampleEntry png = new VisualSampleEntry("png ");
        png.setDataReferenceIndex(1);
        png.setWidth(width);
        png.setHeight(height);
        png.setHorizresolution(72);
        png.setVertresolution(72);
        png.setFrameCount(1);
        png.setDepth(24);
        stsd.addBox(png);
        final Sample frame = new SampleImpl(ByteBuffer.wrap(blackPng(width, height)));
        Container mp4 = new DefaultMp4Builder().build(new Movie(Collections.singletonList(new AbstractTrack("video") {
            public SampleDescriptionBox getSampleDescriptionBox() {
                return stsd;
            }

            public long[] getSampleDurations() {
                return new long[]{durationMs};
            }

            public TrackMetaData getTrackMetaData() {
                return meta;
            }

            public String getHandler() {
                return "vide";
            }

            public List<Sample> getSamples() {
                return Collections.singletonList(frame);
            }

            public void close() {
            }
        })));
        try (FileOutputStream out = new FileOutputStream(path)) {
            mp4.writeContainer(out.getChannel());
        }
    }

    private static byte[] blackPng(int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int y = 0; y < height; y++) {
                rows.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
