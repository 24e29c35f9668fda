// Stand-in for the NetEase IM SDK (com.netease.nimlib): no profile is known yet.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserServiceImpl implements UserService {
    @Override
    public NimUserInfo getUserInfo(String account) {
        return null;
    }

    @Override
    public List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<>();
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return NimFuture.of(200, new ArrayList<>());
    }
}
