/*
 * Carries a single school name, read through getName only.
 */
package tv.everest.codein.model.bean;

public class SchoolBean extends BaseBean {
    private String name;

    public String getName() { return name; }
}
