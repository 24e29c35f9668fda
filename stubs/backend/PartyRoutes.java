// Stand-in for the app's REST server: exercise party rooms (publish, lists, applications, invites, settings, trips), each with its IM team; places (POIs: the map's places of amapserver.Places under their map id, and those users add); party rooms in api/room/info.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.impl.ImCloud;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import amapserver.Places;
import backend.BackendServer.ApiError;

final class PartyRoutes {
    /** Join types (audit): invited friends only, the owner reviews applications, anyone joins. */
    private static final int INVITED = 0, REVIEWED = 1;
    /** Apply answers: application under review, joined, an application is needed. */
    private static final String REVIEW = "0", JOINED = "2", MUST_APPLY = "3";
    /** Member status in a party answer: applying, invited, joined. */
    private static final String APPLYING = "0", INVITEE = "1", MEMBER = "2";
    /** Hide: open to everyone nearby, friends only, private. */
    private static final String OPEN = "0", PRIVATE = "2";
    /** Places within this many metres when a search names no radius; parties listed as nearby. */
    private static final int DEFAULT_RADIUS = 5000, NEARBY_RADIUS = 50000;
    /** The exercise catalogue, the one the app ships. */
    private static final String CATALOGUE = "src/main/assets/exercises.zip";

    private static final class Member {
        final long uid;
        final long joined = System.currentTimeMillis() / 1000;
        int tripOn, tripKind, hide;

        Member(long uid) {
            this.uid = uid;
        }
    }

    private static final class Party {
        long id, owner;
        String roomId, name, img, instr, hide;
        JsonObject todo, poi;
        int kind, audit, invite = 1, modify;
        long begin, end;
        final Map<Long, Member> members = new LinkedHashMap<>();
        /** Applicant uid to message; unread ones are those the owner has not listed yet. */
        final Map<Long, String> applies = new LinkedHashMap<>();
        final List<Long> unread = new ArrayList<>();
        /** Invited uid to {inviter uid, message}. */
        final Map<Long, String[]> invites = new LinkedHashMap<>();
    }

