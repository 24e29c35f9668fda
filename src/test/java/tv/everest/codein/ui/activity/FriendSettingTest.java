/*
 * Tests the friend settings screen and the remove-friend action of the chat settings screen
 * against the test server and the IM SDK's friend service. friends seeds Zoe and Yan as friends
 * with Zoe signed in last. open builds the settings screen from a FriendInfo JSON and Yan's uid,
 * and remark and rename drive the remark screen it opens for a result. Each change is checked in
 * the server store, in the IM friend service and on screen, with results handed back through
 * receiveResult.
 */
package tv.everest.codein.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.databinding.ActivityChangeBinding;
import tv.everest.codein.model.bean.FriendInfo;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * A friend's settings (remark name, mute, delete) and removing a friend from the chat settings:
 * Zoe and her friend Yan.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSettingTest {
    private BackendServer server;
    private UserInfo zoe;
    private UserInfo yan;
    private FriendSettingActivity screen;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
    }

    /**
     * Yan signs in first and Zoe last, so the screens open as Zoe.
     */
    private void friends(String phones) {
        yan = SignIn.as(server, phones + "2", "Yan");
        zoe = SignIn.as(server, phones + "1", "Zoe");
        server.store.befriend(zoe.getUid(), yan.getUid());
    }

    /** Nothing in the present code starts the screen: it opens with the FriendInfo JSON its caller would pass. */
    private void open(boolean friend) {
        // Only the nickname, the friend flag and an empty group list are set; the flag decides
        // whether the alias and delete rows show, as the last part of the mute test checks.
        FriendInfo info = new Gson().fromJson("{\"nickname\":\"Yan\",\"is_friend\":" + friend + ",\"group\":[]}", FriendInfo.class);
        screen = Robolectric.buildActivity(FriendSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendSettingActivity.class)
                .putExtra("friendInfo", info).putExtra("account", String.valueOf(yan.getUid()))).setup().get();
    }

    /** The remark screen the alias row opens for a result. */
    private ChangeActivity remark() {
        tap(screen.findViewById(R.id.alias_row));
        Intent change = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The remark screen is started for a result with a change_from extra of 1002, checked here
        // as the value the settings screen passes.
        assertEquals(1002, change.getIntExtra("change_from", 0));
        return Robolectric.buildActivity(ChangeActivity.class, change).setup().get();
    }

    /** The remark screen with a name typed and confirmed. */
    private ChangeActivity rename(String typed) {
        ChangeActivity page = remark();
        EditText edit = page.findViewById(R.id.edit);
        // The field opens filled with the current remark, so it is cleared before typing.
        edit.setText("");
        Ui.type(edit, typed);
        // The confirm button is reached through the data binding attached to the field's layout.
        tap(((ActivityChangeBinding) DataBindingUtil.findBinding(edit)).confirmButton);
        return page;
    }

    /**
     * Searches depth-first from v for the first TextView whose text equals the given text exactly,
     * and returns null when none matches.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void remarkNameIsSavedAndShown() throws Exception {
        friends("1720013200");
        open(true);
        assertEquals("Yan" + screen.getString(R.string.de_set), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("Yan", ((TextView) remark().findViewById(R.id.edit)).getText().toString());
        // The typed "Ya nny" is stored as "Yanny" on the server and as the IM alias, so spaces are
        // removed before saving.
        ChangeActivity page = rename("Ya nny");
        waitUntil("the save", page::isFinishing);
        assertEquals("Yanny", server.store.alias(zoe.getUid(), yan.getUid()));
        assertEquals("Yanny", NIMClient.getService(FriendService.class).getFriendByAccount(String.valueOf(yan.getUid())).getAlias());
        // The remark screen's result is handed back by hand; the settings screen then shows the
        // new remark and prefills it the next time the remark screen opens.
        shadowOf(screen).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("Yanny", ((TextView) screen.findViewById(R.id.alias_text)).getText().toString());
        assertEquals("Yanny", ((TextView) remark().findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void tooLongRemarkIsRefusedAndTheOldOneStays() throws Exception {
        friends("1720013201");
        open(true);
        ChangeActivity first = rename("Yanny");
        waitUntil("the first remark", first::isFinishing);
        // A 31-character remark is one over the limit: the screen stays open with the toast, and
        // the earlier "Yanny" is kept.
        ChangeActivity page = rename(String.join("", Collections.nCopies(31, "y")));
        waitUntil("the refusal", () -> "At most 30 characters".equals(Ui.toastText()));
        assertFalse(page.isFinishing());
        assertEquals("Yanny", server.store.alias(zoe.getUid(), yan.getUid()));
    }

    @Test
    public void muteNeedsTheImAndDeleteEndsTheFriendship() throws Exception {
        friends("1720013202");
        open(true);
        SwitchCompat mute = screen.findViewById(R.id.mute_switch);
        tap(mute);
        waitUntil("the mute", () -> NIMClient.getService(FriendService.class).getMuteList().contains(String.valueOf(yan.getUid())));
        assertTrue(mute.isChecked());

        // With the IM logged out, toggling the mute fails: the set_failed toast shows and the
        // switch remains checked.
        NimUIKit.logout();
        tap(mute);
        waitUntil("the failure", () -> screen.getString(R.string.set_failed).equals(Ui.toastText()));
        assertTrue(mute.isChecked());
        // Signing Zoe in again with the same phone restores the IM session, whose mute list still
        // holds only Yan.
        SignIn.as(server, "17200132021", "Zoe");
        assertEquals(Collections.singletonList(String.valueOf(yan.getUid())), NIMClient.getService(FriendService.class).getMuteList());

        // Delete closes the screen and ends the friendship on the server and in the IM, which also
        // clears Yan from the mute list.
        tap(screen.findViewById(R.id.delete_row));
        waitUntil("the screen to close", screen::isFinishing);
        assertFalse(server.store.areFriends(zoe.getUid(), yan.getUid()));
        assertFalse(NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(yan.getUid())));
        assertTrue(NIMClient.getService(FriendService.class).getMuteList().isEmpty());

        open(false);
        assertEquals(View.GONE, screen.findViewById(R.id.alias_row).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.delete_row).getVisibility());
    }

    @Test
    public void removeFromChatSettingsNeedsTheConfirm() throws Exception {
        friends("1720013203");
        ChatSettingActivity chat = Robolectric.buildActivity(ChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class).putExtra("account", String.valueOf(yan.getUid()))).setup().get();
        // The remove action is located by its visible text in the window's view tree.
        TextView remove = withText(chat.getWindow().getDecorView(), chat.getString(R.string.remove_friend));
        tap(remove);
        assertEquals(chat.getString(R.string.remove_friend_tip), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button cancels; the short sleep and idle give any request time to reach the
        // server before the test checks that the friendship is intact.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        Thread.sleep(200);
        Ui.idle(100);
        assertTrue(server.store.areFriends(zoe.getUid(), yan.getUid()));

        tap(remove);
        // Confirming ends the friendship in both directions on the server and in the IM, and drops
        // Zoe's remark for Yan.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the screen to close", chat::isFinishing);
        assertFalse(server.store.areFriends(zoe.getUid(), yan.getUid()));
        assertFalse(server.store.areFriends(yan.getUid(), zoe.getUid()));
        assertFalse(NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(yan.getUid())));
        assertNull(server.store.alias(zoe.getUid(), yan.getUid()));
    }
}
