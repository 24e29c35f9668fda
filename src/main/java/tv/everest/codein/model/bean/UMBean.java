/*
 * Carries a bound flag and a UserInfo, both read-only here.
 */
package tv.everest.codein.model.bean;

public class UMBean extends BaseBean {
    private boolean bound;
    private UserInfo user;

    public boolean isBound() { return bound; }
    public UserInfo getUser() { return user; }
}
