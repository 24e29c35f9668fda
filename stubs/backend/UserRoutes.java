// Stand-in for the app's REST server: login by SMS code or union id, profiles, push token and presence.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.impl.ImCloud;

import java.time.LocalDate;
import java.time.Period;

import backend.BackendServer.ApiError;

final class UserRoutes {
    private static final int SMS_INTERVAL = 60;

    private UserRoutes() {
    }

    static void register(BackendServer s) {
        final Store st = s.store;
        s.on("GET api/user/login/sms", r -> {
            String mobile = Store.phone(r.str("mobile"));
            if (mobile.length() < 5) {
                throw new ApiError(400, "Invalid phone number");
            }
            st.sms.put(mobile, String.format("%06d", st.random.nextInt(1000000)));
            JsonObject o = new JsonObject();
            o.addProperty("interval", SMS_INTERVAL);
            return o;
        });
        s.on("POST api/user/login/sms", r -> {
            String mobile = Store.phone(r.str("mobile"));
            String code = st.sms.get(mobile);
            if (code == null) {
                throw new ApiError(1003, "Request a verification code first");
            }
            if (!code.equals(r.str("tmpcode"))) {
                throw new ApiError(1002, "Wrong verification code");
            }
            st.sms.remove(mobile);
            Store.User u = st.byMobile.get(mobile);
            if (u == null) {
                u = st.newUser(mobile);
            }
            if (!r.opt("unionid").isEmpty()) {
                st.byUnionId.put(r.opt("unionid"), u);
            }
            return st.login(u);
        });
        s.on("GET api/user/login/unionid", r -> {
            Store.User u = st.byUnionId.get(r.str("unionid"));
            JsonObject o = new JsonObject();
            o.addProperty("bound", u != null);
            if (u != null) {
                o.add("user", st.login(u));
            }
            return o;
        });
        s.on("POST v2/api/user/profile", r -> {
            Store.User u = r.user();
            if (!r.params.containsKey("sex")) {
                return ProfileRoutes.edit(u, r);
            }
            JsonElement imgs;
            try {
                imgs = new JsonParser().parse(r.str("img_urls"));
            } catch (RuntimeException e) {
                imgs = null;
            }
            if (imgs == null || !imgs.isJsonArray()) {
                throw new ApiError(400, "img_urls must be a JSON list");
            }
            int sex = r.num("sex");
            if (sex != 0 && sex != 1) {
                throw new ApiError(400, "Bad sex");
            }
            String birthday = r.str("birthday");
            JsonArray list = imgs.getAsJsonArray();
            u.profile.add("img_urls", list);
            u.profile.addProperty("headimg", list.size() > 0 ? list.get(0).getAsString() : "");
            u.profile.addProperty("nickname", r.str("nickname"));
            u.profile.addProperty("sex", sex);
            u.profile.addProperty("age", String.valueOf(age(birthday)));
            // Kept as yyyy-MM-dd, the form the profile screens read.
            String[] ymd = birthday.split("-");
            u.profile.addProperty("birthday", LocalDate.of(Integer.parseInt(ymd[0].trim()), Integer.parseInt(ymd[1].trim()),
                    Integer.parseInt(ymd[2].trim())).toString());
            u.profile.addProperty("isnewer", false);
            u.profile.addProperty("old_user", 0);
            ImCloud.profile(String.valueOf(u.uid), r.str("nickname"), u.profile.get("headimg").getAsString());
            return new JsonObject();
        });
        s.on("GET v2/api/friend/profile", r -> {
            Store.User me = r.user();
            Store.User u;
            try {
                u = st.users.get(Long.parseLong(r.str("uid")));
            } catch (NumberFormatException e) {
                u = null;
            }
            if (u == null) {
                throw new ApiError(404, "User not found");
            }
            JsonObject o = u.profile.deepCopy();
            o.remove("mobile");
            o.addProperty("is_friend", st.friendsOf(me.uid).contains(u.uid));
            return o;
        });
        s.on("PUT api/user/device", r -> {
            r.user().pushToken = r.str("bpush-token");
            return new JsonObject();
        });
        s.on("POST api/mqtt/on", r -> {
            Store.User u = r.user();
            u.front = r.num("front");
            return new JsonObject();
        });
    }

    /** Years since a "y-M-d" birthday. */
    private static int age(String birthday) throws ApiError {
        String[] p = birthday.split("-");
        try {
            LocalDate born = LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
            if (!born.isAfter(LocalDate.now())) {
                return Period.between(born, LocalDate.now()).getYears();
            }
        } catch (RuntimeException e) {
            // falls through to the error
        }
        throw new ApiError(400, "Bad birthday");
    }
}
