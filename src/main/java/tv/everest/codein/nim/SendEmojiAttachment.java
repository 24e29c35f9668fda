/*
 * Emoji message, type 10, holding one string, imMessageId, that is sent under the key "sendEmoji".
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * 发送表情自定义消息
 */
public class SendEmojiAttachment extends CustomAttachment{

    private final String SEND_EMOJI = "sendEmoji";

    private String imMessageId;

    public SendEmojiAttachment() {
        super(10);
    }

    public SendEmojiAttachment(String imgId) {
        this();
        this.imMessageId = imgId;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The cast throws if the value is not a string. CustomAttachParser catches that and
        // returns this attachment with imMessageId still null.
        imMessageId = (String) data.get(SEND_EMOJI);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(SEND_EMOJI, imMessageId);
        return data;
    }




    public String getImMessageId() {
        return imMessageId;
    }
}
