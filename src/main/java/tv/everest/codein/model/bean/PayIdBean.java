/*
 * Holds one String id behind a getter, with no setter.
 */
package tv.everest.codein.model.bean;

public class PayIdBean extends BaseBean {
    private String id;

    public String getId() { return id; }
}
