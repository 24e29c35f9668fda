/*
 * Wraps a single BrushBean in the result field, with BaseBean's fields inherited alongside it.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class GetBrushBean extends BaseBean implements Serializable{

    private BrushBean result;

    public BrushBean getResult() {
        return result;
    }

    public void setResult(BrushBean result) {
        this.result = result;
    }
}
