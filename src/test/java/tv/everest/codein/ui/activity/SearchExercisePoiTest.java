package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.Device;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Searching a place by name: places of the user's city first, a picked one goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SearchExercisePoiTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        SignIn.as(server, "15201590001", "Al");
        Device.fix(22.5431, 114.0579);
    }

    /** The place names a list shows (the place screen's list too). */
    static List<String> names(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.poi_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void aTypedNameFindsPlacesAndAPickedOneIsReturned() throws Exception {
        SearchExercisePoiActivity search = Robolectric.buildActivity(SearchExercisePoiActivity.class).setup().get();
        // Each key searches again as the user types.
        for (char key : "coffee".toCharArray()) {
            Ui.type(search.findViewById(R.id.search_input), String.valueOf(key));
        }
        RecyclerView list = search.findViewById(R.id.search_poi_list);
        waitUntil("the places", () -> list.getChildCount() == 4);
        assertEquals("Shenzhen's first", "[Civic Square Coffee, Nanshan Coffee Roasters, Renmin Square Coffee, Wangfujing Coffee]", names(list).toString());

        tap(list.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals(1, picked.getIntExtra("type", -1));
        assertEquals("B0FFSZ0011", picked.getStringExtra("poiId"));
        assertEquals("Nanshan Coffee Roasters", picked.getStringExtra("keyword"));
        assertEquals(22.5210, ((LatLonPoint) picked.getParcelableExtra("latLng")).getLatitude(), 1e-9);
    }

    @Test
    public void leavingWithoutChoosingReturnsNothing() throws Exception {
        SearchExercisePoiActivity search = Robolectric.buildActivity(SearchExercisePoiActivity.class,
                new Intent().putExtra("keyword", "park")).setup().get();
        RecyclerView list = search.findViewById(R.id.search_poi_list);
        waitUntil("the places", () -> list.getChildCount() > 0);
        tap(search.findViewById(R.id.back_button));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        assertNull(shadowOf(search).getResultIntent());
    }
}
