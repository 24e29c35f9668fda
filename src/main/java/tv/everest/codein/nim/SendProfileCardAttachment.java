/*
 * Profile card message, type 16, carrying a user id, a name and a head image string under keys of
 * the same names.
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;

/**
 * 发送名片自定义消息
 */
public class SendProfileCardAttachment extends CustomAttachment{

    /**
     * Wire key names, case included, that both parseData and packData use.
     */
    private final String PROFILE_USER_ID = "profileUserID";
    private final String PROFILE_NAME = "profileName";
    private final String PROFILE_HEADIMG = "profileHeadimg";

    private String profileUserID;
    private String profileName;
    private String profileHeadimg;



    public SendProfileCardAttachment() {
        // 16 is the code that CustomAttachParser maps to this class.
        super(16);
    }

    public SendProfileCardAttachment(String profileUserID, String profileName, String profileHeadimg) {
        this();
        this.profileUserID = profileUserID;
        this.profileName = profileName;
        this.profileHeadimg = profileHeadimg;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each missing key leaves its field null.
        profileUserID = data.getString(PROFILE_USER_ID);
        profileName = data.getString(PROFILE_NAME);
        profileHeadimg = data.getString(PROFILE_HEADIMG);
    }

    @Override
    protected JSONObject packData() {
        // Null fields are put but left out by fastjson's default serialisation, so the receiver
        // reads them back as null.
        JSONObject data = new JSONObject();
        data.put(PROFILE_USER_ID, profileUserID);
        data.put(PROFILE_NAME, profileName);
        data.put(PROFILE_HEADIMG, profileHeadimg);
        return data;
    }

    public String getProfileUserID() {
        return profileUserID;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileHeadimg() {
        return profileHeadimg;
    }
}
