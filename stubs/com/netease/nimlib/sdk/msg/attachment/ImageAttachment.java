// Stand-in for the NetEase IM SDK (com.netease.nimlib): picture attachment; a local picture is its own thumbnail.
package com.netease.nimlib.sdk.msg.attachment;

import java.util.Map;

public class ImageAttachment extends FileAttachment {
    private final int width;
    private final int height;

    public ImageAttachment(String path, int width, int height) {
        super(path);
        thumbPath = path;
        this.width = width;
        this.height = height;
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
        map.put("w", width);
        map.put("h", height);
        return map;
    }
}
