/*
 * Drives the sign-up tag screen against a test backend. Each test signs in a new user, seeds tags
 * through ApiClient, opens the screen as sign-up would and then acts with taps and typing. Results
 * are checked in three places: the views on screen, the next activity recorded by the shadow
 * application, and the tags the server holds for the user. The helpers find controls by id, and
 * next() finds the button by its position under the root and then checks its text.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.model.bean.TagsBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Picking interest tags at sign-up: the user's tags load, a tag typed into the search field is
 * created and added, and saving binds them on the server and moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeTagTest {
    private BackendServer server;
    private ShadowApplication app;
    /**
     * A new server and shadow application are set up for each test in start(). The screen field is
     * set only by open(), so every helper that reads it must run after open().
     */
    private ChangeTagActivity screen;

    @Before
    public void start() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Nothing in the present code starts this screen: it opens as the sign-up step would. */
    private void open(int boundTags) throws Exception {
        // Built with the first_login extra. The tests then expect the next button to lead on to
        // the contacts-permission step or to Home.
        screen = Robolectric.buildActivity(ChangeTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeTagActivity.class).putExtra("first_login", true))
                .setup().get();
        TagFlowLayout history = screen.findViewById(R.id.flowlayout_history_tags);
        // Waits until the history flow has at least one tag and the user's own flow shows exactly
        // boundTags entries: 0 for a new user, or 15 after saveTags.
        waitUntil("the tags", () -> history.getChildCount() > 0 && myTags().getChildCount() == boundTags);
        // Both loads (initData, first layout) land before the user acts.
        Thread.sleep(300);
        Ui.idle(100);
    }

    private TagFlowLayout myTags() {
        return screen.findViewById(R.id.flowlayout_my_tags);
    }

    private EditText search() {
        return screen.findViewById(R.id.et);
    }

    /** Taps "Create tag" under the search field (which is open). */
    private void createTyped() {
        // The tap goes to the parent of build_tag, the row that holds the label, not to the label
        // itself.
        tap((View) screen.findViewById(R.id.build_tag).getParent());
    }

    private View next() {
        // Two levels up from top1 is the root, and its second child is taken as the next button.
        // The text check makes the test fail at once if the layout moves, instead of tapping the
        // wrong view.
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.top1).getParent().getParent();
        TextView next = (TextView) root.getChildAt(1);
        assertEquals(screen.getString(R.string.next), next.getText().toString());
        return next;
    }

    /**
     * Reads the signed-in user's tags from the server and keeps only each tag's value, so
     * comparisons ignore the keys.
     */
    private List<String> serverTags() {
        List<String> vals = new ArrayList<>();
        for (TagsBean tag : ApiClient.INSTANCE.getTags().blockingFirst().getData().getTags()) {
            vals.add(tag.getVal());
        }
        return vals;
    }

    @Test
    public void typedTagIsCreatedAddedAndSavedThenContactsStep() throws Exception {
        UserInfo me = SignIn.as(server, "13500135001", "Tess");
        // Creating "reading" gives the history flow an entry to wait on, while the user's own tags
        // stay at 0.
        ApiClient.INSTANCE.createTag("reading").blockingFirst();
        open(0);

        tap(search());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.has_focus_container).getVisibility());
        type(search(), "hiking");
        // The label is the build_tag string followed by the typed text in quotes, for example the
        // string then "hiking".
        assertEquals(screen.getString(R.string.build_tag) + "\"hiking\"",
                ((TextView) screen.findViewById(R.id.build_tag)).getText().toString());
        createTyped();
        waitUntil("the new tag", () -> myTags().getChildCount() == 1);
        assertEquals("hiking", ((TextView) myTags().getChildAt(0).findViewById(R.id.tag)).getText().toString());
        // Adding a tag closes the search panel, so the no-focus container is visible again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_focus_container).getVisibility());

        tap(next());
        waitUntil("the next screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(PhoneBookPermissionActivity.class.getName(),
                app.getNextStartedActivity().getComponent().getClassName());
        // The server holds exactly one tag for Tess: the key of the single selected tag.
        assertEquals(Arrays.asList(screen.getSelectedTags().get(0).getKey()), server.store.user(me.getUid()).tags);
        // Only "hiking" comes back. "reading" was created by the same user but never bound.
        assertEquals(Arrays.asList("hiking"), serverTags());
    }

    @Test
    public void noTagsSendsNothingAndWithContactsGoesHome() throws Exception {
        UserInfo me = SignIn.as(server, "13500135002", "Nell");
        ApiClient.INSTANCE.createTag("reading").blockingFirst();
        // With contacts access already granted, the permission step is skipped and next goes
        // straight to Home.
        app.grantPermissions(Manifest.permission.READ_CONTACTS);
        open(0);

        tap(next());
        assertEquals(HomeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The user's local row no longer reports getIsnewer once the step is done.
        assertFalse(CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Uid.eq(me.getUid())).unique().getIsnewer());
        // No tag was picked, so nothing is bound on the server.
        assertEquals(0, server.store.user(me.getUid()).tags.size());
    }

    @Test
    public void emptyTooLongAndTooManyTagsAreRefused() throws Exception {
        UserInfo me = SignIn.as(server, "13500135003", "Max");
        // Builds "game1,game2,...,game15". A comma is added only once the builder holds text, so
        // the list has no leading comma.
        StringBuilder vals = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            vals.append(vals.length() == 0 ? "" : ",").append("game").append(i);
        }
        StringBuilder keys = new StringBuilder();
        // createTag takes the comma-joined values and returns one TagsBean for each. Their keys
        // are joined the same way for saveTags.
        for (TagsBean tag : ApiClient.INSTANCE.createTag(vals.toString()).blockingFirst().getData().getTags()) {
            keys.append(keys.length() == 0 ? "" : ",").append(tag.getKey());
        }
        ApiClient.INSTANCE.saveTags(keys.toString()).blockingFirst();
        // The user starts with 15 bound tags, so one more goes over the limit.
        open(15);
        // A copy of the server list is taken, so later changes on the server cannot alter this
        // snapshot.
        List<String> before = new ArrayList<>(server.store.user(me.getUid()).tags);

        tap(search());
        // Create is tapped with the field still empty.
        createTyped();
        assertEquals(screen.getString(R.string.tag_can_not_empty), Ui.toastText());

        // Cleared so that toastText reads the next toast and not the earlier one.
        ShadowToast.reset();
        type(search(), "supercalifragilisticexpialidocious");
        createTyped();
        assertEquals(screen.getString(R.string.tag_too_long), Ui.toastText());
        // Still 15, so neither refused create added a tag.
        assertEquals(15, screen.getSelectedTags().size());

        // Cleared first because type appends to the field's text.
        search().setText("");
        type(search(), "chess");
        createTyped();
        // The screen accepts a 16th tag; the limit is enforced only when saving.
        waitUntil("the 16th tag", () -> myTags().getChildCount() == 16);
        ShadowToast.reset();
        tap(next());
        // Saving 16 tags is refused with the max-number toast. No screen is started and the server
        // keeps the same 15 tags as before.
        assertEquals(screen.getString(R.string.tag_max_num), Ui.toastText());
        assertNull(app.peekNextStartedActivity());
        assertEquals(before, server.store.user(me.getUid()).tags);
    }
}
