/*
 * Sends the app a "ThinkingReceiver" broadcast with the extra "thinking" set to 0 while
 * SetSupActivity is open, then checks that the think-time label reads the keep-to text followed by
 * the two-hour text.
 */
package tv.everest.codein.receiver;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.everest.codein.R;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.ui.activity.SetSupActivity;

import static org.junit.Assert.assertEquals;

/**
 * A "ThinkingReceiver" broadcast reaches the receiver the manifest declares, and its event 9115
 * (status 0) puts the open status screen back to its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ThinkingStatusTest {

    @Test
    public void statusBroadcastResetsTheStatusScreen() throws Exception {
        TestServers.start();
        // setup() runs create, start and resume, so the screen and its label exist before the
        // broadcast arrives.
        SetSupActivity screen = Robolectric.buildActivity(SetSupActivity.class).setup().get();
        Ui.idle(500);
        // setPackage limits delivery to receivers in the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("ThinkingReceiver")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("thinking", 0));
        // Delivery is posted to the main looper, so virtual time must pass before the label can
        // change.
        Ui.idle(500);
        // The expected label is the two strings joined with nothing between them.
        assertEquals(screen.getString(R.string.think_keep_to) + screen.getString(R.string.two_hour),
                ((TextView) screen.findViewById(R.id.my_think_time)).getText().toString());
    }
}
