// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): init, login and the contact/profile observables.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.impl.AuthServiceImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimUIKit {
    private static final ContactChangedObservable CONTACTS = new ContactChangedObservable();
    private static final UserInfoObservable USERS = new UserInfoObservable();

    private NimUIKit() {
    }

    /** A new process: no observers yet. */
    public static void init(Context context, UIKitOptions options) {
        CONTACTS.observers.clear();
        USERS.observers.clear();
        NimUIKitImpl.init(context, options);
    }

    public static boolean isInitComplete() {
        return NimUIKitImpl.getContext() != null;
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return AuthServiceImpl.account;
    }

    /**
     * The callback goes straight to the SDK's login, and success builds no UIKit caches as the
     * library's login does.
     */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * Only forgets the account; the library's logout also clears its data caches.
     */
    public static void logout() {
        AuthServiceImpl.account = null;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return CONTACTS;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return USERS;
    }
}
