// Stand-in for Umeng share (com.umeng.socialize): UMWeb under its obfuscated name f (b = setThumb).
package com.umeng.socialize.media;

public class f extends UMWeb {
    public f(String url) {
        super(url);
    }

    public void b(UMImage thumb) {
        setThumb(thumb);
    }
}