    private PartyRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        final Map<Long, Party> all = new LinkedHashMap<>();
        final Map<String, JsonObject> pois = new LinkedHashMap<>();
        final long[] next = {1};
        places(s, pois);
        s.on("GET api/party/todo", r -> {
            r.user();
            return catalogue();
        });
        s.on("PUT api/party/room", r -> {
            Store.User u = r.user();
            Party p = new Party();
            p.owner = u.uid;
            p.name = r.str("name");
            p.img = r.opt("img");
            p.kind = r.num("kind");
            p.audit = r.num("audit");
            p.hide = r.opt("hide").isEmpty() ? OPEN : r.opt("hide");
            p.instr = r.opt("instr");
            p.todo = todo(r.str("my_todo"));
            p.poi = place(pois, r.str("poi_id"));
            times(p, r.str("begin_timestamp"), r.str("end_timestamp"));
            p.id = next[0]++;
            p.roomId = "p" + p.id;
            p.members.put(u.uid, new Member(u.uid));
            all.put(p.id, p);
            ImCloud.createTeam(p.roomId, String.valueOf(u.uid), p.name, p.img, "{\"module\":\"party\"}");
            invite(st, p, u.uid, r.opt("uids"), "");
            return ids(p);
        });
        // One change per request: the fields sent are the ones that change.
        s.on("POST api/party/room", r -> {
            Party p = managed(r, all);
            if (r.params.containsKey("name")) {
                p.name = r.str("name");
            }
            if (r.params.containsKey("img")) {
                p.img = r.opt("img");
            }
            if (r.params.containsKey("poi_id")) {
                p.poi = place(pois, r.str("poi_id"));
            }
            if (r.params.containsKey("instr")) {
                p.instr = r.opt("instr");
            }
            times(p, r.params.containsKey("begin_timestamp") ? r.str("begin_timestamp") : String.valueOf(p.begin),
                    r.params.containsKey("end_timestamp") ? r.str("end_timestamp") : String.valueOf(p.end));
            ImCloud.updateTeam(p.roomId, p.name, p.img);
            return ids(p);
        });
        s.on("GET api/party/room", r -> {
            Store.User u = r.user();
            return party(st, find(all, r.str("party_id")), u.uid);
        });
        s.on("DELETE api/party/room", r -> {
            Party p = owned(r, all);
            all.remove(p.id);
            ImCloud.dismissTeam(p.roomId);
            return new JsonObject();
        });
        // A member leaves, by party id or, from the chat list, by room id; the owner ends it instead.
        s.on("POST api/party/room/exit", r -> {
            Store.User u = r.user();
            Party p = r.opt("party_id").isEmpty() ? byRoom(all, r.str("room_id")) : find(all, r.str("party_id"));
            if (p == null || !p.members.containsKey(u.uid)) {
                throw new ApiError(403, "Not a member");
            }
            if (p.owner == u.uid) {
                throw new ApiError(403, "The owner ends the party instead");
            }
            p.members.remove(u.uid);
            ImCloud.removeTeamMember(p.roomId, String.valueOf(u.uid));
            return new JsonObject();
        });
        s.on("POST api/party/room/kick", r -> {
            Party p = owned(r, all);
            long uid = Long.parseLong(r.str("uid"));
            if (uid == p.owner || p.members.remove(uid) == null) {
                throw new ApiError(403, "Not a member who can be removed");
            }
            ImCloud.removeTeamMember(p.roomId, String.valueOf(uid));
            return new JsonObject();
        });
        // The viewer's parties, parties of friends open to friends, and open parties nearby (paged), nearest first.
        s.on("GET api/party/list/all", r -> {
            Store.User u = r.user();
            double lat = r.dbl("lat"), lng = r.dbl("lng");
            JsonArray mine = new JsonArray(), friend = new JsonArray();
            List<Party> near = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (Party p : all.values()) {
                if (p.end < now) {
                    continue;
                }
                if (p.members.containsKey(u.uid)) {
                    mine.add(party(st, p, u.uid, lat, lng));
                } else if (st.areFriends(u.uid, p.owner) && !PRIVATE.equals(p.hide)) {
                    friend.add(party(st, p, u.uid, lat, lng));
                } else if (OPEN.equals(p.hide) && metres(p.poi, lat, lng) <= NEARBY_RADIUS) {
                    near.add(p);
                }
            }
            near.sort((a, b) -> Long.compare(metres(a.poi, lat, lng), metres(b.poi, lat, lng)));
            JsonArray nearby = new JsonArray();
            for (Party p : page(near, r.num("offset"), r.num("limit"))) {
                nearby.add(party(st, p, u.uid, lat, lng));
            }
            JsonObject o = new JsonObject();
            o.add("mine", mine);
            o.add("friend", friend);
            o.add("nearby", nearby);
            return o;
        });
        // audit "1": join a party anyone may join, or learn that an application is needed;
        // audit "0": send the application (msg) for the owner to review.
        s.on("PUT api/party/apply", r -> {
            Store.User u = r.user();
            Party p = find(all, r.str("party_id"));
            String status = JOINED;
            if (!p.members.containsKey(u.uid)) {
                if (p.audit == INVITED && !p.invites.containsKey(u.uid)) {
                    throw new ApiError(403, "Only invited friends can join");
                }
                if (p.audit != REVIEWED || p.invites.containsKey(u.uid)) {
                    join(p, u.uid);
                } else if ("0".equals(r.opt("audit"))) {
                    p.applies.put(u.uid, r.opt("msg"));
                    p.unread.add(u.uid);
                    status = REVIEW;
                } else {
                    status = p.applies.containsKey(u.uid) ? REVIEW : MUST_APPLY;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            return o;
        });
        // The applications to the viewer's parties, which are then read; circle ones come from CircleRoutes.
        s.on("GET api/party/apply", r -> {
            Store.User u = r.user();
            JsonArray list = new JsonArray();
            for (Party p : all.values()) {
                if (p.owner != u.uid) {
                    continue;
                }
                p.unread.clear();
                for (Map.Entry<Long, String> a : p.applies.entrySet()) {
                    JsonObject o = person(st, a.getKey());
                    o.addProperty("msg", a.getValue());
                    o.addProperty("party_id", String.valueOf(p.id));
                    o.addProperty("party_name", p.name);
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("apply", list);
            o.add("circle", st.circleApplies(u.uid));
            return o;
        });
        s.on("POST api/party/apply", r -> {
            Party p = owned(r, all);
            long uid = applicant(r, p);
            join(p, uid);
            return new JsonObject();
        });
        s.on("DELETE api/party/apply", r -> {
            Party p = owned(r, all);
            p.applies.remove(applicant(r, p));
            return new JsonObject();
        });
        // Applications not yet listed by the owner, for the badge.
        s.on("GET api/user/msg", r -> {
            Store.User u = r.user();
            int n = 0;
            for (Party p : all.values()) {
                n += p.owner == u.uid ? p.unread.size() : 0;
            }
            JsonObject o = new JsonObject();
            o.add("party", count(n));
            o.add("circle", count(st.circleApplies(u.uid).size()));
            return o;
        });
        // Members invite friends when the party allows it; the owner always may.
        s.on("PUT api/party/invite", r -> {
            Store.User u = r.user();
            Party p = find(all, r.str("party_id"));
            if (!p.members.containsKey(u.uid) || (p.invite == 0 && p.owner != u.uid)) {
                throw new ApiError(403, "You may not invite to this party");
            }
            invite(st, p, u.uid, r.str("uids"), r.opt("msg"));
            return new JsonObject();
        });
        s.on("POST api/party/invite", r -> {
            Store.User u = r.user();
            Party p = find(all, r.str("party_id"));
            if (!p.members.containsKey(u.uid)) {
                if (!p.invites.containsKey(u.uid)) {
                    throw new ApiError(403, "No invitation to this party");
                }
                join(p, u.uid);
            }
            JsonObject o = new JsonObject();
            o.addProperty("room_id", p.roomId);
            return o;
        });
        s.on("DELETE api/party/invite", r -> {
            Store.User u = r.user();
            Party p = find(all, r.str("party_id"));
            if (p.invites.remove(u.uid) == null) {
                throw new ApiError(404, "No invitation to this party");
            }
            return new JsonObject();
        });
        s.on("GET api/party/setting", r -> {
            Store.User u = r.user();
            Party p = find(all, r.str("party_id"));
            if (!p.members.containsKey(u.uid)) {
                throw new ApiError(403, "Not a member");
            }
            return setting(p);
        });
        s.on("POST api/party/setting", r -> {
            Party p = owned(r, all);
            if (r.params.containsKey("audit")) {
                p.audit = flag(r, "audit", 2);
            }
            if (r.params.containsKey("invite")) {
                p.invite = flag(r, "invite", 1);
            }
            if (r.params.containsKey("modify")) {
                p.modify = flag(r, "modify", 1);
            }
            return new JsonObject();
        });
        // A member's trip: on the way (on 1) or not, and how (kind).
        s.on("POST api/party/trip", r -> {
            Member m = member(r, all);
            if (r.params.containsKey("on")) {
                m.tripOn = flag(r, "on", 1);
            }
            if (r.params.containsKey("kind")) {
                m.tripKind = r.num("kind");
            }
            return new JsonObject();
        });
        // A member shows (0) or hides their live state for duration seconds.
        s.on("POST api/party/hide", r -> {
            Member m = member(r, all);
            m.hide = r.num("duration");
            if (m.hide < 0) {
                throw new ApiError(400, "Bad duration");
            }
            return new JsonObject();
        });
        roomInfo(s, st, all);
    }

    /** Party rooms in api/room/info; other rooms go to the handler registered before (circles). */
    private static void roomInfo(BackendServer s, Store st, Map<Long, Party> all) {
        final BackendServer.Handler others = s.handler("GET api/room/info");
        s.on("GET api/room/info", r -> {
            Party p = byRoom(all, r.str("room_id"));
            if (p == null) {
                return others.handle(r);
            }
            Store.User u = r.user();
            if (!p.members.containsKey(u.uid)) {
                throw new ApiError(404, "No such room");
            }
            JsonObject o = new JsonObject();
            o.addProperty("kind", "0");
            o.add("party", party(st, p, u.uid));
            return o;
        });
    }

    /** Places: added by users (PUT api/poi), searched by keyword near a point or inside a rectangle. */
    private static void places(BackendServer s, final Map<String, JsonObject> pois) {
        for (Places.Place a : Places.all()) {
            poi(pois, a.id, a.name, a.address, a.lat, a.lng, "0", "").addProperty("type", a.type);
        }
        s.on("PUT api/poi", r -> {
            r.user();
            JsonObject o = poi(pois, String.valueOf(pois.size() + 1), r.str("name"), r.opt("addr"), r.dbl("lat"), r.dbl("lng"), r.opt("kind"), r.opt("img"));
            JsonObject id = new JsonObject();
            id.addProperty("id", o.get("id").getAsString());
            return id;
        });
        s.on("GET api/party/poi/radius", r -> {
            r.user();
            double lat = r.dbl("lat"), lng = r.dbl("lng");
            int radius = r.num("radius") > 0 ? r.num("radius") : DEFAULT_RADIUS;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : pois.values()) {
                if (matches(p, r.opt("keyword")) && metres(p, lat, lng) <= radius) {
                    found.add(p);
                }
            }
            found.sort((a, b) -> Long.compare(metres(a, lat, lng), metres(b, lat, lng)));
            return poiPage(found, r, lat, lng);
        });
        // polygon "left,top|right,bottom" (longitude,latitude of two corners)
        s.on("GET api/party/poi/polygon", r -> {
            r.user();
            double[] c = new double[4];
            try {
                String[] v = r.str("polygon").replace('|', ',').split(",");
                for (int i = 0; i < 4; i++) {
                    c[i] = Double.parseDouble(v[i]);
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, "Bad polygon");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : pois.values()) {
                double lat = p.get("lat").getAsDouble(), lng = p.get("lng").getAsDouble();
                if (matches(p, r.opt("keyword")) && lng >= Math.min(c[0], c[2]) && lng <= Math.max(c[0], c[2])
                        && lat >= Math.min(c[1], c[3]) && lat <= Math.max(c[1], c[3])) {
                    found.add(p);
                }
            }
            return poiPage(found, r, (c[1] + c[3]) / 2, (c[0] + c[2]) / 2);
        });
        s.on("GET api/party/poi/detail", r -> {
            r.user();
            return place(pois, r.str("id"));
        });
    }

    /** A place under its id (also its map id, gaode_id). */
    private static JsonObject poi(Map<String, JsonObject> pois, String id, String name, String addr, double lat, double lng, String kind, String img) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("gaode_id", id);
        o.addProperty("name", name);
        o.addProperty("addr", addr);
        o.addProperty("lat", String.valueOf(lat));
        o.addProperty("lng", String.valueOf(lng));
        o.addProperty("kind", kind);
        JsonArray imgs = new JsonArray();
        if (!img.isEmpty()) {
            imgs.add(img);
        }
        o.add("imgs", imgs);
        pois.put(id, o);
        return o;
    }

    private static JsonObject poiPage(List<JsonObject> found, Req r, double lat, double lng) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonObject p : page(found, r.num("offset"), r.num("limit"))) {
            JsonObject o = p.deepCopy();
            o.addProperty("distance", String.valueOf(metres(p, lat, lng)));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("poi", list);
        return o;
    }

