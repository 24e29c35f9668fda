/*
 * Serializable holder for four strings, bound, ali_uid, ali_name and ali_img, added to BaseBean's
 * fields. They are accessed only through plain getters and setters, with no checks or conversion.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class ZhifubaoBindInfoBean extends BaseBean implements Serializable{

    /**
     * Kept as a String, so any interpretation of its value is left to callers.
     */
    private String bound;
    private String ali_uid;
    private String ali_name;
    private String ali_img;

    public String getBound() {
        return bound;
    }

    public void setBound(String bound) {
        this.bound = bound;
    }

    public String getAli_uid() {
        return ali_uid;
    }

    public void setAli_uid(String ali_uid) {
        this.ali_uid = ali_uid;
    }

    public String getAli_name() {
        return ali_name;
    }

    public void setAli_name(String ali_name) {
        this.ali_name = ali_name;
    }

    public String getAli_img() {
        return ali_img;
    }

    public void setAli_img(String ali_img) {
        this.ali_img = ali_img;
    }
}
