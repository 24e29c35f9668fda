/*
 * Payment success message, type 14, carrying a content string and a pay id under the keys
 * "content" and "payId".
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * 付款成功自定义消息
 */
public class PaySuccessAttachment extends CustomAttachment{

    private final String KEY_CONTENT = "content";
    private final String KEY_PAYID = "payId";

    private String content;
    private String payId;

    public PaySuccessAttachment() {
        super(14);
    }

    public PaySuccessAttachment(String content,String payId) {
        this();
        this.content = content;
        this.payId = payId;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null.
        content = data.getString(KEY_CONTENT);
        payId = data.getString(KEY_PAYID);
    }

    @Override
    protected JSONObject packData() {
        // Both keys are always put, and null values drop out of fastjson's default output.
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        data.put(KEY_PAYID,payId);
        return data;
    }

    public String getContent() {
        return content;
    }
}
