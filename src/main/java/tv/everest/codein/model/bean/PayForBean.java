/*
 * Carries a single pay_uri String, readable through one getter.
 */
package tv.everest.codein.model.bean;

public class PayForBean extends BaseBean {
    private String pay_uri;

    public String getPay_uri() { return pay_uri; }
}
