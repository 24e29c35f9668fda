// Stand-in for the NetEase IM SDK (com.netease.nimlib): attachment that is a file, with its local path.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String thumbPath;

    public FileAttachment(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    protected Map<String, Object> fields() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("thumbPath", thumbPath);
        return map;
    }

    @Override
    public String toJson(boolean send) {
        return new JSONObject(fields()).toString();
    }
}
