/*
 * Runs the chat settings screen's report flow against a backend from TestServers.start(), which
 * runs before every test. reasons() signs in Sal and then Ray, opens ChatSettingActivity on Sal's
 * chat, taps the report row and checks the four offered reasons in order. Each test then taps one
 * dialog row by its index. Row 0 must end in a success toast and a new feedback row on the server.
 * Row 3 must start WebviewActivity with a checksummed URL and leave the server's feedback list the
 * same size. The user and activity fields are filled by reasons() so the tests can assert on them.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.util.CryptoUtil;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Reporting a user from the chat settings: a listed reason is sent to the server, "other" opens
 * the signed feedback page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private BackendServer server;
    private ShadowApplication app;
    private ChatSettingActivity chat;
    private UserInfo ray;
    private UserInfo sal;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Ray opens his chat settings with Sal and taps the report row, which offers the reasons. */
    private MaterialDialog reasons(String phones) {
        // Sal signs in first and Ray last, so the screen runs as Ray; the reported uid and the
        // checksum below both use Ray's uid. The two phone numbers differ only in the appended
        // digit, so each test passes its own prefix.
        sal = SignIn.as(server, phones + "2", "Sal");
        ray = SignIn.as(server, phones + "1", "Ray");
        // The "account" extra carries Sal's uid as a string; the feedback row later ends with that
        // uid.
        chat = Robolectric.buildActivity(ChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class).putExtra("account", String.valueOf(sal.getUid()))).setup().get();
        // The row is found by its label anywhere under the decor view. If no view has that label,
        // withText returns null and tap receives null.
        tap(withText(chat.getWindow().getDecorView(), chat.getString(R.string.report)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The order is what the tests rely on: they tap list children by index, 0 for the
        // marketing reason and 3 for "another".
        assertEquals(Arrays.asList(chat.getString(R.string.marketing_information), chat.getString(R.string.pornographic_information),
                chat.getString(R.string.political_information), chat.getString(R.string.another)), Arrays.asList(dialog.getItems().toArray()));
        return dialog;
    }

    /**
     * Depth-first, pre-order search. A view is checked before its children, and the first TextView
     * whose whole text equals the string wins. The result is null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test sits in the loop condition, so a leaf that is not a ViewGroup runs
        // no iterations and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void reasonIsReported() throws Exception {
        MaterialDialog dialog = reasons("1740013400");
        tap(dialog.getRecyclerView().getChildAt(0));
        // The report completes asynchronously, so the test polls until the report_success toast
        // text appears.
        waitUntil("the report", () -> chat.getString(R.string.report_success).equals(Ui.toastText()));
        // The newest feedback row must hold four fields in order: Ray's uid, "1", the marketing
        // reason text, and the other_id string followed by Sal's uid.
        assertEquals(Arrays.asList(String.valueOf(ray.getUid()), "1", chat.getString(R.string.marketing_information),
                chat.getString(R.string.other_id) + sal.getUid()), Arrays.asList(server.store.feedback.get(server.store.feedback.size() - 1)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherReasonOpensTheSignedFeedbackPage() throws Exception {
        // The count is taken before anything happens, so the final assertion shows that choosing
        // "another" wrote nothing to the server.
        int reports = server.store.feedback.size();
        MaterialDialog dialog = reasons("1740013401");
        tap(dialog.getRecyclerView().getChildAt(3));
        Intent page = app.getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("report_url"));
        assertEquals("4", url.getQueryParameter("kind"));
        assertEquals(String.valueOf(ray.getUid()), url.getQueryParameter("uid"));
        // The checksum is recomputed with CryptoUtil.digest over the concatenation of kind "4",
        // the URL's own timestamp, Ray's uid and the stored key_token, in that order. The app must
        // build it the same way for this assertion to pass.
        assertEquals(CryptoUtil.digest("4" + url.getQueryParameter("timestamp") + ray.getUid() + PrefsUtils.getString("key_token")),
                url.getQueryParameter("checksum"));
        assertEquals(reports, server.store.feedback.size());
    }
}
