package tv.everest.codein;

import java.lang.reflect.Field;

import backend.BackendServer;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.event.CallManager;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.util.ActivityStackManager;

/**
 * The stand-in servers on loopback, started once per test sandbox, with the app's settings
 * pointed at them.
 */
public final class TestServers {
    private static BackendServer backend;

    private TestServers() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Each Robolectric sandbox has its own server; the app's gateway may have been built
        // against another sandbox's one (before this test started), so it is rebuilt on next use.
        System.setProperty("codein.api.url", backend.baseUrl());
        Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(ApiClient.INSTANCE, null);
        // Screens left over from an earlier test in this sandbox are closed, as in a new process.
        ActivityStackManager.getInstance().finishAllActivities();
        NimAccountHelper.setSplashActive(false);
        CallManager.getInstance().setInCall(false);
        Ui.silentMedia();
        return backend;
    }
}
