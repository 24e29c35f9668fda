/*
 * Carries a list of FriendsOfSup, the same entity type that FriendsOfSupDao stores in the
 * database. It does not extend BaseBean.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

public class MayKnowListBean implements Serializable{

    private List<FriendsOfSup> users;

    public List<FriendsOfSup> getUsers() {
        return users;
    }

    public void setUsers(List<FriendsOfSup> users) {
        this.users = users;
    }
}
