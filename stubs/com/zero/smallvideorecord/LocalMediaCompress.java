// Stand-in for smallvideorecord (com.zero.smallvideorecord): with no encoder here, "compressing" checks that the source is a
// video (media.VideoFile) and writes it unchanged beside it as "compressed_<name>"; an unreadable source fails and
// writes no file.
package com.zero.smallvideorecord;

import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import media.VideoFile;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        File source = new File(config.getVideoPath());
        File out = new File(source.getParentFile(), "compressed_" + source.getName());
        try {
            VideoFile.read(source.getPath());
            Files.copy(source.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return new OnlyCompressOverBean(false, null);
        }
        return new OnlyCompressOverBean(true, out.getPath());
    }
}
