/*
 * Holds the ci_id and room_id strings as a pair, each with a getter and setter, and prints both
 * through the reflective toString inherited from BaseBean.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class CreateCircleBean extends BaseBean implements Serializable {

    private String ci_id;
    private String room_id;


    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
