/*
 * Carries one int interval, read through getInterval and never set here.
 */
package tv.everest.codein.model.bean;

public class GetSms extends BaseBean {
    private int interval;

    public int getInterval() { return interval; }
}
