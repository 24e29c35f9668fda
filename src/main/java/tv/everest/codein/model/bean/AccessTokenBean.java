/*
 * Declares a type with no members beyond what BaseBean gives it.
 */
package tv.everest.codein.model.bean;

public class AccessTokenBean extends BaseBean {
}
