/*
 * Describes a group chat, which carries either a circle or a party.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class GroupChatInfo extends BaseBean implements Serializable {
    private String kind;
    private CircleDetailBean circle;
    private PartyBean party;

    /**
     * The constructor stores all three values as given and does not check which of circle or party
     * is set, or whether either is set. Callers must read kind to know which one to use.
     */
    public GroupChatInfo(String kind, CircleDetailBean circle, PartyBean party) {
        this.kind = kind;
        this.circle = circle;
        this.party = party;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public CircleDetailBean getCircle() {
        return circle;
    }

    public void setCircle(CircleDetailBean circle) {
        this.circle = circle;
    }

    public PartyBean getParty() {
        return party;
    }

    public void setParty(PartyBean party) {
        this.party = party;
    }
}
