/*
 * Carries an int liked and a long to_uid with getters and setters, printed through the reflective
 * toString inherited from BaseBean.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class BrushPassSupLikeResultBean extends BaseBean implements Serializable {
    private int liked;

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(long to_uid) {
        this.to_uid = to_uid;
    }

    /**
     * Declared after its accessors; the order has no effect on them.
     */
    private long to_uid;
}
