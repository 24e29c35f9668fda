// Stand-in for the app's REST server: circles (create, edit, list, detail, join, invites, kicks and applications), each with its IM team.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.impl.ImCloud;

import java.text.SimpleDateFormat;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;

final class CircleRoutes {
    /** Entry kinds: anyone joins, the owner approves applications, invited friends only. */
    private static final int OPEN = 0, INVITED = 2;
    /** my_status: member, invited (awaiting the answer), application under review, may join/apply, application turned down. */
    private static final String MEMBER = "2", INVITE = "1", REVIEW = "0", MAY_JOIN = "3", REJECTED = "4";
    /** Circles one user may own. */
    private static final int MAX_OWNED = 5;

    private static final class Circle {
        long id, owner;
        String name, icon, cover, intro, condition, created;
        /** Members may invite (1 by default); members may manage the circle like its owner (0 by default). */
        int entryKind, memberInvite = 1, memberGrant;
        double lat, lng;
        boolean placed;
        /** Member uid to location sharing ("1"/"0"), in joining order. */
        final Map<Long, String> members = new LinkedHashMap<>();
        /** Applicant uid to {msg, cert}; turned-down applicants stay with a null value. */
        final Map<Long, String[]> applies = new LinkedHashMap<>();
        /** Invited uid to the invite's message, until the invite is accepted. */
        final Map<Long, String> invites = new LinkedHashMap<>();
    }

