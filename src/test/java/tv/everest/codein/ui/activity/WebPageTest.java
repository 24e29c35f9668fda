/*
 * Tests the screens that open WebviewActivity. Each test taps a login link or a settings row.
 * openedUrl then takes the next recorded start intent, checks its page index and title, and builds
 * WebviewActivity from that intent. It returns the URL the WebView was asked to load. fetch
 * downloads that URL from the loopback backend to confirm the page content. Index 0 is the terms
 * page, 1 privacy and 3 help, while index 7 loads nothing.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.TestServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.tapWords;

/**
 * Terms, privacy and help: the login protocol links and the settings rows open WebviewActivity,
 * whose WebView loads the page the backend stand-in serves. Real text layout, so a tap finds its link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {
    private BackendServer server;
    /**
     * The application shadow records every activity start, so openedUrl can read the intent a tap
     * produced.
     */
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend, so baseUrl carries that test's port.
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Opens the page the app started and returns the URL its WebView was asked to load. */
    private String openedUrl(int index) {
        // getNextStartedActivity removes the intent it returns. Successive calls therefore see
        // starts in order: in the second test, privacy first and then help.
        Intent next = app.getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check for any index the tests pass.
        assertEquals(index, next.getIntExtra("protocol_title", -1));
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        // The title view must show exactly the protocol_name extra of the intent.
        assertEquals(next.getStringExtra("protocol_name"), ((TextView) web.findViewById(R.id.title)).getText().toString());
        // Robolectric's shadow gives null here if the WebView was never asked to load anything.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer fails here, before the body is read.
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        // The "\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token. An empty body would throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void loginTermsLinkShowsTheTermsPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tap must land on the words of the userTerms string inside the goProtocol text.
        tapWords(login.findViewById(R.id.goProtocol), login.getString(R.string.userTerms));
        String url = openedUrl(0);
        assertEquals(server.baseUrl() + "terms.html", url);
        assertTrue(fetch(url).contains("<h1>User License Agreement</h1>"));
    }

    @Test
    public void privacyLinkAndHelpRowOpenTheirOwnPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapWords(login.findViewById(R.id.goProtocol), login.getString(R.string.secretProtocol));
        assertEquals(server.baseUrl() + "privacy.html", openedUrl(1));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.help_row));
        // The help row uses page index 3.
        String url = openedUrl(3);
        assertEquals(server.baseUrl() + "help.html", url);
        assertTrue(fetch(url).contains("<h1>Help</h1>"));
    }

    @Test
    public void unknownPageIndexLoadsNothing() {
        // Index 7 is outside the indexes the other tests use. The activity is expected to load no
        // URL for it at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("protocol_title", 7);
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertNull(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
