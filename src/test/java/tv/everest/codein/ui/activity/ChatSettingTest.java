/*
 * Before each test, signs up Bob and Ann on a fresh test backend and makes them friends. Each test
 * opens Ann's chat with Bob and reaches the settings through the chat's into button. Mute and
 * history-delete results are checked against ImCloud's records for each user, and also against the
 * chat screen kept in the chat field.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;

/**
 * Chat settings reached from the chat's top bar: muting the friend and deleting the chat history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingTest {
    /**
     * Shared by every test in the class, so each sign-up gets its own number: "1310013" + 1000
     * gives 13100131000, then 13100131001, and so on.
     */
    private static int phones;
    private ShadowApplication app;
    private String me;
    private String bob;
    /**
     * Kept so the delete test can inspect the chat screen after acting in settings.
     */
    private P2PMessageActivity chat;

    @Before
    public void signIn() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Bob signs up first and Ann second, so Ann, the last to sign in, is the user the screens
        // act as.
        long b = SignIn.as(server, "1310013" + (1000 + phones++), "Bob").getUid();
        long a = SignIn.as(server, "1310013" + (1000 + phones++), "Ann").getUid();
        server.store.befriend(a, b);
        me = String.valueOf(a);
        bob = String.valueOf(b);
    }

    /** Opens the chat with Bob, then its settings from the top bar. */
    private ChatSettingActivity settings() {
        chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", bob)).setup().get();
        idle(100);
        tap(chat.findViewById(R.id.into));
        // Takes the start recorded by the tap and builds the settings screen from that same
        // intent, extras included.
        Intent next = app.getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChatSettingActivity.class, next).setup().get();
    }

    @Test
    public void muteIsKeptByTheImCloudAndFailsSignedOut() {
        SwitchCompat mute = settings().findViewById(R.id.disturb_msg);
        tap(mute);
        assertTrue(mute.isChecked());
        assertTrue(ImCloud.mutedOf(me).contains(bob));
        // A new chat and a new settings screen still show the switch on, so the mute state is read
        // back, not kept only in the first screen.
        assertTrue("shown again on the next visit", ((SwitchCompat) settings().findViewById(R.id.disturb_msg)).isChecked());

        tap(mute);
        assertFalse(mute.isChecked());
        assertFalse(ImCloud.mutedOf(me).contains(bob));

        // After logout the next toggle fails: a set-failed toast appears and the switch stays off.
        NIMClient.getService(AuthService.class).logout();
        tap(mute);
        assertEquals(mute.getContext().getString(R.string.set_failed), Ui.toastText());
        assertFalse(mute.isChecked());
    }

    @Test
    public void deletingTheHistoryEmptiesTheChatAndItsSessionHereOnly() {
        // One message from Bob gives both users a history before the delete.
        ImCloud.deliver(bob, me, "first");
        ChatSettingActivity settings = settings();
        ArrayList<View> found = new ArrayList<>();
        // The delete row is found by its visible text.
        settings.getWindow().getDecorView().findViewsWithText(found, settings.getString(R.string.delete_chat_history), View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message names the friend.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("Bob"));
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(ImCloud.history(me, bob, SessionTypeEnum.P2P).isEmpty());
        assertTrue(ImCloud.recents(me).isEmpty());
        // Only Ann's side is emptied. Bob still has his one message, and Ann's open chat list
        // shows no rows.
        assertEquals(1, ImCloud.history(bob, me, SessionTypeEnum.P2P).size());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
