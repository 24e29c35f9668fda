// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo): preview display modes.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FIT
}
