/*
 * Tests splash routing by the intro pref. splashRoutes builds SplashActivity, advances the main
 * looper one second and returns the next started intent. On a first launch it leads to
 * IntroActivity, whose start button appears on the last page, opens login and sets intro to true;
 * with intro already true the splash leads to login.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import tv.everest.codein.R;
import tv.everest.codein.Ui;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start: the splash routes a first launch to the intro, whose start button opens login;
 * once the intro was seen, the splash routes to login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ShadowApplication app;

    @Before
    public void grantStorage() {
        Ui.silentMedia();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Storage permissions are granted before the splash starts.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent splashRoutes() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the looper by one second runs anything posted up to then; the routing has to
        // happen within that time or the returned intent is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return app.getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsIntroWhoseStartOpensLogin() {
        Intent next = splashRoutes();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

        // The intro is built from the splash's own intent.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        View start = intro.findViewById(R.id.start_exp);
        assertEquals("start is hidden before the last page", View.INVISIBLE, start.getVisibility());

        ((ViewPager) intro.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page index 2 is the page where the start button shows.
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Tapping start is what records the intro as seen, which the second test sets directly.
        assertTrue(PrefsUtils.getBoolean("intro"));
    }

    @Test
    public void seenIntroGoesToLogin() {
        // With intro already seen, the splash skips IntroActivity.
        PrefsUtils.putBoolean("intro", true);
        assertEquals(LoginActivity.class.getName(), splashRoutes().getComponent().getClassName());
    }
}
