/*
 * Exercises LoginActivity against a fresh BackendServer: openLogin builds the screen and taps into
 * the phone form, requestCode types a number and waits until the server's store holds an SMS code
 * and the code field is showing, and the tests then type that code. They check where the app goes
 * next and what it stored in prefs and in the local UserInfo table. The store keys codes by bare
 * digits while the field shows the number grouped 3-4-4, so 13800138000 shows as "138 0013 8000".
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import backend.Store;
import tv.everest.codein.R;
import tv.everest.codein.Ui;
import tv.everest.codein.TestServers;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Sign-in by phone: the SMS code request and the login with the code, typed into the real views
 * and answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;
    private ShadowApplication app;
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Tapping into switches the screen to the phone form that every test types into.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.into));
    }

    private EditText phone() {
        return login.findViewById(R.id.et_phone);
    }

    private View getSms() {
        return login.findViewById(R.id.get_sms);
    }

    /** Types the number, asks for the code and waits until the server has sent one. */
    private String requestCode(String number) throws Exception {
        type(phone(), number);
        tap(getSms());
        // The field inserts spaces as it formats, but lastSmsCode is looked up by the plain
        // digits.
        String digits = number.replace(" ", "");
        waitUntil("the code step", () -> server.store.lastSmsCode(digits) != null
                && login.findViewById(R.id.input_phone_container).getVisibility() == View.VISIBLE);
        return server.store.lastSmsCode(digits);
    }

    @Test
    public void newUserSignsUpWithSmsCodeAndGoesToProfileSetup() throws Exception {
        String code = requestCode("13800138000");
        assertEquals("138 0013 8000", phone().getText().toString());
        // The code button turns into a countdown starting at 60, shown as the number followed by
        // the re-get text.
        assertEquals("60" + login.getString(R.string.reget_sms), ((TextView) getSms()).getText().toString());

        type(login.findViewById(R.id.input_sms), code);
        waitUntil("the next screen", () -> app.peekNextStartedActivity() != null);

        Intent next = app.getNextStartedActivity();
        assertEquals(SelectPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        // A successful login leaves key_uid, key_token and key_neaccount in prefs; key_neaccount
        // is the uid as a string.
        long uid = PrefsUtils.getLong("key_uid");
        Store.User user = server.store.user(uid);
        assertNotNull(user);
        assertEquals(user.token, PrefsUtils.getString("key_token"));
        assertEquals(String.valueOf(uid), PrefsUtils.getString("key_neaccount"));
        UserInfo row = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Uid.eq(uid)).unique();
        assertEquals("13800138000", row.getMobile());
        assertTrue(row.getIsnewer());
    }

    @Test
    public void returningUserGoesHome() throws Exception {
        type(login.findViewById(R.id.input_sms), requestCode("13700137000"));
        // The first login of a number makes a new user, whose next screen is consumed here.
        waitUntil("the profile step", () -> app.getNextStartedActivity() != null);
        // Setting isnewer to false on the server makes the next login of the same number a
        // returning one.
        server.store.user(PrefsUtils.getLong("key_uid")).profile.addProperty("isnewer", false);

        // Rebuilds a fresh login screen in the same test, with the server's state kept.
        openLogin();
        type(login.findViewById(R.id.input_sms), requestCode("13700137000"));
        waitUntil("the next screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAndQqSignInNeedTheirApps() {
        tap(login.findViewById(R.id.wechat_login));
        assertEquals(login.getString(R.string.have_not_install_wechat), Ui.toastText());
        tap(login.findViewById(R.id.qq_login));
        assertEquals(login.getString(R.string.have_not_istall_qq), Ui.toastText());
    }

    @Test
    public void shortNumberKeepsTheCodeButtonDisabled() {
        // Ten digits are one short, so the button stays at half alpha and a tap sends no code.
        type(phone(), "1380013800");
        assertEquals(0.5f, getSms().getAlpha(), 0f);
        tap(getSms());
        assertNull(server.store.lastSmsCode("1380013800"));
        type(phone(), "0");
        assertEquals(1f, getSms().getAlpha(), 0f);
    }

    @Test
    public void wrongCodeIsClearedAndToasted() throws Exception {
        String code = requestCode("13900139000");
        // Picks a six-digit code that can never equal the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        EditText sms = login.findViewById(R.id.input_sms);
        type(sms, wrong);
        waitUntil("the error", () -> Ui.toastText() != null);
        assertEquals("Wrong verification code", Ui.toastText());
        // A wrong code empties the field and starts no activity.
        assertEquals("", sms.getText().toString());
        assertNull(app.peekNextStartedActivity());
    }
}
