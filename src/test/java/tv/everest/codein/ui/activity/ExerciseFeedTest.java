package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.map.LocationManager2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class ExerciseFeedTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    static String publish(String name, double lat, double lng, String hide, int audit) {
        String poi = ApiClient.INSTANCE.addPoi(name + " place", "1 Road", "", lat, lng, 1).blockingFirst().getData().getId();
        long now = System.currentTimeMillis() / 1000;
        return ApiClient.INSTANCE.publishExercise("1", 0, poi, name, "", "", String.valueOf(now), String.valueOf(now + 3600), "", hide, audit)
                .blockingFirst().getData().getParty_id();
    }

    @Test
    public void feedListsMineFriendsAndNearby() throws Exception {
        double lat = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude();
        double lng = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLongitude();
        long bob = SignIn.as(server, "13900900001", "Bob").getUid();
        publish("Bob ball", lat + 1, lng, "1", 2);
        SignIn.as(server, "13900900002", "Cy");
        publish("Cy run", lat + 0.001, lng, "0", 2);
        long ann = SignIn.as(server, "13900900003", "Ann").getUid();
        server.store.befriend(ann, bob);
        publish("Ann dinner", lat, lng, "2", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup mine = home.findViewById(R.id.my_exercise_recyc);
        ViewGroup friend = home.findViewById(R.id.friend_exercise_recyc);
        waitUntil("the feed", () -> mine.getChildCount() == 1 && friend.getChildCount() == 1);
        assertEquals("Ann dinner", ((TextView) mine.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
        assertEquals("Bob ball", ((TextView) friend.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
        tap(friend.getChildAt(0));
        Intent next = app.getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
