/*
 * Exercises custom IM messages in an open P2P chat between Ann and her friend Bob. openChat
 * delivers Bob's "hi" to Ann and opens the chat, and the helpers locate the first row, react to it
 * with an emoji and read the reactions stored locally for that message. The tests check what
 * ImCloud holds on Bob's side, the rows and counters on Ann's screen and the local reaction table.
 * The tests cover sending and receiving reactions, replacing Ann's own reaction, sending an emoji
 * from the panel, and a profile card that opens Bob's profile.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.Ui;
import tv.everest.codein.db.NimEmojiDao;
import tv.everest.codein.model.bean.NimEmojiBean;
import tv.everest.codein.nim.SendEmojiAttachment;
import tv.everest.codein.nim.SendProfileCardAttachment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.longPress;
import static tv.everest.codein.Ui.tap;

/**
 * Custom messages, which reach the other side as JSON read back by the app's attachment parser:
 * emoji reactions on a message (sent to its sender and kept in the local nimemoji table) and
 * profile cards; and an emoji typed from the chat's emoji panel.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageTest {
    private String me;
    private String bob;
    /**
     * Its uuid is the key that reactions and their attachments refer to.
     */
    private IMMessage hi;
    private P2PMessageActivity chat;

    /** Bob, a friend, said "hi" to Ann, who has the chat open. */
    @Before
    public void openChat() throws Exception {
        BackendServer server = TestServers.start();
        long b = SignIn.next(server, "Bob").getUid();
        long a = SignIn.next(server, "Ann").getUid();
        server.store.befriend(a, b);
        me = String.valueOf(a);
        bob = String.valueOf(b);
        hi = ImCloud.deliver(bob, me, "hi");
        // The contactId extra names Bob as the chat's peer.
        chat = Robolectric.buildActivity(P2PMessageActivity.class, new Intent().putExtra("contactId", bob)).setup().get();
        // Lets the chat load "hi" so that row 0 exists for the helpers.
        idle(100);
    }

    private View row() {
        // Row 0 is Bob's "hi", since reactions add no rows.
        return ((RecyclerView) chat.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Long-presses "hi" and taps the n-th emoji of the reaction bar. */
    private String react(int n) {
        longPress(row().findViewById(R.id.left_msg));
        // The reaction bar is reached by going up two parents from the view with id expression_tv.
        ViewGroup bar = (ViewGroup) chat.findViewById(R.id.expression_tv).getParent().getParent();
        // Each child of the bar wraps the emoji TextView as its first child; n counts from 0.
        TextView emoji = (TextView) ((ViewGroup) bar.getChildAt(n)).getChildAt(0);
        tap(emoji);
        return emoji.getText().toString();
    }

    private List<NimEmojiBean> reactions() {
        // Queries by hi's uuid, so only reactions to "hi" are returned.
        return NimEmojiDao.getInstance(chat).queryData(hi.getUuid());
    }

    @Test
    public void aReactionReachesTheSenderAndTheirsIsFoldedIn() {
        String smile = react(0);
        List<IMMessage> bobs = ImCloud.history(bob, me, SessionTypeEnum.P2P);
        // The newest message in Bob's history is taken to be the reaction just sent.
        IMMessage sent = bobs.get(bobs.size() - 1);
        assertEquals(MsgTypeEnum.custom, sent.getMsgType());
        SendEmojiAttachment got = (SendEmojiAttachment) sent.getAttachment();
        assertEquals(hi.getUuid(), got.getImMessageId());
        assertEquals(smile, sent.getRemoteExtension().get("emoji"));
        assertEquals("the reaction shows as no row here", 1, ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(1, reactions().size());

        // Builds a custom message carrying Bob's reaction to "hi", with the same extension keys
        // the assertions read from Ann's outgoing reaction.
        IMMessage back = new IMMessage(me, SessionTypeEnum.P2P, MsgTypeEnum.custom, bob, System.currentTimeMillis());
        back.setAttachment(new SendEmojiAttachment(hi.getUuid()));
        Map<String, Object> ext = new HashMap<>();
        ext.put("userId", bob);
        ext.put("emoji", smile);
        ext.put("operation", "1");
        ext.put("time", String.valueOf(System.currentTimeMillis()));
        back.setRemoteExtension(ext);
        // ImCloud.send returns a status code, which is expected to be 200.
        assertEquals(200, ImCloud.send(back));
        idle(100);
        // A reaction from a second user is stored next to Ann's rather than replacing it, so the
        // count on the row reads "2".
        assertEquals(2, reactions().size());
        assertEquals("2", ((TextView) row().findViewById(R.id.emoji_num)).getText().toString());
    }

    @Test
    public void anEmojiFromThePanelIsTypedAndSent() {
        tap(chat.findViewById(R.id.nim_emoji));
        // Gives the emoji panel time to fill its grid before item 0 is tapped.
        idle(500);
        GridView page = chat.findViewById(R.id.emoji_grid);
        Ui.tapItem(page, 0);
        String emoji = ((TextView) page.getChildAt(0).findViewById(R.id.emojicon_icon)).getText().toString();
        // Tapping the item puts the emoji into the input, which holds only that emoji because it
        // started empty.
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.nim_edit)).getText().toString());
        tap(chat.findViewById(R.id.nim_send));
        List<IMMessage> bobs = ImCloud.history(bob, me, SessionTypeEnum.P2P);
        assertEquals(emoji, bobs.get(bobs.size() - 1).getContent());
    }

    @Test
    public void aMessageKeepsOneReactionPerUser() {
        react(0);
        String second = react(1);
        // Ann's second reaction replaces her first, leaving one entry that holds the second emoji.
        assertEquals(1, reactions().size());
        assertEquals(second, reactions().get(0).getEmoji());
        assertEquals(me, reactions().get(0).getUserId());
    }

    @Test
    public void aProfileCardShowsAsACardThatOpensThatProfile() throws Exception {
        // The card is delivered as a custom message whose content is the app's profile_card string
        // and whose attachment names Bob.
        ImCloud.deliver(bob, me, SessionTypeEnum.P2P, MsgTypeEnum.custom, chat.getString(R.string.profile_card),
                new SendProfileCardAttachment(bob, "Bob", ""));
        idle(100);
        assertEquals("Bob", ((TextView) row().findViewById(R.id.profile_name_left)).getText().toString());
        tap(row().findViewById(R.id.left));
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The profile is chosen by the uid extra, which carries Bob's id.
        assertEquals(bob, open.getStringExtra("uid"));
    }
}
