/*
 * Holds pending apply counts for two kinds of item, a party and a circle, each in its own nested
 * class with one apply_num string.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ExerciseApplyUnreadNumBean extends BaseBean implements Serializable {

    private PartyBean party;
    private CircleBean circle;

    public PartyBean getParty() {
        return party;
    }

    public void setParty(PartyBean party) {
        this.party = party;
    }

    public CircleBean getCircle() {
        return circle;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    /**
     * This nested PartyBean is a different class from the top-level PartyBean used by
     * AllExerciseBean; inside this file the name resolves to the nested one.
     */
    public static class PartyBean implements Serializable{

        private String apply_num;

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }
    }

    public static class CircleBean  implements Serializable{

        private String apply_num;

        public String getApply_num() {
            return apply_num;
        }

        public void setApply_num(String apply_num) {
            this.apply_num = apply_num;
        }
    }
}
