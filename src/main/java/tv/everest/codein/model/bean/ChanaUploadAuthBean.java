/*
 * Pairs an id with a sign String, and both are read-only here.
 */
package tv.everest.codein.model.bean;

public class ChanaUploadAuthBean extends BaseBean {
    private String id;
    private String sign;

    public String getId() { return id; }
    public String getSign() { return sign; }
}
