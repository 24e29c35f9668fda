// Stand-in for the NetEase IM SDK (com.netease.nimlib): no message store yet: sending and downloading need the IM cloud and fail,
// local saves are not kept, queries find nothing.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceImpl implements MsgService {
    /** Turns custom attachments back from JSON. */
    public MsgAttachmentParser parser;

    private static void deliverStatus(IMMessage message) {
        ((MsgServiceObserveImpl) NIMClient.getService(MsgServiceObserve.class)).msgStatus.deliver(message);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        NimFuture.onMain(() -> {
            message.setStatus(MsgStatusEnum.fail);
            deliverStatus(message);
        });
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(final IMMessage message, boolean thumb) {
        NimFuture.onMain(() -> {
            message.setAttachStatus(AttachStatusEnum.fail);
            deliverStatus(message);
        });
        return NimFuture.of(NimFuture.UNREACHABLE, null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return new ArrayList<>();
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimFuture.of(200, new ArrayList<>());
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimFuture.of(200, new ArrayList<>());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return new ArrayList<>();
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
    }
}
