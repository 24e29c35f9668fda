/*
 * Groups FriendsOfSup entries into three separate lists, contacts, onSupNum and users, and each
 * getter returns its list as held, which is null until set.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class ContactsList extends BaseBean {
    private List<FriendsOfSup> contacts;
    private List<FriendsOfSup> onSupNum;
    private List<FriendsOfSup> users;

    public List<FriendsOfSup> getContacts() { return contacts; }
    public List<FriendsOfSup> getOnSupNum() { return onSupNum; }
    public List<FriendsOfSup> getUsers() { return users; }
}
