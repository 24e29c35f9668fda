// Stand-in for the app's REST server: where users are and their statuses ("sup": an icon of the
// catalogue for a while, with a memo), and what the server publishes about them over the broker:
// a user's position to its board, a status change to its friends, a request for a fresh position.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;

public final class Board {
    private final BackendServer server;
    private final Store st;
    /** uid to status {id, memo, since (ms), timeall (s)}; once past its time it is gone. */
    private final Map<Long, JsonObject> statuses = new HashMap<>();

    Board(BackendServer server) {
        this.server = server;
        this.st = server.store;
    }

    long now() {
        return System.currentTimeMillis();
    }

    /** A user reports where it is: kept, and published to the user's board. */
    public void locate(long uid, double lat, double lng, double accuracy) throws ApiError {
        synchronized (st) {
            Store.User u = st.user(uid);
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || (lat == 0 && lng == 0)) {
                throw new ApiError(400, "Bad location");
            }
            u.profile.addProperty("lat", lat);
            u.profile.addProperty("lng", lng);
            u.profile.addProperty("last_lbs", now() / 1000);
            u.accuracy = accuracy;
            JsonObject lbs = new JsonObject();
            lbs.addProperty("lat", lat);
            lbs.addProperty("lng", lng);
            lbs.addProperty("usec", now() / 1000);
            lbs.addProperty("accuracy", accuracy);
            server.broker.publish("/user/board/" + uid, "/user/board/lbs", lbs);
        }
    }

    /** A user sets a status for a number of seconds (icon 0 or no time ends it); its friends hear of it. */
    public void setStatus(long uid, int id, long timeout, String memo) throws ApiError {
        synchronized (st) {
            if (id == 0 || timeout <= 0) {
                statuses.remove(uid);
            } else {
                if (icon(id) == null) {
                    throw new ApiError(400, "Unknown status");
                }
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("memo", memo);
                s.addProperty("since", now());
                s.addProperty("timeall", timeout);
                statuses.put(uid, s);
            }
            announce(uid);
        }
    }

    /** Changes the memo of the user's status; none is an error. */
    void changeStatus(long uid, String memo) throws ApiError {
        JsonObject s = current(uid);
        if (s == null) {
            throw new ApiError(404, "No status");
        }
        if (memo != null) {
            s.addProperty("memo", memo);
        }
        announce(uid);
    }

    /** The user's status while it lasts, else null. */
    JsonObject current(long uid) {
        JsonObject s = statuses.get(uid);
        if (s != null && left(s) <= 0) {
            statuses.remove(uid);
            s = null;
        }
        return s;
    }

    /** StatusBean.TodoBean: the icon's name and picture, memo, seconds left and in all; id 0 without one. */
    JsonObject todo(long uid) {
        JsonObject s = current(uid), o = new JsonObject();
        o.addProperty("id", s == null ? 0 : s.get("id").getAsInt());
        if (s != null) {
            JsonObject icon = icon(s.get("id").getAsInt());
            o.addProperty("name", icon == null ? "" : icon.get("name").getAsString());
            o.addProperty("img", icon == null ? "" : server.baseUrl() + "q/thinks/" + icon.get("img_file").getAsString());
            o.addProperty("memo", s.get("memo").getAsString());
            o.addProperty("timeout", left(s));
            o.addProperty("timeall", s.get("timeall").getAsLong());
        }
        return o;
    }

    /** ThinkStatusBean: a user as its friends see it on the map. */
    JsonObject seen(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        for (String k : new String[]{"nickname", "lat", "lng", "last_lbs"}) {
            o.add(k, u.profile.get(k));
        }
        JsonArray imgs = u.profile.getAsJsonArray("img_urls");
        o.add("headimg", imgs != null && imgs.size() > 0 ? imgs.get(0) : u.profile.get("headimg"));
        o.addProperty("accuracy", u.accuracy);
        o.add("todo", todo(u.uid));
        int chanas = 0;
        for (JsonObject c : st.chana) {
            chanas += String.valueOf(u.uid).equals(c.get("uid").getAsString()) ? 1 : 0;
        }
        o.addProperty("chana_count", chanas);
        return o;
    }

    /** Asks a user's app for a fresh position. */
    public void requestPosition(long uid) {
        server.broker.publish("/user/event/" + uid, "/user/pushkit/lbs", new JsonObject());
    }

    /** To each friend, and to the rooms of the circles the user shares its location with. */
    private void announce(long uid) {
        JsonObject seen = seen(st.user(uid));
        for (long friend : st.friendsOf(uid)) {
            server.broker.publish("/user/event/" + friend, "/user/todo/status", seen);
        }
        for (Map.Entry<Long, Set<Long>> circle : st.circlesOf.apply(uid).entrySet()) {
            if (circle.getValue().contains(uid)) {
                server.broker.publish("/circle/room/" + circle.getKey(), "/user/todo/status", seen);
            }
        }
    }

    /** The others with a status on and a known place: friends, and members sharing their location in the user's circles. */
    JsonArray[] around(long uid) {
        JsonArray friends = new JsonArray(), mates = new JsonArray();
        Set<Long> seenIn = new HashSet<>();
        for (long friend : st.friendsOf(uid)) {
            add(friends, friend, seenIn);
        }
        for (Set<Long> sharing : st.circlesOf.apply(uid).values()) {
            for (long mate : sharing) {
                if (mate != uid && !st.areFriends(uid, mate)) {
                    add(mates, mate, seenIn);
                }
            }
        }
        return new JsonArray[]{friends, mates};
    }

    private void add(JsonArray to, long uid, Set<Long> seenIn) {
        if (current(uid) != null && st.user(uid).profile.has("lat") && seenIn.add(uid)) {
            to.add(seen(st.user(uid)));
        }
    }

    private long left(JsonObject s) {
        return s.get("timeall").getAsLong() - (now() - s.get("since").getAsLong()) / 1000;
    }

    /** The catalogue's entry for an icon id, or null. */
    private JsonObject icon(int id) {
        if (!st.thinks.has("todo")) {
            return null;
        }
        for (JsonElement group : st.thinks.getAsJsonArray("todo")) {
            for (JsonElement c : group.getAsJsonObject().getAsJsonArray("content")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
