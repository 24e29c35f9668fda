/*
 * Carries a list of Long ids, which callers can read through one getter but never set.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class AddHeadimgBean extends BaseBean {
    private List<Long> ids;

    public List<Long> getIds() { return ids; }
}
