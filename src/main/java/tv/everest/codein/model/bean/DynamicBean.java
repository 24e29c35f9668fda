package tv.everest.codein.model.bean;

import java.util.List;

public class DynamicBean extends BaseBean {
    private long id;
    private String date;
    private String text;
    private String loc_addr;
    private List<ImgsBean> imgs;
    private int like_status;
    private int like_num;
    private int hide;

    public long getId() { return id; }
    public String getDate() { return date; }
    public String getText() { return text; }
    public String getLoc_addr() { return loc_addr; }
    public List<ImgsBean> getImgs() { return imgs; }
    public int getLike_status() { return like_status; }
    public int getLike_num() { return like_num; }
    public int getHide() { return hide; }
}
