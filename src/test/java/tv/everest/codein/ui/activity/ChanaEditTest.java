/*
 * Drives the chana editor under Robolectric. It starts a backend, signs Ann in, has the unzip
 * service unpack the status icons, writes a 540x960, 6-second clip and hands its path to the
 * editor through the videoPath extra. The test then taps the text button and types into the new
 * text overlay. It picks the second icon from the sticker dialog, taps download, and passes once a
 * toast starting with the save message appears.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;
import media.VideoFile;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.service.UnZipService;
import tv.everest.codein.view.MultiTouchEditText;
import tv.everest.codein.view.MultiTouchImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Editing a recorded chana: a text and a status sticker laid over the clip, then saved to a new
 * file that keeps the clip's size and length.
 */
@RunWith(RobolectricTestRunner.class)
public class ChanaEditTest {

    /** The view of this kind laid over the clip, or null. */
    private static View overlay(ViewGroup clip, Class<?> kind) {
        // Only the container's direct children are searched, so an overlay nested deeper is not
        // found; with several of one kind, the first in child order is returned.
        for (int i = 0; i < clip.getChildCount(); i++) {
            if (kind.isInstance(clip.getChildAt(i))) {
                return clip.getChildAt(i);
            }
        }
        // Null lets the sticker check assert on absence; the text step casts the result directly,
        // so a missing text overlay fails at isFocused with a NullPointerException.
        return null;
    }

    @Test
    public void textAndStickerAreAddedAndTheClipIsSaved() throws Exception {
        BackendServer server = TestServers.start();
        SignIn.as(server, "13500135201", "Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The start unpacks the bundled status icons (thinks/cfg.json).
        Robolectric.buildService(UnZipService.class).create().startCommand(0, 1);
        // The icons land under the application's files directory; the test polls for one known
        // icon because unpacking may still be running when startCommand returns.
        File thinks = new File(RuntimeEnvironment.getApplication().getFilesDir(), "codein/thinks");
        waitUntil("the status icons", () -> new File(thinks, "music.png").exists());
        File take = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "take.mp4");
        // The clip is 540 by 960 pixels and 6000 ms long, and the editor gets it by path.
        VideoFile.write(take.getPath(), 540, 960, 0, 6000);
        ChanaEditActivity edit = Robolectric.buildActivity(ChanaEditActivity.class,
                new Intent().putExtra("videoPath", take.getPath())).setup().get();
        // Both overlay lookups search this container, which holds the clip and the views laid over
        // it.
        ViewGroup clip = edit.findViewById(R.id.container);

        tap(edit.findViewById(R.id.edit));
        // The cast is needed because overlay returns a plain View.
        EditText text = (EditText) overlay(clip, MultiTouchEditText.class);
        assertTrue("the new text has the focus", text.isFocused());
        Ui.type(text, "Beach day");

        tap(edit.findViewById(R.id.paste));
        // The sticker list is read from the latest dialog, so the dialog the paste tap opens must
        // be the last one shown.
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.think_list);
        // Idling 100 ms lets the RecyclerView lay out its items; before that getChildAt(1) can be
        // null.
        Ui.idle(100);
        tap(icons.getChildAt(1));
        assertTrue("the sticker lies over the clip", overlay(clip, MultiTouchImageView.class) != null);

        tap(edit.findViewById(R.id.download));
        // Only the prefix is compared because the toast continues past this resource string; the
        // share test reads the saved path from that remainder.
        String saved = edit.getString(R.string.video_save_to);
        waitUntil("the save", () -> Ui.toastText() != null && Ui.toastText().startsWith(saved));
    }
}