    private static boolean matches(JsonObject poi, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return k.isEmpty() || poi.get("name").getAsString().toLowerCase(Locale.ROOT).contains(k)
                || poi.get("addr").getAsString().toLowerCase(Locale.ROOT).contains(k)
                || poi.has("type") && poi.get("type").getAsString().contains(k);
    }

    private static JsonObject place(Map<String, JsonObject> pois, String id) throws ApiError {
        JsonObject p = pois.get(id);
        if (p == null) {
            throw new ApiError(404, "No such place");
        }
        return p.deepCopy();
    }

    /** Invites each friend of the inviter named in the comma-separated uids who is not yet a member. */
    private static void invite(Store st, Party p, long from, String uids, String msg) throws ApiError {
        for (String one : uids.split(",")) {
            if (one.trim().isEmpty()) {
                continue;
            }
            long uid = Long.parseLong(one.trim());
            if (!st.areFriends(from, uid)) {
                throw new ApiError(403, "Only friends can be invited");
            }
            if (!p.members.containsKey(uid)) {
                p.invites.put(uid, new String[]{String.valueOf(from), msg});
            }
        }
    }

    private static void join(Party p, long uid) {
        p.invites.remove(uid);
        p.applies.remove(uid);
        p.unread.remove(uid);
        p.members.put(uid, new Member(uid));
        ImCloud.addTeamMember(p.roomId, String.valueOf(uid));
    }

