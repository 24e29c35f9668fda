/*
 * Holds two ThinkStatusBean lists, user and c_friend, and each is read through its own getter.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ExercisesBean extends BaseBean {
    private List<ThinkStatusBean> user;
    private List<ThinkStatusBean> c_friend;

    public List<ThinkStatusBean> getUser() { return user; }
    public List<ThinkStatusBean> getC_friend() { return c_friend; }
}
