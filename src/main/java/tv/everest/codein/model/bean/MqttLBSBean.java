/*
 * Read-only location record of lat, lng, usec and accuracy, all kept as Strings that callers must
 * parse before doing any arithmetic.
 */
package tv.everest.codein.model.bean;

public class MqttLBSBean extends BaseBean {
    private String lat;
    private String lng;
    private String usec;
    private String accuracy;

    public String getLat() { return lat; }
    public String getLng() { return lng; }
    public String getUsec() { return usec; }
    public String getAccuracy() { return accuracy; }
}
