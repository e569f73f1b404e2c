/*
 * Maps TmCard to the TM_CARD table for greenDAO. Properties give each field's column index, the
 * static methods create and drop the table, bindValues writes an entity into statement slots 1 to
 * 9, and readEntity reads them back from a cursor offset. Both bindValues overloads share one
 * implementation by wrapping the SQLiteStatement. Column order, ordinals, bind slots and cursor
 * offsets must stay aligned.
 */
package com.ralbedor.healthserviceresident.po.tmcard;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralbedor.healthserviceresident.po.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TM_CARD"（greenDAO 的写法）
 */
public class TmCardDao extends AbstractDao<TmCard, Long> {

    /**
     * The same name is hard-coded in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "TM_CARD";

    /**
     * The first argument is the column position: the bind slot minus one, and the offset added in
     * readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HospitalName = new Property(1, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property TreatmentId = new Property(2, String.class, "treatmentId", false, "TREATMENT_ID");
        public final static Property TreatmentCard = new Property(3, String.class, "treatmentCard", false, "TREATMENT_CARD");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Defualt = new Property(5, boolean.class, "defualt", false, "DEFUALT");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property IdCard = new Property(7, String.class, "idCard", false, "ID_CARD");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
    }

    public TmCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * TYPE and DEFUALT are NOT NULL because they come from primitive fields; the text columns
     * accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TM_CARD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"HOSPITAL_NAME\" TEXT," +
                "\"TREATMENT_ID\" TEXT," +
                "\"TREATMENT_CARD\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"DEFUALT\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"ID_CARD\" TEXT," +
                "\"MOBILE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TM_CARD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TmCard entity) {
        // The statement is reused, so old values must be cleared; slots left unbound become NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The first loop binds slots 2 + i: hospital name to 2, treatment id to 3, treatment card
        // to 4. A null string is skipped and so stays NULL.
        String[] texts = {entity.getHospitalName(), entity.getTreatmentId(), entity.getTreatmentCard()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(2 + i, texts[i]);
            }
        }
        // Slots 5 and 6 sit between the two text groups; the default flag is written as 1 or 0.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.isDefualt() ? 1L : 0L);
        // The second loop binds slots 7 + i: name to 7, id card to 8, mobile to 9.
        texts = new String[]{entity.getName(), entity.getIdCard(), entity.getMobile()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(7 + i, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TmCard entity) {
        // Wraps the plain statement so that both overloads use the single mapping above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public TmCard readEntity(Cursor cursor, int offset) {
        TmCard entity = new TmCard();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TmCard entity, int offset) {
        // offset is where this entity's columns start in the row, and each field reads the offset
        // plus its ordinal.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setHospitalName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTreatmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTreatmentCard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        // Any nonzero stored value reads as true.
        entity.setDefualt(cursor.getShort(offset + 5) != 0);
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCard(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(TmCard entity, long rowId) {
        // Puts the SQLite row id on the entity, so the caller's object gains its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TmCard entity) {
        // A null entity or an unsaved card both give null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TmCard entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
