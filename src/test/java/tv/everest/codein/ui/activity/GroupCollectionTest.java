/*
 * Drives a party's team chat end to end under Robolectric against a fresh test backend. party()
 * signs up three users and puts two of them in the collector's party, chat() and collection() open
 * the chat and its group-collection screen, and sendAndBind() submits the collection while
 * answering the Alipay bind prompt. The bill the backend stores is read back through bill() and
 * flattened by payments() into "uid:amount:status" text. team() reads the room's message history
 * from the IM cloud to find collection, receipt and reminder messages. Every screen opened through
 * open() is kept in screens and destroyed after each test.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.netease.nimlib.impl.ImCloud;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import backend.BackendServer;
import tv.everest.codein.Parties;
import tv.everest.codein.R;
import tv.everest.codein.SignIn;
import tv.everest.codein.TestServers;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.databinding.ItemGroupCollectionBinding;
import tv.everest.codein.model.bean.PartyPayBean;
import tv.everest.codein.nim.GroupCollectionAttachment;
import tv.everest.codein.nim.PaySuccessAttachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.everest.codein.Ui.idle;
import static tv.everest.codein.Ui.tap;
import static tv.everest.codein.Ui.toastText;
import static tv.everest.codein.Ui.type;
import static tv.everest.codein.Ui.waitUntil;

/**
 * Group collections in a party's team chat, paid through the Alipay stand-in: it answers
 * "cancelled" unless the test itself approves the next authorisation or payment.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupCollectionTest {
    /**
     * Test backend started anew before each test; party() writes friendships straight into its
     * store.
     */
    private BackendServer server;
    /**
     * Shadow of the application, used to take the intents of screens the app starts so the test
     * can build those screens itself.
     */
    private ShadowApplication app;
    /**
     * User ids of the collector and the two members, set by party().
     */
    private long ann, bo, cy;
    /**
     * Team chat id of the party, read once both members have accepted; chat() opens it and team()
     * reads its history.
     */
    private String room;
    /**
     * Controllers of every screen opened through open(), destroyed in tearDown in the order they
     * were opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServers.start();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Ann's party, which her friends Bo and Cy have joined; Ann is signed in. */
    private void party(String prefix) {
        // The members sign in first only to create their accounts and get ids; the collector signs
        // in last so that publishing and inviting run as her.
        bo = SignIn.as(server, prefix + "2", "Bo").getUid();
        cy = SignIn.as(server, prefix + "3", "Cy").getUid();
        ann = SignIn.as(server, prefix + "1", "Ann").getUid();
        // Friendships are made in the backend store directly, without the request flow, before the
        // invite is sent.
        server.store.befriend(ann, bo);
        server.store.befriend(ann, cy);
        String partyId = Parties.publish("Dinner", 31.2, 121.5, "0", 0);
        // Invites both members by a comma-joined uid list; each must accept for themselves, so the
        // session is switched to each in turn below.
        ApiClient.INSTANCE.inviteFriendsToParty(partyId, bo + "," + cy, "").blockingFirst();
        SignIn.as(server, prefix + "2", "Bo");
        ApiClient.INSTANCE.agreeExerciseInvite(partyId).blockingFirst();
        SignIn.as(server, prefix + "3", "Cy");
        ApiClient.INSTANCE.agreeExerciseInvite(partyId).blockingFirst();
        // The collector is signed in again when party() returns, and the room id is read only
        // after both members accepted.
        SignIn.as(server, prefix + "1", "Ann");
        room = Parties.get(partyId).getRoom_id();
    }

    /**
     * A screen, destroyed after the test as the system would destroy it once finished: the
     * collection screens take their answers from app-wide events, which live screens would share.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is live before the
        // caller uses it.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            // Each controller is paused and stopped before it is destroyed, the lifecycle order a
            // real finish would take.
            c.pause().stop().destroy();
        }
    }

    private P2PMessageActivity chat() {
        // The party's team room is opened in the chat screen by passing the room id as contactId.
        return open(P2PMessageActivity.class, new Intent().putExtra("contactId", room).putExtra("sessionTypeEnum", 1));
    }

    /** The chat's "+" → group collection, as the chat opens it (request 900), with the party's members loaded. */
    private GroupCollectionActivity collection(P2PMessageActivity chat) throws InterruptedException {
        View more = chat.findViewById(R.id.nim_more);
        // The "+" button only shows once the chat has loaded, so it is waited for rather than
        // tapped at once.
        waitUntil("the party chat's +", () -> more.getVisibility() == View.VISIBLE);
        tap(more);
        // The collection entry in the "+" panel makes the app start the collection screen;
        // Parties.next takes that started intent so open() can build the screen from it.
        tap(chat.findViewById(R.id.aazhi_layout));
        GroupCollectionActivity screen = open(GroupCollectionActivity.class, Parties.next(app, "the collection screen"));
        TextView total = screen.findViewById(R.id.total_member);
        // The count ends with "(3)" once the collector and both members are loaded; the splits in
        // the tests divide by these three.
        waitUntil("the members", () -> total.getText().toString().endsWith("(3)"));
        return screen;
    }

    /** Send, bind Alipay in the dialog; the Alipay answer comes on another thread. */
    private void sendAndBind(GroupCollectionActivity screen) throws InterruptedException {
        // The answer count is read before the tap, so the wait below ends only on this answer and
        // not on one from an earlier call.
        int asked = AuthTask.answered();
        tap(screen.findViewById(R.id.send_collection));
        waitUntil("the bind dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("Alipay's answer", () -> AuthTask.answered() > asked);
    }

    /**
     * Reads the room's team history as seen by account and keeps the messages whose attachment is
     * of the given class; String.class instead keeps plain text messages. The order is that of
     * ImCloud.history, and callers take get(0) as the first matching message.
     */
    private List<IMMessage> team(long account, Class<?> attachment) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : ImCloud.history(String.valueOf(account), room, SessionTypeEnum.Team)) {
            if (attachment.isInstance(m.getAttachment()) || attachment == String.class && m.getMsgType() == MsgTypeEnum.text) {
                out.add(m);
            }
        }
        return out;
    }

    /** The collection row of a chat, once it shows. */
    private static ItemGroupCollectionBinding card(P2PMessageActivity chat) throws InterruptedException {
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        // A one-element array lets the lambda hand the binding out; the loop keeps the last
        // matching child, so with several collection rows the last one shown is returned.
        ItemGroupCollectionBinding[] card = {null};
        waitUntil("the collection in the chat", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof ItemGroupCollectionBinding) {
                    card[0] = DataBindingUtil.getBinding(rows.getChildAt(i));
                }
            }
            return card[0] != null;
        });
        return card[0];
    }

    /**
     * Fetches the stored bill for a pay id from the backend, blocking until it answers.
     */
    private static PartyPayBean bill(String payId) {
        return ApiClient.INSTANCE.getPartyPay(payId).blockingFirst().getData();
    }

    /** Ann collects an equal split of 30 from the party, with Alipay bound on the way. */
    private GroupCollectionAttachment collect30(P2PMessageActivity chat) throws InterruptedException {
        GroupCollectionActivity screen = collection(chat);
        type(screen.findViewById(R.id.et_input_money), "30");
        // The approval is queued before sending, so the bind in sendAndBind succeeds at the first
        // try.
        AuthTask.approveNext("2088000000000001", "Ann A.", "");
        sendAndBind(screen);
        // The collection screen finishes only after the collection is sent.
        waitUntil("the collection sent", screen::isFinishing);
        // The chat does not receive results from screens the test builds itself, so the collection
        // screen's result is handed to it here, letting the chat go on to show the collection
        // card.
        shadowOf(chat).receiveResult(new Intent(chat, GroupCollectionActivity.class), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // The first collection message in the collector's view of the room is returned, for its
        // pay id.
        return (GroupCollectionAttachment) team(ann, GroupCollectionAttachment.class).get(0).getAttachment();
    }

    @Test
    public void anEqualSplitIsSentToThePartyOnceAlipayIsBound() throws Exception {
        // Each test uses its own phone-number prefix, so its three accounts differ from those of
        // the other tests.
        party("1520157000");
        P2PMessageActivity chat = chat();
        GroupCollectionActivity screen = collection(chat);
        type(screen.findViewById(R.id.et_input_money), "30");
        // 30 ÷ 3 = 10.00: the collector is one of the three people the amount is divided by.
        assertEquals("the payer counts in the split", "￥10.00", ((TextView) screen.findViewById(R.id.per_person_money)).getText().toString());
        // First send with no approval queued: Alipay answers cancelled, so the account stays
        // unbound, no collection message is sent and the screen stays open.
        sendAndBind(screen);
        assertEquals("cancelled in Alipay: still unbound", "0", ApiClient.INSTANCE.getZhifubaoBindInfo().blockingFirst().getData().getBound());
        assertTrue("and no bill", team(ann, GroupCollectionAttachment.class).isEmpty());
        assertFalse(screen.isFinishing());

        // The second try, with an approval queued, binds the account under the given name and lets
        // the collection go out.
        AuthTask.approveNext("2088000000000001", "Ann A.", "");
        sendAndBind(screen);
        waitUntil("the collection sent", screen::isFinishing);
        assertEquals("Ann A.", ApiClient.INSTANCE.getZhifubaoBindInfo().blockingFirst().getData().getAli_name());
        shadowOf(chat).receiveResult(new Intent(chat, GroupCollectionActivity.class), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        card(chat);

        // Read from a member's view of the room, showing the collection reached the members and
        // not only the sender.
        GroupCollectionAttachment sent = (GroupCollectionAttachment) team(bo, GroupCollectionAttachment.class).get(0).getAttachment();
        PartyPayBean bill = bill(sent.getPayId());
        // Amounts are in cents: the total 2000 is the two members' 1000 each, so the collector's
        // own 10.00 is not billed, and status 0 marks both payments unpaid.
        assertEquals("2000|" + bo + ":1000:0," + cy + ":1000:0", bill.getOrder().getTotal_amount() + "|" + payments(bill));
    }

    @Test
    public void anEqualSplitBillsEveryWholeCent() throws Exception {
        party("1520157040");
        GroupCollectionActivity screen = collection(chat());
        // 0.87 over three is exactly 0.29, so each member is billed 29 cents with nothing lost to
        // rounding.
        type(screen.findViewById(R.id.et_input_money), "0.87");
        assertEquals("￥0.29", ((TextView) screen.findViewById(R.id.per_person_money)).getText().toString());
        AuthTask.approveNext("2088000000000003", "Ann C.", "");
        sendAndBind(screen);
        waitUntil("the collection sent", screen::isFinishing);
        GroupCollectionAttachment sent = (GroupCollectionAttachment) team(ann, GroupCollectionAttachment.class).get(0).getAttachment();
        assertEquals(bo + ":29:0," + cy + ":29:0", payments(bill(sent.getPayId())));
    }

    /**
     * Flattens the bill's payments, in the order the backend lists them, into "uid:amount:status"
     * joined by commas; the length check puts no comma before the first entry.
     */
    private static String payments(PartyPayBean bill) {
        StringBuilder s = new StringBuilder();
        for (PartyPayBean.PaymentsBean p : bill.getPayments()) {
            s.append(s.length() == 0 ? "" : ",").append(p.getUid()).append(':').append(p.getPay_amount()).append(':').append(p.getStatus());
        }
        return s.toString();
    }

    /** Amounts per member from the add-money screen; the member picker's and the amount's rules. */
    @Test
    public void perMemberAmountsAreCollectedAndEmptyOrSelfOnlyPicksAreRefused() throws Exception {
        party("1520157010");
        GroupCollectionActivity screen = collection(chat());
        View send = screen.findViewById(R.id.send_collection);
        // A bare "0." amounts to zero, so send stays disabled.
        type(screen.findViewById(R.id.et_input_money), "0.");
        assertFalse("nothing to collect", send.isEnabled());

        // In equal-split mode next opens the member picker.
        tap(screen.findViewById(R.id.next));
        Intent pick = Parties.next(app, "the member picker");
        SelectGroupCollectionMemberActivity members = open(SelectGroupCollectionMemberActivity.class, pick);
        // Tapping select all and confirming gets the minimum-number tip, so that pick is refused.
        tap(members.findViewById(R.id.selectAll));
        tap(members.findViewById(R.id.confirm));
        assertEquals(members.getString(R.string.select_group_collection_member_min_num_tip), toastText());
        ViewGroup list = members.findViewById(R.id.members);
        // The collector's own row is tapped; confirming with only her picked is refused with its
        // own tip, and the picker stays open.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals("Ann")) {
                tap(list.getChildAt(i));
            }
        }
        tap(members.findViewById(R.id.confirm));
        assertEquals(members.getString(R.string.select_group_collection_member_not_only_myself), toastText());
        assertFalse(members.isFinishing());

        // check_type1 switches to per-member amounts, after which next opens the amount screen
        // instead of the picker.
        tap(screen.findViewById(R.id.check_type1));
        tap(screen.findViewById(R.id.next));
        Intent amounts = Parties.next(app, "the amounts");
        AddMoneyActivity add = open(AddMoneyActivity.class, amounts);
        // 12.5 for each member: with two members the screen shows 2 × 12.50 = ￥25.00, and each is
        // billed 1250 cents.
        type(add.findViewById(R.id.amount_input), "12.5");
        tap(add.findViewById(R.id.confirm_button));
        // The amount screen's result is handed to the collection screen by the test, since the two
        // screens were built separately.
        shadowOf(screen).receiveResult(amounts, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("￥25.00", ((TextView) screen.findViewById(R.id.per_person_money)).getText().toString());
        assertTrue(send.isEnabled());
        AuthTask.approveNext("2088000000000002", "Ann B.", "");
        sendAndBind(screen);
        waitUntil("the collection sent", screen::isFinishing);
        GroupCollectionAttachment sent = (GroupCollectionAttachment) team(ann, GroupCollectionAttachment.class).get(0).getAttachment();
        assertEquals(bo + ":1250:0," + cy + ":1250:0", payments(bill(sent.getPayId())));
    }

    /** Bo opens the collection from the chat: the payment is cancelled in Alipay, then made when the test approves it. */
    @Test
    public void aMemberPaysFromTheCollectionInTheChat() throws Exception {
        party("1520157020");
        // The collector sends the collection first; the session then switches to member bo by his
        // phone number, the prefix plus "2".
        GroupCollectionAttachment sent = collect30(chat());
        SignIn.as(server, "15201570202", "Bo");
        P2PMessageActivity chat = chat();
        ItemGroupCollectionBinding card = card(chat);
        // A member's card shows his share, 30 ÷ 3 = 10.00.
        assertEquals(chat.getString(R.string.you_should_pay) + "10.00" + chat.getString(R.string.yuan), card.collectionTipLeft.getText().toString());
        tap(card.left);
        Intent opened = Parties.next(app, "the collection detail");
        GroupCollectionDetailActivity detail = open(GroupCollectionDetailActivity.class, opened);
        View pay = detail.findViewById(R.id.pay);
        waitUntil("the pay button", () -> pay.getVisibility() == View.VISIBLE);

        // PayTask's answer count, read before the tap, marks which answer to wait for.
        int asked = PayTask.answered();
        tap(pay);
        waitUntil("Alipay's answer", () -> PayTask.answered() > asked);
        // Half a second more lets the screen act on the cancelled answer before the check that the
        // pay button still shows and the payment is still status 0.
        idle(500);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("not paid", "0", bill(sent.getPayId()).getPayments().get(0).getStatus());

        // With an approval queued the second tap pays: the pay button hides, the first payment
        // goes to status 1, and a PaySuccessAttachment from bo appears in the collector's view of
        // the room.
        PayTask.approveNext();
        tap(pay);
        waitUntil("the payment", () -> pay.getVisibility() == View.GONE);
        assertEquals(bo + ":1000:1," + cy + ":1000:0", payments(bill(sent.getPayId())));
        IMMessage receipt = team(ann, PaySuccessAttachment.class).get(0);
        assertEquals(String.valueOf(bo), receipt.getFromAccount());
        // Asking to pay the same bill again gets a non-zero code from the backend.
        assertNotEquals("no second payment", 0, ApiClient.INSTANCE.getPayFor(sent.getPayId()).blockingFirst().getCode());
    }

    @Test
    public void theCollectorRemindsTheUnpaidAndEndsTheCollection() throws Exception {
        party("1520157030");
        P2PMessageActivity chat = chat();
        GroupCollectionAttachment sent = collect30(chat);
        // The collector opens the detail from the right side of the card.
        tap(card(chat).right);
        GroupCollectionDetailActivity detail = open(GroupCollectionDetailActivity.class, Parties.next(app, "the detail"));
        TextView status = detail.findViewById(R.id.status);
        // Waits for the status text of a bill nobody has paid; the collector gets no pay button.
        waitUntil("the bill", () -> detail.getString(R.string.have_empty_pay).equals(status.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.pay).getVisibility());

        // The reminder is a text message starting with @-mentions of both unpaid members, checked
        // as the last text in cy's view of the room.
        tap(detail.findViewById(R.id.send_notify));
        waitUntil("the reminder to the unpaid", () -> {
            List<IMMessage> texts = team(cy, String.class);
            return !texts.isEmpty() && texts.get(texts.size() - 1).getContent().startsWith("@Bo@Cy");
        });

        // Ending goes through the dialog behind the more button; afterwards the status text
        // changes and the stored order status becomes "2".
        tap(detail.findViewById(R.id.more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.end_group_text));
        waitUntil("the end", () -> detail.getString(R.string.stop_get_pay).equals(status.getText().toString()));
        assertEquals("2", bill(sent.getPayId()).getOrder().getStatus());
    }

    /** With two decimals typed, a digit can still be put in front of the point. */
    @Test
    public void theWholePartCanBeEditedAfterTwoDecimals() throws Exception {
        party("1520157040");
        GroupCollectionActivity screen = collection(chat());
        EditText money = screen.findViewById(R.id.et_input_money);
        type(money, "3.00");
        // With two decimals already typed, the cursor is put before the whole part to check the
        // input still takes a digit there.
        money.setSelection(0);
        type(money, "1");
        assertEquals("13.00", money.getText().toString());
        // 13.00 ÷ 3 = 4.333…, shown as ￥4.33.
        assertEquals("￥4.33", ((TextView) screen.findViewById(R.id.per_person_money)).getText().toString());
    }
}
