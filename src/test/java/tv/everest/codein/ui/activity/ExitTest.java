/*
 * Drives the back key on the intro and login screens under Robolectric and checks the toasts, the
 * finishing state and the started activities it leaves behind. Each test spaces its single presses
 * beyond the double-press window, so the process is never ended. The login test shows that an open
 * phone step takes a back press before the exit hint does.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.everest.codein.R;
import tv.everest.codein.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;

/**
 * Back on a root screen: the first press only shows the exit hint; a second press within 1.5 s
 * would end the process, so the tests press only once per 1.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Before
    public void setUp() {
        Ui.silentMedia();
    }

    /**
     * Sends a full down-then-up pair, as a real key press does, then idles 100 ms so the toast and
     * any view changes are in place before asserting.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.idle(100);
    }

    @Test
    public void firstBackShowsTheHintAndAPressAfterTheWindowShowsItAgain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        back(intro);
        assertEquals(intro.getString(R.string.press_the_exit_procedure_again), Ui.toastText());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(intro.isFinishing());

        // Waiting out the whole 1.5 s window makes this press count as a new first press: a second
        // toast, no finish and no new activity.
        Ui.idle(1500);
        back(intro);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(intro.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginPhoneStepTakesBackBeforeTheExitHint() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens the phone-number step; the back press that follows closes that step, so no toast
        // is counted yet.
        tap(login.findViewById(R.id.into));
        back(login);
        assertEquals(0, ShadowToast.shownToastCount());
        Ui.idle(500);
        assertEquals(View.GONE, login.findViewById(R.id.input_phone_container).getVisibility());

        back(login);
        assertEquals(login.getString(R.string.press_the_exit_procedure_again), Ui.toastText());
    }
}
