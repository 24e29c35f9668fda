// Stand-in for the NetEase IM SDK (com.netease.nimlib): format of a voice recording.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