    private static void times(Party p, String begin, String end) throws ApiError {
        long from, to;
        try {
            from = Long.parseLong(begin);
            to = Long.parseLong(end);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Bad time");
        }
        if (to <= from) {
            throw new ApiError(400, "The end must be after the start");
        }
        p.begin = from;
        p.end = to;
    }

    /** The party as its viewer sees it (PartyBean), with the distance in metres of its place from where the viewer stands. */
    private static JsonObject party(Store st, Party p, long viewer, double lat, double lng) {
        JsonObject o = party(st, p, viewer);
        o.getAsJsonObject("poi").addProperty("distance", String.valueOf(metres(p.poi, lat, lng)));
        return o;
    }

    /** The party as its viewer sees it (PartyBean). */
    private static JsonObject party(Store st, Party p, long viewer) {
        JsonObject o = ids(p);
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("name", p.name);
        o.addProperty("img", p.img);
        o.addProperty("instr", p.instr);
        o.addProperty("hide", p.hide);
        o.addProperty("begin_timestamp", String.valueOf(p.begin));
        o.addProperty("end_timestamp", String.valueOf(p.end));
        o.addProperty("room_num", String.valueOf(p.members.size()));
        o.addProperty("in_party", p.owner == viewer ? "2" : p.members.containsKey(viewer) ? "1" : "0");
        JsonObject set = setting(p);
        for (String k : set.keySet()) {
            o.add("s_" + k, set.get(k));
        }
        o.add("todo", p.todo);
        o.add("poi", p.poi.deepCopy());
        JsonArray members = new JsonArray();
        for (Member m : p.members.values()) {
            JsonObject mo = person(st, m.uid);
            mo.addProperty("status", MEMBER);
            mo.addProperty("user_kind", m.uid == p.owner ? "2" : "0");
            mo.addProperty("joined_at", String.valueOf(m.joined));
            mo.addProperty("trip_on", String.valueOf(m.tripOn));
            mo.addProperty("trip_kind", String.valueOf(m.tripKind));
            mo.addProperty("hide_duration", String.valueOf(m.hide));
            members.add(mo);
        }
        for (Map.Entry<Long, String[]> i : p.invites.entrySet()) {
            JsonObject mo = person(st, i.getKey());
            mo.addProperty("status", INVITEE);
            mo.addProperty("user_kind", "0");
            mo.addProperty("invite_uid", i.getValue()[0]);
            mo.add("invite_nickname", person(st, Long.parseLong(i.getValue()[0])).get("nickname"));
            mo.addProperty("invite_msg", i.getValue()[1]);
            members.add(mo);
        }
        for (Map.Entry<Long, String> a : p.applies.entrySet()) {
            JsonObject mo = person(st, a.getKey());
            mo.addProperty("status", APPLYING);
            mo.addProperty("user_kind", "0");
            mo.addProperty("apply_msg", a.getValue());
            members.add(mo);
        }
        o.add("member", members);
        return o;
    }

