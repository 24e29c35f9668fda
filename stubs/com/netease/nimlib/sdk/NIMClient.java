// Stand-in for the NetEase IM SDK (com.netease.nimlib): entry point handing out one service object per service interface.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.impl.FriendServiceImpl;
import com.netease.nimlib.impl.LuceneServiceImpl;
import com.netease.nimlib.impl.MsgServiceImpl;
import com.netease.nimlib.impl.MsgServiceObserveImpl;
import com.netease.nimlib.impl.SystemMessageObserverImpl;
import com.netease.nimlib.impl.SystemMessageServiceImpl;
import com.netease.nimlib.impl.TeamServiceImpl;
import com.netease.nimlib.impl.UserServiceImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new AuthServiceImpl());
        SERVICES.put(FriendService.class, new FriendServiceImpl());
        SERVICES.put(LuceneService.class, new LuceneServiceImpl());
        SERVICES.put(MsgService.class, new MsgServiceImpl());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserveImpl());
        SERVICES.put(SystemMessageObserver.class, new SystemMessageObserverImpl());
        SERVICES.put(SystemMessageService.class, new SystemMessageServiceImpl());
        SERVICES.put(TeamService.class, new TeamServiceImpl());
        SERVICES.put(UserService.class, new UserServiceImpl());
    }

    private NIMClient() {
    }

    /** A new process: no observers and no open chat yet; a stored login makes its account the current one, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo autoLogin, SDKOptions options) {
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserveImpl());
        SERVICES.put(SystemMessageObserver.class, new SystemMessageObserverImpl());
        AuthServiceImpl.account = autoLogin == null ? null : autoLogin.getAccount();
        getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * An interface that is not put in SERVICES gives null in this stub, while the SDK hands out an
     * object for each of its service interfaces.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }
}
