/*
 * One posted item with its text, date, place, images and hide flag, where only the like state and
 * like count can change after creation.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class DynamicBean extends BaseBean {
    private long id;
    private String date;
    private String text;
    private String loc_addr;
    private List<ImgsBean> imgs;
    /**
     * An int flag rather than a boolean; it and like_num are the only fields here with setters.
     */
    private int like_status;
    private int like_num;
    private int hide;

    public long getId() { return id; }
    public String getDate() { return date; }
    public String getText() { return text; }
    public String getLoc_addr() { return loc_addr; }
    public List<ImgsBean> getImgs() { return imgs; }
    public int getLike_status() { return like_status; }
    public void setLike_status(int like_status) { this.like_status = like_status; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getHide() { return hide; }
}
