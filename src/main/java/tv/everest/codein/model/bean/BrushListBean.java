/*
 * Pairs a list of UserInfo results with an int liked count, and both are read-only.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class BrushListBean extends BaseBean {
    private List<UserInfo> result;
    private int liked;

    public List<UserInfo> getResult() { return result; }
    public int getLiked() { return liked; }
}
