/*
 * Gives each session its own copy of both DAO configs with the chosen identity scope, builds one
 * HeartDao and one WristbandDao on them, and registers each under its entity class.
 */
package yuan.wristband.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the DAOs of this schema, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig heartDaoConfig;
    private final DaoConfig wristbandDaoConfig;

    private final HeartDao heartDao;
    private final WristbandDao wristbandDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set on the next line belongs to this session and leaves the
        // master's shared config untouched.
        heartDaoConfig = daoConfigMap.get(HeartDao.class).clone();
        heartDaoConfig.initIdentityScope(type);

        wristbandDaoConfig = daoConfigMap.get(WristbandDao.class).clone();
        wristbandDaoConfig.initIdentityScope(type);

        heartDao = new HeartDao(heartDaoConfig, this);
        wristbandDao = new WristbandDao(wristbandDaoConfig, this);

        // Maps entity class to DAO so the session's generic insert, load and delete calls reach
        // the right table.
        registerDao(Heart.class, heartDao);
        registerDao(Wristband.class, wristbandDao);
    }

    public HeartDao getHeartDao() {
        return heartDao;
    }

    public WristbandDao getWristbandDao() {
        return wristbandDao;
    }

}
