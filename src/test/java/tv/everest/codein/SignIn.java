package tv.everest.codein;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import backend.BackendServer;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.PrefsUtils;

/**
 * A user signed in through the backend's own SMS login and profile routes (over the app's
 * ApiClient), then stored in prefs and the DB and logged in to the IM as LoginViewModel does.
 */
public final class SignIn {
    private static int phones;

    private SignIn() {
    }

    /** A new user on a phone number that no earlier sign-in of this test run used. */
    public static UserInfo next(BackendServer server, String nickname) {
        return as(server, String.format("1990%07d", phones++), nickname);
    }

    public static UserInfo as(BackendServer server, String mobile, String nickname) {
        ApiClient.INSTANCE.sendSms(mobile, 0, "", "").blockingFirst();
        UserInfo user = ApiClient.INSTANCE.login(mobile, server.store.lastSmsCode(mobile), "", "", "", "", "", "")
                .blockingFirst().getData();
        PrefsUtils.putLong("key_uid", user.getUid());
        PrefsUtils.putSecureString("key_token", user.getToken());
        PrefsUtils.putSecureString("key_neaccount", String.valueOf(user.getUid()));
        PrefsUtils.putSecureString("key_netoken", user.getNeteasy_im_token());
        ApiClient.INSTANCE.updateUserInfo("[]", nickname, 0, "1990-1-1").blockingFirst();
        NimUIKit.login(new LoginInfo(String.valueOf(user.getUid()), user.getNeteasy_im_token()), null);
        user.setNickname(nickname);
        user.setIsnewer(false);
        CodeinApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(user);
        return user;
    }
}
