/*
 * A custom IM attachment with type 12 and a single content string, read in parseData and written
 * back in packData.
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * Exercise-over tip message, type 12. Its text travels as a string under "content".
 */
public class ExerciseOverAttachment extends CustomAttachment {
    /**
     * KEY_CONTENT is an instance field, not static, so each attachment holds its own reference to
     * the key.
     */
    private final String KEY_CONTENT = "content";

    private String content;

    public ExerciseOverAttachment() {
        super(12);
    }

    @Override
    protected void parseData(JSONObject data) {
        // content stays null when the key is absent.
        content = data.getString(KEY_CONTENT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        return data;
    }

    public String getContent() {
        return content;
    }
}
