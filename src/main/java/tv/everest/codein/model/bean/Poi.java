/*
 * Empty BaseBean subclass that declares no fields or methods itself.
 */
package tv.everest.codein.model.bean;

public class Poi extends BaseBean {
}
