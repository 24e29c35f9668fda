/*
 * Holds a list of DynamicBean posts behind one read-only getter.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class GetDynamics extends BaseBean {
    private List<DynamicBean> result;

    public List<DynamicBean> getResult() { return result; }
}
