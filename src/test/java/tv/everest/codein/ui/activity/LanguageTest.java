/*
 * Drives the language screen under Robolectric and checks what a choice leaves behind. Choosing
 * another language starts Home afresh with a clear-task flag and finishes the screen, and screens
 * built afterwards use the new locale both in their resources and in AppUtils strings. Choosing
 * the current language just closes the screen. A second test logs out after choosing Chinese and
 * follows the login screen's terms link. The language is reset after each test so no test inherits
 * a Chinese choice.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.Locale;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.language.LanguageUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.tapWords;

/**
 * Switching the language: the choice is kept, Home restarts, and screens opened after it use it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void backToTheSystemLanguage() {
        // Setting 0 is the system language the first test expects to be English; without this
        // reset a Chinese choice would carry into the next test.
        LanguageUtil.setLanguage(RuntimeEnvironment.getApplication(), 0);
    }

    @Test
    public void choosingChineseRestartsHomeAndLaterScreensUseIt() {
        MultiLanguageActivity screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        // Before any choice the system language is English, so the English tick shows and the
        // Chinese one is hidden.
        assertEquals("the system language (English) is shown chosen", View.VISIBLE, screen.findViewById(R.id.select_english).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.select_chinese).getVisibility());
        tap(screen.findViewById(R.id.chinese));

        Intent home = app.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home gets changeLanguage 1 and a cleared task, so the screens built in the old language
        // are dropped.
        assertEquals(1, home.getIntExtra("changeLanguage", 0));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());

        MultiLanguageActivity again = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        // A screen built after the choice gets the simplified Chinese locale from its resources.
        assertEquals(Locale.SIMPLIFIED_CHINESE, again.getResources().getConfiguration().getLocales().get(0));
        assertEquals(View.VISIBLE, again.findViewById(R.id.select_chinese).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.select_english).getVisibility());
        // AppUtils.getString must give the same text as the screen, so strings read outside an
        // activity follow the choice too.
        assertEquals("the app's own strings follow", again.getString(R.string.six_hour), AppUtils.getString(R.string.six_hour));
    }

    /** Chinese, then logout: the login screen opens in Chinese and its terms link works. */
    @Test
    public void afterLogoutInChineseLoginLinksItsTerms() {
        PrefsUtils.putBoolean("intro", true);
        SignIn.as(server, "13900139011", "Lin");
        tap(Robolectric.buildActivity(MultiLanguageActivity.class).setup().get().findViewById(R.id.chinese));
        // Home's restart intent is taken off the queue, so the next started intent is the one
        // logout starts.
        app.getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.logout_row));
        // The logout confirmation is accepted with its positive button.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // 600 ms of main-looper time lets the logout finish before the login intent is read.
        Ui.idle(600);
        Intent next = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The Chinese terms words are tapped, which only works if the login text is in Chinese;
        // the web view then gets title 0 and those same words as its name.
        tapWords(login.findViewById(R.id.goProtocol), "使用条款");
        Intent terms = app.getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(0, terms.getIntExtra("protocol_title", -1));
        assertEquals("使用条款", terms.getStringExtra("protocol_name"));
    }

    @Test
    public void choosingTheCurrentLanguageOnlyCloses() {
        MultiLanguageActivity screen = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        // English is already in use, so the tap only finishes the screen: no activity starts and
        // the locale stays English.
        tap(screen.findViewById(R.id.english));
        assertTrue(screen.isFinishing());
        assertNull(app.getNextStartedActivity());
        assertEquals(Locale.ENGLISH.getLanguage(), screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
