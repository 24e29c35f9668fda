/*
 * Holds a single string id, hi_id, and can be serialized.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class MqttHiBean implements Serializable {
    private String hi_id;

    public String getHi_id() {
        return hi_id;
    }

    public void setHi_id(String hi_id) {
        this.hi_id = hi_id;
    }
}