    private CircleRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        final Map<Long, Circle> all = new LinkedHashMap<>();
        final long[] next = {1};
        certs(s, all);
        st.circlesOf = uid -> {
            Map<Long, Set<Long>> circles = new LinkedHashMap<>();
            for (Circle c : all.values()) {
                if (c.members.containsKey(uid)) {
                    Set<Long> sharing = new LinkedHashSet<>();
                    for (Map.Entry<Long, String> m : c.members.entrySet()) {
                        if ("1".equals(m.getValue())) {
                            sharing.add(m.getKey());
                        }
                    }
                    circles.put(c.id, sharing);
                }
            }
            return circles;
        };
        // Pending applications to the circles a user owns, for the applications list.
        st.circleApplications = uid -> {
            JsonArray list = new JsonArray();
            for (Circle c : all.values()) {
                for (Map.Entry<Long, String[]> a : c.applies.entrySet()) {
                    if (c.owner == uid && a.getValue() != null) {
                        Store.User au = st.users.get(a.getKey());
                        JsonObject o = new JsonObject();
                        o.addProperty("uid", String.valueOf(a.getKey()));
                        o.add("nickname", au.profile.get("nickname"));
                        o.add("headimg", au.profile.get("headimg"));
                        o.addProperty("ci_id", String.valueOf(c.id));
                        o.addProperty("ci_name", c.name);
                        o.addProperty("ci_icon", c.icon);
                        o.addProperty("apply_msg", a.getValue()[0]);
                        o.addProperty("apply_cert", a.getValue()[1]);
                        list.add(o);
                    }
                }
            }
            return list;
        };
        s.on("PUT api/circle/create", r -> {
            Store.User u = r.user();
            int owned = 0;
            for (Circle c : all.values()) {
                owned += c.owner == u.uid ? 1 : 0;
            }
            if (owned >= MAX_OWNED) {
                throw new ApiError(400, "At most " + MAX_OWNED + " circles");
            }
            Circle c = new Circle();
            c.name = r.str("name");
            c.icon = r.opt("icon");
            c.cover = r.opt("cover");
            c.intro = r.opt("intro");
            c.condition = r.opt("condition");
            c.entryKind = r.num("entry_kind");
            if (c.entryKind < 0 || c.entryKind > 2) {
                throw new ApiError(400, "Bad entry_kind");
            }
            c.owner = u.uid;
            c.created = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            c.members.put(u.uid, "1");
            c.id = next[0]++;
            all.put(c.id, c);
            ImCloud.createTeam("c" + c.id, String.valueOf(u.uid), c.name, c.icon, "{\"module\":\"circle\"}");
            JsonObject o = new JsonObject();
            o.addProperty("ci_id", String.valueOf(c.id));
            o.addProperty("room_id", "c" + c.id);
            return o;
        });
        s.on("PUT api/circle/loc", r -> {
            Circle c = managed(r, all, "id");
            c.lat = r.dbl("lat");
            c.lng = r.dbl("lng");
            c.placed = true;
            return new JsonObject();
        });
        // One setting per request; the owner, or any member once the owner grants members the right.
        s.on("POST api/circle/create", r -> {
            Circle c = managed(r, all, "id");
            if (!r.opt("icon").isEmpty() || !r.opt("cover").isEmpty()) {
                c.icon = r.str("icon");
                c.cover = r.opt("cover");
                ImCloud.updateTeam("c" + c.id, null, c.icon);
            } else if (r.params.containsKey("name")) {
                c.name = r.str("name");
                ImCloud.updateTeam("c" + c.id, c.name, null);
            } else if (r.params.containsKey("intro")) {
                c.intro = r.opt("intro");
            } else if (r.params.containsKey("condition")) {
                c.condition = r.opt("condition");
            } else if (r.params.containsKey("entry_kind")) {
                c.entryKind = flag(r, "entry_kind", 2);
            } else if (r.params.containsKey("member_invite")) {
                c.memberInvite = flag(r, "member_invite", 1);
            } else if (r.params.containsKey("member_grant")) {
                owned(r, all, "id");
                c.memberGrant = flag(r, "member_grant", 1);
            } else {
                throw new ApiError(400, "Nothing to change");
            }
            return new JsonObject();
        });
        // Members invite friends; an invited friend accepts (POST) and becomes a member.
        s.on("PUT api/circle/invite", r -> {
            Store.User u = r.user();
            Circle c = find(all, r.str("ci_id"));
            if (!c.members.containsKey(u.uid) || c.owner != u.uid && c.memberInvite == 0) {
                throw new ApiError(403, "You may not invite to this circle");
            }
            for (String uid : r.str("uids").split(",")) {
                long f = Long.parseLong(uid.trim());
                if (!st.areFriends(u.uid, f)) {
                    throw new ApiError(403, "Only friends can be invited");
                }
                if (!c.members.containsKey(f)) {
                    c.invites.put(f, r.opt("msg"));
                }
            }
            return new JsonObject();
        });
        s.on("POST api/circle/invite", r -> {
            Store.User u = r.user();
            Circle c = find(all, r.str("ci_id"));
            if (c.invites.remove(u.uid) == null && !c.members.containsKey(u.uid)) {
                throw new ApiError(403, "No invite to this circle");
            }
            c.applies.remove(u.uid);
            c.members.put(u.uid, "1");
            ImCloud.addTeamMember("c" + c.id, String.valueOf(u.uid));
            JsonObject o = new JsonObject();
            o.addProperty("room_id", "c" + c.id);
            return o;
        });
        // The owner removes a member.
        s.on("DELETE api/circle/kick", r -> {
            Circle c = owned(r, all, "id");
            long uid = Long.parseLong(r.str("uid"));
            if (uid == c.owner || c.members.remove(uid) == null) {
                throw new ApiError(403, "Not a member the owner can remove");
            }
            ImCloud.removeTeamMember("c" + c.id, String.valueOf(uid));
            return new JsonObject();
        });
        // Placed circles within radius km of the point, nearest first.
        s.on("GET api/circle/nearby", r -> {
            Store.User u = r.user();
            final double lat = r.dbl("lat"), lng = r.dbl("lng");
            List<Circle> near = new ArrayList<>();
            for (Circle c : all.values()) {
                if (c.placed && km(lat, lng, c.lat, c.lng) <= r.num("radius")) {
                    near.add(c);
                }
            }
            near.sort((a, b) -> Double.compare(km(lat, lng, a.lat, a.lng), km(lat, lng, b.lat, b.lng)));
            return page(near, r.num("offset"), r.num("limit"), u.uid);
        });
        // The circles a user belongs to (the caller's own when uid is empty), oldest first.
        s.on("GET api/circle/list", r -> {
            Store.User u = r.user();
            long uid = r.opt("uid").isEmpty() ? u.uid : Long.parseLong(r.opt("uid"));
            int offset = r.num("offset"), limit = r.num("limit");
            List<Circle> mine = new ArrayList<>();
            for (Circle c : all.values()) {
                if (c.members.containsKey(uid)) {
                    mine.add(c);
                }
            }
            return page(mine, offset, limit, u.uid);
        });
        s.on("GET api/circle/detail", r -> {
            Store.User u = r.user();
            return detail(st, find(all, r.str("id")), u.uid);
        });
        // A circle's chat room, for its members.
        s.on("GET api/room/info", r -> {
            Store.User u = r.user();
            String room = r.str("room_id");
            Circle c = room.startsWith("c") ? find(all, room.substring(1)) : null;
            if (c == null || !c.members.containsKey(u.uid)) {
                throw new ApiError(404, "No such room");
            }
            JsonObject o = new JsonObject();
            o.addProperty("kind", "1");
            o.add("circle", detail(st, c, u.uid));
            return o;
        });
        // A member's location sharing in the circle.
        s.on("POST api/circle/share", r -> {
            Store.User u = r.user();
            Circle c = find(all, r.str("ci_id"));
            if (!c.members.containsKey(u.uid)) {
                throw new ApiError(403, "Not a member");
            }
            c.members.put(u.uid, r.num("open") == 1 ? "1" : "0");
            return new JsonObject();
        });
        // The owner ends the circle; a member leaves it (by circle id, or by room id from the chat).
        s.on("DELETE api/circle/exit", r -> {
            Store.User u = r.user();
            String room = r.opt("room_id");
            Circle c = find(all, r.opt("id").isEmpty() && room.startsWith("c") ? room.substring(1) : r.str("id"));
            if (c.owner == u.uid) {
                all.remove(c.id);
                ImCloud.dismissTeam("c" + c.id);
            } else if (c.members.remove(u.uid) == null) {
                throw new ApiError(403, "Not a member");
            } else {
                ImCloud.removeTeamMember("c" + c.id, String.valueOf(u.uid));
            }
            return new JsonObject();
        });
        // audit "1": join an open circle, or learn that an application is needed (3);
        // audit "0": send the application (msg, cert) for the owner to review.
        s.on("PUT api/circle/apply", r -> {
            Store.User u = r.user();
            Circle c = find(all, r.str("ci_id"));
            String now = status(c, u.uid);
            if (!now.equals(MEMBER) && c.entryKind == INVITED) {
                throw new ApiError(403, "Only invited friends can join");
            }
            if (!now.equals(MEMBER) && c.entryKind == OPEN) {
                c.members.put(u.uid, "1");
                ImCloud.addTeamMember("c" + c.id, String.valueOf(u.uid));
            } else if ("0".equals(r.opt("audit")) && !now.equals(MEMBER)) {
                c.applies.put(u.uid, new String[]{r.opt("msg"), r.opt("cert")});
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", status(c, u.uid));
            return o;
        });
        // The owner's answer to an application: POST agrees, DELETE turns it down.
        s.on("POST api/circle/apply", r -> {
            Circle c = owned(r, all, "ci_id");
            long uid = applicant(r, c);
            c.applies.remove(uid);
            c.members.put(uid, "1");
            ImCloud.addTeamMember("c" + c.id, String.valueOf(uid));
            return new JsonObject();
        });
        s.on("DELETE api/circle/apply", r -> {
            Circle c = owned(r, all, "ci_id");
            c.applies.put(applicant(r, c), null);
            return new JsonObject();
        });
    }

