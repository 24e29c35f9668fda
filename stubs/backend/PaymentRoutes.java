// Stand-in for the app's REST server: Alipay binding (the auth code is exchanged through the Alipay stand-in) and
// group collections in a party room (api/party/pay): a bill of each member's amount, paid when Alipay records its
// order as paid, closed when its creator ends it.
package backend;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.ApiError;

final class PaymentRoutes {
    /** A bill's status: open, or ended by its creator. */
    private static final String OPEN = "0", ENDED = "2";

    private static final class Bill {
        long id, owner;
        String roomId, kind, memo, status = OPEN;
        /** Payer uid to the amount in cents, in the order given. */
        final Map<Long, Integer> amounts = new LinkedHashMap<>();

        /** The Alipay order a payer pays this bill with. */
        String order(long uid) {
            return "app_id=codein&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + id + "-" + uid
                    + "\",\"total_amount\":\"" + String.format("%.2f", amounts.get(uid) / 100.0) + "\"}";
        }
    }

    private PaymentRoutes() {
    }

    static void register(BackendServer s) {
        final Store st = s.store;
        // uid to the bound Alipay account {user id, name, avatar}.
        final Map<Long, String[]> alipay = new HashMap<>();
        final Map<Long, Bill> bills = new LinkedHashMap<>();
        s.on("GET api/alipay/bind", r -> bound(alipay.get(r.user().uid)));
        s.on("POST api/alipay/bind", r -> {
            Store.User u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("uri", "apiname=com.alipay.account.auth&app_id=codein&scope=" + r.str("scope")
                    + "&target_id=" + u.uid + "-" + st.secret(4));
            return o;
        });
        s.on("PUT api/alipay/bind", r -> {
            Store.User u = r.user();
            String[] account = AuthTask.redeem(r.str("auth_code"));
            if (account == null) {
                throw new ApiError(400, "Invalid auth code");
            }
            alipay.put(u.uid, account);
            return bound(account);
        });
        s.on("PUT api/party/pay", r -> {
            Store.User u = r.user();
            String[] account = alipay.get(u.uid);
            if (account == null || !account[0].equals(r.str("ali_uid"))) {
                throw new ApiError(403, "Bind Alipay first");
            }
            Bill b = new Bill();
            b.roomId = r.str("room_id");
            if (!ImCloud.teamMembers(b.roomId).contains(String.valueOf(u.uid))) {
                throw new ApiError(403, "Not in this room");
            }
            for (String payment : r.str("payments").split("\\|")) {
                String[] p = payment.split(",");
                long uid = Long.parseLong(p[0].trim());
                int cents = Integer.parseInt(p[1].trim());
                if (uid == u.uid || cents <= 0 || !ImCloud.teamMembers(b.roomId).contains(String.valueOf(uid))) {
                    throw new ApiError(400, "Each payer is another member of the room with an amount");
                }
                b.amounts.put(uid, cents);
            }
            b.id = bills.size() + 1;
            b.owner = u.uid;
            b.kind = r.str("kind");
            b.memo = r.opt("memo");
            bills.put(b.id, b);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(b.id));
            return o;
        });
        // The bill; a payer counts as paid once Alipay records the order.
        s.on("GET api/party/pay", r -> {
            Bill b = bill(r, bills);
            long total = 0;
            JsonArray payments = new JsonArray();
            for (Map.Entry<Long, Integer> a : b.amounts.entrySet()) {
                JsonObject p = PartyRoutes.person(st, a.getKey());
                p.addProperty("status", PayTask.isPaid(b.order(a.getKey())) ? "1" : "0");
                p.addProperty("pay_amount", String.valueOf(a.getValue()));
                payments.add(p);
                total += a.getValue();
            }
            JsonObject order = PartyRoutes.person(st, b.owner);
            order.addProperty("status", b.status);
            order.addProperty("total_amount", String.valueOf(total));
            order.addProperty("memo", b.memo);
            JsonObject o = new JsonObject();
            o.add("order", order);
            o.add("payments", payments);
            return o;
        });
        // A payer's Alipay order for an open bill.
        s.on("POST api/party/pay", r -> {
            Bill b = bill(r, bills);
            long uid = r.user().uid;
            if (!b.amounts.containsKey(uid) || PayTask.isPaid(b.order(uid)) || !OPEN.equals(b.status)) {
                throw new ApiError(403, "Nothing to pay");
            }
            JsonObject o = new JsonObject();
            o.addProperty("pay_uri", b.order(uid));
            return o;
        });
        s.on("DELETE api/party/pay", r -> {
            Bill b = bill(r, bills);
            if (b.owner != r.user().uid) {
                throw new ApiError(403, "Only its creator ends a collection");
            }
            b.status = ENDED;
            return new JsonObject();
        });
    }

    private static JsonObject bound(String[] account) {
        JsonObject o = new JsonObject();
        o.addProperty("bound", account == null ? "0" : "1");
        if (account != null) {
            o.addProperty("ali_uid", account[0]);
            o.addProperty("ali_name", account[1]);
            o.addProperty("ali_img", account[2]);
        }
        return o;
    }

    /** The bill of the id parameter, for a member of its room. */
    private static Bill bill(Req r, Map<Long, Bill> bills) throws ApiError {
        Store.User u = r.user();
        Bill b = null;
        try {
            b = bills.get(Long.parseLong(r.str("id")));
        } catch (NumberFormatException ignored) {
        }
        if (b == null || !ImCloud.teamMembers(b.roomId).contains(String.valueOf(u.uid)) && !b.amounts.containsKey(u.uid)) {
            throw new ApiError(404, "No such collection");
        }
        return b;
    }
}
