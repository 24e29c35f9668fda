/*
 * Holds a list of NearbyInfo users, the same list type HiInfo carries but without its InfoBean
 * record, and inherits from BaseBean.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

public class NeighborBean extends BaseBean implements Serializable{

    private List<NearbyInfo> users;

    public List<NearbyInfo> getUsers() {
        return users;
    }

    public void setUsers(List<NearbyInfo> users) {
        this.users = users;
    }
}
