package tv.everest.codein.model.bean;

import java.util.List;

public class Tags extends BaseBean {
    private List<TagsBean> tags;
    private List<DefineBean> define;

    public List<TagsBean> getTags() { return tags; }
    public List<DefineBean> getDefine() { return define; }

    /** A tag definition: the same fields as TagsBean. */
    public static class DefineBean extends TagsBean {
    }
}
