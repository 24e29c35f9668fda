/*
 * Turns the JSON of an incoming custom message into a typed attachment. It reads a numeric "type"
 * and a "data" object, picks the matching CustomAttachment subclass and lets that subclass fill
 * itself from data. packData builds the same envelope for sending, so the two methods are
 * counterparts.
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import tv.everest.codein.util.LogUtil;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

  private static final String KEY_TYPE = "type";
  private static final String KEY_DATA = "data";

  @Override
  public MsgAttachment parse(String json){
    LogUtil.i("sasas","osad---asa---"+json);
    CustomAttachment attachment = null;
    try {
      JSONObject object = JSON.parseObject(json);
      // Unboxing throws if "type" is absent. Any exception here is logged, and whatever
      // attachment was already assigned, possibly null, is returned.
      int type = object.getInteger(KEY_TYPE);
      JSONObject data = object.getJSONObject(KEY_DATA);
      // Each code from 10 to 16 maps to one subclass; any other code falls back to
      // DefaultCustomAttachment, which keeps the raw data text.
      switch (type) {
        case 16:
          attachment = new SendProfileCardAttachment();
          break;
        case 10:
          attachment = new SendEmojiAttachment();
          break;
        case 11:
          attachment = new InviteFriendsAttachment();
          break;
        case 12:
          attachment = new ExerciseOverAttachment();
          break;
        case 13:
          attachment = new GroupCollectionAttachment();
          break;
        case 14:
          attachment = new PaySuccessAttachment();
          break;
        case 15:
          attachment = new InviteFriendsToCircleAttachment();
          break;
        default:
          attachment = new DefaultCustomAttachment();
          break;
      }
      // If data is absent, fromJson does nothing and the subclass fields stay unset.
      attachment.fromJson(data);
    }catch (Exception e){
      LogUtil.e("CustomAttachParser", "Failed to parse custom attachment: " + json + " " + e);
    }
      return attachment;
  }

  public static String packData(int type, JSONObject data) {
    JSONObject object = new JSONObject();
    object.put(KEY_TYPE, type);
    // A null data object leaves the key out, giving for example {"type":0}, which parse turns into
    // a DefaultCustomAttachment with no content.
    if (data != null) {
      object.put(KEY_DATA, data);
    }
    return object.toJSONString();
  }
}
