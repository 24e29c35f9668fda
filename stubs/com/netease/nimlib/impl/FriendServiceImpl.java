// Stand-in for the NetEase IM SDK (com.netease.nimlib): the logged-in account's friends and mutes as the IM cloud (ImCloud) keeps them; changes need a login.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendServiceImpl implements FriendService {
    @Override
    public List<String> getFriendAccounts() {
        return new ArrayList<>(ImCloud.friendsOf(AuthServiceImpl.account).keySet());
    }

    @Override
    public Friend getFriendByAccount(String account) {
        String alias = account == null ? null : ImCloud.friendsOf(AuthServiceImpl.account).get(account);
        return alias == null ? null : new Friend(account, alias);
    }

    @Override
    public boolean isMyFriend(String account) {
        return account != null && ImCloud.friendsOf(AuthServiceImpl.account).containsKey(account);
    }

    @Override
    public List<String> getMuteList() {
        return new ArrayList<>(ImCloud.mutedOf(AuthServiceImpl.account));
    }

    @Override
    public boolean isNeedMessageNotify(String account) {
        return !ImCloud.mutedOf(AuthServiceImpl.account).contains(account);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (AuthServiceImpl.account == null || account == null) {
            return NimFuture.of(NimFuture.UNREACHABLE, null);
        }
        if (notify) {
            ImCloud.mutedOf(AuthServiceImpl.account).remove(account);
        } else {
            ImCloud.mutedOf(AuthServiceImpl.account).add(account);
        }
        return NimFuture.of(200, null);
    }
}
