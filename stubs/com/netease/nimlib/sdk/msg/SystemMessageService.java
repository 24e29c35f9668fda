// Stand-in for the NetEase IM SDK (com.netease.nimlib): stored system messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    InvocationFuture<List<SystemMessage>> querySystemMessages(int offset, int limit);

    List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit);

    void resetSystemMessageUnreadCountByType(List<SystemMessageType> types);

    void setSystemMessageRead(long messageId);

    void setSystemMessageStatus(long messageId, SystemMessageStatus status);
}
