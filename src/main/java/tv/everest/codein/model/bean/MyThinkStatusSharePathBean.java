/*
 * Carries one string, wxapp_path, along with the inherited BaseBean fields, and can be serialized
 * whole.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;

public class MyThinkStatusSharePathBean extends BaseBean implements Serializable {
    private String wxapp_path;

    public String getWxapp_path() {
        return wxapp_path;
    }

    public void setWxapp_path(String wxapp_path) {
        this.wxapp_path = wxapp_path;
    }
}
