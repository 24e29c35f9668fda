/*
 * Mutable pair of a date String and an alia String, each with a plain getter and setter.
 */
package tv.everest.codein.model.bean;

public class DateBean extends BaseBean {
    private String date;
    private String alia;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getAlia() { return alia; }
    public void setAlia(String alia) { this.alia = alia; }
}
