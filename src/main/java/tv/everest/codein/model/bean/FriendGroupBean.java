/*
 * Holds a list of tags, where each TagBean carries a key, a val, its own list of friends with uid
 * and nickname, and a checked flag for selection.
 */
package tv.everest.codein.model.bean;

import java.util.List;

public class FriendGroupBean extends BaseBean {
    private List<TagBean> tag;

    public List<TagBean> getTag() { return tag; }

    public static class TagBean extends BaseBean {
        private String key;
        private String val;
        private List<FriendBean> friend;
        /**
         * The only mutable field of TagBean, which stays false until set because boolean fields
         * default to false.
         */
        private boolean checked;

        public String getKey() { return key; }
        public String getVal() { return val; }
        public List<FriendBean> getFriend() { return friend; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }

        /**
         * Nested two levels deep; its uid is a long, and both of its fields can be set.
         */
        public static class FriendBean extends BaseBean {
            private long uid;
            private String nickname;

            public long getUid() { return uid; }
            public void setUid(long uid) { this.uid = uid; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
        }
    }
}
