// Stand-in for Umeng share (com.umeng.socialize): a WeChat mini-program card; the url is its web fallback.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    String path;
    String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }
}
