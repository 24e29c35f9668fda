// Stand-in for the NetEase IM cloud (com.netease.nimlib): in-process store of IM accounts, profiles, friends, system messages and each account's chats (messages by session, recent contacts); the backend stand-in registers each account and token it issues and updates the rest as an app server would.
package com.netease.nimlib.impl;

import android.os.SystemClock;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ImCloud {
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();

    private ImCloud() {
    }

    public static void register(String account, String token) {
        ACCOUNTS.put(account, token);
    }

    public static boolean check(String account, String token) {
        return account != null && token != null && token.equals(ACCOUNTS.get(account));
    }

    /** Each account's chats as its own device keeps them: messages by session (oldest first) and recent contacts. */
    private static final Map<String, Map<String, List<IMMessage>>> HISTORY = new HashMap<>();
    private static final Map<String, Map<String, Recent>> RECENTS = new HashMap<>();
    /** The revoke window (ms), when the cloud took each message (uptime clock) and the last server time it gave. */
    private static final long REVOKE_LIMIT = 120000;
    private static final Map<String, Long> SENT_AT = new HashMap<>();
    private static long lastTime;
    /** The session whose chat is open in this process (MsgService.setChattingAccount). */
    private static String chatting;

    private static final class Recent {
        IMMessage last;
        int unread;
    }

    static String key(String sessionId, SessionTypeEnum type) {
        return type + ":" + sessionId;
    }

    private static MsgServiceObserveImpl observers() {
        return (MsgServiceObserveImpl) NIMClient.getService(MsgServiceObserve.class);
    }

    /** One account's stored messages of a session, oldest first. */
    public static synchronized List<IMMessage> history(String account, String sessionId, SessionTypeEnum type) {
        return HISTORY.computeIfAbsent(account, k -> new HashMap<>()).computeIfAbsent(key(sessionId, type), k -> new ArrayList<>());
    }

    private static Map<String, Recent> recentsOf(String account) {
        return RECENTS.computeIfAbsent(account, k -> new HashMap<>());
    }

    /** One account's recent contacts, newest first. */
    public static synchronized List<RecentContact> recents(String account) {
        List<RecentContact> out = new ArrayList<>();
        for (Recent r : recentsOf(account).values()) {
            out.add(new RecentContact(r.last, r.unread));
        }
        out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    static IMMessage find(List<IMMessage> list, String uuid, boolean remove) {
        for (Iterator<IMMessage> it = list.iterator(); it.hasNext(); ) {
            IMMessage m = it.next();
            if (m.getUuid().equals(uuid)) {
                if (remove) {
                    it.remove();
                }
                return m;
            }
        }
        return null;
    }

    /**
     * Keeps a message in one account's history in time order (replacing one with its uuid) and makes it the session's
     * recent contact unless a later message is; that account's observers hear of it when it is logged in here.
     */
    static synchronized void keep(String account, IMMessage m, boolean unread, boolean received) {
        List<IMMessage> list = history(account, m.getSessionId(), m.getSessionType());
        find(list, m.getUuid(), true);
        int i = list.size();
        while (i > 0 && list.get(i - 1).getTime() > m.getTime()) {
            i--;
        }
        list.add(i, m);
        String k = key(m.getSessionId(), m.getSessionType());
        Recent r = recentsOf(account).computeIfAbsent(k, x -> new Recent());
        if (r.last == null || r.last.getTime() <= m.getTime()) {
            r.last = m;
        }
        boolean here = account.equals(AuthServiceImpl.account);
        if (unread && !(here && k.equals(chatting))) {
            r.unread++;
        }
        if (here) {
            if (received) {
                observers().receiveMessage.post(new ArrayList<>(Collections.singletonList(m)));
            }
            observers().recentContact.post(new ArrayList<>(Collections.singletonList(new RecentContact(r.last, r.unread))));
        }
    }

    /** Sends a P2P message from its sender: both sides keep it and the receiver counts it unread. Answers the IM code. */
    public static synchronized int send(IMMessage m) {
        String from = m.getFromAccount();
        String to = m.getSessionId();
        if (from == null || m.getSessionType() != SessionTypeEnum.P2P || !ACCOUNTS.containsKey(to)) {
            return 404;
        }
        if (m.getAttachment() instanceof FileAttachment) {
            String path = ((FileAttachment) m.getAttachment()).getPath();
            if (path == null || !new File(path).isFile()) {
                return 400;
            }
        }
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        m.setTime(lastTime);
        SENT_AT.put(m.getUuid(), SystemClock.elapsedRealtime());
        m.setStatus(MsgStatusEnum.success);
        keep(from, m, false, false);
        keep(to, m.copy(from, m.getTime()), m.getConfig() == null || m.getConfig().enableUnreadCount, true);
        return 200;
    }

    /** Test hook: one account sends another a text, as its own device would; answers the sender's copy, or null when refused. */
    public static IMMessage deliver(String from, String to, String text) {
        IMMessage m = new IMMessage(to, SessionTypeEnum.P2P, MsgTypeEnum.text, from, System.currentTimeMillis());
        m.setContent(text);
        return send(m) == 200 ? m : null;
    }

    /** Revokes a sent P2P message (the sender's copy) within the time limit: gone on both sides, the other side is told when logged in here. */
    public static synchronized int revoke(IMMessage m) {
        String from = m.getFromAccount();
        String to = m.getSessionId();
        IMMessage mine = from == null ? null : find(history(from, to, m.getSessionType()), m.getUuid(), false);
        if (mine == null || !SENT_AT.containsKey(m.getUuid())) {
            return 404;
        }
        if (SystemClock.elapsedRealtime() - SENT_AT.get(m.getUuid()) > REVOKE_LIMIT) {
            return 508;
        }
        find(history(from, to, m.getSessionType()), m.getUuid(), true);
        IMMessage theirs = find(history(to, from, m.getSessionType()), m.getUuid(), true);
        if (theirs != null && to.equals(AuthServiceImpl.account)) {
            observers().revokeMessage.post(new RevokeMsgNotification(theirs));
        }
        return 200;
    }

    /** The open chat of this process; opening a session clears its unread count. */
    static synchronized void chatting(String sessionId, SessionTypeEnum type) {
        chatting = key(sessionId, type);
        String me = AuthServiceImpl.account;
        Recent r = me == null ? null : recentsOf(me).get(chatting);
        if (r != null && r.unread > 0) {
            r.unread = 0;
            observers().recentContact.post(new ArrayList<>(Collections.singletonList(new RecentContact(r.last, 0))));
        }
    }

    static synchronized void deleteRecent(String account, String sessionId, SessionTypeEnum type) {
        Recent r = account == null ? null : recentsOf(account).remove(key(sessionId, type));
        if (r != null && account.equals(AuthServiceImpl.account)) {
            observers().recentContactDeleted.post(new RecentContact(r.last, r.unread));
        }
    }

    static synchronized List<IMMessage> byUuid(String account, List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (List<IMMessage> list : HISTORY.getOrDefault(account, Collections.emptyMap()).values()) {
            for (IMMessage m : list) {
                if (uuids.contains(m.getUuid())) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** A page of a session from an anchor (stored or by time; time 0 = from the newest), in ascending time. */
    static synchronized List<IMMessage> page(String account, IMMessage anchor, boolean older, int limit) {
        List<IMMessage> list = history(account, anchor.getSessionId(), anchor.getSessionType());
        IMMessage at = find(list, anchor.getUuid(), false);
        int pos = list.indexOf(at);
        List<IMMessage> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            long t = list.get(i).getTime();
            if (older ? (at != null ? i < pos : anchor.getTime() == 0 || t < anchor.getTime()) : (at != null ? i > pos : t > anchor.getTime())) {
                out.add(list.get(i));
            }
        }
        if (limit > 0 && out.size() > limit) {
            out = new ArrayList<>(older ? out.subList(out.size() - limit, out.size()) : out.subList(0, limit));
        }
        return out;
    }

    /** Text search over one account's messages: per session its newest hit and hit count, newest first; or every hit of one session. */
    static synchronized List<MsgIndexRecord> search(String account, String query, String onlyKey, int limit) {
        List<MsgIndexRecord> out = new ArrayList<>();
        if (account == null || query == null || query.isEmpty()) {
            return out;
        }
        for (Map.Entry<String, List<IMMessage>> e : HISTORY.getOrDefault(account, Collections.emptyMap()).entrySet()) {
            if (onlyKey != null && !onlyKey.equals(e.getKey())) {
                continue;
            }
            List<IMMessage> hits = new ArrayList<>();
            for (IMMessage m : e.getValue()) {
                if (m.getMsgType() == MsgTypeEnum.text && m.getContent() != null && m.getContent().contains(query)) {
                    hits.add(m);
                }
            }
            if (onlyKey != null) {
                for (IMMessage m : hits) {
                    out.add(new MsgIndexRecord(m, 1));
                }
            } else if (!hits.isEmpty()) {
                out.add(new MsgIndexRecord(hits.get(hits.size() - 1), hits.size()));
            }
        }
        out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return limit > 0 && out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out;
    }

    /** Friends (account to friend account to alias), muted friends, profiles, system messages newest first. */
    private static final Map<String, Map<String, String>> FRIENDS = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> MUTED = new ConcurrentHashMap<>();
    private static final Map<String, NimUserInfo> PROFILES = new ConcurrentHashMap<>();
    private static final Map<String, List<SystemMessage>> NOTICES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_NOTICE = new AtomicLong(1);

    public static void profile(final String account, final String name, final String avatar) {
        PROFILES.put(account, new NimUserInfo() {
            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        });
    }

    public static NimUserInfo profileOf(String account) {
        return account == null ? null : PROFILES.get(account);
    }

    /** The live friend map of an account (empty for none). */
    public static Map<String, String> friendsOf(String account) {
        return account == null ? new ConcurrentHashMap<>() : FRIENDS.computeIfAbsent(account, k -> new ConcurrentHashMap<>());
    }

    public static Set<String> mutedOf(String account) {
        return account == null ? Collections.newSetFromMap(new ConcurrentHashMap<>())
                : MUTED.computeIfAbsent(account, k -> Collections.newSetFromMap(new ConcurrentHashMap<>()));
    }

    public static void befriend(String a, String b) {
        friendsOf(a).putIfAbsent(b, "");
        friendsOf(b).putIfAbsent(a, "");
    }

    public static void unfriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
        mutedOf(a).remove(b);
        mutedOf(b).remove(a);
    }

    public static List<SystemMessage> noticesOf(String account) {
        return account == null ? new CopyOnWriteArrayList<>() : NOTICES.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>());
    }

    /** A friend request lands in the receiver's system messages, and with its observers when the receiver is logged in here. */
    public static void friendRequest(String from, String to, String content) {
        final SystemMessage m = new SystemMessage(NEXT_NOTICE.getAndIncrement(), SystemMessageType.AddFriend, from, content,
                new AddFriendNotify(from, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST));
        noticesOf(to).add(0, m);
        if (to.equals(AuthServiceImpl.account)) {
            NimFuture.onMain(() -> ((SystemMessageObserverImpl) NIMClient.getService(SystemMessageObserver.class)).receiveSystemMsg.deliver(m));
        }
    }
}
