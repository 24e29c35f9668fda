/*
 * Serializable holder for a single ci_id string; it does not extend BaseBean, so toString is the
 * default from Object.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class CircleApplyPassBean implements Serializable{

    private String ci_id;


    public String getCi_id() {
        return ci_id;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }
}
