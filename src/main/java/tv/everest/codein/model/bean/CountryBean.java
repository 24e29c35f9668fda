/*
 * Names a country and holds its list of city Strings, and both are read-only.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class CountryBean extends BaseBean {
    private String name;
    private List<String> citys;

    public String getName() { return name; }
    public List<String> getCitys() { return citys; }
}
