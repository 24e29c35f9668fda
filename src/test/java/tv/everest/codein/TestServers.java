package tv.everest.codein;

import backend.BackendServer;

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
            System.setProperty("codein.api.url", backend.baseUrl());
        }
        return backend;
    }
}
