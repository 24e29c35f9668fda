// Stand-in for smallvideorecord (com.zero.smallvideorecord): there is no encoder here, so every compression
// reports failure and writes no file.
package com.zero.smallvideorecord;

import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

public class LocalMediaCompress {
    public LocalMediaCompress(LocalMediaConfig config) {
    }

    public OnlyCompressOverBean startCompress() {
        return new OnlyCompressOverBean(false, null);
    }
}
