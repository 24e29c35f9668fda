// Stand-in for Umeng share (com.umeng.socialize): UMMin under its obfuscated name d (b = setThumb).
package com.umeng.socialize.media;

public class d extends UMMin {
    public d(String url) {
        super(url);
    }

    public void b(UMImage thumb) {
        setThumb(thumb);
    }
}
