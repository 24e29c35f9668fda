/*
 * Wraps a list of ChanaResultBean under result, stored and returned by reference and possibly
 * null.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class SingChanaBean extends BaseBean {
    private List<ChanaResultBean> result;

    public List<ChanaResultBean> getResult() {
        return result;
    }

    public void setResult(List<ChanaResultBean> result) {
        this.result = result;
    }

}
