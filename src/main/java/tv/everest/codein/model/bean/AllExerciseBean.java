/*
 * Holds three lists of PartyBean entries, grouped as nearby, mine and friend, each with a plain
 * getter and setter; toString comes from the reflective output inherited from BaseBean.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

public class AllExerciseBean extends BaseBean implements Serializable {




    /**
     * Each list stays null until its setter is called; nothing here creates an empty list.
     */
    private List<PartyBean> nearby;

    public List<PartyBean> getNearby() {
        return nearby;
    }

    public void setNearby(List<PartyBean> nearby) {
        this.nearby = nearby;
    }


    private List<PartyBean> mine;

    public List<PartyBean> getMine() {
        return mine;
    }

    public void setMine(List<PartyBean> mine) {
        this.mine = mine;
    }

    private List<PartyBean> friend;

    public List<PartyBean> getFriend() {
        return friend;
    }

    public void setFriend(List<PartyBean> friend) {
        this.friend = friend;
    }
}
