/*
 * Serializable holder for one integer, is_old_user, added to BaseBean's fields and read and
 * written through a plain getter and setter.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class VersionBefore3_0_1Bean extends BaseBean implements Serializable{

    private int is_old_user;

    public int getIs_old_user() {
        return is_old_user;
    }

    public void setIs_old_user(int is_old_user) {
        this.is_old_user = is_old_user;
    }
}
