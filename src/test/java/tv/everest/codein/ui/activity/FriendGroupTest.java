/*
 * Tests editing a friend group, reached from the post visibility screen, through the member picker
 * against a local test server seeded per test. scene signs in the four users and stores the
 * friendships and the group. openGroup taps the group's edit button and builds the edit screen
 * from the started intent, and openPicker opens the picker for a result and keeps its intent in
 * pick. Because Robolectric does not carry results between activities, each test hands the
 * picker's result code and intent back to the group screen through receiveResult, using that same
 * intent.
 */
package tv.everest.codein.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Friend groups, from the visibility choice of a new post: Uma's group "Hikers" (Vic) is edited,
 * with the friend picker (Vic, Wes, Xia are her friends) adding members.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendGroupTest {
    private BackendServer server;
    private ShadowApplication app;
    private UserInfo uma;
    private UserInfo vic;
    private UserInfo wes;
    private String hikers;
    /**
     * The picker's start intent, kept so receiveResult can be given the request it answers.
     */
    private Intent pick;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Screens left open by earlier tests would be the ones "finish this screen" finds first.
    }

    /**
     * Phones are the given prefix plus a digit from 1 to 4, so each test uses its own users. Uma
     * signs in last, so the screens that follow open as her; she is befriended with all three
     * others and owns Hikers with Vic as its only member.
     */
    private void scene(String phones) {
        vic = SignIn.as(server, phones + "2", "Vic");
        wes = SignIn.as(server, phones + "3", "Wes");
        UserInfo xia = SignIn.as(server, phones + "4", "Xia");
        uma = SignIn.as(server, phones + "1", "Uma");
        for (UserInfo f : Arrays.asList(vic, wes, xia)) {
            server.store.befriend(uma.getUid(), f.getUid());
        }
        hikers = server.store.addGroup(uma.getUid(), "Hikers", vic.getUid());
    }

    /** The group's edit button on the post's visibility screen (opened as the new-post screen opens it). */
    private EditGroupActivity openGroup() throws Exception {
        DynamicPermissionSetActivity choice = Robolectric.buildActivity(DynamicPermissionSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicPermissionSetActivity.class).putExtra("permission", 3)).setup().get();
        ViewGroup groups = choice.findViewById(R.id.rv_groups);
        // Once loaded, the groups list has two rows with Hikers first; that row's edit icon starts
        // the edit screen with a plain start, not for a result.
        waitUntil("the groups", () -> groups.getChildCount() == 2);
        assertEquals("Hikers", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
        tap(groups.getChildAt(0).findViewById(R.id.iv_edit));
        Intent edit = app.getNextStartedActivity();
        assertEquals(EditGroupActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(EditGroupActivity.class, edit).setup().get();
    }

    /** Taps "add" on the group screen: the picker it opens for a result. */
    private FriendListActivity openPicker(EditGroupActivity group) {
        tap(group.findViewById(R.id.add_button));
        // Unlike the edit screen, the picker is started for a result, so its intent comes from the
        // for-result queue.
        pick = shadowOf(group).getNextStartedActivityForResult().intent;
        assertEquals(FriendListActivity.class.getName(), pick.getComponent().getClassName());
        return Robolectric.buildActivity(FriendListActivity.class, pick).setup().get();
    }

    /**
     * Reads the text of the given id in each attached child, so only rows the list has laid out
     * are counted.
     */
    private static List<String> names(ViewGroup list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return names;
    }

    @Test
    public void groupGainsAPickedFriendAndLosesARemovedOne() throws Exception {
        scene("1730013300");
        EditGroupActivity group = openGroup();
        ViewGroup members = group.findViewById(R.id.friend_recycler_view);
        assertEquals(group.getString(R.string.edit_group) + "Hikers", ((TextView) group.findViewById(R.id.title_text)).getText().toString());
        assertEquals(Arrays.asList("Vic"), names(members, R.id.tv_name));

        FriendListActivity picker = openPicker(group);
        ViewGroup friends = picker.findViewById(R.id.friend_recycler);
        // Vic is already a member, so the picker offers only Wes and Xia; tapping the first row
        // checks Wes, and the action button then ends the picker.
        assertEquals(Arrays.asList("Wes", "Xia"), names(friends, R.id.tv_name));
        tap(friends.getChildAt(0));
        tap(picker.findViewById(R.id.action_button));
        assertTrue(picker.isFinishing());
        shadowOf(group).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.idle(100);
        assertEquals(Arrays.asList("Vic", "Wes"), names(members, R.id.tv_name));

        // A long press on Vic's row asks for confirmation; the positive button removes him from
        // the screen's list, and the server changes only on save.
        members.getChildAt(0).performLongClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("Wes"), names(members, R.id.tv_name));
        tap(group.findViewById(R.id.save_button));
        waitUntil("the save", group::isFinishing);
        // After saving, the server's group holds exactly Wes: the pick was added and Vic's removal
        // applied.
        assertEquals(new LinkedHashSet<>(Collections.singletonList(wes.getUid())), server.store.groupMembers(hikers));
    }

    @Test
    public void pickerStripFollowsTheChecksAndEmptyPickCloses() throws Exception {
        scene("1730013301");
        FriendListActivity picker = openPicker(openGroup());
        ViewGroup friends = picker.findViewById(R.id.friend_recycler);
        tap(friends.getChildAt(0));
        tap(friends.getChildAt(1));
        // Each checked friend adds a view to the selected strip; checking Wes and Xia gives two,
        // and unchecking Wes leaves Xia alone in the picker's list.
        assertEquals(2, ((ViewGroup) picker.findViewById(R.id.selected_container)).getChildCount());
        tap(friends.getChildAt(0));
        Ui.idle(500);
        assertEquals(1, picker.list.size());
        assertEquals("Xia", picker.list.get(0).getUserInfo().getName());

        EditText search = picker.findViewById(R.id.et);
        tap(search);
        Ui.type(search, "We");
        assertEquals(Arrays.asList("Wes"), names(picker.findViewById(R.id.search_recycler), R.id.tv_name));

        // Unchecking Xia empties the selection; with nothing picked the picker still finishes, but
        // it sets no result intent.
        tap(friends.getChildAt(1));
        Ui.idle(500);
        tap(picker.findViewById(R.id.action_button));
        tap(picker.findViewById(R.id.action_button));
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void saveRefusedForAnUnfriendedMemberKeepsTheEdits() throws Exception {
        scene("1730013302");
        EditGroupActivity group = openGroup();
        FriendListActivity picker = openPicker(group);
        tap(((ViewGroup) picker.findViewById(R.id.friend_recycler)).getChildAt(0));
        tap(picker.findViewById(R.id.action_button));
        shadowOf(group).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Wes is added on the screen and then unfriended on the server, so the save sends a member
        // who is no longer a friend.
        server.store.unfriend(uma.getUid(), wes.getUid());

        tap(group.findViewById(R.id.save_button));
        // The server refuses with a toast naming Wes's uid; the screen stays open with its edited
        // list, and the stored group still holds only Vic.
        waitUntil("the refusal", () -> ("Not your friend: " + wes.getUid()).equals(Ui.toastText()));
        assertFalse(group.isFinishing());
        assertEquals(Arrays.asList("Vic", "Wes"), names(group.findViewById(R.id.friend_recycler_view), R.id.tv_name));
        assertEquals(new LinkedHashSet<>(Collections.singletonList(vic.getUid())), server.store.groupMembers(hikers));
    }
}
