package tv.everest.codein;

import java.lang.reflect.Field;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import backend.BackendServer;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.map.MqttManager;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.util.ActivityHolder;
import tv.everest.codein.event.CallManager;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.SharedIntStore;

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
        System.setProperty("codein.mqtt.url", backend.broker.url());
        Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(ApiClient.INSTANCE, null);
        // The location, live-connection and keep-alive singletons belong to the process they began in.
        System.clearProperty("codein.location");
        for (Class<?> single : new Class<?>[]{LocationManager2.class, MqttManager.class, ActivityHolder.class}) {
            setStatic(single, "instance", null);
        }
        // Screens of earlier tests never got destroyed, so they would still hear the events.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(MQTTService.class, "client", null);
        Field topics = MQTTService.class.getDeclaredField("subscribedTopics");
        topics.setAccessible(true);
        ((java.util.List<?>) topics.get(null)).clear();
        // Screens left over from an earlier test in this sandbox are closed, as in a new process.
        ActivityStackManager.getInstance().finishAllActivities();
        NimAccountHelper.setSplashActive(false);
        SharedIntStore.getInstance().setValue(-1);
        // Only a test's own call approves a payment; an approval an earlier test left unused is gone.
        setStatic(AuthTask.class, "approved", null);
        setStatic(PayTask.class, "approved", false);
        CallManager.getInstance().setInCall(false);
        Ui.silentMedia();
        return backend;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
