/*
 * Pairs a key with a url String, and both have getters only.
 */
package tv.everest.codein.model.bean;

public class EncodeQRCodeBean extends BaseBean {
    private String key;
    private String url;

    public String getKey() { return key; }
    public String getUrl() { return url; }
}
