// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): edit settings, kept only.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String sourceFilepath;
    String destFilepath;
    private boolean keepOriginFile;
    private boolean gifPreviewEnabled;

    public void setSourceFilepath(String path) {
        sourceFilepath = path;
    }

    public void setDestFilepath(String path) {
        destFilepath = path;
    }

    public void setKeepOriginFile(boolean keep) {
        keepOriginFile = keep;
    }

    public void setGifPreviewEnabled(boolean enabled) {
        gifPreviewEnabled = enabled;
    }
}
