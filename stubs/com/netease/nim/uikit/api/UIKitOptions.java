// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): options given to NimUIKit.init.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Longest voice recording, in seconds. */
    public int audioRecordMaxTime = 120;
}
