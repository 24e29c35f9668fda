// Stand-in for the app's REST server: friends (answers to requests, suggestions, removal, aliases, groups), phone books, user search and reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.impl.ImCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;

final class FriendRoutes {
    private static final int MAX_ALIAS = 30;

    private FriendRoutes() {
    }

    static void register(BackendServer s) {
        final Store st = s.store;
        s.on("POST api/friend/request", r -> {
            Store.User me = r.user();
            Store.User from = byUid(st, r.str("fauid"));
            drop(st, from, me);
            st.befriend(me.uid, from.uid);
            dropQuietly(st, me, from);
            return new JsonObject();
        });
        s.on("DELETE api/friend/request", r -> {
            Store.User me = r.user();
            drop(st, byUid(st, r.str("fauid")), me);
            return new JsonObject();
        });
        s.on("DELETE api/friend/history", r -> {
            Store.User me = r.user();
            String id = r.str("fauid");
            Store.User other = st.users.containsKey(parse(id)) ? st.users.get(parse(id)) : byNumber(st, id);
            if (other == null) {
                throw new ApiError(404, "User not found");
            }
            st.unfriend(me.uid, other.uid);
            st.hiddenOf(me.uid).add(other.uid);
            return new JsonObject();
        });
        s.on("DELETE api/friend/mayknow", r -> {
            Store.User me = r.user();
            Store.User other = byNumber(st, r.str("mobile"));
            if (other == null) {
                throw new ApiError(404, "User not found");
            }
            st.hiddenOf(me.uid).add(other.uid);
            return new JsonObject();
        });
        s.on("GET api/friend/likely", r -> {
            Store.User me = r.user();
            List<JsonObject> found = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                int common = common(st, me, u);
                if (common > 0 && suggestable(st, me, u)) {
                    JsonObject o = card(st, me, u);
                    o.addProperty("friend_num", String.valueOf(common));
                    found.add(o);
                }
            }
            found.sort((a, b) -> b.get("friend_num").getAsInt() - a.get("friend_num").getAsInt());
            return users(found);
        });
        s.on("GET api/friend/mayknow", r -> {
            Store.User me = r.user();
            List<JsonObject> found = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (suggestable(st, me, u) && (st.contactsOf(u.uid).containsKey(mobile(me)) || st.contactsOf(me.uid).containsKey(mobile(u)))) {
                    found.add(card(st, me, u));
                }
            }
            return users(found);
        });
        s.on("GET api/user/search", r -> {
            Store.User me = r.user();
            Store.User u = byNumber(st, r.str("mobile"));
            JsonObject o = new JsonObject();
            if (u != null) {
                JsonObject info = new JsonObject();
                info.addProperty("id", u.uid);
                info.addProperty("nickname", str(u, "nickname"));
                info.addProperty("headimg", str(u, "headimg"));
                info.addProperty("commonFriend", common(st, me, u));
                o.add("userInfo", info);
            }
            return o;
        });
        s.on("POST api/friend/contact", r -> {
            Store.User me = r.user();
            for (JsonElement c : list(r, "data")) {
                addContact(st, me, c);
            }
            return new JsonObject();
        });
        s.on("PUT api/friend/contact", r -> {
            Store.User me = r.user();
            JsonArray add = list(r, "add");
            for (JsonElement c : list(r, "del")) {
                st.contactsOf(me.uid).remove(Store.phone(field(c, "contact")));
            }
            for (JsonElement c : add) {
                addContact(st, me, c);
            }
            return new JsonObject();
        });
        s.on("GET api/friend/contact", r -> {
            Store.User me = r.user();
            JsonArray users = new JsonArray();
            JsonArray others = new JsonArray();
            for (Map.Entry<String, String> c : st.contactsOf(me.uid).entrySet()) {
                Store.User u = byNumber(st, c.getKey());
                JsonObject o = u == null ? new JsonObject() : card(st, me, u);
                o.addProperty("name", c.getValue());
                o.addProperty("contact", c.getKey());
                if (u == null) {
                    int num = 0;
                    for (Map<String, String> book : st.contacts.values()) {
                        num += book.containsKey(c.getKey()) ? 1 : 0;
                    }
                    o.addProperty("num", num);
                    others.add(o);
                } else if (u != me) {
                    boolean done = st.friendsOf(me.uid).contains(u.uid) || st.hiddenOf(me.uid).contains(u.uid);
                    o.addProperty("status", done ? "2" : o.get("requested").getAsBoolean() ? "1" : "0");
                    users.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("contacts", users);
            o.add("onSupNum", others);
            return o;
        });
        s.on("POST api/friend/alias", r -> {
            Store.User me = r.user();
            Store.User f = byUid(st, r.str("fauid"));
            String alias = r.opt("alias").trim();
            if (!st.friendsOf(me.uid).contains(f.uid)) {
                throw new ApiError(400, "Not your friend");
            }
            if (alias.codePointCount(0, alias.length()) > MAX_ALIAS) {
                throw new ApiError(400, "At most " + MAX_ALIAS + " characters");
            }
            if (alias.isEmpty()) {
                st.aliasesOf(me.uid).remove(f.uid);
            } else {
                st.aliasesOf(me.uid).put(f.uid, alias);
            }
            ImCloud.friendsOf(String.valueOf(me.uid)).put(String.valueOf(f.uid), alias);
            return new JsonObject();
        });
        s.on("GET api/friend/tag", r -> {
            Store.User me = r.user();
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, String> g : st.groupsOf(me.uid).entrySet()) {
                JsonObject tag = new JsonObject();
                tag.addProperty("key", g.getKey());
                tag.addProperty("val", g.getValue());
                JsonArray members = new JsonArray();
                for (long uid : st.groupMembers.get(g.getKey())) {
                    JsonObject m = new JsonObject();
                    m.addProperty("uid", uid);
                    m.addProperty("nickname", str(st.users.get(uid), "nickname"));
                    members.add(m);
                }
                tag.add("friend", members);
                tags.add(tag);
            }
            JsonObject o = new JsonObject();
            o.add("tag", tags);
            return o;
        });
        s.on("POST api/friend/tag", r -> {
            Store.User me = r.user();
            String key = r.str("tag_id");
            if (!st.groupsOf(me.uid).containsKey(key)) {
                throw new ApiError(404, "No such group");
            }
            List<Long> add = uids(r.opt("add_uid"));
            for (long uid : add) {
                if (!st.friendsOf(me.uid).contains(uid)) {
                    throw new ApiError(400, "Not your friend: " + uid);
                }
            }
            Set<Long> members = st.groupMembers.get(key);
            members.removeAll(uids(r.opt("del_uid")));
            members.addAll(add);
            return new JsonObject();
        });
        s.on("PUT api/user/feedback", r -> {
            Store.User me = r.user();
            st.feedback.add(new String[]{String.valueOf(me.uid), String.valueOf(r.num("kind")), r.str("title"), r.opt("body")});
            return new JsonObject();
        });
    }

    /** Drops the pending request from one user to another; code 404 when there is none. */
    private static void drop(Store st, Store.User from, Store.User to) throws ApiError {
        if (!dropQuietly(st, from, to)) {
            throw new ApiError(404, "The request has expired");
        }
    }

    private static boolean dropQuietly(Store st, Store.User from, Store.User to) {
        Map<Long, String> got = st.friendRequests.get(to.uid);
        return got != null && got.remove(from.uid) != null;
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Store.User byUid(Store st, String id) throws ApiError {
        Store.User u = st.users.get(parse(id));
        if (u == null) {
            throw new ApiError(404, "User not found");
        }
        return u;
    }

    /** The user of a phone number, written with or without the +86 prefix. */
    static Store.User byNumber(Store st, String number) {
        String p = Store.phone(number);
        return st.byMobile.get(p.startsWith("+86") ? p.substring(3) : p);
    }

    private static String mobile(Store.User u) {
        return str(u, "mobile");
    }

    private static String str(Store.User u, String name) {
        JsonElement e = u == null ? null : u.profile.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int common(Store st, Store.User a, Store.User b) {
        int n = 0;
        for (long uid : st.friendsOf(a.uid)) {
            n += st.friendsOf(b.uid).contains(uid) ? 1 : 0;
        }
        return n;
    }

    private static boolean suggestable(Store st, Store.User me, Store.User u) {
        return u != me && !st.friendsOf(me.uid).contains(u.uid) && !st.hiddenOf(me.uid).contains(u.uid);
    }

    /** A FriendsOfSup of an app user, as seen by me. */
    private static JsonObject card(Store st, Store.User me, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", String.valueOf(u.uid));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("headimg", str(u, "headimg"));
        o.addProperty("contact", mobile(u));
        o.addProperty("requested", st.friendRequest(me.uid, u.uid) != null);
        return o;
    }

    private static JsonObject users(List<JsonObject> found) {
        JsonArray a = new JsonArray();
        for (JsonObject o : found) {
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("users", a);
        return o;
    }

    /** A JSON list of {name, contact} in a form field ("" is an empty list). */
    private static JsonArray list(Req r, String name) throws ApiError {
        try {
            JsonElement e = new JsonParser().parse(r.opt(name).isEmpty() ? "[]" : r.opt(name));
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // falls through to the error
        }
        throw new ApiError(400, name + " must be a JSON list");
    }

    private static String field(JsonElement c, String name) throws ApiError {
        JsonElement e = c.isJsonObject() ? c.getAsJsonObject().get(name) : null;
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            throw new ApiError(400, "Missing " + name);
        }
        return e.getAsString();
    }

    private static void addContact(Store st, Store.User me, JsonElement c) throws ApiError {
        JsonElement name = c.getAsJsonObject().get("name");
        st.contactsOf(me.uid).put(Store.phone(field(c, "contact")), name == null || name.isJsonNull() ? "" : name.getAsString());
    }

    private static List<Long> uids(String joined) throws ApiError {
        List<Long> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                if (parse(id) < 0) {
                    throw new ApiError(400, "Bad uid: " + id);
                }
                out.add(parse(id));
            }
        }
        return out;
    }
}
