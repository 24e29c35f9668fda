/*
 * Pairs a key with a val String, and both are read-only.
 */
package tv.everest.codein.model.bean;

public class HeadimgsBean extends BaseBean {
    private String key;
    private String val;

    public String getKey() { return key; }
    public String getVal() { return val; }
}
