package tv.everest.codein.model.bean;

import java.util.Map;

import org.greenrobot.greendao.c.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per registered entity. The map passed in must contain all three DAO classes;
 * otherwise get returns null and construction throws.
 */
public class DaoSession extends c_2 {
    private final a_2 friendsOfContactDaoConfig;
    private final a_2 friendsOfSupDaoConfig;
    private final a_2 userInfoDaoConfig;

    private final FriendsOfContactDao friendsOfContactDao;
    private final FriendsOfSupDao friendsOfSupDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(org.greenrobot.greendao.b.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?,?>>, a_2>
            daoConfigMap) {
        super(db);

        // The DAOs below are built from these configs, so each config must be taken and scoped
        // first.
        friendsOfContactDaoConfig = daoConfigMap.get(FriendsOfContactDao.class).FH();
        friendsOfContactDaoConfig.a(type);

        friendsOfSupDaoConfig = daoConfigMap.get(FriendsOfSupDao.class).FH();
        friendsOfSupDaoConfig.a(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).FH();
        userInfoDaoConfig.a(type);

        friendsOfContactDao = new FriendsOfContactDao(friendsOfContactDaoConfig, this);
        friendsOfSupDao = new FriendsOfSupDao(friendsOfSupDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        registerDao(FriendsOfContact.class, friendsOfContactDao);
        registerDao(FriendsOfSup.class, friendsOfSupDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    /**
     * Calls FJ on every config. Any new DAO config must be added here too.
     */
    public void clear() {
        friendsOfContactDaoConfig.FJ();
        friendsOfSupDaoConfig.FJ();
        userInfoDaoConfig.FJ();
    }

    public FriendsOfContactDao getFriendsOfContactDao() {
        return friendsOfContactDao;
    }

    public FriendsOfSupDao getFriendsOfSupDao() {
        return friendsOfSupDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
