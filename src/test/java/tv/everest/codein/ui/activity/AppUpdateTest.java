package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.ui.dialog.UpdateApkDialog;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.PrefsUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.waitUntil;

/**
 * App update: Home asks the backend stand-in for the latest version (api/app/ver); the dialog
 * downloads the package it serves and hands it to the installer (which is not run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BackendServer server;
    private ShadowApplication app;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        PrefsUtils.remove("upgradeBean");
    }

    @After
    public void withdraw() {
        server.store.withdrawApps();
    }

    /** Opens Home, lets its version check run and answers the update dialog it shows, or null. */
    private UpdateApkDialog checkOnHome() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Ui.idle(1000);
        waitUntil("the version check", () -> {
            UpdateBean.UpgradeBean info = CodeinApp.getInstance().getUpgradeInfo();
            return info != null && ("0".equals(info.getType()) || ShadowDialog.getLatestDialog() != before);
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof UpdateApkDialog && dialog.isShowing() ? (UpdateApkDialog) dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The installer intent the app started, if any (Home may start other screens too). */
    private Intent installer() {
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void homeOffersTheNewVersionAndInstallsTheDownload() throws Exception {
        app.grantPermissions(STORAGE);
        byte[] apk = "PK\u0003\u0004 codein 3.1.0".getBytes(StandardCharsets.UTF_8);
        server.store.publishApp("3.1.0", "Faster map", false, apk);
        SignIn.as(server, "13800138101", "Fay");

        UpdateApkDialog dialog = checkOnHome();
        assertEquals("Faster map", text(dialog, R.id.msg));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        tap(dialog.findViewById(R.id.tv_progress));
        Intent[] install = new Intent[1];
        waitUntil("the installer", () -> (install[0] = installer()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertFalse(dialog.isShowing());
        File file = FileUtils.createFile(RuntimeEnvironment.getApplication(), 3, "codein_update", "apk");
        assertEquals(file.getName(), install[0].getData().getLastPathSegment());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void upToDateAppsAreToldSoOnlyInSettings() throws Exception {
        server.store.publishApp("3.0.5", "Older", false, new byte[1]);
        SignIn.as(server, "13800138102", "Gus");
        assertNull(checkOnHome());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.getString(R.string.is_new_version), ((TextView) settings.findViewById(R.id.action_text)).getText().toString());
        tap(settings.findViewById(R.id.frame_container));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        tap(dialog.findViewById(R.id.tv_progress));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterPutsOffAnUpdateThatSettingsOffersAgainButAForcedOneCannotBe() throws Exception {
        server.store.publishApp("3.1.0", "Faster map", false, new byte[1]);
        SignIn.as(server, "13800138103", "Hal");
        UpdateApkDialog dialog = checkOnHome();
        tap(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.getString(R.string.have_new_version) + "3.1.0",
                ((TextView) settings.findViewById(R.id.action_text)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.divider).getVisibility());
        tap(settings.findViewById(R.id.frame_container));
        assertEquals(settings.getString(R.string.update_now), text(ShadowDialog.getLatestDialog(), R.id.tv_progress));

        server.store.publishApp("3.0.7", "Security fix", true, new byte[1]);
        dialog = checkOnHome();
        assertEquals("the newest version is offered", "Faster map", text(dialog, R.id.msg));
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void withoutStorageOrWithoutThePackageNothingIsInstalled() throws Exception {
        server.store.publishApp("3.1.0", "Faster map", false, null);
        SignIn.as(server, "13800138104", "Ivy");
        UpdateApkDialog dialog = checkOnHome();
        tap(dialog.findViewById(R.id.tv_progress));
        assertEquals(dialog.getContext().getString(R.string.permission_white_external_hint), Ui.toastText());
        assertTrue(dialog.isShowing());

        app.grantPermissions(STORAGE);
        tap(dialog.findViewById(R.id.tv_progress));
        waitUntil("the failed download", () -> !dialog.isShowing());
        assertNull(installer());
    }

    @Test
    public void aForcedUpdateStaysOfferedWhenItsDownloadFails() throws Exception {
        server.store.publishApp("3.1.0", "Security fix", true, null);
        SignIn.as(server, "13800138105", "Jo");
        app.grantPermissions(STORAGE);
        UpdateApkDialog dialog = checkOnHome();
        tap(dialog.findViewById(R.id.tv_progress));
        waitUntil("the failed download", () -> !dialog.isShowing() || Ui.toastShown("HTTP 404"));
        assertTrue("a forced update is not put off by a failed download", dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_progress).isEnabled());
        assertNull(installer());
    }
}
