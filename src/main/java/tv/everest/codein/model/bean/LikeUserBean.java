/*
 * Carries one headimg String; DynamicDisBean holds a list of these.
 */
package tv.everest.codein.model.bean;

public class LikeUserBean extends BaseBean {
    private String headimg;

    public String getHeadimg() { return headimg; }
}
