package tv.everest.codein.model.bean;

public class ThinkStatusBean extends BaseBean {
    private long uid;
    private String nickname;
    private String headimg;
    /**
     * lat and lng are strings here but doubles in UserInfo, so copying between the two needs a
     * parse or a format.
     */
    private String lat;
    private String lng;
    private String last_lbs;
    private String accuracy;
    private StatusBean.TodoBean todo;
    private int chana_count;
    private int chana_unview;

    public long getUid() { return uid; }
    public String getNickname() { return nickname; }
    public String getHeadimg() { return headimg; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getLast_lbs() { return last_lbs; }
    public void setLast_lbs(String last_lbs) { this.last_lbs = last_lbs; }
    public void setAccuracy(String accuracy) { this.accuracy = accuracy; }
    public StatusBean.TodoBean getTodo() { return todo; }
    public int getChana_count() { return chana_count; }
    public int getChana_unview() { return chana_unview; }
}
