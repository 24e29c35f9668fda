/*
 * Gives every subclass a toString that lists all its fields by reflection, in the Commons Lang
 * short style that prefixes the simple class name.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class BaseBean implements Serializable{
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
