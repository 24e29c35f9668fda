/*
 * Carries a party_id and room_id string pair with accessors, printed by the reflective toString
 * inherited from BaseBean; both stay null until set.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ExerciseIdsBean extends BaseBean  implements Serializable {

    private String party_id;
    private String room_id;

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
