/*
 * Opens the user center activity for an account and reaches into its fragment's data binding to
 * check what the page shows and where its taps lead; UserInfoEditTest reuses open to reach the
 * editor the same way. The test changes the profile on the server after sign-in. The page
 * therefore first shows the cached nickname with the list hidden, then the server's nickname with
 * the list visible.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * My user center, opened as the scanner opens it for one's own code: the cached profile first,
 * then the server's; the empty video grid offers making one; edit and settings open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /** The user center for this account, and the binding of its page. */
    static FragmentUserCenterBinding open(long uid) {
        // The account extra selects whose center opens; both callers pass the signed-in user's own
        // uid.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().putExtra("account", String.valueOf(uid))).setup().get();
        // The fragment in user_center_framlayout holds the page, and the binding is fetched from
        // its root view.
        return DataBindingUtil.getBinding(center.getSupportFragmentManager().findFragmentById(R.id.user_center_framlayout).getView());
    }

    @Test
    public void centerShowsTheServerProfileAndOpensMakeVideoSettingsAndEdit() throws Exception {
        BackendServer server = TestServers.start();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        UserInfo me = SignIn.as(server, "15201520001", "Ann");
        // Changed on the server since this device cached the profile.
        ApiClient.INSTANCE.editUserInfo("Ann Lee", "[\"" + server.baseUrl() + "q/a\"]", 0, 0, "Designer", "Acme", "City University",
                "", "", 170, "[[],[],[],[],[],[],[]]").blockingFirst();

        FragmentUserCenterBinding page = open(me.getUid());
        assertEquals("Ann", page.nicknameText.getText().toString());
        // While only the cached profile is shown, the list container stays hidden.
        assertEquals(View.GONE, page.listContainer.getVisibility());
        waitUntil("the server profile", () -> "Ann Lee".equals(page.nicknameText.getText().toString()));
        assertEquals(View.VISIBLE, page.listContainer.getVisibility());
        // signText shows the school value sent in the edit above.
        assertEquals("City University", page.signText.getText().toString());

        RecyclerView grid = page.recyclerView;
        // With no videos yet the grid has a single cell, and that cell opens the make-video
        // screen.
        waitUntil("the video grid", () -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        assertEquals(ChanaMakeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        tap(page.settingsIcon);
        assertEquals(SettingActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        tap(page.nicknameText);
        Intent edit = app.getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        // Defaults to true so the assert fails if the extra is missing; opened from the center it
        // must be false.
        assertFalse(edit.getBooleanExtra("fromRegist", true));
    }
}
