/*
 * A tag with key, val, color and like counters, all settable; Tags.DefineBean extends it unchanged
 * and SearchTags lists it.
 */
package tv.everest.codein.model.bean;

public class TagsBean extends BaseBean {
    private String key;
    private String val;
    private int color;
    private int like_num;
    /**
     * like_num and like_status are stored as given, with no check that they agree.
     */
    private int like_status;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getVal() { return val; }
    public void setVal(String val) { this.val = val; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getLike_num() { return like_num; }
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getLike_status() { return like_status; }
    public void setLike_status(int like_status) { this.like_status = like_status; }
}
