/*
 * Robolectric tests for a party room's settings screen and the screens it starts: times, rename,
 * note, management switches, join type, members, leaving, ending and the picture. Most tests begin
 * with partyWithAMember, which leaves the owner signed in with one joined member, and then open
 * the screen through settings(), which waits until the room has loaded. Taps start activities that
 * are built from next(app, ...) or checked with open(), and results are handed back with
 * receiveResult. Server state is confirmed through Parties.get, ApiClient, ImCloud and the IM
 * SDK's team query in team().
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.app.AlertDialog;
import com.netease.nimlib.impl.ImCloud;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tv.everest.codein.Ui.type;
import android.widget.ListView;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import tv.everest.codein.ui.dialog.TimePickDialog;
import static org.junit.Assert.assertNull;
import static tv.everest.codein.Ui.toastText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.Parties;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.model.bean.ExerciseManageSettingBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Parties.next;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/** A party room's settings and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSettingTest {
    /**
     * Backend reached by SignIn; setUp assigns it before every test.
     */
    private BackendServer server;
    /**
     * Application shadow used by next(app, ...), by peekNextStartedActivity and to grant
     * permissions.
     */
    private ShadowApplication app;

    /**
     * Runs before each test, giving it the TestServers.start result and a shadow of the current
     * application.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }



    /** The owner's way in: the party in the feed, its detail, the card's menu, "edit". */
    @Test
    public void theOwnerOpensTheSettingsFromTheDetail() throws Exception {
        SignIn.as(server, "13900900101", "Gil");
        String id = Parties.publish("Gil hike", 30.1, 120.1, "0", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup mine = home.findViewById(R.id.my_exercise_recyc);
        // The owner's own-party list holds exactly this party once the feed has loaded.
        waitUntil("the feed", () -> mine.getChildCount() == 1);
        tap(mine.getChildAt(0));
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, next(app, "the detail")).setup().get();
        TextView name = detail.findViewById(R.id.exercise_name);
        waitUntil("the party", () -> "Gil hike".equals(name.getText().toString()));
        tap(detail.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit));
        // The settings intent must carry the room id of the party just published.
        Intent open = next(app, "the settings");
        assertEquals(Parties.get(id).getRoom_id(), open.getStringExtra("roomId"));
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class, open).setup().get();
        TextView start = settings.findViewById(R.id.exercise_start_time);
        waitUntil("the room", () -> start.getText().length() > 0);
        assertEquals("Gil hike", ((TextView) settings.findViewById(R.id.exercise_name_2)).getText().toString());
        assertEquals("Gil hike place", ((TextView) settings.findViewById(R.id.exercise_addr)).getText().toString());
        CompoundButton mute = settings.findViewById(R.id.team_mute);
        tap(mute);
        // Tapping the mute switch changes the team's notify type in the IM SDK.
        assertEquals(TeamMessageNotifyTypeEnum.Mute, team(Parties.get(id).getRoom_id()).getMessageNotifyType());
    }

    /** The signed-in account's view of a team, through the IM SDK. */
    static Team team(String roomId) throws InterruptedException {
        // A one-element array lets the anonymous callback hand the result out, since a local
        // variable it captures cannot be reassigned.
        Team[] team = {null};
        NIMClient.getService(TeamService.class).queryTeam(roomId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                team[0] = result;
            }
        });
        // The query answers asynchronously; a null result keeps waitUntil polling.
        waitUntil("the team", () -> team[0] != null);
        return team[0];
    }

    /** Hal publishes a party that anyone may join; Ida joins it; Hal is signed in again. Answers {party id, Ida's uid}. */
    private String[] partyWithAMember(String hal, String ida) {
        SignIn.as(server, hal, "Hal");
        String id = Parties.publish("Hal run", 30.2, 120.2, "0", 2);
        long member = SignIn.as(server, ida, "Ida").getUid();
        // Status "2" on an apply with "1" shows the party let Ida in directly, and this assert
        // guards the setup of every test that uses it.
        assertEquals("2", ApiClient.INSTANCE.applyExercise(id, "", "1").blockingFirst().getData().getStatus());
        // Hal is signed in last, so callers act as the owner unless they sign in again.
        SignIn.as(server, hal, "Hal");
        return new String[]{id, String.valueOf(member)};
    }

    /** The settings screen as the party card opens it (MainViewModel.openExerciseSetting), once the room is shown. */
    private ExerciseSettingActivity settings(String partyId) throws InterruptedException {
        ExerciseSettingActivity settings = Robolectric.buildActivity(ExerciseSettingActivity.class,
                new Intent().putExtra("roomId", Parties.get(partyId).getRoom_id())).setup().get();
        TextView start = settings.findViewById(R.id.exercise_start_time);
        // The start time text is empty until the room loads, so non-empty text means the screen
        // can be used.
        waitUntil("the room", () -> start.getText().length() > 0);
        return settings;
    }

    private static void pick(int day, int hour) {
        TimePickDialog dialog = (TimePickDialog) ShadowDialog.getLatestDialog();
        // day and hour are list positions, and they line up with at(day, hour): for example
        // pick(2, 20) should save the time at(2, 20).
        shadowOf((ListView) dialog.findViewById(R.id.ytd)).performItemClick(day);
        shadowOf((ListView) dialog.findViewById(R.id.hour)).performItemClick(hour);
        // conform confirms the two choices made in the lists.
        tap(dialog.findViewById(R.id.conform));
    }

    private static long at(int day, int hour) {
        // Local calendar time: today plus day days, at hour:00:00.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are not cleared, but the division down to seconds drops them; at(1, 9) is
        // tomorrow at 09:00:00 in epoch seconds.
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void theOwnerChangesStartAndEndTimes() throws Exception {
        String id = partyWithAMember("13900900102", "13900900103")[0];
        ExerciseSettingActivity screen = settings(id);
        // The end moves first to day 2 at 20:00 and the start then to day 1 at 09:00, so each new
        // value keeps the start before the saved end.
        tap(screen.findViewById(R.id.end_time_row));
        pick(2, 20);
        waitUntil("the end saved", () -> Long.parseLong(Parties.get(id).getEnd_timestamp()) == at(2, 20));
        tap(screen.findViewById(R.id.start_time_row));
        pick(1, 9);
        waitUntil("the start saved", () -> Long.parseLong(Parties.get(id).getBegin_timestamp()) == at(1, 9));
        // The server has it before the screen hears back.
        String shown = new SimpleDateFormat("M/d", Locale.US).format(new Date(at(1, 9) * 1000)) + " 09:00";
        waitUntil("the start shown", () -> shown.equals(((TextView) screen.findViewById(R.id.exercise_start_time)).getText().toString()));
        // Cleared so that toastText stays null until the refusal below arrives.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.end_time_row));
        // pick(0, 0) is today at midnight, earlier than the start at(1, 9), so the end must keep
        // at(2, 20).
        pick(0, 0);
        waitUntil("the answer", () -> toastText() != null);
        assertEquals("an end before the start is refused", at(2, 20), Long.parseLong(Parties.get(id).getEnd_timestamp()));
    }

    /** Name, place, times, note and management are the managers'; a member gets the tip and no screen. */
    @Test
    public void aMemberWhoIsNoManagerIsToldSo() throws Exception {
        String[] p = partyWithAMember("13900900104", "13900900105");
        // Ida signs in again; she is a member but not a manager.
        SignIn.as(server, "13900900105", "Ida");
        ExerciseSettingActivity screen = settings(p[0]);
        for (int row : new int[]{R.id.party_name_row, R.id.party_addr_row, R.id.start_time_row, R.id.end_time_row, R.id.remark_row, R.id.manage_row}) {
            // Reset on each pass so every assertion sees only the toast from its own row.
            ShadowToast.reset();
            tap(screen.findViewById(row));
            assertEquals(screen.getString(R.string.not_manager_tip), toastText());
        }
        // No screen was started and no dialog opened by any of the six taps.
        assertNull(app.peekNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private <T extends Activity> T open(Class<T> type, String what) throws InterruptedException {
        // Takes the next started intent and checks its target class before building the activity,
        // so a wrong screen fails here.
        Intent intent = next(app, what);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void renameAndNoteTheParty() throws Exception {
        String id = partyWithAMember("13900900106", "13900900107")[0];
        ExerciseSettingActivity screen = settings(id);
        tap(screen.findViewById(R.id.party_name_row));
        ChangeExerciseNameActivity rename = open(ChangeExerciseNameActivity.class, "the rename screen");
        EditText name = rename.findViewById(R.id.name);
        assertEquals("Hal run", name.getText().toString());
        // The field opens filled with the current name, so it is emptied before the new name is
        // typed.
        name.setText("");
        type(name, "Hal sprint");
        tap(rename.findViewById(R.id.confirm));
        waitUntil("the name saved", rename::isFinishing);
        assertEquals("Hal sprint", Parties.get(id).getName());
        // The rename also reaches the IM team's name.
        assertEquals("Hal sprint", team(Parties.get(id).getRoom_id()).getName());

        tap(screen.findViewById(R.id.remark_row));
        ExerciseRemarkActivity note = open(ExerciseRemarkActivity.class, "the note screen");
        EditText text = note.findViewById(R.id.et_remark);
        // Text made only of spaces is refused with a toast, and the screen stays open.
        type(text, "   ");
        tap(note.findViewById(R.id.save));
        assertEquals(note.getString(R.string.input_can_not_empty), toastText());
        assertFalse(note.isFinishing());
        text.setText("");
        type(text, "Bring water");
        tap(note.findViewById(R.id.save));
        waitUntil("the note saved", note::isFinishing);
        assertEquals("Bring water", Parties.get(id).getInstr());
        // The saved note also goes back to the settings screen in the result intent.
        assertEquals("Bring water", shadowOf(note).getResultIntent().getStringExtra("remark"));
    }

    @Test
    public void managementSwitchesAndJoinType() throws Exception {
        String id = partyWithAMember("13900900108", "13900900109")[0];
        ExerciseSettingActivity screen = settings(id);
        tap(screen.findViewById(R.id.manage_row));
        ExerciseManageSettingActivity manage = open(ExerciseManageSettingActivity.class, "the management screen");
        CompoundButton invite = manage.findViewById(R.id.invite);
        CompoundButton modify = manage.findViewById(R.id.modify);
        TextView joinType = manage.findViewById(R.id.tv_type);
        // The join type label is empty until the settings load.
        waitUntil("the settings", () -> joinType.getText().length() > 0);
        // The party starts with join type 1, inviting on and modifying off.
        assertEquals(manage.getString(R.string.join_type_title_1), joinType.getText().toString());
        assertTrue(invite.isChecked());
        assertFalse(modify.isChecked());
        tap(invite);
        tap(modify);
        // Each switch sends its own request; they may land in either order.
        waitUntil("the switches saved", () -> {
            // Each poll reads the saved settings from the server again, until both switches have
            // landed.
            ExerciseManageSettingBean saved = ApiClient.INSTANCE.getManageSetting(id).blockingFirst().getData();
            return "0".equals(saved.getInvite()) && "1".equals(saved.getModify());
        });

        tap(manage.findViewById(R.id.join_type));
        // Kept to hand the join type screen's result back to the management screen.
        Intent pick = next(app, "the join types");
        ExerciseJoinTypeActivity types = Robolectric.buildActivity(ExerciseJoinTypeActivity.class, pick).setup().get();
        assertEquals(View.VISIBLE, types.findViewById(R.id.iv_join_type1).getVisibility());
        tap(types.findViewById(R.id.join_type3_container));
        waitUntil("the join type saved", types::isFinishing);
        // Choosing the third join type saves s_audit "0".
        assertEquals("0", Parties.get(id).getS_audit());
        // The result is passed back by hand so the management screen can update its label.
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(manage.getString(R.string.join_type_title_3), joinType.getText().toString());
        SignIn.as(server, "13900900110", "Jon");
        // Jon is a new account, and a non-zero code means his apply was refused.
        assertNotEquals("invite only: a stranger can't join", 0, ApiClient.INSTANCE.applyExercise(id, "", "1").blockingFirst().getCode());
    }

    /** The member list: the owner removes a member, but not himself; a member may remove no one. */
    @Test
    public void theOwnerRemovesAMember() throws Exception {
        String[] p = partyWithAMember("13900900111", "13900900112");
        ExerciseSettingActivity screen = settings(p[0]);
        tap(screen.findViewById(R.id.member_row));
        Intent list = next(app, "the members");
        ExerciseMemberActivity members = Robolectric.buildActivity(ExerciseMemberActivity.class, list).setup().get();
        ViewGroup rows = members.findViewById(R.id.member_recycler_view);
        // Two rows: Hal first, then Ida.
        assertEquals(2, rows.getChildCount());
        // The owner tapping delete on his own row only gets a toast.
        tap(rows.getChildAt(0).findViewById(R.id.tv_delete));
        assertEquals(members.getString(R.string.can_not_skip_self), toastText());
        tap(rows.getChildAt(1).findViewById(R.id.tv_delete));
        waitUntil("the member removed", () -> rows.getChildCount() == 1);
        assertEquals(1, Parties.get(p[0]).getMember().size());
        // Removing Ida takes her out of the IM team as well.
        assertFalse(ImCloud.teamMembers(Parties.get(p[0]).getRoom_id()).contains(p[1]));

        SignIn.as(server, "13900900112", "Ida");
        // Ida joins again and then opens the member list as a plain member.
        assertEquals("2", ApiClient.INSTANCE.applyExercise(p[0], "", "1").blockingFirst().getData().getStatus());
        tap(settings(p[0]).findViewById(R.id.member_row));
        ExerciseMemberActivity mine = open(ExerciseMemberActivity.class, "the members");
        // A member tapping delete on any row is refused with the not-owner toast.
        tap(((ViewGroup) mine.findViewById(R.id.member_recycler_view)).getChildAt(0).findViewById(R.id.tv_delete));
        assertEquals(mine.getString(R.string.you_is_not_owner), toastText());
        tap(mine.findViewById(R.id.invite));
        // Inviting is still open to a member.
        assertEquals(InviteFriendsActivity.class.getName(), next(app, "the invite screen").getComponent().getClassName());
    }

    @Test
    public void theOwnerEndsThePartyAndAMemberLeavesOne() throws Exception {
        String[] p = partyWithAMember("13900900113", "13900900114");
        // The room id is read while the party still exists, because getParty fails once the owner
        // ends it.
        String room = Parties.get(p[0]).getRoom_id();
        SignIn.as(server, "13900900114", "Ida");
        ExerciseSettingActivity left = settings(p[0]);
        tap(left.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_exercise));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the leave, so nothing is sent.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("cancel sends nothing", 2, Parties.get(p[0]).getMember().size());
        tap(left.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_exercise));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("left", left::isFinishing);
        // The result type is 2 for leaving and 1 for ending, as the end case below checks.
        assertEquals(2, shadowOf(left).getResultIntent().getIntExtra("type", 0));
        // Only Hal is left after Ida leaves.
        assertEquals(1, Parties.get(p[0]).getMember().size());

        SignIn.as(server, "13900900113", "Hal");
        ExerciseSettingActivity ended = settings(p[0]);
        tap(ended.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.end_exercise));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("ended", ended::isFinishing);
        assertEquals(1, shadowOf(ended).getResultIntent().getIntExtra("type", 0));
        // A non-zero code shows the ended party can no longer be fetched.
        assertNotEquals(0, ApiClient.INSTANCE.getParty(p[0]).blockingFirst().getCode());
        assertTrue("the team is dismissed", ImCloud.teamMembers(room).isEmpty());
    }

    /** The owner taps the picture and picks a photo from the album; it is uploaded and becomes the party's. */
    @Test
    public void theOwnerChangesThePicture() throws Exception {
        // Robolectric reports permissions as not granted unless they are granted first, so they
        // are granted before any taps.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Ui.installGallery();
        String id = partyWithAMember("13900900115", "13900900116")[0];
        ExerciseSettingActivity screen = settings(id);
        // A solid blue PNG written to the cache directory is returned as a file Uri, the same
        // shape as a gallery result.
        File photo = new File(screen.getCacheDir(), "party.png");
        Files.write(photo.toPath(), Ui.png(Color.BLUE));
        tap(screen.findViewById(R.id.exercise_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.change_img_text));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent pick = next(app, "the gallery");
        // The test hands the gallery result to the settings screen itself.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image field is empty until the upload is saved.
        waitUntil("the picture saved", () -> !Parties.get(id).getImg().isEmpty());
        // The stored address starts with this backend's base URL, so the photo was uploaded to it.
        assertTrue(Parties.get(id).getImg().startsWith(server.baseUrl()));
    }
}
