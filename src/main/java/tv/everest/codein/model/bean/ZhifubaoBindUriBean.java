/*
 * Carries one uri string, read-only through getUri.
 */
package tv.everest.codein.model.bean;

public class ZhifubaoBindUriBean extends BaseBean {
    private String uri;

    public String getUri() { return uri; }
}
