/*
 * Holds the data and status Strings of one decode, and both are read-only.
 */
package tv.everest.codein.model.bean;

public class DecodeQRCodeBean extends BaseBean {
    private String data;
    private String status;

    public String getData() { return data; }
    public String getStatus() { return status; }
}
