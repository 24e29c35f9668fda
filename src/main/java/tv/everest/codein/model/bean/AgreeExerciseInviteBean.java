/*
 * Exposes one room_id String, and the class gives no way to change it.
 */
package tv.everest.codein.model.bean;

public class AgreeExerciseInviteBean extends BaseBean {
    private String room_id;

    public String getRoom_id() { return room_id; }
}
