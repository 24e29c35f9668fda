// Stand-in for the NetEase IM SDK (com.netease.nimlib): profiles as the IM cloud (ImCloud) keeps them; the cached ones are the friends'.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserServiceImpl implements UserService {
    @Override
    public NimUserInfo getUserInfo(String account) {
        return ImCloud.profileOf(account);
    }

    @Override
    public List<NimUserInfo> getAllUserInfo() {
        return fetched(new ArrayList<>(ImCloud.friendsOf(AuthServiceImpl.account).keySet()));
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return NimFuture.of(200, fetched(accounts));
    }

    private static List<NimUserInfo> fetched(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        for (String account : accounts) {
            if (ImCloud.profileOf(account) != null) {
                out.add(ImCloud.profileOf(account));
            }
        }
        return out;
    }
}
