/*
 * Wraps one DisBean in the dis field; it does not extend BaseBean, so toString is the default from
 * Object.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class CommentDisBean implements Serializable {

    private DisBean dis;


    public DisBean getDis() {
        return dis;
    }

    public void setDis(DisBean dis) {
        this.dis = dis;
    }

}
