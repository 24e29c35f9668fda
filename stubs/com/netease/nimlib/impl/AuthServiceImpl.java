// Stand-in for the NetEase IM SDK (com.netease.nimlib): login succeeds only for an account and token the IM cloud (ImCloud) knows; logout forgets the account.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthServiceImpl implements AuthService {
    /** The logged-in account, or null. */
    public static volatile String account;

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (!ImCloud.check(info.getAccount(), info.getToken())) {
            return NimFuture.of(302, null);
        }
        account = info.getAccount();
        return NimFuture.of(200, info);
    }

    @Override
    public void logout() {
        account = null;
    }
}
