package tv.everest.codein.model.bean;

import java.util.List;

public class TodoBean extends BaseBean {
    private int gid;
    private String name;
    /**
     * content is null until set, and setContent keeps the caller's own list, not a copy.
     */
    private List<ContentBean> content;

    public int getGid() { return gid; }
    public void setGid(int gid) { this.gid = gid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<ContentBean> getContent() { return content; }
    public void setContent(List<ContentBean> content) { this.content = content; }
}
