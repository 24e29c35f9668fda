/*
 * Holds a single String id, exposed through a getter only.
 */
package tv.everest.codein.model.bean;

public class IdBean extends BaseBean {
    private String id;

    public String getId() { return id; }
}
