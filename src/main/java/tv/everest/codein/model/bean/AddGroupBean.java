/*
 * Adds nothing to BaseBean, so any behaviour it has comes from the superclass alone.
 */
package tv.everest.codein.model.bean;

public class AddGroupBean extends BaseBean {
}
