// Stand-in for smallvideorecord (com.zero.smallvideorecord): the settings of a local video compression.
package com.zero.smallvideorecord.model;

public final class LocalMediaConfig {
    private final String videoPath;

    LocalMediaConfig(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public static class Buidler {
        private String videoPath;

        public Buidler setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        /**
         * These three ignore their arguments here; smallvideorecord uses them for thumbnail time,
         * compress mode and frame rate.
         */
        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setFramerate(int framerate) {
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(videoPath);
        }
    }
}
