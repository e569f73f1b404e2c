/*
 * Entry point to a local SQLite schema of two tables, notifications and cards. The constructor
 * registers both DAO classes so that their configs land in daoConfigMap, and newSession builds a
 * DaoSession from that map. OpenHelper creates both tables on a new database. DevOpenHelper
 * handles any version change by dropping and recreating everything.
 */
package com.ralbedor.healthserviceresident.po;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralbedor.healthserviceresident.po.tmcard.TmCardDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库入口：建表、升级和会话（greenDAO 的写法）
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it sends an existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, as onCreate passes, CREATE fails if a table already exists.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MyNotificationDao.createTable(db, ifNotExists);
        TmCardDao.createTable(db, ifNotExists);
    }

    /**
     * DevOpenHelper passes true, so a table that is missing does not stop the drop.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        MyNotificationDao.dropTable(db, ifExists);
        TmCardDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each DAO class must be registered here before a session can build it, since DaoSession looks
     * up its config in daoConfigMap.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MyNotificationDao.class);
        registerDaoClass(TmCardDao.class);
    }

    /**
     * Session scope means that, within one session, loading the same key returns the same entity
     * object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** 开发用：升级时删表重建 */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in both tables is lost on upgrade, whatever the old and new versions are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
