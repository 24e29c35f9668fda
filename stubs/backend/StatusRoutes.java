// Stand-in for the app's REST server: the status-icon catalogue, a user's status and memo (set,
// change, extend, end, share), position reports, requests for a friend's fresh position, and the
// statuses of friends for the map.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import backend.BackendServer.ApiError;

final class StatusRoutes {
    /** The catalogue the app ships with, which the server starts from. */
    private static final String SHIPPED_CATALOGUE = "src/main/assets/thinks.zip";

    private StatusRoutes() {
    }

    static void register(final BackendServer s) throws IOException {
        final Store st = s.store;
        final Board board = s.board;
        shippedCatalogue(st);
        s.on("GET api/user/todo/v1", r -> {
            Store.User u = r.user();
            JsonObject o = st.thinks.deepCopy();
            for (JsonElement group : o.getAsJsonArray("todo")) {
                for (JsonElement c : group.getAsJsonObject().getAsJsonArray("content")) {
                    c.getAsJsonObject().addProperty("img", s.baseUrl() + "q/thinks/" + c.getAsJsonObject().get("img_file").getAsString());
                }
            }
            JsonObject todo = board.todo(u.uid);
            o.add("my_todo", todo.get("id"));
            if (todo.has("timeout")) {
                o.add("my_memo", todo.get("memo"));
                o.add("my_timeout", todo.get("timeout"));
                o.add("my_timeall", todo.get("timeall"));
            }
            return o;
        });
        // With a timeout: a new status (or none, for id 0 or no time); with only a memo: the memo of the one on.
        s.on("POST api/user/todo", r -> {
            Store.User u = r.user();
            if (r.params.containsKey("timeout")) {
                board.setStatus(u.uid, r.num("id"), Long.parseLong(r.str("timeout")), r.opt("memo"));
            } else {
                board.changeStatus(u.uid, r.opt("memo"));
            }
            return new JsonObject();
        });
        s.on("DELETE api/user/todo", r -> {
            board.setStatus(r.user().uid, 0, 0, "");
            return new JsonObject();
        });
        s.on("GET api/my/status", r -> {
            JsonObject o = board.seen(r.user());
            o.remove("uid");
            return o;
        });
        s.on("GET api/my/status/share", r -> {
            Store.User u = r.user();
            JsonObject todo = board.todo(u.uid);
            if (todo.get("id").getAsInt() == 0) {
                throw new ApiError(404, "No status to share");
            }
            JsonObject o = new JsonObject();
            o.addProperty("wxapp_path", "pages/status/status?uid=" + u.uid + "&todo=" + todo.get("id").getAsInt());
            return o;
        });
        s.on("POST api/user/mark", r -> {
            r.user().profile.addProperty("mark", r.opt("mark"));
            return new JsonObject();
        });
        s.on("PUT api/mqtt/user/board/lbs", r -> {
            board.locate(r.user().uid, r.dbl("lat"), r.dbl("lng"), r.dbl("accuracy"));
            return new JsonObject();
        });
        // Only friends may be asked for their position.
        s.on("POST api/pushkit", r -> {
            Store.User me = r.user();
            for (String uid : r.str("users").split(",")) {
                long friend = Long.parseLong(uid.trim());
                if (!st.areFriends(me.uid, friend)) {
                    throw new ApiError(403, "Not a friend");
                }
                board.requestPosition(friend);
            }
            return new JsonObject();
        });
        // The map: friends, and circle members who share their location, with a status on.
        s.on("GET api/neighbor/party", r -> {
            JsonArray[] around = board.around(r.user().uid);
            JsonObject o = new JsonObject();
            o.add("user", around[0]);
            o.add("c_friend", around[1]);
            return o;
        });
    }

    /** Publishes the shipped catalogue with its icons, unless one was published already. */
    private static void shippedCatalogue(Store st) throws IOException {
        if (st.thinks.has("todo")) {
            return;
        }
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(SHIPPED_CATALOGUE))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                files.put(e.getName(), BackendServer.readAll(zip));
            }
        }
        JsonObject cfg = new JsonParser().parse(new String(files.remove("cfg.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        st.publishThinks(cfg.get("todo_ver").getAsString(), cfg.getAsJsonArray("todo"), files);
    }
}
