package com.ralbedor.healthserviceresident.po;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 会话：持有各表的 DAO（greenDAO 的写法）
 */
public class DaoSession extends AbstractDaoSession {

    private final MyNotificationDao myNotificationDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig myNotificationDaoConfig = daoConfigMap.get(MyNotificationDao.class).clone();
        myNotificationDaoConfig.initIdentityScope(type);
        myNotificationDao = new MyNotificationDao(myNotificationDaoConfig, this);
        registerDao(MyNotification.class, myNotificationDao);
    }

    public MyNotificationDao getMyNotificationDao() {
        return myNotificationDao;
    }
}
