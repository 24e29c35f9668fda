/*
 * Walks the phone sign-up under Robolectric against a fresh test backend. The terms link on the
 * phone screen must start the web view with protocol title 0. Entering a number and tapping next
 * must finish that screen and start the code screen, and typing the code the backend sent must
 * start the profile screen with the new uid saved. Each screen is built from the intent the
 * previous one started, taken from the shadow application.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.TestServers;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.tapWords;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The older sign-up path, opened from its manifest entry: phone number with the terms link, the
 * code screen, then the profile of a new user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputPhoneTest {

    @Test
    public void phoneThenCodeThenProfile() throws Exception {
        BackendServer server = TestServers.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        InputPhoneActivity phone = Robolectric.buildActivity(InputPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class)).setup().get();
        // tapWords taps the userTerms words inside the protocol text; the web view starts right
        // away, so its intent is taken without waiting.
        tapWords(phone.findViewById(R.id.protocol_text_view), phone.getString(R.string.userTerms));
        Intent terms = app.getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(0, terms.getIntExtra("protocol_title", -1));

        type(phone.findViewById(R.id.phone_edit), "13600136001");
        tap(phone.findViewById(R.id.next_button));
        // The code is requested from the backend first, so the code screen starts later and is
        // waited for.
        waitUntil("the code screen", () -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(ObtainSmsCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(phone.isFinishing());

        ObtainSmsCodeActivity code = Robolectric.buildActivity(ObtainSmsCodeActivity.class, next).setup().get();
        // The code screen shows the typed number with +86 in front.
        assertEquals("+8613600136001", ((TextView) code.findViewById(R.id.phone_text)).getText().toString());
        // The code is read from the backend store; typing it is enough, and no button is tapped.
        type(code.findViewById(R.id.code_edit), server.store.lastSmsCode("13600136001"));
        waitUntil("the profile screen", () -> app.peekNextStartedActivity() != null);
        Intent profile = app.getNextStartedActivity();
        assertEquals(SelectPersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        // Verification saves the uid in preferences, and the backend user with that uid holds the
        // typed number.
        assertTrue(PrefsUtils.getLong("key_uid") > 0);
        assertEquals("13600136001", server.store.user(PrefsUtils.getLong("key_uid")).profile.get("mobile").getAsString());
        // The profile screen is only built, checking that it starts from that intent.
        Robolectric.buildActivity(SelectPersonalInfoActivity.class, profile).setup();
    }
}
