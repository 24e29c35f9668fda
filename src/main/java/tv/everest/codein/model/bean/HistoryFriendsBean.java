/*
 * BaseBean subclass that adds no fields or methods of its own.
 */
package tv.everest.codein.model.bean;

public class HistoryFriendsBean extends BaseBean {
}
