/*
 * Couples a GroupBean with a check flag, and neither of them has a setter.
 */
package tv.everest.codein.model.bean;

public class ChangeGroupBean extends BaseBean {
    private GroupBean group;
    private boolean check;

    public GroupBean getGroup() { return group; }
    public boolean isCheck() { return check; }
}
