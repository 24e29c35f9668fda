// Stand-in for AndroidVideoCache (com.danikula.videocache): no proxy and no caching, the url is used as given.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
