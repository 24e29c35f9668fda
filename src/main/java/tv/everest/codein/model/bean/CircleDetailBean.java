/*
 * Describes one circle in detail: its identity, icon, intro, condition, entry and member rules,
 * my_status, owner, room id, position, its own member entry and the member list. Only the icon can
 * change after creation, because every other field has a getter alone.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class CircleDetailBean extends BaseBean {
    private String id;
    private String name;
    private String icon;
    private String intro;
    private String condition;
    private String created_at;
    private String entry_kind;
    private String member_grant;
    private String member_invite;
    private String my_status;
    private String owner;
    private String room_id;
    private String lat;
    private String lng;
    /**
     * A single member entry, of the same MemberBean type that is used for each item in the member
     * list.
     */
    private MemberBean my_member;
    private List<MemberBean> member;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    /**
     * The only setter in the outer class, so code that swaps the icon updates this object in place
     * instead of rebuilding it.
     */
    public void setIcon(String icon) { this.icon = icon; }
    public String getIntro() { return intro; }
    public String getCondition() { return condition; }
    public String getCreated_at() { return created_at; }
    public String getEntry_kind() { return entry_kind; }
    public String getMember_grant() { return member_grant; }
    public String getMember_invite() { return member_invite; }
    public String getMy_status() { return my_status; }
    public String getOwner() { return owner; }
    public String getRoom_id() { return room_id; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public MemberBean getMy_member() { return my_member; }
    public List<MemberBean> getMember() { return member; }

    /**
     * Static nested type shared by my_member and the member list, with five String fields that all
     * have getters only.
     */
    public static class MemberBean extends BaseBean {
        private String uid;
        private String nickname;
        private String headimg;
        private String user_kind;
        private String loc_share;

        public String getUid() { return uid; }
        public String getNickname() { return nickname; }
        public String getHeadimg() { return headimg; }
        public String getUser_kind() { return user_kind; }
        public String getLoc_share() { return loc_share; }
    }
}
