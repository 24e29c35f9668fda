/*
 * Wraps one data String, which is read through a getter and never set here.
 */
package tv.everest.codein.model.bean;

public class CertInfoBean extends BaseBean {
    private String data;

    public String getData() { return data; }
}
