/*
 * Holds two string keywords and a password field, and inherits whatever BaseBean declares. It is
 * Serializable, so it can be passed whole between components.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class GameStartBean extends BaseBean implements Serializable {
    private String keyword;
    private String passwd;
    private String keyword1;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }
}
