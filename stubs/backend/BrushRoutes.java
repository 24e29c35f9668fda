// Stand-in for the app's REST server: brush (match) search settings, recommended users near the viewer, and like/pass answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer.ApiError;

final class BrushRoutes {
    /** op_type: -1 pass, 1 like, 2 super like. */
    private static final int PASS = -1, LIKE = 1, SUPER = 2;
    private static final int AGE_MIN = 18, AGE_MAX = 60, DIST_MAX = 100000;

    private BrushRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        final Map<Long, JsonObject> settings = new HashMap<>();
        /** uid to (other uid to op_type). */
        final Map<Long, Map<Long, Integer>> ops = new HashMap<>();
        s.on("GET api/brush/search_pre", r -> {
            JsonObject o = new JsonObject();
            o.add("result", setting(settings, r.user().uid).deepCopy());
            return o;
        });
        s.on("POST api/brush/search_pre", r -> {
            long uid = r.user().uid;
            int gender = r.num("gender"), min = r.num("age_min"), max = r.num("age_max"), dist = r.num("dist");
            if (gender < -1 || gender > 1 || min < AGE_MIN || max > AGE_MAX || min > max || dist <= 0) {
                throw new ApiError(400, "Bad search settings");
            }
            JsonObject o = setting(settings, uid);
            o.addProperty("gender", gender);
            o.addProperty("age_min", min);
            o.addProperty("age_max", max);
            o.addProperty("dist", dist);
            return new JsonObject();
        });
        // Users with a photo that the viewer has not yet answered, within the settings, nearest first.
        s.on("GET api/brush/commend", r -> {
            Store.User me = r.user();
            double lat = r.dbl("lat"), lng = r.dbl("lng");
            if (lat == 0 && lng == 0 && me.profile.has("lat")) {
                lat = me.profile.get("lat").getAsDouble();
                lng = me.profile.get("lng").getAsDouble();
            }
            JsonObject set = setting(settings, me.uid);
            Map<Long, Integer> mine = answers(ops, me.uid);
            Map<Double, JsonObject> near = new TreeMap<>();
            for (Store.User u : st.users.values()) {
                if (u.uid == me.uid || mine.containsKey(u.uid) || !u.profile.has("lat")
                        || !u.profile.has("img_urls") || u.profile.getAsJsonArray("img_urls").size() == 0) {
                    continue;
                }
                int age = Integer.parseInt(u.profile.get("age").getAsString());
                int gender = set.get("gender").getAsInt();
                double d = metres(lat, lng, u.profile.get("lat").getAsDouble(), u.profile.get("lng").getAsDouble());
                if ((gender != -1 && gender != u.profile.get("sex").getAsInt()) || age < set.get("age_min").getAsInt()
                        || (age > set.get("age_max").getAsInt() && set.get("age_max").getAsInt() < AGE_MAX)
                        || (d > set.get("dist").getAsInt() && set.get("dist").getAsInt() < DIST_MAX)) {
                    continue;
                }
                JsonObject o = u.profile.deepCopy();
                o.remove("mobile");
                o.addProperty("uid", u.uid);
                near.put(d + u.uid * 1e-9, o);
            }
            JsonArray result = new JsonArray();
            for (JsonObject o : near.values()) {
                if (result.size() < r.num("num")) {
                    result.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });
        // liked answers the other user's earlier like (1 or 2) when this one is a like too: a match.
        s.on("POST api/brush/like", r -> {
            Store.User me = r.user();
            long to = Long.parseLong(r.str("to_uid"));
            int op = r.num("op_type");
            if (st.user(to) == null || to == me.uid) {
                throw new ApiError(404, "User not found");
            }
            if (op != PASS && op != LIKE && op != SUPER) {
                throw new ApiError(400, "Bad op_type");
            }
            answers(ops, me.uid).put(to, op);
            Integer theirs = answers(ops, to).get(me.uid);
            JsonObject o = new JsonObject();
            o.addProperty("liked", op != PASS && theirs != null && theirs != PASS ? theirs : 0);
            o.addProperty("to_uid", to);
            return o;
        });
    }

    private static JsonObject setting(Map<Long, JsonObject> settings, long uid) {
        JsonObject o = settings.get(uid);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("gender", -1);
            o.addProperty("age_min", AGE_MIN);
            o.addProperty("age_max", AGE_MAX);
            o.addProperty("dist", DIST_MAX);
            settings.put(uid, o);
        }
        return o;
    }

    private static Map<Long, Integer> answers(Map<Long, Map<Long, Integer>> ops, long uid) {
        Map<Long, Integer> m = ops.get(uid);
        if (m == null) {
            m = new HashMap<>();
            ops.put(uid, m);
        }
        return m;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1) / 2, q = Math.toRadians(lng2 - lng1) / 2;
        double a = Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q) * Math.sin(q);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
