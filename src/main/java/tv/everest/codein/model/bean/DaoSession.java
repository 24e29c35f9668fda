/*
 * Holds one DAO per entity for a single session. The constructor clones each registered DaoConfig
 * so the identity scope chosen for this session belongs to it alone, builds the DAOs from those
 * clones and registers them by entity class for the generic session methods. clear empties the
 * cached entities, so later loads read from the database again.
 */
package tv.everest.codein.model.bean;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig friendsOfContactDaoConfig;
    private final DaoConfig friendsOfSupDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final FriendsOfContactDao friendsOfContactDao;
    private final FriendsOfSupDao friendsOfSupDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?,?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone matters: calling initIdentityScope on the shared config would let sessions
        // share one entity cache. A class missing from the map makes get return null, and the
        // clone call then throws a NullPointerException.
        friendsOfContactDaoConfig = daoConfigMap.get(FriendsOfContactDao.class).clone();
        friendsOfContactDaoConfig.initIdentityScope(type);

        friendsOfSupDaoConfig = daoConfigMap.get(FriendsOfSupDao.class).clone();
        friendsOfSupDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        friendsOfContactDao = new FriendsOfContactDao(friendsOfContactDaoConfig, this);
        friendsOfSupDao = new FriendsOfSupDao(friendsOfSupDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registration maps each entity class to its DAO so generic session calls such as insert
        // or load reach the right DAO.
        registerDao(FriendsOfContact.class, friendsOfContactDao);
        registerDao(FriendsOfSup.class, friendsOfSupDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    /**
     * Calls clearIdentityScope on every config. Any new DAO config must be added here too.
     */
    public void clear() {
        friendsOfContactDaoConfig.clearIdentityScope();
        friendsOfSupDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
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
