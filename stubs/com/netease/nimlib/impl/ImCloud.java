// Stand-in for the NetEase IM cloud (com.netease.nimlib): in-process store of IM accounts; the backend stand-in registers each account and token it issues.
package com.netease.nimlib.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImCloud {
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();

    private ImCloud() {
    }

    public static void register(String account, String token) {
        ACCOUNTS.put(account, token);
    }

    public static boolean check(String account, String token) {
        return account != null && token != null && token.equals(ACCOUNTS.get(account));
    }
}
