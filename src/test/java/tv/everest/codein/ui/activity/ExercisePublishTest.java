/*
 * Robolectric tests of party creation against a fresh test backend: the home feed's three lists,
 * the type grid, the place screen with its list, map and pin, the name-and-time form, and the
 * success screen that edits and shares. Tests sign in, create places and parties with blocking
 * ApiClient calls, set the device position where distance matters, then drive screens built by
 * Robolectric. A screen that another one starts is taken from the shadow application's queue,
 * directly or through Parties.next, and built from that intent. Once it finishes, its result is
 * passed back with receiveResult, and checks read both the views and the party as the server
 * returns it.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import java.util.Collections;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.Ui;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.model.bean.UserInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import tv.everest.codein.Device;
import tv.everest.codein.model.bean.ExercisePoiDetailBean;
import static org.junit.Assert.assertFalse;
import android.widget.EditText;
import android.widget.ListView;
import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;
import com.netease.nimlib.impl.ImCloud;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.ui.dialog.InviteShareDialog;
import tv.everest.codein.ui.dialog.TimePickDialog;
import tv.everest.codein.util.PrefsUtils;
import static org.junit.Assert.assertNull;
import static tv.everest.codein.Ui.toastText;
import static tv.everest.codein.Ui.type;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.Parties;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.service.UnZipService;
import tv.everest.codein.util.DateTimeUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Parties.next;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class ExercisePublishTest {
    /**
     * A new backend per test; its store is also used directly to make friends.
     */
    private BackendServer server;
    /**
     * Shadow application whose started-activity queue holds the intents that taps start.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }


    @Test
    public void feedListsMineFriendsAndNearby() throws Exception {
        // Party positions are offsets from the position LocationManager2 reports: 1 degree of
        // latitude is about 111 km for Bob's party, and 0.001 degrees about 111 m for Cy's.
        double lat = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLatitude();
        double lng = LocationManager2.getInstance(RuntimeEnvironment.getApplication()).getLongitude();
        long bob = SignIn.as(server, "13900900001", "Bob").getUid();
        Parties.publish("Bob ball", lat + 1, lng, "1", 2);
        SignIn.as(server, "13900900002", "Cy");
        Parties.publish("Cy run", lat + 0.001, lng, "0", 2);
        long ann = SignIn.as(server, "13900900003", "Ann").getUid();
        // Only Bob becomes Ann's friend, so his party fills the friend list and Cy's the nearby
        // one.
        server.store.befriend(ann, bob);
        String poi = ApiClient.INSTANCE.addPoi("Ann's", "4 Road", "", lat, lng, 1).blockingFirst().getData().getId();
        // Begins 2 h 5 min from now in Unix seconds (2 × 3600 + 300 = 7500 s) and lasts one hour.
        long begin = System.currentTimeMillis() / 1000 + 2 * 3600 + 300;
        String dinner = ApiClient.INSTANCE.publishExercise("11", 0, poi, "Ann dinner", "", "", String.valueOf(begin), String.valueOf(begin + 3600), "", "2", 2)
                .blockingFirst().getData().getParty_id();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup mine = home.findViewById(R.id.my_exercise_recyc);
        ViewGroup friend = home.findViewById(R.id.friend_exercise_recyc);
        ViewGroup nearby = home.findViewById(R.id.neighbor_exercise_recyc);
        // The feed loads asynchronously; mine and friend must each hold exactly one party, and
        // nearby at least one.
        waitUntil("the feed", () -> mine.getChildCount() == 1 && friend.getChildCount() == 1 && nearby.getChildCount() > 0);
        assertEquals("Ann dinner", ((TextView) mine.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
        // If the start falls today, the expected label is "2" plus the hours-later text, so 7500 s
        // counts as 2 hours. Otherwise, such as when run after 21:55, it is the relative day plus
        // the start's HH:mm.
        String later = DateTimeUtil.getRelativeDate(begin).equals(home.getString(R.string.today)) ? "2" + home.getString(R.string.hour_later)
                : DateTimeUtil.getRelativeDate(begin) + " " + new SimpleDateFormat("HH:mm", Locale.US).format(new Date(begin * 1000));
        assertEquals(later, ((TextView) mine.getChildAt(0).findViewById(R.id.time)).getText().toString());
        assertEquals("Bob ball", ((TextView) friend.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
        assertEquals("Cy run", ((TextView) nearby.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
        tap(friend.getChildAt(0));
        // Tapping a friend's party starts its detail screen.
        Intent next = app.getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), next.getComponent().getClassName());
        // A member's "Chat" opens the party's team chat.
        tap(mine.getChildAt(0).findViewById(R.id.qunliao));
        Intent chat = app.getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened on the party's room id, with sessionTypeEnum 1.
        assertEquals(Parties.get(dinner).getRoom_id(), chat.getStringExtra("contactId"));
        assertEquals("a team session", 1, chat.getIntExtra("sessionTypeEnum", 0));
    }

    /** The exercise catalogue unpacked as the start does it (UnZipService from the splash). */
    private static void unpack() throws InterruptedException {
        // Creates the service and starts it with flags 0 and start id 1, then polls until cfg.json
        // under the app's files directory holds data.
        Robolectric.buildService(UnZipService.class).create().startCommand(0, 1);
        File cfg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "codein/exercises/cfg.json");
        waitUntil("the exercises unpacked", () -> cfg.length() > 0);
    }

    @Test
    public void createOpensTheTypeGridWithThePermissionChosen() throws Exception {
        unpack();
        SignIn.as(server, "13900900004", "Dee");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.open_exercise));
        Intent open = app.getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), open.getComponent().getClassName());
        ExerciseActivity types = Robolectric.buildActivity(ExerciseActivity.class, open).setup().get();
        ViewGroup grid = types.findViewById(R.id.exercise_recyc);
        // The unpacked catalogue gives seven types; child 2 is Running.
        waitUntil("the grid", () -> grid.getChildCount() == 7);
        tap(types.findViewById(R.id.exercisePermission));
        PopupWindow popup = app.getLatestPopupWindow();
        // The popup's less-open option changes the label to half-open and gives the place screen
        // permission 1.
        tap(popup.getContentView().findViewById(R.id.less_open_layout));
        assertEquals(types.getString(R.string.half_open), ((TextView) types.findViewById(R.id.exercisePermissionName)).getText().toString());
        tap(grid.getChildAt(2));
        Intent place = app.getNextStartedActivity();
        assertEquals(SelectExercisePositionActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("Running", ((ContentBean) place.getSerializableExtra("exerciseInfo")).getName());
        assertEquals(1, place.getIntExtra("exercisePermission", 0));
    }

    /** Running, as the catalogue gives it. */
    private static ContentBean running() {
        ContentBean running = new ContentBean();
        running.setId(2);
        running.setName("Running");
        running.setImg("file:///android_asset/exercises/running.png");
        return running;
    }

    /** The name/time screen as the place screen opens it: the exercise, the place picked, the permission. */
    private static Intent nameAndTime(String poiId) {
        // Only id, name and coordinates (as strings) are set; later screens show the name "Court"
        // whatever the server holds for that id.
        PoiInfo poi = new PoiInfo();
        poi.setId(poiId);
        poi.setName("Court");
        poi.setLat("31.2");
        poi.setLng("121.5");
        // Permission 1 and status 0 are passed along with the exercise and the place.
        return new Intent(RuntimeEnvironment.getApplication(), SetExerciseNameAndTimeActivity.class)
                .putExtra("exerciseInfo", running()).putExtra("exercisePermission", 1).putExtra("exerciseStatus", 0).putExtra("poiInfo", poi);
    }

    /**
     * The place of a new party: places named like the exercise are listed nearest first with
     * their markers, one is looked at and taken; or the map is dragged under the pin, whose
     * address is looked up, and the point is named and taken.
     */
    @Test
    public void aPlaceIsListedOrPinnedOnTheMap() throws Exception {
        SignIn.as(server, "13900900008", "Hana");
        // With the device here, the three places lie about 1.4 km, 100 m and 11 km away (Bay: 3.9
        // km north-south and 10.5 km east-west), so only the first two fall within 5 km.
        Device.fix(22.5431, 114.0579);
        ApiClient.INSTANCE.addPoi("Lotus Hill Running Track", "Hongli Road 6030", "", 22.5555, 114.0556, 1).blockingFirst();
        String track = ApiClient.INSTANCE.addPoi("Civic Running Club", "Fuzhong 3rd Road", "", 22.5440, 114.0580, 1).blockingFirst().getData().getId();
        ApiClient.INSTANCE.addPoi("Bay Running Path", "Binhai Avenue", "", 22.5080, 113.9560, 1).blockingFirst();
        SelectExercisePositionActivity screen = Robolectric.buildActivity(SelectExercisePositionActivity.class,
                new Intent().putExtra("exerciseInfo", running()).putExtra("exercisePermission", 1)).setup().get();
        ViewGroup list = screen.findViewById(R.id.exercise_list);
        // Both the rows and the map markers load asynchronously, so the wait needs two of each.
        waitUntil("the places and their markers", () -> list.getChildCount() == 2 && screen.markerMap.size() == 2);
        assertEquals("within 5 km, nearest first", "[Civic Running Club, Lotus Hill Running Track]", SearchExercisePoiTest.names(list).toString());

        // Tapping a row shows the place's card in a popup; its address fills in once the place's
        // details load.
        tap(list.getChildAt(1));
        View info = screen.getPopupWindow().getContentView();
        TextView address = info.findViewById(R.id.poi_address);
        waitUntil("the place's details", () -> address.getText().length() > 0);
        assertEquals("Lotus Hill Running Track|Hongli Road 6030", ((TextView) info.findViewById(R.id.poi_name)).getText() + "|" + address.getText());
        // Back while the card is up closes only the card, and the screen stays open.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("back only closes the place's card", screen.getPopupWindow().isShowing() || screen.isFinishing());
        // Row 0, the nearest place, is taken with the card's select button, which hands its
        // PoiInfo to the name screen.
        tap(list.getChildAt(0));
        tap(info.findViewById(R.id.select_button));
        PoiInfo taken = (PoiInfo) next(app, "the name screen").getSerializableExtra("poiInfo");
        assertEquals(track + "|Civic Running Club", taken.getId() + "|" + taken.getName());

        // Taking a place moves the camera onto it, exactly to latitude 22.5440.
        waitUntil("the map on the place", () -> screen.getAMap().getCameraPosition().target.latitude == 22.5440);
        // Child 2 of the bottom bar switches to pinning a point on the map, and the address under
        // the pin is looked up.
        tap(((ViewGroup) screen.findViewById(R.id.bottom_container)).getChildAt(2));
        TextView pinned = screen.findViewById(R.id.custom_poi_tv);
        waitUntil("the pinned address", () -> pinned.getText().length() > 0);
        assertEquals("Guangdong Shenzhen Futian District", pinned.getText().toString());
        type(screen.findViewById(R.id.custom_poi_et), "North gate");
        tap(screen.findViewById(R.id.custom_poi_select));
        PoiInfo pin = (PoiInfo) next(app, "the name screen").getSerializableExtra("poiInfo");
        // A pinned point becomes a new place on the server: its name is the typed text, its
        // address the looked-up one, and its latitude the camera's at that moment.
        ExercisePoiDetailBean added = ApiClient.INSTANCE.getPoiDetail(pin.getId()).blockingFirst().getData();
        assertEquals("North gate|" + pinned.getText(), added.getName() + "|" + added.getAddr());
        assertEquals(screen.getAMap().getCameraPosition().target.latitude, Double.parseDouble(added.getLat()), 1e-9);
    }

    @Test
    public void nameTimeAndJoinTypeArePublished() throws Exception {
        long me = SignIn.as(server, "13900900005", "Eli").getUid();
        String poi = ApiClient.INSTANCE.addPoi("Court", "2 Road", "", 31.2, 121.5, 1).blockingFirst().getData().getId();
        // The form opens with a default name built from the user's name and the exercise.
        SetExerciseNameAndTimeActivity screen = Robolectric.buildActivity(SetExerciseNameAndTimeActivity.class, nameAndTime(poi)).setup().get();
        EditText name = screen.findViewById(R.id.exercise_name);
        assertEquals("Eli's Running party", name.getText().toString());
        // Cleared first, because type appends.
        name.setText("");
        type(name, "Morning run");
        tap(screen.findViewById(R.id.end_time_container));
        TimePickDialog end = (TimePickDialog) ShadowDialog.getLatestDialog();
        ListView days = end.findViewById(R.id.ytd);
        ListView hours = end.findViewById(R.id.hour);
        // In the end-time dialog, day row 1 and hour row 9 give tomorrow at 09:00.
        shadowOf(days).performItemClick(1);
        shadowOf(hours).performItemClick(9);
        tap(end.findViewById(R.id.conform));
        assertEquals(screen.getString(R.string.tomorrow) + "  09:00", ((TextView) screen.findViewById(R.id.end_time)).getText().toString());
        tap(screen.findViewById(R.id.join_type_container));
        Intent pick = app.getNextStartedActivity();
        // The join-type screen is built from the pick intent; choosing option 2 sets its result,
        // which is then handed back to the form by hand.
        ExerciseJoinTypeActivity joinType = Robolectric.buildActivity(ExerciseJoinTypeActivity.class, pick).setup().get();
        tap(joinType.findViewById(R.id.join_type2_container));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(joinType).getResultIntent());
        assertEquals(screen.getString(R.string.join_type_title_2), ((TextView) screen.findViewById(R.id.join_type)).getText().toString());
        tap(screen.findViewById(R.id.save));
        waitUntil("the party published", () -> app.peekNextStartedActivity() != null);
        Intent done = app.getNextStartedActivity();
        assertEquals(PublishExerciseSuccessActivity.class.getName(), done.getComponent().getClassName());
        PartyBean party = ApiClient.INSTANCE.getParty(done.getStringExtra("partyId")).blockingFirst().getData();
        // Checks the stored name, hide (from permission 1), s_audit and in_party as the server
        // returns them, and the place's name.
        assertEquals("Morning run|1|1|2|Court", party.getName() + "|" + party.getHide() + "|" + party.getS_audit() + "|" + party.getIn_party() + "|" + party.getPoi().getName());
        assertEquals("Running", party.getTodo().getName());
        // Tomorrow at 09:00:00 local time in Unix seconds; the milliseconds left over from now are
        // dropped by the division by 1000.
        Calendar tomorrow9 = Calendar.getInstance();
        tomorrow9.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow9.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow9.set(Calendar.MINUTE, 0);
        tomorrow9.set(Calendar.SECOND, 0);
        assertEquals(tomorrow9.getTimeInMillis() / 1000, Long.parseLong(party.getEnd_timestamp()));
        // The join type chosen is kept in prefs under exercise_join_type, with the value 1.
        assertEquals(1, PrefsUtils.getIntWithDefault2("exercise_join_type"));
        // The publisher is the first member of the party's team.
        assertEquals(String.valueOf(me), ImCloud.teamMembers(party.getRoom_id()).get(0));
    }

    /** The start label is never empty through the pickers (it falls back to "now"); the check still guards it. */
    @Test
    public void publishingNeedsAStartTimeAndWarnsOfAMissingEnd() throws Exception {
        SignIn.as(server, "13900900006", "Fin");
        String poi = ApiClient.INSTANCE.addPoi("Pool", "3 Road", "", 31.2, 121.5, 1).blockingFirst().getData().getId();
        SetExerciseNameAndTimeActivity screen = Robolectric.buildActivity(SetExerciseNameAndTimeActivity.class, nameAndTime(poi)).setup().get();
        TextView start = screen.findViewById(R.id.start_time);
        // The start label is emptied by hand, because the pickers never leave it empty.
        start.setText("");
        tap(screen.findViewById(R.id.save));
        assertEquals(screen.getString(R.string.please_select_start_time), toastText());
        // Nothing was started, because the save stopped at the check.
        assertNull(app.peekNextStartedActivity());

        tap(screen.findViewById(R.id.start_time_container));
        // The start picker's now button sets the label to the now string.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.now));
        assertEquals(screen.getString(R.string.now), start.getText().toString());
        tap(screen.findViewById(R.id.save));
        // Without an end time, the save shows a tip but still publishes.
        assertEquals(screen.getString(R.string.no_select_end_time_tip), toastText());
        waitUntil("the party published", () -> app.peekNextStartedActivity() != null);
        PartyBean party = ApiClient.INSTANCE.getParty(app.getNextStartedActivity().getStringExtra("partyId")).blockingFirst().getData();
        // With no end time set, end − begin = 8 × 3600 = 28800 s.
        assertEquals("no end: eight hours after the start", 8 * 3600, Long.parseLong(party.getEnd_timestamp()) - Long.parseLong(party.getBegin_timestamp()));
    }

    /**
     * After publishing: the map with the party's marker becomes the party's picture; the success
     * screen edits the name, the note and the place (a point pinned on the map) in place, shares,
     * and goes home.
     */
    @Test
    public void theSuccessScreenEditsAndShares() throws Exception {
        UserInfo gus = SignIn.as(server, "13900900007", "Gus");
        // A green picture uploaded with a headimg token becomes Gus's photo URL (token URL + "/" +
        // returned hash), which is then stored in the local user table.
        QiniuBean token = ApiClient.INSTANCE.getQiniuToken("headimg").blockingFirst().getData();
        ResponseInfo photo = new UploadManager(ApiClient.uploadConfig()).syncPut(Ui.png(Color.GREEN), null, token.getToken(), null);
        gus.setImg_urls(Collections.singletonList(token.getUrl() + "/" + photo.response.getString("hash")));
        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(gus);
        // The device position is set so that the place screen later centres on latitude 31.2304.
        Device.fix(31.2304, 121.4737);
        String poi = ApiClient.INSTANCE.addPoi("Lake", "5 Road", "", 31.3, 121.4, 1).blockingFirst().getData().getId();
        SetExerciseNameAndTimeActivity form = Robolectric.buildActivity(SetExerciseNameAndTimeActivity.class, nameAndTime(poi)).setup().get();
        // Saving with the default values publishes at once; the success screen is built from the
        // intent that the save starts.
        tap(form.findViewById(R.id.save));
        PublishExerciseSuccessActivity done = Robolectric.buildActivity(PublishExerciseSuccessActivity.class, next(app, "the success screen")).setup().get();
        String id = done.getPartyId();
        TextView name = done.findViewById(R.id.exercise_name);
        assertEquals("Gus's Running party", name.getText().toString());
        // The address shows "Court" from nameAndTime's PoiInfo, not "Lake", which the server
        // stores for that id.
        assertEquals("Court", ((TextView) done.findViewById(R.id.exercise_addr)).getText().toString());
        // The map with the party's marker is uploaded as the party picture; the wait ends once its
        // URL points at the test server.
        waitUntil("the map's picture saved", () -> Parties.get(id).getImg().startsWith(server.baseUrl()));

        // Each editable value is opened through its row, the label's grandparent. The edit screen
        // finishes with a result that is handed back here, and the success screen then updates
        // both the label and the server.
        tap((View) name.getParent().getParent());
        Intent rename = next(app, "the name screen");
        SetExerciseNameAndTimeActivity edit = Robolectric.buildActivity(SetExerciseNameAndTimeActivity.class, rename).setup().get();
        EditText text = edit.findViewById(R.id.exercise_name);
        text.setText("");
        type(text, "Lake run");
        tap(edit.findViewById(R.id.save));
        waitUntil("saved", edit::isFinishing);
        shadowOf(done).receiveResult(rename, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Lake run", name.getText().toString());
        assertEquals("Lake run", Parties.get(id).getName());

        tap((View) done.findViewById(R.id.exercise_remark).getParent().getParent());
        Intent note = next(app, "the note screen");
        ExerciseRemarkActivity remark = Robolectric.buildActivity(ExerciseRemarkActivity.class, note).setup().get();
        type(remark.findViewById(R.id.et_remark), "Meet at the gate");
        tap(remark.findViewById(R.id.save));
        waitUntil("saved", remark::isFinishing);
        shadowOf(done).receiveResult(note, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("Meet at the gate", ((TextView) done.findViewById(R.id.remark)).getText().toString());
        assertEquals("Meet at the gate", Parties.get(id).getInstr());

        tap((View) done.findViewById(R.id.exercise_addr).getParent().getParent());
        Intent move = next(app, "the place screen");
        SelectExercisePositionActivity place = Robolectric.buildActivity(SelectExercisePositionActivity.class, move).setup().get();
        waitUntil("the map on the user", () -> place.getAMap().getCameraPosition().target.latitude == 31.2304);
        // Pins the camera's centre, which is still at the device position.
        tap(((ViewGroup) place.findViewById(R.id.bottom_container)).getChildAt(2));
        type(place.findViewById(R.id.custom_poi_et), "Square steps");
        tap(place.findViewById(R.id.custom_poi_select));
        waitUntil("the place saved", place::isFinishing);
        shadowOf(done).receiveResult(move, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        assertEquals("Square steps", ((TextView) done.findViewById(R.id.exercise_addr)).getText().toString());
        assertEquals("Square steps", Parties.get(id).getPoi().getName());
        assertEquals("the point under the pin", 31.2304, Double.parseDouble(Parties.get(id).getPoi().getLat()), 1e-6);

        tap(done.findViewById(R.id.share));
        // (The new place's map picture may still be uploading, with its loading dialog over it.)
        Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof InviteShareDialog).reduce((a, b) -> b).get();
        tap(share.findViewById(R.id.wechat));
        // Without WeChat installed, sharing there only shows a toast.
        assertEquals(done.getString(R.string.have_not_install_wechat), toastText());
        tap(done.findViewById(R.id.backToHome));
        Intent home = next(app, "home");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Going home passes the party id to the home screen.
        assertEquals(id, home.getStringExtra("partyId"));
    }
}
