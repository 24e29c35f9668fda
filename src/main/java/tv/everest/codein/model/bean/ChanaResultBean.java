/*
 * Read-only record of one posted item: its ids, the author's nickname and avatar, the image and
 * video URIs, view and like counts, two int flags and a time string.
 */
package tv.everest.codein.model.bean;

public class ChanaResultBean extends BaseBean {
    private String id;
    private String uid;
    private String nickname;
    private String headimg;
    private String img_uri;
    private String video_ori_uri;
    private int view_num;
    private int like_num;
    /**
     * Kept as an int rather than a boolean, so an instance with no value set reads 0.
     */
    private int liked;
    private int viewed;
    private String unix_time;

    public String getId() { return id; }
    public String getUid() { return uid; }
    public String getNickname() { return nickname; }
    public String getHeadimg() { return headimg; }
    public String getImg_uri() { return img_uri; }
    public String getVideo_ori_uri() { return video_ori_uri; }
    public int getView_num() { return view_num; }
    public int getLike_num() { return like_num; }
    public int getLiked() { return liked; }
    public int getViewed() { return viewed; }
    public String getUnix_time() { return unix_time; }
}
