// Stand-in for the NetEase IM cloud (com.netease.nimlib): in-process store of IM accounts, profiles, friends, teams, calls, system messages and each account's chats (messages by session, recent contacts); the backend stand-in registers each account and token it issues and updates the rest (friends, teams) as an app server would.
package com.netease.nimlib.impl;

import android.app.ActivityThread;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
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
                notifyHere(m, k);
            }
            observers().recentContact.post(new ArrayList<>(Collections.singletonList(new RecentContact(r.last, r.unread))));
        }
    }

    /**
     * A message received here outside the open chat, while the chat list is not up ("all"), shows as a status-bar
     * notification whose tap opens the app's launcher screen with the message (com.netease.nim.EXTRA.NOTIFY_CONTENT).
     */
    private static void notifyHere(IMMessage m, String k) {
        if (k.equals(chatting) || key("all", SessionTypeEnum.None).equals(chatting) || m.getMsgType() == MsgTypeEnum.notification) {
            return;
        }
        Context app = ActivityThread.currentApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("nim_message", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Collections.singletonList(m)));
        NimUserInfo from = profileOf(m.getFromAccount());
        manager.notify(k.hashCode(), new Notification.Builder(app, "nim_message")
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(from == null ? m.getFromAccount() : from.getName())
                .setContentText(m.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, k.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /**
     * Sends a P2P or team message from its sender: the sender and the other side (every other member of a team) keep
     * it, the others count it unread and get custom attachments back through the parser the app registered. Answers
     * the IM code.
     */
    public static synchronized int send(IMMessage m) {
        String from = m.getFromAccount();
        String to = m.getSessionId();
        TeamRec team = m.getSessionType() == SessionTypeEnum.Team ? TEAMS.get(to) : null;
        if (from == null || (team == null ? m.getSessionType() != SessionTypeEnum.P2P || !ACCOUNTS.containsKey(to) : !team.members.containsKey(from))) {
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
        boolean unread = m.getConfig() == null || m.getConfig().enableUnreadCount;
        for (String other : team == null ? Collections.singletonList(to) : new ArrayList<>(team.members.keySet())) {
            if (!other.equals(from)) {
                keep(other, received(m, team == null ? from : to), unread, true);
            }
        }
        return 200;
    }

    /** The message as another side gets it: custom attachments travel as their JSON and are parsed back there. */
    private static IMMessage received(IMMessage m, String sessionId) {
        IMMessage c = m.copy(sessionId, m.getTime());
        MsgAttachmentParser parser = ((MsgServiceImpl) NIMClient.getService(MsgService.class)).parser;
        if (m.getMsgType() == MsgTypeEnum.custom && m.getAttachment() != null && parser != null) {
            c.setAttachment(parser.parse(m.getAttachment().toJson(true)));
        }
        return c;
    }

    /** Test hook: one account sends another a text, as its own device would; answers the sender's copy, or null when refused. */
    public static IMMessage deliver(String from, String to, String text) {
        return deliver(from, to, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null);
    }

    /** Test hook: one account sends a message of any kind to a P2P or team session, as its own device would. */
    public static IMMessage deliver(String from, String to, SessionTypeEnum type, MsgTypeEnum kind, String content, MsgAttachment attachment) {
        IMMessage m = new IMMessage(to, type, kind, from, System.currentTimeMillis());
        m.setContent(content);
        m.setAttachment(attachment);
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

    /** Teams by id: name, icon, the app server's extension JSON, and each member's notify setting, in joining order. */
    private static final class TeamRec {
        String name, icon, ext;
        final Map<String, TeamMessageNotifyTypeEnum> members = new LinkedHashMap<>();
    }

    private static final Map<String, TeamRec> TEAMS = new HashMap<>();

    /** The payload of a team notification message: what happened and to whom. */
    static final class TeamNotice implements MsgAttachment {
        final String event;
        final String account;

        TeamNotice(String event, String account) {
            this.event = event;
            this.account = account;
        }

        @Override
        public String toJson(boolean send) {
            return "{\"event\":\"" + event + "\",\"account\":\"" + account + "\"}";
        }
    }

    /*
     * The app server's team calls, as it makes them over the IM server's API when a party or circle room is created,
     * joined, left, changed or ended. The room id is the team id. Each change reaches the members as a team
     * notification message (so the session lists), and the account signed in here hears of it when it is a member.
     */

    /** A new team with its owner as the only member; extServer is the server's JSON the app reads, e.g. {"module":"party"}. False when the id is taken. */
    public static synchronized boolean createTeam(String tid, String owner, String name, String icon, String extServer) {
        if (TEAMS.containsKey(tid)) {
            return false;
        }
        TeamRec t = new TeamRec();
        t.name = name;
        t.icon = icon;
        t.ext = extServer;
        t.members.put(owner, TeamMessageNotifyTypeEnum.All);
        TEAMS.put(tid, t);
        notice(tid, owner, "create", "created the group");
        return true;
    }

    /** False when there is no such team or the account is in it already. */
    public static synchronized boolean addTeamMember(String tid, String account) {
        TeamRec t = TEAMS.get(tid);
        if (t == null || t.members.containsKey(account)) {
            return false;
        }
        t.members.put(account, TeamMessageNotifyTypeEnum.All);
        notice(tid, account, "join", "joined the group");
        return true;
    }

    /** The member is told and leaves; the team keeps its other members. False when the account is not a member. */
    public static synchronized boolean removeTeamMember(String tid, String account) {
        TeamRec t = TEAMS.get(tid);
        if (t == null || !t.members.containsKey(account)) {
            return false;
        }
        notice(tid, account, "leave", "left the group");
        t.members.remove(account);
        return true;
    }

    /** A new name and icon (null keeps the one there). */
    public static synchronized void updateTeam(String tid, String name, String icon) {
        TeamRec t = TEAMS.get(tid);
        if (t != null) {
            t.name = name == null ? t.name : name;
            t.icon = icon == null ? t.icon : icon;
        }
    }

    /** Every member is told and the team is gone; their histories stay. */
    public static synchronized boolean dismissTeam(String tid) {
        TeamRec t = TEAMS.get(tid);
        if (t == null) {
            return false;
        }
        notice(tid, t.members.keySet().iterator().next(), "dismiss", "dismissed the group");
        TEAMS.remove(tid);
        return true;
    }

    /** The members' accounts in joining order (the owner first); empty for no such team. */
    public static synchronized List<String> teamMembers(String tid) {
        TeamRec t = TEAMS.get(tid);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.members.keySet());
    }

    private static void notice(String tid, String account, String event, String text) {
        NimUserInfo who = profileOf(account);
        IMMessage m = new IMMessage(tid, SessionTypeEnum.Team, MsgTypeEnum.notification, account, 0);
        m.setContent((who == null ? account : who.getName()) + " " + text);
        m.setAttachment(new TeamNotice(event, account));
        m.setConfig(new CustomMessageConfig());
        m.getConfig().enableUnreadCount = false;
        send(m);
    }

    /** A team as one of its members sees it (with that member's notify setting), or null. */
    static synchronized Team team(String tid, String account) {
        TeamRec t = TEAMS.get(tid);
        TeamMessageNotifyTypeEnum notify = t == null ? null : t.members.get(account);
        return notify == null ? null : new Team(tid, t.name, t.icon, t.ext, notify);
    }

    /** A member's notify setting of the team; answers the IM code. */
    static synchronized int muteTeam(String tid, String account, TeamMessageNotifyTypeEnum type) {
        TeamRec t = TEAMS.get(tid);
        if (t == null || !t.members.containsKey(account)) {
            return 404;
        }
        t.members.put(account, type);
        return 200;
    }

    /** A call between two accounts: ringing until the callee answers, talking once agreed, then ended; control commands sent. */
    public static final class Call {
        public final long id;
        public final String from, to;
        public final AVChatType type;
        public String state = "ringing";
        public final List<Byte> commands = new ArrayList<>();
        long talkingSince;

        Call(long id, String from, String to, AVChatType type) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.type = type;
        }

        String peer(String account) {
            return account.equals(from) ? to : from;
        }
    }

    /** The control command a callee sends when it is busy; the caller hears it as a busy answer. */
    public static final byte BUSY = 9;
    private static final Map<Long, Call> CALLS = new HashMap<>();
    private static long nextCall = 1;

    private static AVChatManager av() {
        return AVChatManager.getInstance();
    }

    private static boolean here(String account) {
        return account.equals(AuthServiceImpl.account);
    }

    /*
     * Calls go through the cloud (signalling only, no media): the account signed in here hears of the other side's
     * moves through the SDK's call observers; a test drives the other side with these same calls.
     */

    /** One account calls another, which rings when it is signed in here. Null for an unknown callee. */
    public static synchronized Call call(String from, String to, AVChatType type) {
        if (!ACCOUNTS.containsKey(to) || from.equals(to)) {
            return null;
        }
        final Call c = new Call(nextCall++, from, to, type);
        CALLS.put(c.id, c);
        if (here(to)) {
            av().incomingCall.post(new AVChatData(c.id, from, type, ""));
        }
        return c;
    }

    public static synchronized Call callOf(long id) {
        return CALLS.get(id);
    }

    /** The callee's answer to a ringing call (agree, reject or busy); the caller hears it. Answers the IM code. */
    public static synchronized int answer(long id, String account, AVChatEventType ack) {
        final Call c = CALLS.get(id);
        if (c == null || !c.to.equals(account) || !"ringing".equals(c.state)) {
            return 404;
        }
        if (here(c.from)) {
            av().calleeAck.post(new AVChatCalleeAckEvent(id, ack));
        }
        if (ack != AVChatEventType.CALLEE_ACK_AGREE) {
            end(c, AVChatRecordState.Rejected);
            return 200;
        }
        c.state = "talking";
        c.talkingSince = SystemClock.elapsedRealtime();
        for (final String side : new String[]{c.from, c.to}) {
            if (here(side)) {
                NimFuture.onMain(() -> {
                    for (AVChatStateObserver o : av().stateObservers) {
                        o.onJoinedChannel(200, null, null, 0);
                        o.onUserJoined(c.peer(side));
                        o.onCallEstablished();
                    }
                });
            }
        }
        return 200;
    }

    /** Either side hangs up (a ringing callee so rejects the call); the other side hears of it. */
    public static synchronized int hangUp(long id, String account) {
        Call c = CALLS.get(id);
        if (c == null || "ended".equals(c.state) || !(c.from.equals(account) || c.to.equals(account))) {
            return 404;
        }
        if ("ringing".equals(c.state) && c.to.equals(account)) {
            return answer(id, account, AVChatEventType.CALLEE_ACK_REJECT);
        }
        if (here(c.peer(account))) {
            av().hangUp.post(new AVChatCommonEvent(id));
        }
        end(c, "talking".equals(c.state) ? AVChatRecordState.Success : c.from.equals(account) ? AVChatRecordState.Canceled : AVChatRecordState.Rejected);
        return 200;
    }

    /** A control command to the other side; busy from a ringing callee ends the call as a busy answer. */
    public static synchronized int control(long id, String account, byte command) {
        Call c = CALLS.get(id);
        if (c == null || "ended".equals(c.state)) {
            return 404;
        }
        c.commands.add(command);
        return command == BUSY && c.to.equals(account) ? answer(id, account, AVChatEventType.CALLEE_ACK_BUSY) : 200;
    }

    /** The call ends and its record is kept in the two accounts' chat as the caller's call message. */
    private static void end(Call c, AVChatRecordState how) {
        c.state = "ended";
        int seconds = how == AVChatRecordState.Success ? (int) ((SystemClock.elapsedRealtime() - c.talkingSince) / 1000) : 0;
        deliver(c.from, c.to, SessionTypeEnum.P2P, MsgTypeEnum.avchat, null, new AVChatAttachment(c.type, how, seconds));
    }
}
