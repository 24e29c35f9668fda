/*
 * Wraps a list of TagsBean entries; getTags returns that list itself.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class SearchTags extends BaseBean {
    private List<TagsBean> tags;

    public List<TagsBean> getTags() { return tags; }
}
