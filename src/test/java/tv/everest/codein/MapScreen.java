package tv.everest.codein;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tv.everest.codein.service.LocationService;
import tv.everest.codein.service.MQTTService;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.fragment.MapFragment;

import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.waitUntil;

/** The map tab of the home screen, opened by a signed-in user standing somewhere. */
public final class MapScreen {
    private MapScreen() {
    }

    /** Home opened at (lat, lng), with the live connection up and the map centred on the user. */
    public static MapFragment open(double lat, double lng) throws Exception {
        Device.locateAt(lat, lng);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Device.runServices();
        waitUntil("the live connection", MQTTService::isConnecting);
        // The map centres on the fix that comes after the first one (5 s on).
        Ui.idle(5000);
        MapFragment map = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            map = f instanceof MapFragment ? (MapFragment) f : map;
        }
        MapFragment found = map;
        // Centred at zoom 14; with a status on, the own marker is picked right after and the
        // camera zooms in on it, over the same point.
        waitUntil("the map centred on the user", () -> found.getAMap().getCameraPosition().target.latitude == lat
                && found.getAMap().getCameraPosition().target.longitude == lng);
        // The centred map asks for the user's own status; once it is in, locating is set to match
        // (a late answer would close a card opened before it).
        waitUntil("the user's status", () -> {
            try {
                return Device.runServices().contains(LocationService.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return map;
    }

    /** The latest start of an activity of the given class among those started since the last look, or null. */
    public static Intent started(Class<?> type) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = type.getName().equals(next.getComponent().getClassName()) ? next : found;
        }
        return found;
    }
}
