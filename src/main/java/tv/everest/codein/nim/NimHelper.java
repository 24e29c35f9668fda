package tv.everest.codein.nim;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * IM session helpers.
 */
public class NimHelper {

    /**
     * Forgets the UI kit's account at logout.
     */
    public static void logout() {
        NimUIKit.logout();
    }
}
