// Stand-in for the NetEase IM SDK (com.netease.nimlib): login needs the IM cloud, so it is refused; logout forgets the account.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthServiceImpl implements AuthService {
    /** The logged-in account, or null. */
    public static volatile String account;

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimFuture.of(302, null);
    }

    @Override
    public void logout() {
        account = null;
    }
}
