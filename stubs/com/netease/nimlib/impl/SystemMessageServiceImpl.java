// Stand-in for the NetEase IM SDK (com.netease.nimlib): no system message is stored yet.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageServiceImpl implements SystemMessageService {
    @Override
    public InvocationFuture<List<SystemMessage>> querySystemMessages(int offset, int limit) {
        return NimFuture.of(200, new ArrayList<>());
    }

    @Override
    public List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
        return new ArrayList<>();
    }

    @Override
    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
    }

    @Override
    public void setSystemMessageRead(long messageId) {
    }

    @Override
    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
    }
}
