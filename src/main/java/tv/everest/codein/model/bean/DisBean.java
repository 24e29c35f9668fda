/*
 * Read-only record of one entry: its id, content and date, the sender's uid, nickname and avatar,
 * and the receiver's uid and nickname.
 */
package tv.everest.codein.model.bean;

public class DisBean extends BaseBean {
    private long id;
    private String content;
    private String date;
    private String from_headimg;
    private String from_nickname;
    /**
     * User ids are longs here, while many other beans, such as FriendsOfSup, keep uid as a String.
     */
    private long from_uid;
    private String to_nickname;
    private long to_uid;

    public long getId() { return id; }
    public String getContent() { return content; }
    public String getDate() { return date; }
    public String getFrom_headimg() { return from_headimg; }
    public String getFrom_nickname() { return from_nickname; }
    public long getFrom_uid() { return from_uid; }
    public String getTo_nickname() { return to_nickname; }
    public long getTo_uid() { return to_uid; }
}
