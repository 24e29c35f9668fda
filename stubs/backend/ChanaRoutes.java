// Stand-in for the app's REST server: chana short videos. Upload auth (an id and a Qiniu-style token whose upload is saved
// under that id and answers it as chanaID), publishing an uploaded video, a user's list and 24-hour list, the friends'
// 24-hour lists, views, likes, deleting one's own, and the chana notices one ignores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.ApiError;

final class ChanaRoutes {
    private static final long DAY = 24 * 3600;

    private ChanaRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        s.on("GET chana/upload/auth", r -> {
            long uid = r.user().uid;
            String id = st.secret(8);
            st.chanaUploads.put(id, uid);
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "codein-chana");
            policy.addProperty("saveKey", Store.chanaFile(id));
            policy.addProperty("returnBody", "{\"chanaID\":\"$(x:chanaID)\",\"key\":\"$(key)\",\"hash\":\"$(etag)\"}");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("sign", MediaRoutes.token(st, policy));
            return o;
        });
        // video_id is an id from upload/auth whose video has arrived.
        s.on("PUT chana/info", r -> {
            long uid = r.user().uid;
            String id = r.str("video_id");
            Long owner = st.chanaUploads.get(id);
            if (owner == null || owner != uid) {
                throw new ApiError(404, "No such upload");
            }
            if (st.files.get(Store.chanaFile(id)) == null) {
                throw new ApiError(400, "The video has not been uploaded");
            }
            st.chanaUploads.remove(id);
            st.addChana(id, uid, now());
            return new JsonObject();
        });
        s.on("DELETE chana/info", r -> {
            long uid = r.user().uid;
            JsonObject c = find(st, r.str("id"));
            if (c.get("uid").getAsLong() != uid) {
                throw new ApiError(403, "Only its owner can delete a chana");
            }
            st.chana.remove(c);
            st.files.remove(Store.chanaFile(c.get("id").getAsString()));
            return new JsonObject();
        });
        s.on("GET chana/list/user", r -> {
            long me = r.user().uid;
            long uid = owner(st, r, me);
            int offset = r.opt("offset").isEmpty() ? 0 : r.num("offset");
            int limit = r.opt("limit").isEmpty() ? 20 : r.num("limit");
            JsonArray result = new JsonArray();
            for (JsonObject c : newestFirst(st, uid, 0)) {
                if (result.size() < limit && offset-- <= 0) {
                    result.add(answer(s, c, me));
                }
            }
            return result(result);
        });
        s.on("GET chana/list/user24h", r -> {
            long me = r.user().uid;
            JsonArray result = new JsonArray();
            for (JsonObject c : newestFirst(st, owner(st, r, me), now() - DAY)) {
                result.add(answer(s, c, me));
            }
            return result(result);
        });
        // One list per friend with a chana of the last 24 hours, newest first.
        s.on("GET chana/friends_24h", r -> {
            long me = r.user().uid;
            JsonArray groups = new JsonArray();
            for (long friend : st.friendsOf(me)) {
                JsonArray group = new JsonArray();
                for (JsonObject c : newestFirst(st, friend, now() - DAY)) {
                    group.add(answer(s, c, me));
                }
                if (group.size() > 0) {
                    groups.add(group);
                }
            }
            return result(groups);
        });
        s.on("PUT chana/video/view", r -> mark(st, r, "viewers", true));
        s.on("PUT chana/video/liked", r -> mark(st, r, "likers", true));
        s.on("DELETE chana/video/liked", r -> mark(st, r, "likers", false));
        s.on("GET chana/notice_ignore", r -> {
            JsonArray result = new JsonArray();
            for (long uid : ignored(st, r.user().uid)) {
                result.add(String.valueOf(uid));
            }
            return result(result);
        });
        // status 1 ignores the user's chana notices, 0 takes them again.
        s.on("PUT chana/notice_ignore", r -> {
            long me = r.user().uid;
            long to = owner(st, r, -1);
            int status = r.num("status");
            if (status != 0 && status != 1) {
                throw new ApiError(400, "Bad status");
            }
            if (status == 1) {
                ignored(st, me).add(to);
            } else {
                ignored(st, me).remove(to);
            }
            return new JsonObject();
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Set<Long> ignored(Store st, long uid) {
        return st.chanaIgnored.computeIfAbsent(uid, k -> new HashSet<>());
    }

    /** The user named by the uid (or to_uid) parameter, or the fallback when there is none. */
    private static long owner(Store st, Req r, long fallback) throws ApiError {
        String uid = r.opt("uid").isEmpty() ? r.opt("to_uid") : r.opt("uid");
        if (uid.isEmpty() && fallback >= 0) {
            return fallback;
        }
        try {
            if (st.users.containsKey(Long.parseLong(uid))) {
                return Long.parseLong(uid);
            }
        } catch (NumberFormatException e) {
            // not a uid
        }
        throw new ApiError(404, "User not found");
    }

    private static JsonObject find(Store st, String id) throws ApiError {
        for (JsonObject c : st.chana) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new ApiError(404, "This chana has been deleted");
    }

    private static JsonObject mark(Store st, Req r, String set, boolean add) throws ApiError {
        JsonPrimitive me = new JsonPrimitive(r.user().uid);
        JsonArray uids = find(st, r.str("id")).getAsJsonArray(set);
        uids.remove(me);
        if (add) {
            uids.add(me);
        }
        return new JsonObject();
    }

    /** A user's chana taken since this time, newest first. */
    private static List<JsonObject> newestFirst(Store st, long uid, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.chana.size() - 1; i >= 0; i--) {
            JsonObject c = st.chana.get(i);
            if (c.get("uid").getAsLong() == uid && c.get("unix_time").getAsLong() >= since) {
                out.add(c);
            }
        }
        return out;
    }

    /** A chana as the viewer sees it (ChanaResultBean JSON). */
    private static JsonObject answer(BackendServer s, JsonObject c, long viewer) {
        Store.User owner = s.store.users.get(c.get("uid").getAsLong());
        JsonArray viewers = c.getAsJsonArray("viewers");
        JsonArray likers = c.getAsJsonArray("likers");
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("uid", String.valueOf(owner.uid));
        o.addProperty("nickname", owner.profile.has("nickname") ? owner.profile.get("nickname").getAsString() : "");
        o.addProperty("headimg", owner.profile.has("headimg") ? owner.profile.get("headimg").getAsString() : "");
        o.addProperty("img_uri", "");
        o.addProperty("video_ori_uri", s.baseUrl() + "q/" + Store.chanaFile(c.get("id").getAsString()));
        o.addProperty("view_num", viewers.size());
        o.addProperty("like_num", likers.size());
        o.addProperty("viewed", viewers.contains(new JsonPrimitive(viewer)) ? 1 : 0);
        o.addProperty("liked", likers.contains(new JsonPrimitive(viewer)) ? 1 : 0);
        o.addProperty("unix_time", c.get("unix_time").getAsString());
        return o;
    }

    private static JsonObject result(JsonArray result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }
}
