/*
 * Describes one person: uid, name, contact, status, nickname, avatar, an int type and num, a
 * requested flag and friend_num. The ten-argument constructor fills every field in declaration
 * order, and the empty one leaves them at their defaults for filling setter by setter.
 */
package tv.everest.codein.model.bean;

/** greenDAO entity, stored by FriendsOfSupDao. */
public class FriendsOfSup {
    private String uid;
    private String name;
    private String contact;
    private String status;
    private String nickname;
    private String headimg;
    /**
     * type and num are ints, so an instance made with the empty constructor reads 0 for both until
     * they are set.
     */
    private int type;
    private int num;
    private boolean requested;
    private String friend_num;

    /**
     * The argument order matches the field order, so swapping two String arguments still compiles
     * but stores the values in the wrong fields.
     */
    public FriendsOfSup(String uid, String name, String contact, String status, String nickname, String headimg, int type, int num, boolean requested, String friend_num) {
        this.uid = uid;
        this.name = name;
        this.contact = contact;
        this.status = status;
        this.nickname = nickname;
        this.headimg = headimg;
        this.type = type;
        this.num = num;
        this.requested = requested;
        this.friend_num = friend_num;
    }

    public FriendsOfSup() {
    }

    public String getUid() { return this.uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }
    public String getContact() { return this.contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getStatus() { return this.status; }
    public void setStatus(String status) { this.status = status; }
    public String getNickname() { return this.nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return this.headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getType() { return this.type; }
    public void setType(int type) { this.type = type; }
    public int getNum() { return this.num; }
    public void setNum(int num) { this.num = num; }
    /**
     * Reads the same field as isRequested below, so both getters return requested.
     */
    public boolean getRequested() { return this.requested; }
    public void setRequested(boolean requested) { this.requested = requested; }
    public String getFriend_num() { return this.friend_num; }
    public void setFriend_num(String friend_num) { this.friend_num = friend_num; }
    /**
     * Returns the same field as getRequested, under the is- prefix.
     */
    public boolean isRequested() { return this.requested; }
}
