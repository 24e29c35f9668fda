package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Locale;

import tv.everest.codein.R;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.util.language.LanguageUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;

/**
 * Switching the language: the choice is kept, Home restarts, and screens opened after it use it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void backToTheSystemLanguage() {
        LanguageUtil.setLanguage(RuntimeEnvironment.getApplication(), 0);
    }

    @Test
    public void choosingChineseRestartsHomeAndLaterScreensUseIt() {
        MultiLanguageActivity screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        assertEquals("the system language (English) is shown chosen", View.VISIBLE, screen.findViewById(R.id.select_english).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.select_chinese).getVisibility());
        tap(screen.findViewById(R.id.chinese));

        Intent home = app.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("changeLanguage", 0));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());

        MultiLanguageActivity again = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        assertEquals(Locale.SIMPLIFIED_CHINESE, again.getResources().getConfiguration().getLocales().get(0));
        assertEquals(View.VISIBLE, again.findViewById(R.id.select_chinese).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.select_english).getVisibility());
    }

    @Test
    public void choosingTheCurrentLanguageOnlyCloses() {
        MultiLanguageActivity screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        tap(screen.findViewById(R.id.english));
        assertTrue(screen.isFinishing());
        assertNull(app.getNextStartedActivity());
        assertEquals(Locale.ENGLISH.getLanguage(), screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
