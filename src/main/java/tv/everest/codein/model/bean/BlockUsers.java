/*
 * A BaseBean subtype that declares no fields or methods of its own.
 */
package tv.everest.codein.model.bean;

public class BlockUsers extends BaseBean {
}
