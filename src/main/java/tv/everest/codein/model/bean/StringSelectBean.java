/*
 * Pairs a text value with a selected flag. The one-argument constructor leaves select at false,
 * the two-argument one sets it, and because both are declared, no no-argument constructor exists.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class StringSelectBean  extends BaseBean  implements Serializable {
    private String tx;
    private boolean select;

    public StringSelectBean(String tx) {
        this.tx = tx;
    }

    public StringSelectBean(String tx, boolean select) {
        this.tx = tx;
        this.select = select;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


}
