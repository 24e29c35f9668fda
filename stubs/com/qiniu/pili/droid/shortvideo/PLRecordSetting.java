// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): recording settings, kept only.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;

public class PLRecordSetting {
    long maxRecordDuration;
    String videoFilepath;
    private File videoCacheDir;

    public void setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }

    public void setVideoCacheDir(File dir) {
        videoCacheDir = dir;
    }
}
