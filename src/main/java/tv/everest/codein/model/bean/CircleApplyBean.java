/*
 * Another member-less BaseBean subtype that defines nothing of its own.
 */
package tv.everest.codein.model.bean;

public class CircleApplyBean extends BaseBean {
}
