/*
 * Holds a list of lists of ChanaResultBean. Unlike most beans in this package, it neither extends
 * BaseBean nor implements Serializable.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ListChanaBean {

    private List<List<ChanaResultBean>> result;

    public List<List<ChanaResultBean>> getResult() {
        return result;
    }

    public void setResult(List<List<ChanaResultBean>> result) {
        this.result = result;
    }
}
