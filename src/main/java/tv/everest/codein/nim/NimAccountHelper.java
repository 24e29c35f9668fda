package tv.everest.codein.nim;

import tv.everest.codein.ui.activity.SplashActivity;

/**
 * The IM account in use and the app's notification entry: a tapped IM notification opens the
 * splash screen, which routes it on.
 */
public class NimAccountHelper {
    private static final NimAccountHelper INSTANCE = new NimAccountHelper();
    private static String account;
    private static boolean splashActive;

    public Class notificationEntrance = SplashActivity.class;

    public static NimAccountHelper getInstance() {
        return INSTANCE;
    }

    public static NimAccountHelper getNotificationConfig() {
        return INSTANCE;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static void setSplashActive(boolean active) {
        splashActive = active;
    }

    /**
     * True while the splash screen is up: a call screen waits until it has routed.
     */
    public static boolean isLaunching() {
        return splashActive;
    }
}
