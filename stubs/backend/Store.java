// Stand-in for the app's REST server: its in-memory data (users, SMS codes, tags, QR keys, uploads), with hooks for tests.
package backend;

import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    public static class User {
        public final long uid;
        /** Profile under UserInfo's JSON names; token and IM token are added only in login answers. */
        public final JsonObject profile = new JsonObject();
        public final List<String> tags = new ArrayList<>();
        public String token;
        public String imToken;
        public String pushToken;
        public int front;
        public double accuracy;

        User(long uid) {
            this.uid = uid;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byMobile = new HashMap<>();
    final Map<String, User> byUnionId = new HashMap<>();
    final Map<Long, Set<Long>> friends = new HashMap<>();
    /** Pending friend requests: receiver uid to (sender uid to message). */
    final Map<Long, Map<Long, String>> friendRequests = new HashMap<>();
    /** Pending SMS code by phone; removed once used. */
    final Map<String, String> sms = new HashMap<>();
    /** Tag definitions by key, in creation order (TagsBean JSON). */
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    /** QR key to {kind, data}, and "kind\ndata" back to the key. */
    final Map<String, String[]> qr = new HashMap<>();
    final Map<String, String> qrByData = new HashMap<>();
    /** Uploaded bytes by key and by hash. */
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private long nextUid = 10001;

    /** The code the server last "sent" to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sms.get(phone(phone));
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    /** The message of a pending friend request from one user to another, or null. */
    public synchronized String friendRequest(long from, long to) {
        Map<Long, String> got = friendRequests.get(to);
        return got == null ? null : got.get(from);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    public synchronized void befriend(long a, long b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    Set<Long> friendsOf(long uid) {
        Set<Long> set = friends.get(uid);
        if (set == null) {
            set = new HashSet<>();
            friends.put(uid, set);
        }
        return set;
    }

    static String phone(String mobile) {
        return mobile.replaceAll("[^0-9+]", "");
    }

    User newUser(String mobile) {
        User u = new User(nextUid++);
        u.profile.addProperty("uid", u.uid);
        u.profile.addProperty("mobile", mobile);
        u.profile.addProperty("isnewer", true);
        u.profile.addProperty("old_user", 0);
        users.put(u.uid, u);
        byMobile.put(mobile, u);
        return u;
    }

    /** Issues a fresh token and IM token (the old token stops working) and answers the user's own UserInfo. */
    JsonObject login(User u) {
        byToken.remove(u.token);
        u.token = secret(16);
        u.imToken = secret(16);
        byToken.put(u.token, u);
        ImCloud.register(String.valueOf(u.uid), u.imToken);
        JsonObject o = u.profile.deepCopy();
        o.addProperty("token", u.token);
        o.addProperty("neteasy_im_token", u.imToken);
        return o;
    }

    String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xff));
        }
        return hex.toString();
    }
}
