/*
 * Declares no members of its own; all it carries comes from BaseBean.
 */
package tv.everest.codein.model.bean;

public class UnreadDynamicDisBean extends BaseBean {
}
