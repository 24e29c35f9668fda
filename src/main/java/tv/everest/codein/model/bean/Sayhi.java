/*
 * Holds an id string and an int timeout as plain stored values; timeout is 0 when never set, and
 * this class fixes no unit for it.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class Sayhi extends BaseBean implements Serializable {
    private String hi_id;
    private int timeout;

    public String getHi_id() {
        return hi_id;
    }

    public void setHi_id(String hi_id) {
        this.hi_id = hi_id;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
