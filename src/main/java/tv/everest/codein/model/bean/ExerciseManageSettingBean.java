/*
 * Holds three settings, audit, modify and invite, as strings with plain getters and setters; no
 * value is parsed or checked, so any text, or null, is kept as given.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ExerciseManageSettingBean extends BaseBean implements Serializable {

    private String audit;
    private String modify;
    private String invite;


    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }


}
