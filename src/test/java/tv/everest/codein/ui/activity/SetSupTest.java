package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;
import tv.everest.codein.MapScreen;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.StatusBean;
import tv.everest.codein.service.UnZipService;
import tv.everest.codein.ui.fragment.MapFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** Setting one's status from the map: an icon of the set, for a chosen time, shown on the map. */
@RunWith(RobolectricTestRunner.class)
public class SetSupTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        // The start unpacks the bundled icon set.
        Robolectric.buildService(UnZipService.class).create().startCommand(0, 1);
        File thinks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "codein/thinks");
        waitUntil("the icon set", () -> new File(thinks, "cfg.json").exists());
    }

    @Test
    public void aPickedIconForAChosenTimeBecomesTheStatusOnTheMap() throws Exception {
        long al = SignIn.as(server, "15201570001", "Al").getUid();
        MapFragment map = MapScreen.open(22.5431, 114.0579);
        tap(map.getView().findViewById(R.id.my_status_container_bg));
        Intent started = MapScreen.started(SetSupActivity.class);
        assertNotNull(started);
        SetSupActivity sup = Robolectric.buildActivity(SetSupActivity.class, started).setup().get();

        // "Keep status for 2 hours" unless another time is picked: written once the icon set's answer is in.
        TextView time = sup.findViewById(R.id.my_think_time);
        waitUntil("the time label", () -> time.getText().toString().endsWith(sup.getString(R.string.two_hour)));

        RecyclerView icons = sup.findViewById(R.id.think_list);
        waitUntil("the icons", () -> icons.getChildCount() > 1);
        tap(icons.getChildAt(1));
        waitUntil("the status set", sup::isFinishing);
        StatusBean.TodoBean todo = ApiClient.INSTANCE.getStatus().blockingFirst().getData().getTodo();
        assertEquals(101, todo.getId());
        assertEquals(7200, todo.getTimeall());

        waitUntil("the own marker", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) != null);
        assertEquals(sup.getString(R.string.status_online), ((TextView) map.getView().findViewById(R.id.status_line)).getText().toString());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.status).getVisibility());
    }

    @Test
    public void theStatusOnIsShownAndEndedFromTheSameScreen() throws Exception {
        long al = SignIn.as(server, "15201570002", "Al").getUid();
        server.board.locate(al, 31.2304, 121.4737, 20);
        server.board.setStatus(al, 101, 3600, "");
        MapFragment map = MapScreen.open(31.2304, 121.4737);
        waitUntil("the own marker", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) != null);
        tap(map.getView().findViewById(R.id.my_status_container_bg));
        SetSupActivity sup = Robolectric.buildActivity(SetSupActivity.class, MapScreen.started(SetSupActivity.class)).setup().get();
        View on = sup.findViewById(R.id.my_think_container);
        waitUntil("the status on", () -> on.getVisibility() == View.VISIBLE);

        TextView end = (TextView) ((ViewGroup) ((ViewGroup) on).getChildAt(0)).getChildAt(1);
        assertEquals(sup.getString(R.string.end_status), end.getText().toString());
        tap(end);
        waitUntil("the status ended", sup::isFinishing);
        assertEquals(0, ApiClient.INSTANCE.getStatus().blockingFirst().getData().getTodo().getId());
        waitUntil("the map offline", () -> map.getMarkerLayer().getMarker(3, String.valueOf(al)) == null);
        assertEquals(sup.getString(R.string.status_offline), ((TextView) map.getView().findViewById(R.id.status_line)).getText().toString());
    }
}
