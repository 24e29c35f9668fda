// Stand-in for Umeng share (com.umeng.socialize): the target app counts as not installed, so share()
// ends in onError on the main thread and nothing is sent.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener listener;
    /** The media of the latest share() in this process, for tests. */
    private static UMWeb last;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public static UMWeb lastShared() {
        return last;
    }

    public void share() {
        last = media;
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onStart(p);
                l.onError(p, new Throwable(p + " is not installed"));
            });
        }
    }
}
