/*
 * Mutable row for a list of people: an id, name, image, a pinYin key and a checked flag, each read
 * and written through its own pair of accessors.
 */
package tv.everest.codein.model.bean;

public class AitListBean extends BaseBean {
    private String id;
    private String name;
    private String img;
    private String pinYin;
    /**
     * Selection state, which starts false for a new instance because boolean fields default to
     * false.
     */
    private boolean checked;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPinYin() { return pinYin; }
    public void setPinYin(String pinYin) { this.pinYin = pinYin; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
