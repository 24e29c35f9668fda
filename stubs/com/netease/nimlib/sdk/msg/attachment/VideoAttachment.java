// Stand-in for the NetEase IM SDK (com.netease.nimlib): video attachment with its length (ms) and frame size.
package com.netease.nimlib.sdk.msg.attachment;

import java.util.Map;

public class VideoAttachment extends FileAttachment {
    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(String path, long duration, int width, int height) {
        super(path);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    protected Map<String, Object> fields() {
        Map<String, Object> map = super.fields();
        map.put("dur", duration);
        map.put("w", width);
        map.put("h", height);
        return map;
    }
}
