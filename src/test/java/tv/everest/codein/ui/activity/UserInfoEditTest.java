/*
 * Walks the profile editor the way a user reaches it. openEdit signs in, sets the server profile
 * to the nickname Bo Chan with either one photo or none, waits for the user center to show it,
 * taps the nickname and builds the edit activity from the started intent; page is the binding of
 * its fragment. Helpers play each sub-screen that an edit row starts (text input, label search,
 * country and city lists, gallery, preview) by taking its intent from the started queue and
 * building it. Checks on what was saved read the server store's profile, and save() returns the
 * toast shown by the save tap.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.FragmentUserCenterBinding;
import tv.everest.codein.databinding.FragmentUserInfoEditBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.fragment.UserInfoEditFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Editing the full profile from the user center: photos, free-text fields, labels per category,
 * hometown by country and city, the preview card, and saving.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditTest {
    /**
     * Seven empty label lists, one per category, passed as the interests argument of editUserInfo.
     */
    private static final String NO_INTERESTS = "[[],[],[],[],[],[],[]]";
    private BackendServer server;
    private ShadowApplication app;
    private UserInfo me;
    /**
     * The user center binding opened on the way in; it stays around so a test can check the center
     * after saving.
     */
    private FragmentUserCenterBinding center;
    private UserInfoEditActivity edit;
    private FragmentUserInfoEditBinding page;

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs before any picker opens; addPhoto relies on the album choice starting
        // ACTION_GET_CONTENT.
        Ui.installGallery();
    }

    /** Signs in, lets the user center load the server's profile ("Bo Chan"), then taps edit. */
    private void openEdit(String phone, boolean withPhoto) throws Exception {
        me = SignIn.as(server, phone, "Bo");
        // With a photo, editUserInfo sets one photo URL; otherwise updateUserInfo leaves an empty
        // photo list, which the save test needs in order to hit the missing-photo rule.
        if (withPhoto) {
            ApiClient.INSTANCE.editUserInfo("Bo Chan", "[\"" + server.baseUrl() + "q/a\"]", 0, 0, "", "", "", "", "", 0, NO_INTERESTS)
                    .blockingFirst();
        } else {
            ApiClient.INSTANCE.updateUserInfo("[]", "Bo Chan", 0, "1990-1-1").blockingFirst();
        }
        center = UserCenterTest.open(me.getUid());
        waitUntil("the server profile", () -> "Bo Chan".equals(center.nicknameText.getText().toString()));
        tap(center.nicknameText);
        // Leaves the center's other started screens in the queue behind; started() skips past them
        // to the editor.
        edit = Robolectric.buildActivity(UserInfoEditActivity.class, started(UserInfoEditActivity.class)).setup().get();
        page = DataBindingUtil.getBinding(fragment().getView());
    }

    private UserInfoEditFragment fragment() {
        return (UserInfoEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The next started screen of this class (others the screens start on the way are skipped). */
    private Intent started(Class<?> screen) {
        // Drains the started queue and discards screens of other classes; since it consumes them,
        // call it once for each screen expected.
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        // Reached when the queue runs dry without the wanted screen.
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** Taps the row holding this view and opens the screen it starts. */
    private <T extends Activity> T openRow(View inRow, Class<T> screen) {
        // The binding exposes the text view inside each row, and the tap goes on the row that
        // holds it.
        tap((View) inRow.getParent());
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Types into a free-text field's screen and taps done. */
    private void fill(View inRow, String text) {
        UserInfoInputActivity input = openRow(inRow, UserInfoInputActivity.class);
        EditText field = input.findViewById(R.id.edit);
        // Cleared first because the input screen opens prefilled with the field's current value.
        field.getText().clear();
        type(field, text);
        tap(input.findViewById(R.id.finish));
        assertTrue(input.isFinishing());
    }

    /** The first photo slot → album; the gallery hands back a file holding the bytes. */
    private void addPhoto(byte[] bytes) throws Exception {
        // nanoTime keeps file names distinct when a test picks more than one photo.
        File file = new File(edit.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Files.write(file.toPath(), bytes);
        // Photo cells follow the uploaded ones, so the cell at index before is the first empty
        // slot; the wait below ends once the upload adds one URL.
        int before = fragment().getImageUrls().size();
        tap(page.recyclerView.getChildAt(before));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the gallery intent with a file Uri, as a gallery app returning a picked file
        // would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("the upload", () -> fragment().getImageUrls().size() == before + 1);
    }

    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private String save() {
        // Clears earlier toasts so an old one is not read as the answer to this save; a save that
        // shows no toast yields null.
        ShadowToast.reset();
        tap(page.TextView4);
        return Ui.toastText();
    }

    private JsonObject profile() {
        return server.store.user(me.getUid()).profile;
    }

    @Test
    public void newPhotoJobAndHeightAreSavedAndShownInTheCenter() throws Exception {
        openEdit("15201520011", false);
        assertEquals(edit.getString(R.string.finish), page.TextView4.getText().toString());
        addPhoto(png());
        fill(page.TextView7, "Designer");
        assertEquals("Designer", page.TextView7.getText().toString());
        tap((View) page.TextView5.getParent());
        AlertDialog height = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(height.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the height dialog without moving it keeps its start value of 170 when no
        // height was stored.
        assertEquals("with no height yet the picker starts at 170", "170 cm", page.TextView5.getText().toString());
        // A valid save shows no toast, and the editor finishes once the server accepts it.
        assertEquals(null, save());
        waitUntil("the save", edit::isFinishing);

        String url = fragment().getImageUrls().get(0);
        assertTrue(url, url.startsWith(server.baseUrl() + "q/"));
        assertEquals("Designer", profile().get("job").getAsString());
        assertEquals(170, profile().get("height").getAsInt());
        assertEquals(url, profile().get("headimg").getAsString());
        // The user center behind the editor reflects the saved profile by showing its list.
        assertEquals(View.VISIBLE, center.listContainer.getVisibility());
    }
    @Test
    public void saveNeedsAPhotoAndANicknameAndSendsNothingElse() throws Exception {
        openEdit("15201520012", false);
        // Opened with no photos, the first save is refused for the missing photo.
        assertEquals(edit.getString(R.string.headimg_is_empty), save());
        addPhoto(png());
        // An empty nickname leaves the row showing the not-filled text.
        fill(page.auth, "");
        assertEquals(edit.getString(R.string.not_filled), page.auth.getText().toString());
        assertEquals(edit.getString(R.string.name_is_empty), save());
        assertFalse(edit.isFinishing());
        // Neither refused save reached the server: the nickname and the empty photo list are as
        // openEdit left them.
        assertEquals("Bo Chan", profile().get("nickname").getAsString());
        assertEquals(0, profile().getAsJsonArray("img_urls").size());
    }

    @Test
    public void freeTextFieldsKeepTheirLimitsAndSchoolsAreSuggested() throws Exception {
        openEdit("15201520013", true);
        UserInfoInputActivity nickname = openRow(page.auth, UserInfoInputActivity.class);
        EditText field = nickname.findViewById(R.id.edit);
        TextView counter = nickname.findViewById(R.id.index);
        assertEquals("Bo Chan", field.getText().toString());
        // The counter shows characters used out of 30; Bo Chan is 7.
        assertEquals("7/30", counter.getText().toString());
        field.setSelection(field.length());
        // Typing 27 more characters at the end is cut at 30, so 23 of them stay, up to v.
        type(field, "-abcdefghijklmnopqrstuvwxyz");
        assertEquals("a nickname stops at 30", "Bo Chan-abcdefghijklmnopqrstuv", field.getText().toString());
        assertEquals("30/30", counter.getText().toString());
        field.getText().clear();
        // Sixteen wide characters are typed; each counts two toward the 30, so the field keeps 15
        // and the counter reads full.
        type(field, "\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e\u5c0f\u660e");
        assertEquals("a wide character counts twice", 15, field.getText().length());
        assertEquals("30/30", counter.getText().toString());

        UserInfoInputActivity school = openRow(page.education, UserInfoInputActivity.class);
        // Typing a prefix fetches matching schools; two suggestions come back, and tapping the
        // second closes the input with it.
        type(school.findViewById(R.id.edit), "Univ");
        RecyclerView suggestions = school.findViewById(R.id.recycler_view);
        waitUntil("the suggestions", () -> suggestions.getChildCount() == 2);
        assertEquals("State University", ((TextView) suggestions.getChildAt(1).findViewById(R.id.name)).getText().toString());
        tap(suggestions.getChildAt(1));
        assertTrue(school.isFinishing());
        assertEquals("State University", page.education.getText().toString());
    }

    /** Opens the labels of the sports row. */
    private UserInfoSearchActivity sports() {
        return openRow(page.objective, UserInfoSearchActivity.class);
    }

    /**
     * Row 0 opens the custom-label input and the preset labels follow from index 1; only rows laid
     * out as children can be found this way.
     */
    private static View row(UserInfoSearchActivity labels, int position) {
        RecyclerView list = labels.findViewById(R.id.recycler_view);
        return list.getChildAt(position);
    }

    @Test
    public void labelsChosenAndAddedForACategoryAreSaved() throws Exception {
        openEdit("15201520014", true);
        UserInfoSearchActivity labels = sports();
        assertEquals(edit.getString(R.string.sport), ((TextView) labels.findViewById(R.id.title)).getText().toString());
        // Two preset labels are picked, and a picked row shows its select mark.
        tap(row(labels, 1));
        tap(row(labels, 3));
        assertEquals(View.VISIBLE, row(labels, 3).findViewById(R.id.select).getVisibility());
        tap(row(labels, 0));
        // Row 0 starts the custom-label input; the typed label joins the two picked ones, giving
        // three chips.
        UserInfoInputActivity custom = Robolectric.buildActivity(UserInfoInputActivity.class, started(UserInfoInputActivity.class)).setup().get();
        type(custom.findViewById(R.id.edit), "Kayak");
        tap(custom.findViewById(R.id.finish));
        tap(labels.findViewById(R.id.finish));
        assertTrue(labels.isFinishing());
        assertEquals(3, page.objective.getChildCount());

        assertEquals(null, save());
        waitUntil("the save", edit::isFinishing);
        // The saved first category lists the typed label ahead of the two preset ones, and the
        // other six lists stay empty.
        assertEquals("[[\"Kayak\",\"\u8dd1\u6b65\",\"\u6e38\u6cf3\"],[],[],[],[],[],[]]", profile().get("interests").toString());
    }

    @Test
    public void aSixthLabelIsRefusedUntilOneIsDropped() throws Exception {
        openEdit("15201520015", true);
        UserInfoSearchActivity labels = sports();
        // Fills the category with five preset labels.
        for (int i = 1; i <= 5; i++) {
            tap(row(labels, i));
        }
        ShadowToast.reset();
        // A sixth pick is refused with a toast, and its row stays unselected.
        tap(row(labels, 6));
        assertEquals(edit.getString(R.string.max_five_label), Ui.toastText());
        assertEquals(View.GONE, row(labels, 6).findViewById(R.id.select).getVisibility());

        ShadowToast.reset();
        tap(row(labels, 0));
        // Even though the limit is reached, row 0 still starts the input screen.
        UserInfoInputActivity custom = Robolectric.buildActivity(UserInfoInputActivity.class, started(UserInfoInputActivity.class)).setup().get();
        type(custom.findViewById(R.id.edit), "Kayak");
        tap(custom.findViewById(R.id.finish));
        assertEquals("a typed label is refused too", edit.getString(R.string.max_five_label), Ui.toastText());

        // Dropping row 1 frees a slot, so row 6 can now be selected.
        tap(row(labels, 1));
        tap(row(labels, 6));
        assertEquals(View.VISIBLE, row(labels, 6).findViewById(R.id.select).getVisibility());
        tap(labels.findViewById(R.id.finish));
        // Five chips: four of the first picks plus row 6.
        assertEquals(5, page.objective.getChildCount());
    }

    /** Opens the country list from the hometown row. */
    private RecyclerView countries() {
        // The hometown row is page.TextView6; the country list it starts is returned as its
        // recycler view.
        CountryListActivity list = openRow(page.TextView6, CountryListActivity.class);
        return list.findViewById(R.id.recycler_view);
    }

    /**
     * Finds a laid-out row whose name text matches, and throws if none of the attached children
     * has it.
     */
    private static View named(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void hometownIsPickedByCountryThenCity() throws Exception {
        openEdit("15201520016", true);
        assertEquals(edit.getString(R.string.not_filled), page.TextView6.getText().toString());
        RecyclerView list = countries();
        tap(named(list, "United Kingdom"));
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, started(SelectCityActivity.class)).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.recycler_view);
        // Picking United Kingdom starts the city screen, which lists three cities.
        assertEquals(3, cityList.getChildCount());
        tap(named(cityList, "Manchester"));
        assertTrue(cities.isFinishing());
        // Picking a city also finishes the country list behind it; the list's activity is taken
        // from the recycler view's context.
        assertTrue(((Activity) list.getContext()).isFinishing());
        assertEquals("Manchester", page.TextView6.getText().toString());

        RecyclerView again = countries();
        tap(named(again, "Singapore"));
        // A country whose only city is itself sets the hometown directly and starts no city
        // screen, so the started queue is empty.
        assertEquals("a country that is its only city is picked at once", "Singapore", page.TextView6.getText().toString());
        assertEquals(null, app.peekNextStartedActivity());
    }

    @Test
    public void previewShowsMyCardAsEdited() throws Exception {
        openEdit("15201520017", true);
        fill(page.education, "Riverside College");
        // The backGround view is the preview button, labelled with the preview text.
        assertEquals(edit.getString(R.string.preview), page.backGround.getText().toString());
        tap(page.backGround);
        UserInfoPreviewActivity preview = Robolectric.buildActivity(UserInfoPreviewActivity.class, started(UserInfoPreviewActivity.class))
                .setup().get();
        RecyclerView cards = preview.findViewById(R.id.card_stack_view);
        // The preview is built from the edited profile, not the saved one, as the school below
        // shows.
        waitUntil("the card", () -> cards.getChildCount() == 1);
        assertEquals("Bo Chan", ((TextView) cards.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Riverside College", ((TextView) cards.getChildAt(0).findViewById(R.id.addr)).getText().toString());
        // The preview shows the unsaved school while the server profile keeps its old value.
        assertFalse("previewing saves nothing", profile().get("school").getAsString().equals("Riverside College"));
    }
}
