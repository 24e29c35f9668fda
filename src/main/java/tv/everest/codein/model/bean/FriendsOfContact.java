/*
 * Stores a name, number, int id and image for one contact. It has a full constructor and an empty
 * one, so an instance can also be built field by field through the setters.
 */
package tv.everest.codein.model.bean;

/** greenDAO entity, stored by FriendsOfContactDao. */
public class FriendsOfContact {
    /**
     * Public, unlike id and img, so these two fields can be read or written directly as well as
     * through their accessors.
     */
    public String name;
    public String number;
    private int id;
    private String img;

    public FriendsOfContact(String name, String number, int id, String img) {
        this.name = name;
        this.number = number;
        this.id = id;
        this.img = img;
    }

    public FriendsOfContact() {
    }

    public String getName() { return this.name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return this.number; }
    public void setNumber(String number) { this.number = number; }
    public int getId() { return this.id; }
    public void setId(int id) { this.id = id; }
    public String getImg() { return this.img; }
    public void setImg(String img) { this.img = img; }
}
