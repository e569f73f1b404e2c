/*
 * Maps MyNotification to the MY_NOTIFICATION table for greenDAO. Properties give each field's
 * column index, the static methods create and drop the table, bindValues writes an entity into
 * statement slots 1 to 8, and readEntity reads the same columns back from a cursor offset. The
 * ordinals, the CREATE column order, the bind slots and the cursor offsets must stay aligned;
 * moving one column means changing all four.
 */
package com.ralbedor.healthserviceresident.po;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_NOTIFICATION"（greenDAO 的写法）
 */
public class MyNotificationDao extends AbstractDao<MyNotification, Long> {

    /**
     * The same name is hard-coded in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "MY_NOTIFICATION";

    /**
     * The first argument is the column's position. It matches the bind slot minus one and the
     * cursor offset added in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property FromAccount = new Property(2, String.class, "fromAccount", false, "FROM_ACCOUNT");
        public final static Property SessionId = new Property(3, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property SessionType = new Property(5, String.class, "sessionType", false, "SESSION_TYPE");
        public final static Property Tag = new Property(6, int.class, "tag", false, "TAG");
        public final static Property Read = new Property(7, boolean.class, "read", false, "READ");
    }

    public MyNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * TIME, TAG and READ are NOT NULL, matching their primitive fields. The text columns accept
     * NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_NOTIFICATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT," +
                "\"FROM_ACCOUNT\" TEXT," +
                "\"SESSION_ID\" TEXT," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"SESSION_TYPE\" TEXT," +
                "\"TAG\" INTEGER NOT NULL ," +
                "\"READ\" INTEGER NOT NULL );");
    }

    /**
     * ifExists true makes dropping a missing table succeed instead of throwing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_NOTIFICATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyNotification entity) {
        // The statement is reused, so old values must be cleared; any slot not bound after this is
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getContent());
        bindText(stmt, 3, entity.getFromAccount());
        bindText(stmt, 4, entity.getSessionId());
        stmt.bindLong(5, entity.getTime());
        // The enum is written as its name, e.g. a constant P2P becomes the text "P2P".
        bindText(stmt, 6, entity.getSessionType() == null ? null : entity.getSessionType().name());
        stmt.bindLong(7, entity.getTag());
        // Booleans become 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getRead() ? 1L : 0L);
    }

    /**
     * A null value leaves the slot unbound, which after clearBindings means NULL.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same mapping for the plain SQLiteStatement, written out inline; any change must match the
     * version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyNotification entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getContent() != null) stmt.bindString(2, entity.getContent());
        if (entity.getFromAccount() != null) stmt.bindString(3, entity.getFromAccount());
        if (entity.getSessionId() != null) stmt.bindString(4, entity.getSessionId());
        stmt.bindLong(5, entity.getTime());
        if (entity.getSessionType() != null) stmt.bindString(6, entity.getSessionType().name());
        stmt.bindLong(7, entity.getTag());
        stmt.bindLong(8, entity.getRead() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column can be NULL, in which case the key is null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MyNotification readEntity(Cursor cursor, int offset) {
        MyNotification entity = new MyNotification();
        // Fills the new entity through the three-argument overload, so the column mapping lives in
        // one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyNotification entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        entity.setSessionType(cursor.isNull(offset + 5) ? null : SessionTypeEnum.valueOf(cursor.getString(offset + 5)));
        entity.setTag(cursor.getInt(offset + 6));
        // Any nonzero stored value reads as true.
        entity.setRead(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MyNotification entity, long rowId) {
        // Puts the SQLite row id on the entity, so the caller's object gains its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyNotification entity) {
        // A null entity or an unsaved entity both give null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MyNotification entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated as well as inserted and deleted.
        return true;
    }
}
