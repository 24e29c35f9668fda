// Stand-in for the NetEase IM SDK (com.netease.nimlib): voice attachment with its length (ms).
package com.netease.nimlib.sdk.msg.attachment;

import java.util.Map;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(String path, long duration) {
        super(path);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    protected Map<String, Object> fields() {
        Map<String, Object> map = super.fields();
        map.put("dur", duration);
        return map;
    }
}
