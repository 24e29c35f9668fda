/*
 * Empty subclass of BaseBean with no state or behaviour of its own.
 */
package tv.everest.codein.model.bean;

public class BrushBean extends BaseBean {
}
