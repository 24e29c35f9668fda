// Stand-in for the NetEase IM SDK (com.netease.nimlib): the logged-in account's messages as the IM cloud (ImCloud) keeps them;
// sends go through the cloud (P2P only, no team is kept), a failed send stays stored as failed; needs a login.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backs message sending, storage, paging, search and recent contacts with the static ImCloud
 * store, keyed by the logged-in AuthServiceImpl.account, so most calls do nothing or fail when no
 * one is logged in. In-place edits of a session's history hold the ImCloud.class lock, and send
 * and attachment status changes reach MsgServiceObserveImpl's status channel on the main thread.
 */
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

    private static boolean mine(IMMessage message) {
        return AuthServiceImpl.account != null && AuthServiceImpl.account.equals(message.getFromAccount());
    }

    /** Sent on the main thread after the caller has listed the message; its status then follows. */
    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        final NimFuture<Void> future = new NimFuture<>();
        NimFuture.onMain(() -> {
            int code = mine(message) ? ImCloud.send(message) : NimFuture.UNREACHABLE;
            if (code != 200) {
                message.setStatus(MsgStatusEnum.fail);
                if (mine(message)) {
                    ImCloud.keep(AuthServiceImpl.account, message, false, false);
                }
            }
            deliverStatus(message);
            future.complete(code, null, null);
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message.getTime());
    }

    /** Kept for the logged-in account only, at the given time; notify hands it to the observers as if received. */
    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        String me = AuthServiceImpl.account;
        if (me == null) {
            return NimFuture.of(NimFuture.UNREACHABLE, null);
        }
        boolean unread = notify && !me.equals(message.getFromAccount()) && (message.getConfig() == null || message.getConfig().enableUnreadCount);
        ImCloud.keep(me, message.copy(message.getSessionId(), time), unread, notify);
        return NimFuture.of(200, null);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        return NimFuture.of(mine(message) ? ImCloud.revoke(message) : NimFuture.UNREACHABLE, null);
    }

    /** The file (or its thumbnail) is there when its stored path is; no thumbnail is made. Status observers hear of changes only. */
    @Override
    public AbortableFuture<Void> downloadAttachment(final IMMessage message, boolean thumb) {
        FileAttachment file = message.getAttachment() instanceof FileAttachment ? (FileAttachment) message.getAttachment() : null;
        String path = file == null ? null : thumb ? file.getThumbPath() : file.getPath();
        // Unlike the NetEase SDK, which fetches the attachment from its server, this stub
        // downloads nothing: it only checks whether the stored file or thumbnail path already
        // exists and answers 200 or 404.
        boolean there = path != null && new File(path).isFile();
        final AttachStatusEnum status = there ? AttachStatusEnum.transferred : AttachStatusEnum.fail;
        if (message.getAttachStatus() != status) {
            NimFuture.onMain(() -> {
                message.setAttachStatus(status);
                deliverStatus(message);
            });
        }
        return NimFuture.of(there ? 200 : 404, null);
    }

    /** Replaces the stored message with this uuid, where the logged-in account keeps one. */
    @Override
    public void updateIMMessage(IMMessage message) {
        String me = AuthServiceImpl.account;
        if (me != null) {
            List<IMMessage> list = ImCloud.history(me, message.getSessionId(), message.getSessionType());
            synchronized (ImCloud.class) {
                int i = list.indexOf(ImCloud.find(list, message.getUuid(), false));
                if (i >= 0) {
                    list.set(i, message);
                }
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        updateIMMessage(message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        if (AuthServiceImpl.account != null) {
            synchronized (ImCloud.class) {
                ImCloud.find(ImCloud.history(AuthServiceImpl.account, message.getSessionId(), message.getSessionType()), message.getUuid(), true);
            }
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        if (AuthServiceImpl.account != null) {
            synchronized (ImCloud.class) {
                ImCloud.history(AuthServiceImpl.account, account, sessionType).clear();
            }
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImCloud.chatting(account, sessionType);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return AuthServiceImpl.account == null ? new ArrayList<>() : ImCloud.byUuid(AuthServiceImpl.account, uuids);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        if (AuthServiceImpl.account == null) {
            return NimFuture.of(NimFuture.UNREACHABLE, null);
        }
        List<IMMessage> page = ImCloud.page(AuthServiceImpl.account, anchor, direction == QueryDirectionEnum.QUERY_OLD, limit);
        if (!asc) {
            Collections.reverse(page);
        }
        return NimFuture.of(200, page);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return AuthServiceImpl.account == null ? NimFuture.of(NimFuture.UNREACHABLE, null) : NimFuture.of(200, queryRecentContactsBlock());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return AuthServiceImpl.account == null ? new ArrayList<>() : ImCloud.recents(AuthServiceImpl.account);
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        deleteRecentContact2(recent.getContactId(), recent.getSessionType());
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        ImCloud.deleteRecent(AuthServiceImpl.account, account, sessionType);
    }
}
