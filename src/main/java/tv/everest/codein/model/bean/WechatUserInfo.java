/*
 * Declares nothing of its own; it holds only what BaseBean holds.
 */
package tv.everest.codein.model.bean;

public class WechatUserInfo extends BaseBean {
}
