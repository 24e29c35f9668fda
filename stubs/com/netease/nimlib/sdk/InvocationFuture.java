// Stand-in for the NetEase IM SDK (com.netease.nimlib): pending result of a call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
