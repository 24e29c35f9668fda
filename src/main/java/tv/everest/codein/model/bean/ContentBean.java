/*
 * Mutable item with an int id, a name, two image fields, a label and a big image, where every
 * field except bigimg has a setter.
 */
package tv.everest.codein.model.bean;

public class ContentBean extends BaseBean {
    private int id;
    private String name;
    private String img;
    private String img_file;
    private String label;
    /**
     * Read-only, unlike the other fields, because it has a getter but no setter.
     */
    private String bigimg;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getImg_file() { return img_file; }
    public void setImg_file(String img_file) { this.img_file = img_file; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getBigimg() { return bigimg; }
}
