// Stand-in for the app's REST server: dynamics (moments) with their visibility, likes and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;

final class DynamicRoutes {
    /** Visibility (hide): 0 everyone, 1 only the owner, 2 friends, 3 only the named uids (members of the checked groups). */
    private static final int OPEN = 0, FRIENDS = 2, NAMED = 3;

    private static final class Dynamic {
        long id;
        long owner;
        int hide;
        Set<String> uids = new HashSet<>();
        String date, text, addr;
        JsonArray imgs = new JsonArray();
        final Set<Long> likes = new HashSet<>();
        final List<JsonObject> dis = new ArrayList<>();
    }

    private DynamicRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        final Map<Long, Dynamic> all = new LinkedHashMap<>();
        final long[] next = {1};
        s.on("PUT api/user/dynamic", r -> {
            Store.User u = r.user();
            Dynamic d = new Dynamic();
            d.owner = u.uid;
            d.hide = visibility(r.num("hide"));
            d.uids.addAll(split(r.opt("uids")));
            d.text = r.opt("text");
            d.addr = r.opt("addr");
            for (String url : split(r.opt("imgs"))) {
                JsonObject img = new JsonObject();
                img.addProperty("val", url);
                d.imgs.add(img);
            }
            if (d.text.trim().isEmpty() && d.imgs.size() == 0) {
                throw new ApiError(400, "Nothing to publish");
            }
            d.id = next[0]++;
            d.date = now();
            all.put(d.id, d);
            return new JsonObject();
        });
        s.on("POST api/user/dynamic", r -> {
            own(r, all).hide = visibility(r.num("hide"));
            return new JsonObject();
        });
        s.on("DELETE api/user/dynamic", r -> {
            all.remove(own(r, all).id);
            return new JsonObject();
        });
        // Newest first, only those the viewer may see.
        s.on("GET api/user/dynamic", r -> {
            Store.User u = r.user();
            List<Dynamic> list = new ArrayList<>();
            for (Dynamic d : all.values()) {
                if (String.valueOf(d.owner).equals(r.str("uid")) && visible(st, d, u.uid)) {
                    list.add(d);
                }
            }
            Collections.reverse(list);
            int offset = Math.max(0, r.num("offset"));
            JsonArray result = new JsonArray();
            for (Dynamic d : list.subList(Math.min(offset, list.size()), Math.min(offset + r.num("limit"), list.size()))) {
                JsonObject o = head(d, u.uid);
                o.addProperty("id", d.id);
                o.addProperty("loc_addr", d.addr);
                o.addProperty("like_num", d.likes.size());
                o.addProperty("hide", d.hide);
                result.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });
        s.on("PUT api/user/dynamic/like", r -> {
            find(r, all, st).likes.add(r.user().uid);
            return new JsonObject();
        });
        s.on("DELETE api/user/dynamic/like", r -> {
            find(r, all, st).likes.remove(r.user().uid);
            return new JsonObject();
        });
        s.on("GET api/user/dynamic/dis", r -> {
            Dynamic d = find(r, all, st);
            JsonObject o = head(d, r.user().uid);
            JsonArray dis = new JsonArray();
            for (JsonObject c : d.dis) {
                dis.add(c);
            }
            o.add("dis", dis);
            JsonArray likers = new JsonArray();
            for (long uid : d.likes) {
                JsonObject l = new JsonObject();
                l.addProperty("headimg", profile(st, uid, "headimg"));
                likers.add(l);
            }
            o.add("like_user", likers);
            return o;
        });
        // to_uid "0" comments on the dynamic itself; another uid replies to that user.
        s.on("PUT api/user/dynamic/dis", r -> {
            Store.User u = r.user();
            Dynamic d = find(r, all, st);
            long to = Long.parseLong(r.str("to_uid"));
            if (to != 0 && st.user(to) == null) {
                throw new ApiError(400, "No such user");
            }
            r.str("content");
            JsonObject c = new JsonObject();
            c.addProperty("id", next[0]++);
            c.addProperty("content", r.opt("content"));
            c.addProperty("date", now());
            c.addProperty("from_uid", u.uid);
            c.addProperty("from_nickname", profile(st, u.uid, "nickname"));
            c.addProperty("from_headimg", profile(st, u.uid, "headimg"));
            c.addProperty("to_uid", to);
            c.addProperty("to_nickname", to == 0 ? "" : profile(st, to, "nickname"));
            d.dis.add(c);
            JsonObject o = new JsonObject();
            o.add("dis", c);
            return o;
        });
        // The comment's author or the dynamic's owner may delete it.
        s.on("DELETE api/user/dynamic/dis", r -> {
            Store.User u = r.user();
            for (Dynamic d : all.values()) {
                for (JsonObject c : d.dis) {
                    if (c.get("id").getAsString().equals(r.str("id"))) {
                        if (c.get("from_uid").getAsLong() != u.uid && d.owner != u.uid) {
                            throw new ApiError(403, "Not your comment");
                        }
                        d.dis.remove(c);
                        return new JsonObject();
                    }
                }
            }
            throw new ApiError(404, "No such comment");
        });
    }

    private static int visibility(int hide) throws ApiError {
        if (hide < OPEN || hide > NAMED) {
            throw new ApiError(400, "Bad visibility");
        }
        return hide;
    }

    private static boolean visible(Store st, Dynamic d, long viewer) {
        if (d.owner == viewer || d.hide == OPEN) {
            return true;
        }
        if (d.hide == FRIENDS) {
            return st.areFriends(d.owner, viewer);
        }
        return d.hide == NAMED && d.uids.contains(String.valueOf(viewer));
    }

    private static Dynamic find(Req r, Map<Long, Dynamic> all, Store st) throws ApiError {
        Dynamic d = all.get(Long.parseLong(r.str("dynamic_id")));
        if (d == null || !visible(st, d, r.user().uid)) {
            throw new ApiError(404, "No such dynamic");
        }
        return d;
    }

    private static Dynamic own(Req r, Map<Long, Dynamic> all) throws ApiError {
        Dynamic d = all.get(Long.parseLong(r.str("id")));
        if (d == null || d.owner != r.user().uid) {
            throw new ApiError(404, "No such dynamic");
        }
        return d;
    }

    private static JsonObject head(Dynamic d, long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("date", d.date);
        o.addProperty("text", d.text);
        o.add("imgs", d.imgs.deepCopy());
        o.addProperty("like_status", d.likes.contains(viewer) ? 1 : 0);
        return o;
    }

    private static String profile(Store st, long uid, String field) {
        Store.User u = st.user(uid);
        return u == null || !u.profile.has(field) ? "" : u.profile.get(field).getAsString();
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String v : list.split(",")) {
            if (!v.trim().isEmpty()) {
                out.add(v.trim());
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
