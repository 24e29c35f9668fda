// Stand-in for the app's REST server: the user's own profile and its full edit, and head images (add, order, delete).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.impl.ImCloud;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.ApiError;

final class ProfileRoutes {
    /** The edit screen has nine photo slots. */
    private static final int MAX_IMAGES = 9;
    /** The seven interest groups, each of at most five labels. */
    private static final int GROUPS = 7;
    private static final int MAX_LABELS = 5;

    private ProfileRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        s.on("GET v2/api/user/profile", r -> {
            Store.User u = r.user();
            headimgs(u);
            return u.profile.deepCopy();
        });
        s.on("PUT api/user/headimg", r -> {
            Store.User u = r.user();
            JsonArray urls = urls(u);
            List<String> added = new ArrayList<>();
            for (String url : r.str("imgs").split(",")) {
                if (!url.trim().isEmpty() && !urls.contains(new JsonPrimitive(url.trim()))) {
                    urls.add(url.trim());
                    added.add(url.trim());
                }
            }
            if (urls.size() > MAX_IMAGES) {
                throw new ApiError(400, "At most " + MAX_IMAGES + " photos");
            }
            changed(u, urls);
            JsonArray ids = new JsonArray();
            for (JsonElement h : u.profile.getAsJsonArray("headimgs")) {
                if (added.contains(h.getAsJsonObject().get("val").getAsString())) {
                    ids.add(Long.parseLong(h.getAsJsonObject().get("key").getAsString()));
                }
            }
            JsonObject o = new JsonObject();
            o.add("ids", ids);
            return o;
        });
        // A new order names every photo once.
        s.on("POST api/user/headimg", r -> {
            Store.User u = r.user();
            JsonArray old = headimgs(u);
            JsonArray urls = new JsonArray();
            for (String id : r.str("ids").split(",")) {
                JsonElement url = find(old, id.trim()).get("val");
                if (urls.contains(url)) {
                    throw new ApiError(400, "The order must name each photo once");
                }
                urls.add(url);
            }
            if (urls.size() != old.size()) {
                throw new ApiError(400, "The order must name each photo once");
            }
            changed(u, urls);
            return new JsonObject();
        });
        s.on("DELETE api/user/headimg", r -> {
            Store.User u = r.user();
            JsonArray old = headimgs(u);
            JsonObject h = find(old, r.str("id"));
            if (old.size() == 1) {
                throw new ApiError(400, "Keep at least one photo");
            }
            JsonArray urls = urls(u);
            urls.remove(h.get("val"));
            changed(u, urls);
            return new JsonObject();
        });
    }

    /** The full edit of POST v2/api/user/profile (the sign-up form sends sex and birthday instead). */
    static Object edit(Store.User u, Req r) throws ApiError {
        String nickname = r.str("nickname");
        JsonArray imgs = array(r, "img_urls");
        if (imgs.size() == 0 || imgs.size() > MAX_IMAGES) {
            throw new ApiError(400, "Between 1 and " + MAX_IMAGES + " photos");
        }
        JsonArray interests = array(r, "interests");
        boolean ok = interests.size() == GROUPS;
        for (JsonElement g : interests) {
            ok &= g.isJsonArray() && g.getAsJsonArray().size() <= MAX_LABELS;
        }
        if (!ok) {
            throw new ApiError(400, "interests must be " + GROUPS + " lists of at most " + MAX_LABELS + " labels");
        }
        int height = r.opt("height").isEmpty() ? 0 : r.num("height");
        double lat = r.opt("lat").isEmpty() ? 0 : r.dbl("lat");
        double lng = r.opt("lng").isEmpty() ? 0 : r.dbl("lng");
        if (height < 0 || height > 300 || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new ApiError(400, "Bad height or location");
        }
        u.profile.addProperty("nickname", nickname);
        for (String k : new String[]{"job", "company", "school", "hometown", "about"}) {
            u.profile.addProperty(k, r.opt(k).trim());
        }
        u.profile.addProperty("height", height);
        u.profile.add("interests", interests);
        if (lat != 0 || lng != 0) {
            u.profile.addProperty("lat", lat);
            u.profile.addProperty("lng", lng);
        }
        changed(u, imgs);
        return new JsonObject();
    }

    private static JsonArray array(Req r, String name) throws ApiError {
        try {
            JsonElement e = new JsonParser().parse(r.str(name));
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // falls through to the error
        }
        throw new ApiError(400, name + " must be a JSON list");
    }

    private static JsonArray urls(Store.User u) {
        return u.profile.has("img_urls") ? u.profile.getAsJsonArray("img_urls").deepCopy() : new JsonArray();
    }

    /** Sets the photos; the first is the head image, shown to IM contacts too. */
    private static void changed(Store.User u, JsonArray urls) {
        u.profile.add("img_urls", urls);
        u.profile.addProperty("headimg", urls.size() > 0 ? urls.get(0).getAsString() : "");
        headimgs(u);
        ImCloud.profile(String.valueOf(u.uid), u.profile.has("nickname") ? u.profile.get("nickname").getAsString() : "",
                u.profile.get("headimg").getAsString());
    }

    /** The photos as {key, val} in img_urls order; a photo keeps its key, a new one gets the next free number. */
    private static JsonArray headimgs(Store.User u) {
        JsonArray old = u.profile.has("headimgs") ? u.profile.getAsJsonArray("headimgs") : new JsonArray();
        long next = 1;
        for (JsonElement h : old) {
            next = Math.max(next, Long.parseLong(h.getAsJsonObject().get("key").getAsString()) + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonElement url : urls(u)) {
            JsonObject h = null;
            for (JsonElement e : old) {
                if (e.getAsJsonObject().get("val").equals(url)) {
                    h = e.getAsJsonObject();
                }
            }
            if (h == null) {
                h = new JsonObject();
                h.addProperty("key", String.valueOf(next++));
                h.add("val", url);
            }
            old.remove(h);
            out.add(h);
        }
        u.profile.add("headimgs", out);
        return out;
    }

    private static JsonObject find(JsonArray headimgs, String key) throws ApiError {
        for (JsonElement h : headimgs) {
            if (h.getAsJsonObject().get("key").getAsString().equals(key)) {
                return h.getAsJsonObject();
            }
        }
        throw new ApiError(404, "No such photo: " + key);
    }
}
