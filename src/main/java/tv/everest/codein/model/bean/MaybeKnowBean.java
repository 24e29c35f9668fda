/*
 * Declares no fields itself, while its nested UsersBean holds a uid, an avatar, a nickname and
 * friend_num, all read-only Strings.
 */
package tv.everest.codein.model.bean;

public class MaybeKnowBean extends BaseBean {
    public static class UsersBean extends BaseBean {
        private String uid;
        private String headimg;
        private String nickname;
        private String friend_num;

        public String getUid() { return uid; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public String getFriend_num() { return friend_num; }
    }
}
