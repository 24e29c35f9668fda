/*
 * Drives the sign-up profile screen end to end against a local backend. setUp starts the server
 * and grants storage access, and signUp passes the login screen with an SMS code read back from
 * the server's store, then builds the screen from the intent login started. Helpers answer the
 * album pick with a cached file, turn the birthday NumberPicker wheels by synthetic drags, tick
 * the gender row by its label, and tap save while capturing its toast. One test checks a full
 * profile lands in the server's stored profile; the other checks each missing field is toasted in
 * turn and no nickname is stored. Every helper except png needs signUp to have set screen first.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * The basic profile at sign-up: avatar from the album (uploaded to the backend stand-in),
 * nickname, birthday and gender through the real pickers, then save.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPersonalInfoTest {
    private BackendServer server;
    private ShadowApplication app;
    /**
     * Set only by signUp; pickFromAlbum, openPicker, pickBirthday, pickSex and save all read it.
     */
    private SelectPersonalInfoActivity screen;

    @Before
    public void setUp() throws Exception {
        // The returned server's store is read both for the SMS code and for the saved profile and
        // uploaded file.
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Both storage permissions are granted before any screen starts, so the album flow never
        // stops at a permission request.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.installGallery();
    }

    /** Signs up by SMS code as LoginTest does and opens the screen login starts. */
    private void signUp(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.into));
        type(login.findViewById(R.id.et_phone), phone);
        tap(login.findViewById(R.id.get_sms));
        // The code is taken from server.store, so the test never needs the SMS text itself.
        waitUntil("the SMS code", () -> server.store.lastSmsCode(phone) != null);
        type(login.findViewById(R.id.input_sms), server.store.lastSmsCode(phone));
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        waitUntil("the next screen", () -> app.peekNextStartedActivity() != null);
        // Building from login's own intent carries whatever extras login passed into this screen.
        screen = Robolectric.buildActivity(SelectPersonalInfoActivity.class, app.getNextStartedActivity()).setup().get();
    }

    /** Avatar → album; the gallery hands back a file holding the bytes. */
    private void pickFromAlbum(byte[] bytes) throws Exception {
        // The byte count in the name keeps separate picks apart, e.g. the empty pick writes
        // picked0.png and the PNG pick a file named by its own length.
        File file = new File(screen.getCacheDir(), "picked" + bytes.length + ".png");
        Files.write(file.toPath(), bytes);
        tap(screen.findViewById(R.id.add_headimg_container));
        // The latest dialog is the avatar chooser opened by the tap above; its album row is what
        // starts the pick intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the file's Uri back as a RESULT_OK pick; the upload that later fills getHeadImgUrl
        // starts from this result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * An 8x8 red bitmap compressed to PNG; the same bytes are later compared with the file the
     * server stored.
     */
    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Taps the field, confirms the tip, and returns the picker dialog it opens. */
    private Dialog openPicker(int field) {
        tap(screen.findViewById(field));
        // Each field first shows a tip AlertDialog, and only its positive button opens the real
        // picker, which then becomes the latest dialog; skipping this tap would return the tip
        // instead.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return ShadowDialog.getLatestDialog();
    }

    private void pickBirthday(int year, int month, int day) {
        AlertDialog picker = (AlertDialog) openPicker(R.id.birthday);
        List<NumberPicker> wheels = new ArrayList<>();
        // collect walks depth-first in child order, so wheels index 0, 1 and 2 are taken as year,
        // month and day.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        turn(wheels.get(2), day);
        // Confirming the picker is what writes the formatted date into the birthday field.
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private void pickSex(String label) {
        MaterialDialog dialog = (MaterialDialog) openPicker(R.id.sex);
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        // Each TextView whose text equals the label has its parent tapped, since the row is the
        // clickable view; if several match, each one is tapped.
        for (TextView t : texts) {
            if (label.contentEquals(t.getText())) {
                tap((View) t.getParent());
            }
        }
        // The positive action applies the ticked choice to the sex field.
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** Drags the wheel with a finger, a little at a time, until it shows the value. */
    private static void turn(NumberPicker wheel, int value) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // A rising target moves the finger up 2 px per step, a falling one down; e.g. from 2000 to
        // 1995 up is 2 and the finger moves down.
        int up = wheel.getValue() < value ? -2 : 2;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int i = 0;
        // The value is checked after every move, so the drag stops on the target; the 2000-move
        // cap bounds the drag at 4000 px if the wheel never reaches it.
        while (wheel.getValue() != value && i < 2000) {
            i++;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + up * i, 0));
        }
        // Release comes a full second after the last move, so the wheel sees almost no speed and
        // does not coast past the value.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 1000, MotionEvent.ACTION_UP, x, y + up * i, 0));
        // Idle time lets the wheel settle before the value is asserted.
        Ui.idle(500);
        assertEquals(value, wheel.getValue());
    }

    /**
     * A matching view is added and not searched further; only non-matching ViewGroups are
     * descended into.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** Taps save and returns the toast it shows, or null. */
    private String save() {
        // Resetting first makes toastText return null when save shows no toast, rather than an
        // older one.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.button));
        return Ui.toastText();
    }

    @Test
    public void newUserSavesAvatarNicknameBirthdayAndGender() throws Exception {
        signUp("13700137001");
        byte[] photo = png();
        pickFromAlbum(photo);
        // Save must wait for the upload, or the head image URL is still empty and save would ask
        // for a photo.
        waitUntil("the avatar upload", () -> !screen.getHeadImgUrl().isEmpty());
        type(screen.findViewById(R.id.nickname), "Mia Wong");
        pickBirthday(1995, 6, 15);
        // The label built from 1995, 6, 15 pads month and day to two digits.
        assertEquals("1995year06month15day", ((TextView) screen.findViewById(R.id.birthday)).getText().toString());
        pickSex("Male");
        // A null toast means save passed every field check.
        assertNull(save());
        waitUntil("the next screen", () -> app.peekNextStartedActivity() != null);

        Intent next = app.getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromRegist", false));
        JsonObject profile = server.store.user(PrefsUtils.getLong("key_uid")).profile;
        // The typed nickname had a space; the stored one has none, so spaces are dropped before
        // sending.
        assertEquals("MiaWong", profile.get("nickname").getAsString());
        // The "Male" label is stored as sex 1.
        assertEquals(1, profile.get("sex").getAsInt());
        assertEquals("1995-06-15", profile.get("birthday").getAsString());
        String headimg = profile.get("headimg").getAsString();
        // The URL must sit under the server's base URL plus q/; its last path segment names the
        // stored file checked next.
        assertTrue(headimg, headimg.startsWith(server.baseUrl() + "q/"));
        assertArrayEquals(photo, server.store.file(headimg.substring(headimg.lastIndexOf('/') + 1)));
        // Exactly one entry in img_urls is expected for the single avatar.
        assertEquals(1, profile.getAsJsonArray("img_urls").size());
    }

    @Test
    public void eachMissingFieldIsToastedInTurnAndNothingIsSent() throws Exception {
        signUp("13700137002");
        // With nothing filled in, the photo is checked first.
        assertEquals("Please choose a profile photo", save());

        // An empty file fails the upload and toasts; the head image stays unset, so save still
        // asks for a photo.
        pickFromAlbum(new byte[0]);
        waitUntil("the failed upload", () -> "Upload failed".equals(Ui.toastText()));
        assertEquals("an empty picture is not taken", "Please choose a profile photo", save());

        pickFromAlbum(png());
        waitUntil("the avatar upload", () -> !screen.getHeadImgUrl().isEmpty());
        assertEquals("Please enter a name", save());
        // A nickname of spaces only is treated as empty.
        type(screen.findViewById(R.id.nickname), "   ");
        assertEquals("spaces alone are no name", "Please enter a name", save());

        type(screen.findViewById(R.id.nickname), "Mia");
        assertEquals("Please choose your birthday", save());
        pickBirthday(2000, 1, 2);
        // With birthday set, gender is the last missing field.
        assertEquals("Please choose your gender", save());

        // None of the refused saves reached the server, so the stored profile has no nickname.
        assertFalse(server.store.user(PrefsUtils.getLong("key_uid")).profile.has("nickname"));
    }
}
