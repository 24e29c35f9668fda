// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): microphone settings, kept only.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    private int channelConfig;

    public void setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
    }
}
