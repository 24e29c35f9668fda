/*
 * One search hit that pairs a phone-book entry with a user: avatar, name, phone-book name, number,
 * uid, an int status and a requested flag. The constructor fixes every field except requested,
 * which has a setter.
 */
package tv.everest.codein.model.bean;

public class PhoneBookOfSearchBean {
    private String headImg;
    private String name;
    private String phoneBookName;
    private String number;
    private String uid;
    private int status;
    private boolean requested;

    /**
     * Takes seven arguments in field order, so the four leading Strings are easy to swap by
     * mistake without any compile error.
     */
    public PhoneBookOfSearchBean(String headImg, String name, String phoneBookName, String number, String uid, int status, boolean requested) {
        this.headImg = headImg;
        this.name = name;
        this.phoneBookName = phoneBookName;
        this.number = number;
        this.uid = uid;
        this.status = status;
        this.requested = requested;
    }

    public String getHeadImg() { return headImg; }
    public String getName() { return name; }
    public String getPhoneBookName() { return phoneBookName; }
    public String getNumber() { return number; }
    public String getUid() { return uid; }
    public int getStatus() { return status; }
    public boolean isRequested() { return requested; }
    public void setRequested(boolean requested) { this.requested = requested; }
}
