/*
 * Describes one user by nickname, alias, group list and whether they are a friend. The alias and
 * group list can be replaced, while nickname and is_friend cannot.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class FriendInfo extends BaseBean {
    private String nickname;
    private String alias_name;
    private List<GroupBean> group;
    private boolean is_friend;

    public String getNickname() { return nickname; }
    public String getAlias_name() { return alias_name; }
    public void setAlias_name(String alias_name) { this.alias_name = alias_name; }
    public List<GroupBean> getGroup() { return group; }
    public void setGroup(List<GroupBean> group) { this.group = group; }
    public boolean isIs_friend() { return is_friend; }
}
