package tv.everest.codein;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.eclipse.paho.android.service.MqttService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tv.everest.codein.map.LocationManager2;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device around the app: where it stands (the location stand-in's setting, with the location
 * permission granted), and the system running the services the app starts.
 */
public final class Device {
    private static final Map<Class<?>, ServiceController<? extends Service>> running = new HashMap<>();
    private static Application runningIn;
    private static int startId;

    private Device() {
    }

    public static void locateAt(double lat, double lng) {
        System.setProperty("codein.location", lat + "," + lng);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** Stands the device there and lets the app's locating, started as at the app's start, get the fix. */
    public static void fix(double lat, double lng) throws Exception {
        locateAt(lat, lng);
        LocationManager2 location = LocationManager2.getInstance(RuntimeEnvironment.getApplication());
        location.setInBackground(false);
        runServices();
        Ui.waitUntil("the fix", () -> location.getLatitude() == lat && location.getLongitude() == lng);
    }

    /** Runs the services started since the last call: each is created once, then gets each start. Gives their classes. */
    public static Set<Class<?>> runServices() throws ClassNotFoundException {
        Set<Class<?>> started = new HashSet<>();
        Application app = RuntimeEnvironment.getApplication();
        if (runningIn != app) {
            running.clear();
            runningIn = app;
            // The MQTT client library binds its own service.
            ServiceController<MqttService> mqtt = Robolectric.buildService(MqttService.class).create();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.get().onBind(new Intent()));
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = running.get(type);
            if (service == null) {
                service = Robolectric.buildService(type, intent).create();
                running.put(type, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
            started.add(type);
        }
        Ui.idle(100);
        return started;
    }
}
