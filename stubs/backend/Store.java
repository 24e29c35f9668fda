// Stand-in for the app's REST server: its in-memory data (users, SMS codes, tags, QR keys, uploads, friends, phone books, groups, reports), with hooks for tests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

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
        /** The app version its last form request named (base_version_name), and its switches (MySettingBean names). */
        public String appVersion = "";
        public final JsonObject settings = new JsonObject();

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
    /** Uploaded phone books (uid to number to name), users a user turned down as suggestions, aliases (uid to friend uid to alias). */
    final Map<Long, Map<String, String>> contacts = new HashMap<>();
    final Map<Long, Set<Long>> hidden = new HashMap<>();
    final Map<Long, Map<Long, String>> aliases = new HashMap<>();
    /** Friend groups: owner uid to (key to name), and key to member uids. */
    final Map<Long, Map<String, String>> groups = new HashMap<>();
    final Map<String, Set<Long>> groupMembers = new HashMap<>();
    /** Switches a user set on a friend (api/friend/forbid): uid to friend uid to the kinds set. */
    final Map<Long, Map<Long, Set<Integer>>> forbids = new HashMap<>();
    /** Reports and feedback sent: {uid, kind, title, body}. */
    public final List<String[]> feedback = new ArrayList<>();
    /** Pending SMS code by phone; removed once used. */
    final Map<String, String> sms = new HashMap<>();
    /** Tag definitions by key, in creation order (TagsBean JSON). */
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    /** QR key to {kind, data}, and "kind\ndata" back to the key. */
    final Map<String, String[]> qr = new HashMap<>();
    final Map<String, String> qrByData = new HashMap<>();
    /** Uploaded bytes by key and by hash. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Published chana, oldest first: id, uid, unix_time, and the uids that viewed and liked it (viewers, likers). */
    final List<JsonObject> chana = new ArrayList<>();
    /** Chana ids handed out for an upload and not yet published, with their owner. */
    final Map<String, Long> chanaUploads = new HashMap<>();
    /** Per user, the uids whose chana notices the user ignores. */
    final Map<Long, Set<Long>> chanaIgnored = new HashMap<>();
    /** The status-icon catalogue (ThinkBean JSON); empty until one is published. */
    final JsonObject thinks = new JsonObject();
    /** Published app versions, oldest first: {message, "1" optional or "2" forced}; each package is the file "app-<version>.apk". */
    final Map<String, String[]> releases = new LinkedHashMap<>();
    /** Pending applications to the circles a user owns (ExerciseApplyListBean.CircleBean JSON), given by CircleRoutes. */
    Function<Long, JsonArray> circleApplications = uid -> new JsonArray();
    /** The circles a user is a member of: circle id to the members that share their location there, given by CircleRoutes. */
    Function<Long, Map<Long, Set<Long>>> circlesOf = uid -> new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** The key that signs upload tokens (MediaRoutes.token). */
    final byte[] uploadSecret = secret(20).getBytes(StandardCharsets.UTF_8);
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

    JsonArray circleApplies(long uid) {
        return circleApplications.apply(uid);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** Publishes a status-icon catalogue: its version, groups (TodoBean JSON) and the icon files they name. */
    public synchronized void publishThinks(String version, JsonArray groups, Map<String, byte[]> icons) {
        thinks.addProperty("todo_ver", version);
        thinks.add("todo", groups);
        for (Map.Entry<String, byte[]> icon : icons.entrySet()) {
            files.put("thinks/" + icon.getKey(), icon.getValue());
        }
    }

    /** Publishes an app version; a forced one makes every older app update. */
    public synchronized void publishApp(String version, String message, boolean forced, byte[] apk) {
        releases.put(version, new String[]{message, forced ? "2" : "1"});
        files.put("app-" + version + ".apk", apk);
    }

    public synchronized void withdrawApps() {
        releases.clear();
    }

    /** The uploaded video of a chana is the file under this key. */
    static String chanaFile(String id) {
        return "chana/" + id + ".mp4";
    }

    /** Publishes a chana of this user with this video, taken at this time (seconds); answers its id. */
    public synchronized String publishChana(long uid, byte[] video, long unixTime) {
        String id = secret(8);
        files.put(chanaFile(id), video);
        addChana(id, uid, unixTime);
        return id;
    }

    void addChana(String id, long uid, long unixTime) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("uid", uid);
        c.addProperty("unix_time", unixTime);
        c.add("viewers", new JsonArray());
        c.add("likers", new JsonArray());
        chana.add(c);
    }

    /** A user's published chana, oldest first (with their viewers and likers). */
    public synchronized List<JsonObject> chanaOf(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : chana) {
            if (c.get("uid").getAsLong() == uid) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    public synchronized boolean ignoresChana(long uid, long friend) {
        return chanaIgnored.computeIfAbsent(uid, k -> new HashSet<>()).contains(friend);
    }

    public synchronized void befriend(long a, long b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        ImCloud.befriend(String.valueOf(a), String.valueOf(b));
    }

    public synchronized void unfriend(long a, long b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
        aliasesOf(a).remove(b);
        aliasesOf(b).remove(a);
        for (String key : groupsOf(a).keySet()) {
            groupMembers.get(key).remove(b);
        }
        for (String key : groupsOf(b).keySet()) {
            groupMembers.get(key).remove(a);
        }
        ImCloud.unfriend(String.valueOf(a), String.valueOf(b));
    }

    public synchronized boolean areFriends(long a, long b) {
        return friendsOf(a).contains(b);
    }

    public synchronized String alias(long owner, long friend) {
        return aliasesOf(owner).get(friend);
    }

    /** A copy of a user's uploaded phone book, number to name. */
    public synchronized Map<String, String> contacts(long uid) {
        return new HashMap<>(contactsOf(uid));
    }

    /** Makes a friend group with the given members and answers its key. */
    public synchronized String addGroup(long owner, String name, Long... members) {
        String key = "g" + (groupMembers.size() + 1);
        groupsOf(owner).put(key, name);
        groupMembers.put(key, new LinkedHashSet<>(Arrays.asList(members)));
        return key;
    }

    public synchronized Set<Long> groupMembers(String key) {
        return new LinkedHashSet<>(groupMembers.get(key));
    }

    public synchronized Set<Integer> forbidsOf(long uid, long friend) {
        return forbids.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(friend, k -> new HashSet<>());
    }

    Map<Long, String> aliasesOf(long uid) {
        return aliases.computeIfAbsent(uid, k -> new HashMap<>());
    }

    Map<String, String> contactsOf(long uid) {
        return contacts.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    Set<Long> hiddenOf(long uid) {
        return hidden.computeIfAbsent(uid, k -> new HashSet<>());
    }

    Map<String, String> groupsOf(long uid) {
        return groups.computeIfAbsent(uid, k -> new LinkedHashMap<>());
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