    private static JsonObject ids(Party p) {
        JsonObject o = new JsonObject();
        o.addProperty("party_id", String.valueOf(p.id));
        o.addProperty("room_id", p.roomId);
        return o;
    }

    private static JsonObject setting(Party p) {
        JsonObject o = new JsonObject();
        o.addProperty("audit", String.valueOf(p.audit));
        o.addProperty("invite", String.valueOf(p.invite));
        o.addProperty("modify", String.valueOf(p.modify));
        return o;
    }

    static JsonObject person(Store st, long uid) {
        Store.User u = st.users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", String.valueOf(uid));
        o.add("nickname", u.profile.get("nickname"));
        o.add("headimg", u.profile.get("headimg"));
        return o;
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("apply_num", String.valueOf(n));
        return o;
    }

    private static int flag(Req r, String name, int max) throws ApiError {
        int v = r.num(name);
        if (v < 0 || v > max) {
            throw new ApiError(400, "Bad " + name);
        }
        return v;
    }

    /** The catalogue entry of an exercise by id, or just the id when the catalogue lacks it. */
    private static JsonObject todo(String id) {
        for (JsonElement group : catalogue().getAsJsonArray("todo")) {
            for (JsonElement c : group.getAsJsonObject().getAsJsonArray("content")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return c.getAsJsonObject();
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    /** cfg.json of the catalogue archive: {todo_ver, todo: [{gid, name, content: [...]}]}. */
    private static JsonObject catalogue() {
        try (InputStream in = new FileInputStream(new File(CATALOGUE)); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("cfg.json")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException ignored) {
        }
        JsonObject o = new JsonObject();
        o.addProperty("todo_ver", "0");
        o.add("todo", new JsonArray());
        return o;
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, (int) Math.min(list.size(), (long) from + Math.max(0, limit)));
    }

    private static long metres(JsonObject poi, double lat, double lng) {
        double lat2 = poi.get("lat").getAsDouble(), lng2 = poi.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static Party byRoom(Map<Long, Party> all, String room) {
        for (Party p : all.values()) {
            if (p.roomId.equals(room)) {
                return p;
            }
        }
        return null;
    }

    private static Party find(Map<Long, Party> all, String id) throws ApiError {
        Party p = null;
        try {
            p = all.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) {
            throw new ApiError(404, "No such party");
        }
        return p;
    }

    private static Party owned(Req r, Map<Long, Party> all) throws ApiError {
        Store.User u = r.user();
        Party p = find(all, r.str("party_id"));
        if (p.owner != u.uid) {
            throw new ApiError(403, "Only the owner may do this");
        }
        return p;
    }

    /** The owner, or a member when the party lets members change it. */
    private static Party managed(Req r, Map<Long, Party> all) throws ApiError {
        Store.User u = r.user();
        Party p = find(all, r.str("party_id"));
        if (p.owner != u.uid && !(p.modify == 1 && p.members.containsKey(u.uid))) {
            throw new ApiError(403, "You may not change this party");
        }
        return p;
    }

    private static Member member(Req r, Map<Long, Party> all) throws ApiError {
        Store.User u = r.user();
        Member m = find(all, r.str("party_id")).members.get(u.uid);
        if (m == null) {
            throw new ApiError(403, "Not a member");
        }
        return m;
    }

    private static long applicant(Req r, Party p) throws ApiError {
        long uid = Long.parseLong(r.str("uid"));
        if (!p.applies.containsKey(uid)) {
            throw new ApiError(404, "No such application");
        }
        return uid;
    }
}
