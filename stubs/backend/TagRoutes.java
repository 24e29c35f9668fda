// Stand-in for the app's REST server: tag definitions (search, create) and the tags a user binds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer.ApiError;

final class TagRoutes {
    private static final int MAX_TAGS = 15;
    /** ARGB colours given to new definitions in turn. */
    private static final int[] COLORS = {0xFFFF8A80, 0xFF82B1FF, 0xFF69F0AE, 0xFFFFD180, 0xFFB388FF, 0xFF80D8FF};

    private TagRoutes() {
    }

    static void register(BackendServer s) {
        final Store st = s.store;
        s.on("GET api/tag/bind", r -> tagsOf(st, r.user()));
        s.on("PUT api/tag/bind", r -> {
            Store.User u = r.user();
            List<String> keys = new ArrayList<>();
            for (String key : r.opt("tag_keys").split(",")) {
                key = key.trim();
                if (key.isEmpty() || keys.contains(key)) {
                    continue;
                }
                if (!st.tags.containsKey(key)) {
                    throw new ApiError(404, "Unknown tag: " + key);
                }
                keys.add(key);
            }
            if (keys.size() > MAX_TAGS) {
                throw new ApiError(400, "At most " + MAX_TAGS + " tags");
            }
            u.tags.clear();
            u.tags.addAll(keys);
            return tagsOf(st, u);
        });
        s.on("GET api/tag/define", r -> {
            r.user();
            String word = r.opt("keyword").trim().toLowerCase(Locale.ROOT);
            int offset = r.opt("offset").isEmpty() ? 0 : r.num("offset");
            int limit = r.opt("limit").isEmpty() ? 20 : r.num("limit");
            JsonArray found = new JsonArray();
            int skipped = 0;
            for (JsonObject tag : st.tags.values()) {
                if (found.size() < limit && tag.get("val").getAsString().toLowerCase(Locale.ROOT).contains(word)
                        && skipped++ >= offset) {
                    found.add(tag);
                }
            }
            return list(found);
        });
        s.on("PUT api/tag/define", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (String val : r.str("tag_vals").split(",")) {
                val = val.trim();
                if (val.isEmpty()) {
                    continue;
                }
                JsonObject tag = null;
                for (JsonObject t : st.tags.values()) {
                    if (t.get("val").getAsString().equalsIgnoreCase(val)) {
                        tag = t;
                    }
                }
                if (tag == null) {
                    tag = new JsonObject();
                    tag.addProperty("key", "t" + (st.tags.size() + 1));
                    tag.addProperty("val", val);
                    tag.addProperty("color", COLORS[st.tags.size() % COLORS.length]);
                    st.tags.put(tag.get("key").getAsString(), tag);
                }
                out.add(tag);
            }
            if (out.size() == 0) {
                throw new ApiError(400, "Missing tag_vals");
            }
            return list(out);
        });
    }

    /** Tags JSON: the user's bound tags and every definition. */
    private static JsonObject tagsOf(Store st, Store.User u) {
        JsonObject o = list(new JsonArray());
        for (String key : u.tags) {
            o.getAsJsonArray("tags").add(st.tags.get(key));
        }
        JsonArray define = new JsonArray();
        for (JsonObject tag : st.tags.values()) {
            define.add(tag);
        }
        o.add("define", define);
        return o;
    }

    /** SearchTags JSON. */
    private static JsonObject list(JsonArray tags) {
        JsonObject o = new JsonObject();
        o.add("tags", tags);
        return o;
    }
}
