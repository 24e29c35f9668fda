/*
 * Upload credentials: getToken authorizes each picture upload, and getUrl is the base its returned
 * hash is appended to.
 */
package tv.everest.codein.model.bean;

public class QiniuBean extends BaseBean {
    private String token;
    private String url;

    public String getToken() { return token; }
    public String getUrl() { return url; }
}
