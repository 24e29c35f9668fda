/*
 * Pairs one InfoBean record with a list of NearbyInfo users. The nested InfoBean holds sender and
 * receiver ids as longs, two time counters, a Poi and a status code. Every class here is
 * Serializable, so the whole structure, including the list and the Poi, can be serialized in one
 * piece.
 */
package tv.everest.codein.model.bean;

import java.io.Serializable;
import java.util.List;

public class HiInfo extends BaseBean implements Serializable{


    private InfoBean info;
    private List<NearbyInfo> users;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<NearbyInfo> getUsers() {
        return users;
    }

    public void setUsers(List<NearbyInfo> users) {
        this.users = users;
    }

    /**
     * Static and Serializable in its own right, so it can be serialized without an outer HiInfo
     * instance.
     */
    public static class InfoBean implements Serializable {
        /**
         * The two uids are longs; a value that does not fit in a long cannot be held here.
         */
        private long from_uid;

        private long to_uid;
        /**
         * The two time counters are ints, and nothing here relates used_time to total_time. The
         * status code is likewise kept exactly as it is set.
         */
        private int total_time;
        private int used_time;
        private Poi poi;
        private int status;
        public void setFrom_uid(long from_uid) {
            this.from_uid = from_uid;
        }

        public Poi getPoi() {
            return poi;
        }

        public void setPoi(Poi poi) {
            this.poi = poi;
        }

        public long getFrom_uid() {
            return from_uid;
        }

        public long getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(long to_uid) {
            this.to_uid = to_uid;
        }

        public int getTotal_time() {
            return total_time;
        }

        public void setTotal_time(int total_time) {
            this.total_time = total_time;
        }

        public int getUsed_time() {
            return used_time;
        }

        public void setUsed_time(int used_time) {
            this.used_time = used_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
