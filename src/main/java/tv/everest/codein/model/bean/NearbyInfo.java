/*
 * A BaseBean subclass that declares no members of its own.
 */
package tv.everest.codein.model.bean;

public class NearbyInfo extends BaseBean {
}
