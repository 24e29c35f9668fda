package tv.everest.codein;

import android.content.Intent;

import org.robolectric.shadows.ShadowApplication;

import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.PartyBean;

import static tv.everest.codein.Ui.waitUntil;

/**
 * Party rooms made and read through the app's own gateway, as the signed-in user.
 */
public final class Parties {
    private Parties() {
    }

    /** Publishes a party of exercise 1 starting now for an hour, at a new place "name place" at lat, lng; answers its id. */
    public static String publish(String name, double lat, double lng, String hide, int audit) {
        String poi = ApiClient.INSTANCE.addPoi(name + " place", "1 Road", "", lat, lng, 1).blockingFirst().getData().getId();
        long now = System.currentTimeMillis() / 1000;
        return ApiClient.INSTANCE.publishExercise("1", 0, poi, name, "", "", String.valueOf(now), String.valueOf(now + 3600), "", hide, audit)
                .blockingFirst().getData().getParty_id();
    }

    public static PartyBean get(String id) {
        return ApiClient.INSTANCE.getParty(id).blockingFirst().getData();
    }

    /** The next screen the app starts, once it has started one. */
    public static Intent next(ShadowApplication app, String what) throws InterruptedException {
        waitUntil(what, () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }
}
