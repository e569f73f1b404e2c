/*
 * Holds one DAO per table for a session. The constructor clones each registered config before
 * setting the identity scope, so sessions built with different scopes never change DaoMaster's
 * shared configs. It then registers each DAO under its entity class, so that the session's generic
 * calls can find it.
 */
package com.ralbedor.healthserviceresident.po;

import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.po.tmcard.TmCardDao;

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
    private final TmCardDao tmCardDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // get returns null, and this line throws, if DaoMaster did not register MyNotificationDao.
        DaoConfig myNotificationDaoConfig = daoConfigMap.get(MyNotificationDao.class).clone();
        myNotificationDaoConfig.initIdentityScope(type);
        myNotificationDao = new MyNotificationDao(myNotificationDaoConfig, this);
        registerDao(MyNotification.class, myNotificationDao);
        DaoConfig tmCardDaoConfig = daoConfigMap.get(TmCardDao.class).clone();
        tmCardDaoConfig.initIdentityScope(type);
        tmCardDao = new TmCardDao(tmCardDaoConfig, this);
        // Registration is keyed by entity class, so generic calls on a TmCard reach tmCardDao.
        registerDao(TmCard.class, tmCardDao);
    }

    public MyNotificationDao getMyNotificationDao() {
        return myNotificationDao;
    }

    public TmCardDao getTmCardDao() {
        return tmCardDao;
    }
}
