/*
 * Mutable pair of a name and a contact, where both Strings can be read and replaced through plain
 * accessors.
 */
package tv.everest.codein.model.bean;

public class ContactBean extends BaseBean {
    private String name;
    private String contact;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
}