    /** Certificate photos by the MD5 hex of their bytes: {id, uploader uid, Base64 data, kind}. */
    private static void certs(BackendServer s, final Map<Long, Circle> all) {
        final Map<String, String[]> certs = new LinkedHashMap<>();
        s.on("GET api/cert/hash", r -> {
            r.user();
            String[] c = certs.get(r.str("hash").toLowerCase(Locale.US));
            JsonObject o = new JsonObject();
            o.addProperty("id", c == null ? "0" : c[0]);
            return o;
        });
        s.on("PUT api/cert/info", r -> {
            Store.User u = r.user();
            String hash = r.str("hash").toLowerCase(Locale.US);
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(r.str("data"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "Bad data");
            }
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                md5.append(String.format("%02x", b & 0xff));
            }
            if (!md5.toString().equals(hash)) {
                throw new ApiError(400, "The hash does not match the data");
            }
            if (!certs.containsKey(hash)) {
                certs.put(hash, new String[]{String.valueOf(certs.size() + 1), String.valueOf(u.uid), r.str("data"), r.opt("kind")});
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", certs.get(hash)[0]);
            return o;
        });
        // Readable by its uploader and by the owner of a circle it was sent to with an application.
        s.on("GET api/cert/info", r -> {
            Store.User u = r.user();
            String[] c = certs.get(r.str("hash").toLowerCase(Locale.US));
            boolean may = c != null && c[1].equals(String.valueOf(u.uid));
            for (Circle ci : all.values()) {
                String[] a = c == null || ci.owner != u.uid ? null : ci.applies.get(Long.parseLong(c[1]));
                may |= a != null && Arrays.asList(a[1].split(",")).contains(r.str("hash"));
            }
            if (!may) {
                throw new ApiError(404, "No such certificate");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", c[0]);
            o.addProperty("data", c[2]);
            return o;
        });
    }

    private static JsonObject detail(Store st, Circle c, long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("name", c.name);
        o.addProperty("icon", c.icon);
        o.addProperty("intro", c.intro);
        o.addProperty("condition", c.condition);
        o.addProperty("created_at", c.created);
        o.addProperty("entry_kind", String.valueOf(c.entryKind));
        o.addProperty("member_invite", String.valueOf(c.memberInvite));
        o.addProperty("member_grant", String.valueOf(c.memberGrant));
        o.addProperty("owner", String.valueOf(c.owner));
        o.addProperty("room_id", "c" + c.id);
        o.addProperty("lat", String.valueOf(c.lat));
        o.addProperty("lng", String.valueOf(c.lng));
        o.addProperty("my_status", status(c, viewer));
        JsonArray members = new JsonArray();
        for (Map.Entry<Long, String> m : c.members.entrySet()) {
            Store.User mu = st.users.get(m.getKey());
            JsonObject mo = new JsonObject();
            mo.addProperty("uid", String.valueOf(m.getKey()));
            mo.add("nickname", mu.profile.get("nickname"));
            mo.add("headimg", mu.profile.get("headimg"));
            mo.addProperty("user_kind", m.getKey() == c.owner ? "1" : "0");
            mo.addProperty("loc_share", m.getValue());
            members.add(mo);
            if (m.getKey() == viewer) {
                o.add("my_member", mo);
            }
        }
        o.add("member", members);
        return o;
    }

    /** A Circle answer: a page of the circles with the viewer's location sharing in each. */
    private static JsonObject page(List<Circle> circles, int offset, int limit, long viewer) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, Math.min(offset, circles.size()));
        for (Circle c : circles.subList(from, (int) Math.min(circles.size(), (long) from + Math.max(0, limit)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(c.id));
            o.addProperty("name", c.name);
            o.addProperty("icon", c.icon);
            o.addProperty("lat", String.valueOf(c.lat));
            o.addProperty("lng", String.valueOf(c.lng));
            o.addProperty("my_loc", c.members.getOrDefault(viewer, "0"));
            o.addProperty("owner", String.valueOf(c.owner));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("circle", list);
        return o;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String status(Circle c, long uid) {
        if (c.members.containsKey(uid)) {
            return MEMBER;
        }
        if (c.applies.containsKey(uid)) {
            return c.applies.get(uid) == null ? REJECTED : REVIEW;
        }
        return c.invites.containsKey(uid) ? INVITE : MAY_JOIN;
    }

    private static long applicant(Req r, Circle c) throws ApiError {
        long uid = Long.parseLong(r.str("uid"));
        if (c.applies.get(uid) == null) {
            throw new ApiError(404, "No such application");
        }
        return uid;
    }

    private static Circle find(Map<Long, Circle> all, String id) throws ApiError {
        Circle c = null;
        try {
            c = all.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (c == null) {
            throw new ApiError(404, "No such circle");
        }
        return c;
    }

    /** The circle, when the caller is its owner or a member the owner lets manage it. */
    private static Circle managed(Req r, Map<Long, Circle> all, String field) throws ApiError {
        Store.User u = r.user();
        Circle c = find(all, r.str(field));
        if (c.owner != u.uid && (c.memberGrant == 0 || !c.members.containsKey(u.uid))) {
            throw new ApiError(403, "Only the circle's managers may do this");
        }
        return c;
    }

    private static int flag(Req r, String field, int max) throws ApiError {
        int v = r.num(field);
        if (v < 0 || v > max) {
            throw new ApiError(400, "Bad " + field);
        }
        return v;
    }

    private static Circle owned(Req r, Map<Long, Circle> all, String field) throws ApiError {
        Store.User u = r.user();
        Circle c = find(all, r.str(field));
        if (c.owner != u.uid) {
            throw new ApiError(403, "Only the owner may do this");
        }
        return c;
    }
}
