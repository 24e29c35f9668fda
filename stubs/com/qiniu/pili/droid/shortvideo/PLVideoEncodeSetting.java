// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): video encoding settings, kept only.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    int width;
    int height;
    private int bitrate;
    private boolean hwCodecEnabled;

    /**
     * The size stays 0 until set in this stub, whereas Qiniu's starts at a preset.
     */
    public PLVideoEncodeSetting(Context context) {
    }

    public void setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }
}
