/*
 * Holds one party record together with its place, its member list, a single member request and a
 * ContentBean, as plain fields with getters and setters and no logic of their own. PartyBean owns
 * a PoiBean, a MemberReqBean, a List of MemberBean and a ContentBean, while the three nested
 * static classes are only containers and can be built on their own. Nearly every scalar value,
 * timestamps and coordinates included, is kept as a String, so parsing and comparison are left to
 * callers. The two primitive flags doing and closed are the only non-String scalars in PartyBean
 * and start out false.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so each object reached through its fields, the nested beans, the
 * ContentBean and the list held in member, must also be serializable at run time or writing a
 * PartyBean throws NotSerializableException. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding or removing a field makes copies serialized earlier
 * unreadable.
 */
public class PartyBean extends BaseBean implements Serializable {

    /**
     * Set by the constructor and never checked for null or empty; PartyBean itself declares no
     * equals or hashCode that use it.
     */
    private String id;
    private String img;
    private String name;
    /**
     * Begin and end times are Strings, so if they hold numeric text, comparing them as Strings
     * does not follow numeric order, for example "999" compares greater than "1000".
     */
    private String begin_timestamp;
    private String end_timestamp;
    private String instr;
    private String room_num;
    private String room_id;
    private String member_new;
    /**
     * Owned reference to the place; it is null if the constructor was given null and stays so
     * until setPoi.
     */
    private PoiBean poi;
    /**
     * Not taken by the constructor, so it stays null until setMember_req runs.
     */
    private MemberReqBean member_req;
    /**
     * Holds the caller's list object as given, with no copy, so it may be null or be changed from
     * outside.
     */
    private List<MemberBean> member;
    /**
     * Set by the constructor; like poi it may be null.
     */
    private ContentBean todo;
    /**
     * This field and the ones down to hide are Strings that the constructor leaves null, so any
     * reading of them as a yes or no is a text comparison done by callers, who must also allow for
     * null.
     */
    private String in_party;
    private String s_audit;
    private String s_invite;
    private String s_modify;
    private String capture;
    private String can_trip;
    private String hide;
    /**
     * Primitive, so a new PartyBean holds false here and, unlike the String fields, can never hold
     * null.
     */
    private boolean doing; // 用来标记是否在继续中
    /**
     * Also primitive and false on creation; nothing in this class ties it to end_timestamp.
     */
    private boolean closed; // 用来标记是否关闭了


