// Stand-in for the app's REST server: the version check against published app versions, and a user's switches (set in the Store).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class SettingsRoutes {
    /** MySettingBean's switches; each is on until the user turns it off. */
    private static final String[] SWITCHES = {"push_mission_nearby", "push_mission_friend", "push_meet_friend",
            "map_friend_nearby", "map_mission_nearby", "stranger_dynamic_show", "stranger_photo_show",
            "friend_party_created", "nearby_party_recommend"};

    private SettingsRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        // type 0: up to date; 1: a newer version; 2: a newer version that must be installed.
        s.on("GET api/app/ver", r -> {
            Store.User u = r.user();
            String latest = null;
            String[] info = null;
            boolean forced = false;
            for (Map.Entry<String, String[]> e : st.releases.entrySet()) {
                if (newer(e.getKey(), u.appVersion) && (latest == null || newer(e.getKey(), latest))) {
                    latest = e.getKey();
                    info = e.getValue();
                }
                forced |= newer(e.getKey(), u.appVersion) && "2".equals(e.getValue()[1]);
            }
            JsonObject up = new JsonObject();
            up.addProperty("type", latest == null ? "0" : forced ? "2" : "1");
            up.addProperty("latest", latest == null ? u.appVersion : latest);
            up.addProperty("msg", latest == null ? "" : info[0]);
            up.addProperty("url_body", latest == null ? "" : s.baseUrl() + "q/app-" + latest + ".apk");
            JsonObject o = new JsonObject();
            o.add("upgrade", up);
            return o;
        });
        s.on("GET api/user/setting", r -> {
            Store.User u = r.user();
            JsonObject o = new JsonObject();
            for (String name : SWITCHES) {
                o.addProperty(name, !u.settings.has(name) || u.settings.get(name).getAsBoolean());
            }
            return o;
        });
    }

    /** Whether dotted version a is above b ("3.0.10" above "3.0.9"; an unknown "" is below all). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
