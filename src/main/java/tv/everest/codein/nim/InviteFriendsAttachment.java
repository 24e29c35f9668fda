package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * Party invitation message, type 11, carrying nine string fields from partyId to partyAddress,
 * each under its own key in the data object. parseData and packData use the same keys, so a packed
 * attachment parses back into the same values as long as no field is null. The setters let a
 * caller change fields before the attachment is sent.
 */
public class InviteFriendsAttachment extends CustomAttachment {
    /**
     * These key strings are the wire names that both parseData and packData use. Changing one
     * breaks the reading of messages sent with the old name.
     */
    private final String KEY_PARTY_ID = "partyId";
    private final String KEY_PARTY_IMG = "partyImg";
    private final String KEY_PARTY_NAME = "partyName";
    /**
     * The key is "partyisIn" with a lower-case "is", unlike the other keys, and both sender and
     * receiver must match it exactly.
     */
    private final String KEY_PARTY_IS_IN = "partyisIn";
    private final String KEY_ROOM_ID = "roomId";
    private final String KEY_PARTY_HEAD_IMG = "partyHeadImg";
    private final String KEY_PARTY_START_TIME = "partyStartTime";
    private final String KEY_PARTY_END_TIME = "partyEndTime";
    private final String KEY_PARTY_ADDRESS = "partyAddress";

    private String partyId;
    private String partyImg;
    private String partyName;
    /**
     * Held as a string, not a boolean, so whatever text the sender put is passed through
     * unchanged.
     */
    private String partyisIn;
    private String roomId;
    private String partyHeadImg;
    private String partyStartTime;
    private String partyEndTime;
    private String partyAddress;

    /**
     * CustomAttachParser uses this no-argument form and then fills the fields from data.
     */
    public InviteFriendsAttachment() {
        super(11);
    }

    /**
     * Used when composing a message to send; the type code still comes from the chained
     * no-argument constructor.
     */
    public InviteFriendsAttachment(String partyId, String partyImg, String partyName, String partyisIn, String roomId, String partyHeadImg, String partyStartTime, String partyEndTime, String partyAddress) {
        this();
        this.partyId = partyId;
        this.partyImg = partyImg;
        this.partyName = partyName;
        this.partyisIn = partyisIn;
        this.roomId = roomId;
        this.partyHeadImg = partyHeadImg;
        this.partyStartTime = partyStartTime;
        this.partyEndTime = partyEndTime;
        this.partyAddress = partyAddress;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Any key missing from data leaves its field null, and a non-string value is stored as its
        // string form.
        partyId = data.getString(KEY_PARTY_ID);
        partyImg = data.getString(KEY_PARTY_IMG);
        partyName = data.getString(KEY_PARTY_NAME);
        partyisIn = data.getString(KEY_PARTY_IS_IN);
        roomId = data.getString(KEY_ROOM_ID);
        partyHeadImg = data.getString(KEY_PARTY_HEAD_IMG);
        partyStartTime = data.getString(KEY_PARTY_START_TIME);
        partyEndTime = data.getString(KEY_PARTY_END_TIME);
        partyAddress = data.getString(KEY_PARTY_ADDRESS);
    }

    @Override
    protected JSONObject packData() {
        // All nine keys are put even when their value is null. fastjson's default output drops
        // null values, so such fields are absent from the sent JSON and read back as null.
        JSONObject data = new JSONObject();
        data.put(KEY_PARTY_ID, partyId);
        data.put(KEY_PARTY_IMG, partyImg);
        data.put(KEY_PARTY_NAME, partyName);
        data.put(KEY_PARTY_IS_IN, partyisIn);
        data.put(KEY_ROOM_ID, roomId);
        data.put(KEY_PARTY_HEAD_IMG, partyHeadImg);
        data.put(KEY_PARTY_START_TIME, partyStartTime);
        data.put(KEY_PARTY_END_TIME, partyEndTime);
        data.put(KEY_PARTY_ADDRESS, partyAddress);
        return data;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyImg() {
        return partyImg;
    }

    public void setPartyImg(String partyImg) {
        this.partyImg = partyImg;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    /**
     * Returns the raw string despite the is-prefix.
     */
    public String isPartyisIn() {
        return partyisIn;
    }

    public void setPartyisIn(String partyisIn) {
        this.partyisIn = partyisIn;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPartyHeadImg() {
        return partyHeadImg;
    }

    public void setPartyHeadImg(String partyHeadImg) {
        this.partyHeadImg = partyHeadImg;
    }

    public String getPartyStartTime() {
        return partyStartTime;
    }

    public void setPartyStartTime(String partyStartTime) {
        this.partyStartTime = partyStartTime;
    }

    public String getPartyEndTime() {
        return partyEndTime;
    }

    public void setPartyEndTime(String partyEndTime) {
        this.partyEndTime = partyEndTime;
    }

    public String getPartyAddress() {
        return partyAddress;
    }

    public void setPartyAddress(String partyAddress) {
        this.partyAddress = partyAddress;
    }

    /**
     * Returns the key name "partyId", not the field value.
     */
    public String getKEY_PARTY_ID() {
        return KEY_PARTY_ID;
    }
}