    /**
     * Sets only these eight fields; instr, room_num, room_id, member_new, member_req, in_party,
     * the s_ fields, capture, can_trip and hide stay null, and doing and closed stay false until
     * their setters run. Because this constructor is declared, Java adds no no-argument
     * constructor, so every PartyBean is created by passing all eight values, any of which may be
     * null.
     */
    public PartyBean(String id, String img, String name, PoiBean poi, String begin_timestamp, String end_timestamp, List<MemberBean> member, ContentBean todo) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.poi = poi;
        this.begin_timestamp = begin_timestamp;
        this.end_timestamp = end_timestamp;
        // Keeps the caller's list itself, so later changes the caller makes to that list show
        // through getMember.
        this.member = member;
        this.todo = todo;
    }
    /**
     * Returns only the stored flag; nothing here derives it from the begin or end times, so
     * callers must call setDoing to keep it in step.
     */
    public boolean isDoing() {
        return doing;
    }

    public void setDoing(boolean doing) {
        this.doing = doing;
    }

    /**
     * Returns only the stored flag, which is set solely through setClosed.
     */
    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getS_audit() {
        return s_audit;
    }

    public void setS_audit(String s_audit) {
        this.s_audit = s_audit;
    }

    public String getS_invite() {
        return s_invite;
    }

    public void setS_invite(String s_invite) {
        this.s_invite = s_invite;
    }

    public String getS_modify() {
        return s_modify;
    }

    public void setS_modify(String s_modify) {
        this.s_modify = s_modify;
    }

    public String getCapture() {
        return capture;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public String getCan_trip() {
        return can_trip;
    }

    public void setCan_trip(String can_trip) {
        this.can_trip = can_trip;
    }

    /**
     * Null until setMember_req is called, since the constructor does not take it.
     */
    public MemberReqBean getMember_req() {
        return member_req;
    }

    public void setMember_req(MemberReqBean member_req) {
        this.member_req = member_req;
    }

    public String getIn_party() {
        return in_party;
    }

    public void setIn_party(String in_party) {
        this.in_party = in_party;
    }

    public String getMember_new() {
        return member_new;
    }

    public void setMember_new(String member_new) {
        this.member_new = member_new;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    /**
     * Returns the held ContentBean itself, so changes made on the result change this party.
     */
    public ContentBean getTodo() {
        return todo;
    }

    public void setTodo(ContentBean todo) {
        this.todo = todo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(String begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public String getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public String getInstr() {
        return instr;
    }

    public void setInstr(String instr) {
        this.instr = instr;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    /**
     * Returns the held PoiBean itself, so setting fields on the result changes this party's place.
     */
    public PoiBean getPoi() {
        return poi;
    }

    public void setPoi(PoiBean poi) {
        this.poi = poi;
    }

    /**
     * Returns the stored list directly, so adding or removing through the result changes this
     * PartyBean; it may be null.
     */
    public List<MemberBean> getMember() {
        return member;
    }

    /**
     * Replaces the reference only; the previous list is not cleared or copied.
     */
    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    /**
     * Static nested, so it holds no reference to an enclosing PartyBean and can be built through
     * its implicit no-argument constructor. All twelve fields are Strings, lat and lng included,
     * so a caller must parse them before numeric use and handle null or non-numeric text.
     */
    public static class PoiBean extends BaseBean  implements Serializable {
        private String addr;
        private String cell_id;
        private String cost;
        private String distance;

        private String gaode_id;
        private String id;
        private String img;
        private String lat;

        private String lng;
        private String name;
        private String opening;
        private String rating;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getOpening() {
            return opening;
        }

        public void setOpening(String opening) {
            this.opening = opening;
        }

        public String getDistance() {
                return distance;
            }

            /**
             * Stores distance as text; no unit or format is enforced here.
             */
            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCell_id() {
                return cell_id;
            }

            public void setCell_id(String cell_id) {
                this.cell_id = cell_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGaode_id() {
                return gaode_id;
            }

            public void setGaode_id(String gaode_id) {
                this.gaode_id = gaode_id;
            }
        }

        /**
         * One entry of the member list, with seventeen String fields shared with MemberReqBean
         * plus check, money, chana_count and chana_unview, and without online. The two classes are
         * unrelated types despite the shared fields, so one cannot be passed where the other is
         * expected, and copying between them takes field-by-field setter calls.
         */
        public static class MemberBean extends BaseBean  implements Serializable{
            private String uid;
            private String nickname;
            private String headimg;
            private String joined_at;
            private String user_kind;
            private String status;
            private String apply_msg;

            private String trip_on;
            private String trip_kind;
            private String trip_distance;
            private String trip_lat;

            private String trip_lng;
            private String invite_uid;
            private String invite_nickname;
            private String invite_msg;
            private String hide_duration;
            private String last_lbs;

            /**
             * Local selection flag, false by default; unlike the String fields it cannot be null.
             */
            private boolean check;
            /**
             * Kept as a String, not a number, so arithmetic on it requires parsing first.
             */
            private String money;
            /**
             * Primitive int defaulting to 0, so a value that was never set and a real zero cannot
             * be told apart.
             */
            private int chana_count;

            public int getChana_count() {
                return chana_count;
            }

            public void setChana_count(int chana_count) {
                this.chana_count = chana_count;
            }

            public int getChana_unview() {
                return chana_unview;
            }

            public void setChana_unview(int chana_unview) {
                this.chana_unview = chana_unview;
            }

            /**
             * Declared after its getter and setter, which is legal because a Java field is visible
             * across the whole class body; like chana_count it defaults to 0.
             */
            private int chana_unview;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getLast_lbs() {
                return last_lbs;
            }

            public void setLast_lbs(String last_lbs) {
                this.last_lbs = last_lbs;
            }

            public String getHide_duration() {
                return hide_duration;
            }

            public void setHide_duration(String hide_duration) {
                this.hide_duration = hide_duration;
            }

            public String getInvite_msg() {
                return invite_msg;
            }

            public void setInvite_msg(String invite_msg) {
                this.invite_msg = invite_msg;
            }

            public String getInvite_uid() {
                return invite_uid;
            }

            public void setInvite_uid(String invite_uid) {
                this.invite_uid = invite_uid;
            }

            public String getInvite_nickname() {
                return invite_nickname;
            }

            public void setInvite_nickname(String invite_nickname) {
                this.invite_nickname = invite_nickname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getJoined_at() {
                return joined_at;
            }

            public void setJoined_at(String joined_at) {
                this.joined_at = joined_at;
            }

            public String getUser_kind() {
                return user_kind;
            }

            public void setUser_kind(String user_kind) {
                this.user_kind = user_kind;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getApply_msg() {
                return apply_msg;
            }

            public void setApply_msg(String apply_msg) {
                this.apply_msg = apply_msg;
            }

            public String getTrip_on() {
                return trip_on;
            }

            public void setTrip_on(String trip_on) {
                this.trip_on = trip_on;
            }

            public String getTrip_kind() {
                return trip_kind;
            }

            public void setTrip_kind(String trip_kind) {
                this.trip_kind = trip_kind;
            }

            public String getTrip_distance() {
                return trip_distance;
            }

            public void setTrip_distance(String trip_distance) {
                this.trip_distance = trip_distance;
            }

            public String getTrip_lat() {
                return trip_lat;
            }

            public void setTrip_lat(String trip_lat) {
                this.trip_lat = trip_lat;
            }

            public String getTrip_lng() {
                return trip_lng;
            }

            public void setTrip_lng(String trip_lng) {
                this.trip_lng = trip_lng;
            }
        }

       /**
        * Holds the same per-user String fields as MemberBean plus online, without check, money,
        * chana_count or chana_unview. PartyBean keeps a single instance of it in member_req rather
        * than a list.
        */
       public static class MemberReqBean extends BaseBean  implements Serializable{
            private String uid;
            private String nickname;
            private String headimg;
            private String joined_at;
            private String user_kind;
            private String status;
            private String apply_msg;
            /**
             * The one field MemberBean lacks; it is a String, so it may be null or any text.
             */
            private String online;
            private String trip_on;
            private String trip_kind;
            private String trip_distance;
            private String trip_lat;
            private String trip_lng;
            private String invite_uid;
            private String invite_nickname;
            private String invite_msg;
            private String hide_duration;
            private String last_lbs;

            public String getLast_lbs() {
                return last_lbs;
            }

            public void setLast_lbs(String last_lbs) {
                this.last_lbs = last_lbs;
            }

            public String getHide_duration() {
                return hide_duration;
            }

            public void setHide_duration(String hide_duration) {
                this.hide_duration = hide_duration;
            }

            public String getInvite_msg() {
                return invite_msg;
            }

            public void setInvite_msg(String invite_msg) {
                this.invite_msg = invite_msg;
            }

            public String getInvite_uid() {
                return invite_uid;
            }

            public void setInvite_uid(String invite_uid) {
                this.invite_uid = invite_uid;
            }

            public String getInvite_nickname() {
                return invite_nickname;
            }

            public void setInvite_nickname(String invite_nickname) {
                this.invite_nickname = invite_nickname;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getJoined_at() {
                return joined_at;
            }

            public void setJoined_at(String joined_at) {
                this.joined_at = joined_at;
            }

            public String getUser_kind() {
                return user_kind;
            }

            public void setUser_kind(String user_kind) {
                this.user_kind = user_kind;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getApply_msg() {
                return apply_msg;
            }

            public void setApply_msg(String apply_msg) {
                this.apply_msg = apply_msg;
            }

            public String getOnline() {
                return online;
            }

            public void setOnline(String online) {
                this.online = online;
            }

            public String getTrip_on() {
                return trip_on;
            }

            public void setTrip_on(String trip_on) {
                this.trip_on = trip_on;
            }

            public String getTrip_kind() {
                return trip_kind;
            }

            public void setTrip_kind(String trip_kind) {
                this.trip_kind = trip_kind;
            }

            public String getTrip_distance() {
                return trip_distance;
            }

            public void setTrip_distance(String trip_distance) {
                this.trip_distance = trip_distance;
            }

            public String getTrip_lat() {
                return trip_lat;
            }

            public void setTrip_lat(String trip_lat) {
                this.trip_lat = trip_lat;
            }

            public String getTrip_lng() {
                return trip_lng;
            }

            public void setTrip_lng(String trip_lng) {
                this.trip_lng = trip_lng;
            }
        }

}
