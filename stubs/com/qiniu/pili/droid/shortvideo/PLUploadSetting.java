// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): upload settings, kept only.
package com.qiniu.pili.droid.shortvideo;

import java.util.Map;

public class PLUploadSetting {
    Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
