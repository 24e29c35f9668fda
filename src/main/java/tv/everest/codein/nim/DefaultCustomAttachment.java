/*
 * Fallback attachment for unrecognised type codes; it keeps the data object as raw JSON text under
 * type 0.
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * 已知消息类型之外的所有自定义消息，均通过通用的json来解析
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        // If parsing yields nothing or throws, null is returned and the exception is ignored, so
        // the sent envelope has no data key.
        JSONObject data = null;
        try {
            data = JSONObject.parseObject(content);
        } catch (Exception e) {
        }
        return data;
    }

    public String getContent() {
        return content;
    }
}
