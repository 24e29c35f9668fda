/*
 * Drives the one-to-one chat screen in Robolectric against a local backend and the ImCloud message
 * store. It checks each outcome twice: in the adapter's rows, and in the per-owner histories that
 * ImCloud keeps. A shared setup signs three users in and makes two of them friends. Helpers then
 * open the chat for a contact id, type and send, and read rows newest first. To reach a menu entry
 * they long-press a message and tap inside the rectangle the menu reports for that entry. Each
 * send, delivery or tap is followed by an idle before any assertion reads the screen.
 */
package tv.everest.codein.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.ui.adapter.P2PMessageAdapter;
import tv.everest.codein.view.QQTipView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.type;

/**
 * One-to-one chat: sending text and pictures through the IM cloud stand-in, the local tip for
 * non-friends, revoke, delete, resend and paging back through history.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageTest {
    /**
     * Static, so it keeps counting across tests in one run and every sign-in gets a fresh number.
     * The first setup uses 13300131000, 13300131001 and 13300131002, and the next setup starts at
     * 13300131003.
     */
    private static int phones;
    private ShadowApplication app;
    private String me;
    private String bob;
    /**
     * me, bob and cid hold uids as strings, the form in which accounts are passed to ImCloud and
     * to the chat's contactId extra.
     */
    private String cid;

    /** Bob is a friend, Cid is not; Ann signs in last and is the user here. */
    @Before
    public void signIn() throws Exception {
        BackendServer server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
        long b = SignIn.as(server, "1330013" + (1000 + phones++), "Bob").getUid();
        cid = String.valueOf(SignIn.as(server, "1330013" + (1000 + phones++), "Cid").getUid());
        long a = SignIn.as(server, "1330013" + (1000 + phones++), "Ann").getUid();
        // Only Ann and Bob become friends, so Cid's chat is the non-friend case.
        server.store.befriend(a, b);
        me = String.valueOf(a);
        bob = String.valueOf(b);
    }

    private static P2PMessageActivity open(String contactId) {
        // setup() takes the activity through create, start and resume, and the contactId extra
        // picks the other side of the conversation. The following idle(100) lets work queued
        // during opening run before callers read the list.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", contactId)).setup().get();
        idle(100);
        return chat;
    }

    private static void send(P2PMessageActivity chat, String text) {
        // Types into the input box and then taps send; whether anything gets stored is up to the
        // screen, as the blank-text check below shows.
        type((EditText) chat.findViewById(R.id.nim_edit), text);
        tap(chat.findViewById(R.id.nim_send));
    }

    private static RecyclerView list(P2PMessageActivity chat) {
        return chat.findViewById(R.id.recycler_view);
    }

    private static P2PMessageAdapter adapter(P2PMessageActivity chat) {
        return (P2PMessageAdapter) list(chat).getAdapter();
    }

    /** The listed messages' texts, newest first. */
    private static List<String> rows(P2PMessageActivity chat) {
        P2PMessageAdapter adapter = adapter(chat);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(adapter.getMessage(i).getContent());
        }
        return out;
    }

    private static View row(P2PMessageActivity chat, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen; the tests only use the newest rows, 0 and 1.
        return list(chat).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<IMMessage> stored(String owner, String other) {
        // ImCloud keeps one history per owner, listed oldest first. stored(bob, me) is Bob's copy
        // of his chat with Ann, and stored(me, bob) is Ann's copy, so a local delete shows in one
        // and not the other.
        return ImCloud.history(owner, other, SessionTypeEnum.P2P);
    }

    private static void touch(View view, float x, float y, long hold) {
        // Down and up share one down time, and the up is stamped hold milliseconds later. Idling
        // between them lets timers such as the long-press check fire, and the final 500 ms lets
        // whatever the touch opens settle.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(hold);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + hold, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** Long-presses a message and taps an entry of the menu that opens over the chat, where the menu draws it. */
    @SuppressWarnings("unchecked")
    private static void pick(P2PMessageActivity chat, View message, int entry) throws Exception {
        // Holding for the long-press timeout plus 100 ms makes the press count as long.
        touch(message, message.getWidth() / 2f, message.getHeight() / 2f, ViewConfiguration.getLongPressTimeout() + 100);
        // The search starts from the list's root view, not inside the list.
        QQTipView menu = find(list(chat).getRootView());
        // The menu is drawn once onto an off-screen bitmap of its own size before its private
        // itemRects list is read by reflection, and the tap lands at the centre of the chosen
        // entry. In these tests entry 1 deletes and entry 2 revokes.
        menu.draw(new Canvas(Bitmap.createBitmap(menu.getWidth(), menu.getHeight(), Bitmap.Config.ARGB_8888)));
        Field rects = QQTipView.class.getDeclaredField("itemRects");
        rects.setAccessible(true);
        Rect r = ((List<Rect>) rects.get(menu)).get(entry);
        touch(menu, r.centerX(), r.centerY(), 50);
    }

    /**
     * Depth-first search that returns the first QQTipView it meets, or null when the tree holds
     * none; a view that is neither the menu nor a group ends its branch.
     */
    private static QQTipView find(View v) {
        if (v instanceof QQTipView) {
            return (QQTipView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QQTipView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void textToAFriendIsDeliveredAndAnswersArriveLive() {
        // Delivered before the screen opens, so this message comes from the history shown on open,
        // not from a live event.
        ImCloud.deliver(bob, me, "hi Ann");
        P2PMessageActivity chat = open(bob);
        assertEquals(Collections.singletonList("hi Ann"), rows(chat));

        // Blank text: Bob's copy still holds only the delivered message.
        send(chat, "   ");
        assertEquals("only spaces are not sent", 1, stored(bob, me).size());

        send(chat, "hello");
        // Index 1, because Bob's history runs oldest first, the reverse of rows().
        IMMessage got = stored(bob, me).get(1);
        assertEquals("hello", got.getContent());
        assertEquals(me, got.getFromAccount());
        assertEquals(MsgStatusEnum.success, adapter(chat).getMessage(0).getStatus());
        // Once the send succeeds, the sending spinner on the newest own row is hidden.
        assertEquals(View.GONE, row(chat, 0, R.id.right_status_sending).getVisibility());
        // Bob has no chat open, so his recent list counts the new message as unread.
        assertEquals(1, ImCloud.recents(bob).get(0).getUnreadCount());

        ImCloud.deliver(bob, me, "how are you?");
        idle(100);
        assertEquals(Arrays.asList("how are you?", "hello", "hi Ann"), rows(chat));
        assertEquals("nothing is unread while the chat is open", 0, ImCloud.recents(me).get(0).getUnreadCount());
    }

    @Test
    public void textToANonFriendStaysHereAsFailedWithAVerifyTip() {
        P2PMessageActivity chat = open(cid);
        send(chat, "hello");
        // Nothing reaches Cid, while Ann keeps her copy marked failed.
        assertTrue(stored(cid, me).isEmpty());
        List<IMMessage> mine = stored(me, cid);
        assertEquals(MsgStatusEnum.fail, mine.get(0).getStatus());
        // The verification tip sits above the failed message as the newest row.
        assertEquals(Arrays.asList(chat.getString(R.string.friend_verification_tip), "hello"), rows(chat));
    }

    /** Takes what the camera screen hands back, as the chat's camera button opens it. */
    private void shoot(P2PMessageActivity chat, File... files) {
        // Camera, audio and storage are granted before the tap, and the assertion checks that the
        // camera screen is what got started.
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(chat.findViewById(R.id.nim_camera));
        Intent camera = app.getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        // Answers that started intent with RESULT_OK and the paths in the files extra; each path
        // becomes one message.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("files", paths));
        idle(100);
    }

    @Test
    public void pictureAndVideoFromTheCameraAreSentAndAFailedOneIsResent() throws Exception {
        P2PMessageActivity chat = open(bob);
        // later.jpg is named but not yet written, so its picture is missing when it is sent.
        File pic = write(new File(chat.getCacheDir(), "pic.jpg"));
        File clip = write(new File(chat.getCacheDir(), "clip.mp4"));
        File later = new File(chat.getCacheDir(), "later.jpg");
        shoot(chat, pic, clip);
        shoot(chat, later);
        List<IMMessage> got = stored(bob, me);
        // Only pic and clip reach Bob; the missing picture is not stored on his side.
        assertEquals(2, got.size());
        assertEquals(MsgTypeEnum.image, got.get(0).getMsgType());
        assertEquals(pic.getPath(), ((ImageAttachment) got.get(0).getAttachment()).getPath());
        assertEquals(MsgTypeEnum.video, got.get(1).getMsgType());
        assertEquals("a picture gone before upload fails", MsgStatusEnum.fail, adapter(chat).getMessage(0).getStatus());
        assertEquals(View.VISIBLE, row(chat, 0, R.id.right_status).getVisibility());

        // Writing the file now lets the resend find it.
        write(later);
        tap(row(chat, 0, R.id.right_status));
        // Tapping the failed mark asks for confirmation, and the positive button resends.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Bob's copy grows to three: pic, clip and the resent picture.
        assertEquals(3, stored(bob, me).size());
        assertEquals(MsgStatusEnum.success, adapter(chat).getMessage(0).getStatus());
        assertEquals(View.GONE, row(chat, 0, R.id.right_status).getVisibility());
    }

    private static File write(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 4 by 4 bitmap compressed as JPEG at quality 90 gives a small real image file.
            // try-with-resources closes the stream before the file is returned.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void ownMessageIsRevokedOnBothSidesWithinTwoMinutes() throws Exception {
        P2PMessageActivity chat = open(bob);
        send(chat, "old news");
        // Advancing 121 seconds puts "old news" just past the two-minute limit when it is picked,
        // while "oops" is sent fresh.
        idle(121000);
        send(chat, "oops");

        // Row 0 is the newest message, "oops". Entry 2 revokes it, which removes it from Bob's
        // copy and leaves a tip in Ann's list.
        pick(chat, row(chat, 0, R.id.right_msg), 2);
        assertEquals(Collections.singletonList("old news"), contents(stored(bob, me)));
        assertEquals(Arrays.asList(chat.getString(R.string.you) + chat.getString(R.string.revoke_a_msg), "old news"), rows(chat));

        // Row 1 is "old news", now 121 s old, so the revoke is refused with a toast and Bob's copy
        // stays the same.
        pick(chat, row(chat, 1, R.id.right_msg), 2);
        assertEquals(chat.getString(R.string.revoke_time_out), Ui.toastText());
        assertEquals(Collections.singletonList("old news"), contents(stored(bob, me)));
    }

    @Test
    public void deleteIsLocalAndTheOtherSidesRevokeLeavesATip() throws Exception {
        // The returned message is kept so Bob's side can revoke it later.
        IMMessage typo = ImCloud.deliver(bob, me, "tpyo");
        ImCloud.deliver(bob, me, "spam");
        P2PMessageActivity chat = open(bob);

        // Row 0 is the newest message, "spam". Entry 1 deletes it from Ann's list and from Ann's
        // copy only, so Bob still holds both messages.
        pick(chat, row(chat, 0, R.id.left_msg), 1);
        assertEquals(Collections.singletonList("tpyo"), rows(chat));
        assertEquals(Collections.singletonList("tpyo"), contents(stored(me, bob)));
        assertEquals(2, stored(bob, me).size());

        // ImCloud returns 200 for the revoke. After the idle, the open chat replaces "tpyo" with
        // the other-side tip.
        assertEquals(200, ImCloud.revoke(typo));
        idle(100);
        assertEquals(Collections.singletonList(chat.getString(R.string.other) + chat.getString(R.string.revoke_a_msg)), rows(chat));
    }

    private static List<String> contents(List<IMMessage> messages) {
        List<String> out = new ArrayList<>();
        for (IMMessage m : messages) {
            out.add(m.getContent());
        }
        return out;
    }

    @Test
    public void olderMessagesLoadWhenScrolledToTheTop() {
        // Twenty-five messages, with m1 the oldest and m25 the newest.
        for (int i = 1; i <= 25; i++) {
            ImCloud.deliver(bob, me, "m" + i);
        }
        P2PMessageActivity chat = open(bob);
        List<String> first = rows(chat);
        // The first load shows the newest 20, from m25 down to m6.
        assertEquals(20, first.size());
        assertEquals("m25", first.get(0));
        assertEquals("m6", first.get(19));

        // Scrolling far up reaches the top. The 1500 ms idle lets the older page load, which adds
        // the remaining five down to m1.
        list(chat).scrollBy(0, -100000);
        idle(1500);
        List<String> all = rows(chat);
        assertEquals(25, all.size());
        assertEquals("m1", all.get(24));
    }

    @Test
    public void aChatOpenedAtItsLastMessageShowsThatMessage() {
        ImCloud.deliver(bob, me, "bring drinks");
        ImCloud.deliver(bob, me, "see you at noon");
        List<IMMessage> history = stored(me, bob);
        IMMessage last = history.get(history.size() - 1);
        // The immessage extra carries the last message in Ann's copy, the one delivered last.
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().putExtra("contactId", bob).putExtra("immessage", last)).setup().get();
        idle(100);
        // Only that message is listed.
        assertEquals(Arrays.asList("see you at noon"), rows(chat));
    }
}
