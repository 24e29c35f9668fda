/*
 * Holds one image url that is set at construction and can be replaced later; unlike most beans
 * here, it does not extend BaseBean.
 */
package tv.everest.codein.model.bean;

public class EditUserImgBean {
    private String url;

    public EditUserImgBean(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
