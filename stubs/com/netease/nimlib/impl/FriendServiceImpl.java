// Stand-in for the NetEase IM SDK (com.netease.nimlib): no friend is known yet.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendServiceImpl implements FriendService {
    @Override
    public List<String> getFriendAccounts() {
        return new ArrayList<>();
    }

    @Override
    public Friend getFriendByAccount(String account) {
        return null;
    }

    @Override
    public boolean isMyFriend(String account) {
        return false;
    }

    @Override
    public List<String> getMuteList() {
        return new ArrayList<>();
    }

    @Override
    public boolean isNeedMessageNotify(String account) {
        return true;
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }
}
