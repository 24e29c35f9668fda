/*
 * Read-only view of one post: its date, text and images, an int like_status, its list of DisBean
 * entries, and the LikeUserBean entries of those who liked it.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class DynamicDisBean extends BaseBean {
    private String date;
    private String text;
    private List<DisBean> dis;
    private List<ImgsBean> imgs;
    private int like_status;
    private List<LikeUserBean> like_user;

    public String getDate() { return date; }
    public String getText() { return text; }
    public List<DisBean> getDis() { return dis; }
    public List<ImgsBean> getImgs() { return imgs; }
    public int getLike_status() { return like_status; }
    public List<LikeUserBean> getLike_user() { return like_user; }
}
