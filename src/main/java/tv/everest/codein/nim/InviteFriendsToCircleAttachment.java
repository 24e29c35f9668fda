package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * Invitation to join a circle, type 15, carrying six string fields from circleId to
 * circleMemberCount. parseData reads each field from its own key in the data object and packData
 * writes it back under the same key. A packed attachment therefore parses back into the same
 * values as long as no field is null.
 */
public class InviteFriendsToCircleAttachment extends CustomAttachment {

    /**
     * These are the wire names shared by parseData and packData; "circleisIn" keeps its lower-case
     * "is", and the receiver must match each name exactly.
     */
    private final String KEY_CIRCLE_ID = "circleId";
    private final String KEY_CIRCLE_IMG = "circleImg";
    private final String KEY_CIRCLE_NAME = "circleName";
    private final String KEY_CIRCLE_IS_IN = "circleisIn";
    private final String KEY_CIRCLE_ROOM_ID = "circleRoomId";
    private final String KEY_CIRCLE_MEMBER_COUNT = "circleMemberCount";

    private String circleId;
    private String circleImg;
    private String circleName;
    private String circleisIn;
    private String circleRoomId;
    /**
     * The member count is kept as a string, so no number parsing or range check happens here.
     */
    private String circleMemberCount;

    public InviteFriendsToCircleAttachment() {
        // Type 15 is the code that CustomAttachParser maps to this class.
        super(15);
    }

    /**
     * Used on the sending side; the type code comes from the chained constructor.
     */
    public InviteFriendsToCircleAttachment(String circleId, String circleImg, String circleName, String circleisIn, String circleRoomId, String circleMemberCount) {
        this();
        this.circleId = circleId;
        this.circleImg = circleImg;
        this.circleName = circleName;
        this.circleisIn = circleisIn;
        this.circleRoomId = circleRoomId;
        this.circleMemberCount = circleMemberCount;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Missing keys leave their fields null, and non-string values are stored as their string
        // form.
        circleId = data.getString(KEY_CIRCLE_ID);
        circleImg = data.getString(KEY_CIRCLE_IMG);
        circleName = data.getString(KEY_CIRCLE_NAME);
        circleisIn = data.getString(KEY_CIRCLE_IS_IN);
        circleRoomId = data.getString(KEY_CIRCLE_ROOM_ID);
        circleMemberCount = data.getString(KEY_CIRCLE_MEMBER_COUNT);
    }

    @Override
    protected JSONObject packData() {

        // Null fields are put as null and, with fastjson's default output, left out of the sent
        // JSON.
        JSONObject data = new JSONObject();
        data.put(KEY_CIRCLE_ID, circleId);
        data.put(KEY_CIRCLE_IMG, circleImg);
        data.put(KEY_CIRCLE_NAME, circleName);
        data.put(KEY_CIRCLE_IS_IN, circleisIn);
        data.put(KEY_CIRCLE_ROOM_ID, circleRoomId);
        data.put(KEY_CIRCLE_MEMBER_COUNT, circleMemberCount);

        return data;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleImg() {
        return circleImg;
    }

    public void setCircleImg(String circleImg) {
        this.circleImg = circleImg;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleisIn() {
        return circleisIn;
    }

    public void setCircleisIn(String circleisIn) {
        this.circleisIn = circleisIn;
    }

    public String getCircleRoomId() {
        return circleRoomId;
    }

    public void setCircleRoomId(String circleRoomId) {
        this.circleRoomId = circleRoomId;
    }

    public String getCircleMemberCount() {
        return circleMemberCount;
    }

    public void setCircleMemberCount(String circleMemberCount) {
        this.circleMemberCount = circleMemberCount;
    }
}
