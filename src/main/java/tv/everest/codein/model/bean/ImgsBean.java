/*
 * Wraps one val String; DynamicBean and DynamicDisBean hold lists of these.
 */
package tv.everest.codein.model.bean;

public class ImgsBean extends BaseBean {
    private String val;

    public String getVal() { return val; }
}
