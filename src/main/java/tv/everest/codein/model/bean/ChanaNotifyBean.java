/*
 * Holds a list of String results, exposed only through getResult.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ChanaNotifyBean extends BaseBean {
    private List<String> result;

    public List<String> getResult() { return result; }
}
