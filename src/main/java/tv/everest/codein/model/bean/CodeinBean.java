/*
 * Empty BaseBean subclass that defines neither fields nor methods itself.
 */
package tv.everest.codein.model.bean;

public class CodeinBean extends BaseBean {
}
