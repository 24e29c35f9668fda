/*
 * Declares nothing beyond BaseBean, so only what BaseBean holds is read from it.
 */
package tv.everest.codein.model.bean;

public class Timeout extends BaseBean {
}
