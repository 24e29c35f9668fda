package tv.everest.codein.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts the app's push payload on an outgoing message: {"media": {uid, sessionType, partyId, kind,
 * state}}. uid is the own uid in P2P sessions and the team id in team sessions, sessionType is "1"
 * for a team and "0" otherwise. Notification taps read "uid" (MapFragment) and "partyId"
 * (GroupCollectionDetailActivity) back from it. Only sendMessage also sends the message; the other
 * names only prepare it and the caller sends.
 */
public class NimMessageSender {

    public static void attachExtension(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
    }

    public static void prepareMessage(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
    }

    public static void send(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
    }

    public static void setExtension(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
    }

    public static void setMessageExtension(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
    }

    public static void sendMessage(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        setPushPayload(message, uid, sessionType, partyId, kind, state);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    private static void setPushPayload(IMMessage message, String uid, String sessionType, String partyId, int kind, String state) {
        Map<String, Object> media = new HashMap<>();
        media.put("uid", uid);
        media.put("sessionType", sessionType);
        media.put("partyId", partyId);
        media.put("kind", kind);
        media.put("state", state);
        Map<String, Object> payload = new HashMap<>();
        payload.put("media", media);
        message.setPushPayload(payload);
    }
}
