// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): a media file's video size and rotation, read from
// the file's MP4 headers (0 when it is no video).
package com.qiniu.pili.droid.shortvideo;

import java.io.IOException;

import media.VideoFile;

public class PLMediaFile {
    private int width;
    private int height;
    private int rotation;

    public PLMediaFile(String path) {
        try {
            VideoFile video = VideoFile.read(path);
            width = video.width;
            height = video.height;
            rotation = video.rotation;
        } catch (IOException e) {
            // unreadable file: everything stays 0
        }
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoRotation() {
        return rotation;
    }

    // the headers are read whole when the file is opened, so nothing stays open
    public void release() {
    }
}
