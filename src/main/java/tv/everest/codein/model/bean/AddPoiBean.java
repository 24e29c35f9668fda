/*
 * Carries one String id that callers can read but never set.
 */
package tv.everest.codein.model.bean;

public class AddPoiBean extends BaseBean {
    private String id;

    public String getId() { return id; }
}
