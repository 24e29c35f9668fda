/*
 * Tests SearchExercisePoiActivity as the place screen uses it. setUp signs in a user and fixes the
 * device location. placeScreen opens SelectExercisePositionActivity for "Running", and openSearch
 * taps its search box and builds the search screen from the intent started for a result. That
 * intent is kept in opened so that answer() can hand the search screen's result code and intent
 * back to the place screen. The checks cover the result extras, the place screen's label and, for
 * a keyword, the place screen's own list.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.ContentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Searching a place by name from the party's place screen: places of the user's city first, a picked one or the keyword goes back. */
@RunWith(RobolectricTestRunner.class)
public class SearchExercisePoiTest {
    private BackendServer server;
    /** The search screen's start, as the place screen asked for it. */
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        SignIn.as(server, "15201590001", "Al");
        // The device location is fixed before any screen opens, so place ordering is computed from
        // a known point.
        Device.fix(22.5431, 114.0579);
    }

    /** The place names a list shows (the place screen's list too). */
    static List<String> names(ViewGroup list) {
        // This reads laid-out child rows, not adapter items, so only visible rows are counted.
        // Each row must contain a poi_name TextView.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.poi_name)).getText().toString());
        }
        return out;
    }

    /** The party's place screen, as the exercise screen opens it for "Running". */
    private static SelectExercisePositionActivity placeScreen() {
        ContentBean running = new ContentBean();
        // The name "Running" becomes the "keyword" extra that openSearch checks.
        running.setId(2);
        running.setName("Running");
        return Robolectric.buildActivity(SelectExercisePositionActivity.class, new Intent()
                .putExtra("exerciseInfo", running).putExtra("exercisePermission", 1)).setup().get();
    }

    /** The place screen's search box → the search screen it starts for a result. */
    private SearchExercisePoiActivity openSearch(SelectExercisePositionActivity place) {
        // The tap goes to the parent of poi_type, which is the row that starts the search.
        tap((View) place.findViewById(R.id.poi_type).getParent());
        ShadowActivity.IntentForResult started = shadowOf(place).getNextStartedActivityForResult();
        assertEquals(SearchExercisePoiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Running", started.intent.getStringExtra("keyword"));
        // The started request is kept so that answer() returns the result against that same
        // intent.
        opened = started;
        return Robolectric.buildActivity(SearchExercisePoiActivity.class, started.intent).setup().get();
    }

    /** The search screen's answer handed back to the place screen. */
    private void answer(SelectExercisePositionActivity place, SearchExercisePoiActivity search) {
        // The result code and intent are copied exactly as the search screen set them. That may be
        // RESULT_OK with extras, or RESULT_CANCELED with a null intent.
        shadowOf(place).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Ui.idle(100);
    }

    @Test
    public void aTypedNameFindsPlacesAndAPickedOneIsReturned() throws Exception {
        SelectExercisePositionActivity place = placeScreen();
        SearchExercisePoiActivity search = openSearch(place);
        // The box is cleared first, so the typed letters form the whole query and are not appended
        // to earlier text.
        tap(search.findViewById(R.id.clean_button));
        // Each key searches again as the user types.
        for (char key : "coffee".toCharArray()) {
            Ui.type(search.findViewById(R.id.search_input), String.valueOf(key));
        }
        RecyclerView list = search.findViewById(R.id.search_poi_list);
        // Rows arrive asynchronously after each keystroke, so the test waits until exactly four
        // are laid out.
        waitUntil("the places", () -> list.getChildCount() == 4);
        assertEquals("Shenzhen's first", "[Civic Square Coffee, Nanshan Coffee Roasters, Renmin Square Coffee, Wangfujing Coffee]", names(list).toString());

        // Child 1 is "Nanshan Coffee Roasters". Picking it returns type 1 with its poiId and a
        // LatLonPoint.
        tap(list.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals(1, picked.getIntExtra("type", -1));
        assertEquals("B0FFSZ0011", picked.getStringExtra("poiId"));
        // The 1e-9 tolerance means the latitude must match almost exactly.
        assertEquals(22.5210, ((LatLonPoint) picked.getParcelableExtra("latLng")).getLatitude(), 1e-9);
        answer(place, search);
        assertEquals("Nanshan Coffee Roasters", ((TextView) place.findViewById(R.id.poi_type)).getText().toString());
    }

    /** A confirmed keyword goes back to search the place screen's list with; leaving returns nothing. */
    @Test
    public void aConfirmedKeywordSearchesThePlaceListAndLeavingReturnsNothing() throws Exception {
        // Two places near the fixed location are added through ApiClient before the screens open.
        // Only "Lotus Hill Park" contains "park" and must appear in the results.
        ApiClient.INSTANCE.addPoi("Lotus Hill Park", "1 Road", "", 22.5530, 114.0590, 1).blockingFirst();
        ApiClient.INSTANCE.addPoi("Civic Gym", "2 Road", "", 22.5440, 114.0580, 1).blockingFirst();
        SelectExercisePositionActivity place = placeScreen();
        SearchExercisePoiActivity search = openSearch(place);
        // Leaving through back must give RESULT_CANCELED and no intent.
        tap(search.findViewById(R.id.back_button));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        assertNull(shadowOf(search).getResultIntent());

        search = openSearch(place);
        tap(search.findViewById(R.id.clean_button));
        Ui.type(search.findViewById(R.id.search_input), "park");
        // search_text confirms the typed text as a keyword, returned with type 0, while a picked
        // place is returned with type 1.
        tap(search.findViewById(R.id.search_text));
        assertEquals(0, shadowOf(search).getResultIntent().getIntExtra("type", -1));
        answer(place, search);
        // The keyword itself becomes the place screen's label.
        assertEquals("park", ((TextView) place.findViewById(R.id.poi_type)).getText().toString());
        RecyclerView places = place.findViewById(R.id.exercise_list);
        // The place list is filled asynchronously from the keyword, so the test waits for four
        // rows.
        waitUntil("the places found", () -> places.getChildCount() == 4);
        assertEquals("the map's parks and the one added, nearest first", "[Coco Park Cinema, Coco Park, Lotus Hill Park, Lianhuashan Park]", names(places).toString());
    }
}
