// Stand-in for the NetEase IM SDK (com.netease.nimlib): the logged-in account's system messages, newest first, as the IM cloud (ImCloud) keeps them.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemMessageServiceImpl implements SystemMessageService {
    @Override
    public InvocationFuture<List<SystemMessage>> querySystemMessages(int offset, int limit) {
        return NimFuture.of(200, querySystemMessageByTypeBlock(Arrays.asList(SystemMessageType.values()), offset, limit));
    }

    @Override
    public List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
        List<SystemMessage> out = new ArrayList<>();
        for (SystemMessage m : ImCloud.noticesOf(AuthServiceImpl.account)) {
            if (types.contains(m.getType()) && offset-- <= 0 && out.size() < limit) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        for (SystemMessage m : ImCloud.noticesOf(AuthServiceImpl.account)) {
            if (types.contains(m.getType())) {
                m.setUnread(false);
            }
        }
    }

    @Override
    public void setSystemMessageRead(long messageId) {
        for (SystemMessage m : ImCloud.noticesOf(AuthServiceImpl.account)) {
            if (m.getMessageId() == messageId) {
                m.setUnread(false);
            }
        }
    }

    @Override
    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage m : ImCloud.noticesOf(AuthServiceImpl.account)) {
            if (m.getMessageId() == messageId) {
                m.setStatus(status);
            }
        }
    }
}
