/*
 * Wraps one UserInfoBean under userInfo; both classes expose getters only, so their values are
 * whatever filled the fields, with no setter path.
 */
package tv.everest.codein.model.bean;

public class SearchUsersBean extends BaseBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() { return userInfo; }

    public static class UserInfoBean extends BaseBean {
        private long id;
        private String headimg;
        private String nickname;
        /**
         * commonFriend is an int, so it reads 0 when never filled.
         */
        private int commonFriend;

        public long getId() { return id; }
        public String getHeadimg() { return headimg; }
        public String getNickname() { return nickname; }
        public int getCommonFriend() { return commonFriend; }
    }
}
