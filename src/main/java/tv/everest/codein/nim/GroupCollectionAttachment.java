/*
 * Group payment collection message, type 13, carrying a list of GroupCollectionBean members plus a
 * pay id and a party id. The members travel as a JSON array, and reading them back goes through
 * Gson rather than fastjson.
 */
package tv.everest.codein.nim;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.everest.codein.model.bean.GroupCollectionBean;

/**
 * 多人收款自定义消息
 */
public class GroupCollectionAttachment extends CustomAttachment {


    private final String KEY_MEMBERS = "members";
    private final String KEY_PAYID = "payId";
    private final String KEY_PARTYID = "partyId";

    private List<GroupCollectionBean> members;
    private String payId;
    private String partyId;

    public GroupCollectionAttachment() {
        super(13);
    }

    public GroupCollectionAttachment(List<GroupCollectionBean> members,String payId,String partyId) {
        this();
        this.members = members;
        this.payId = payId;
        this.partyId = partyId;
    }

    @Override
    protected void parseData(JSONObject data) {
        Gson gson = new Gson();
        // getString gives the members array as JSON text, which Gson maps to the bean list. A
        // missing key gives null text, and Gson then returns null.
        String mem = data.getString(KEY_MEMBERS);
        members =gson.fromJson(mem,new TypeToken<List<GroupCollectionBean>>(){}.getType());
        payId = data.getString(KEY_PAYID);
        partyId = data.getString(KEY_PARTYID);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The list is put as an object, so fastjson serialises it as an array of each bean's
        // properties.
        data.put(KEY_MEMBERS, members);
        data.put(KEY_PAYID, payId);
        data.put(KEY_PARTYID, partyId);
        return data;
    }

    public List<GroupCollectionBean> getMembers() {
        return members;
    }

    public String getPayId() {
        return payId;
    }

    public String getPartyId() {
        return partyId;
    }

}
