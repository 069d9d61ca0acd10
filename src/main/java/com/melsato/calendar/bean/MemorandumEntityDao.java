/*
 * Maps MemorandumEntity to a three-column SQLite table through greenDAO. Column order is fixed
 * everywhere: _id, TIME, CONTENT are statement indexes 1 to 3 and cursor offsets offset to offset
 * plus 2. A new entity is inserted with a null id, and SQLite's generated row id is then written
 * back into the entity. The two bindValues overloads serve greenDAO's wrapped statement and the
 * framework SQLiteStatement and must stay identical.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEMORANDUM_ENTITY".
 */
public class MemorandumEntityDao extends AbstractDao<MemorandumEntity, Long> {

    public static final String TABLENAME = "MEMORANDUM_ENTITY";

    public static class Properties {
        /**
         * The ordinal of each Property is its column position, and only Id is the primary key,
         * stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public MemorandumEntityDao(DaoConfig config) {
        super(config);
    }

    public MemorandumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMORANDUM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TIME\" TEXT," +
                "\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMORANDUM_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemorandumEntity entity) {
        // Statements are reused between entities, so clearing first turns every field left unbound
        // below into NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column picks the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemorandumEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MemorandumEntity readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads _id from column 0, TIME from 1 and CONTENT from 2; a NULL
        // column gives a null field.
        return new MemorandumEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, MemorandumEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MemorandumEntity entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column is the row id, so rowId is exactly the new _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MemorandumEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MemorandumEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows by key as well as insert them.
        return true;
    }
}
