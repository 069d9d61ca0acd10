/*
 * Reads and writes CalendarYjEntity objects against the "YJData" table for greenDAO. Writes go
 * through bindValues, which copies ji, yi, jx and gz into statement parameters 1 to 4. Reads go
 * through readEntity, which takes the same four columns from a cursor starting at a given offset.
 * The shared order ji, yi, jx, gz ties Properties, binding and reading together, so reordering one
 * without the others would put values in the wrong columns or fields. There is no primary key, so
 * the key methods return null or false.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YJData".
 */
public class CalendarYjEntityDao extends AbstractDao<CalendarYjEntity, Void> {

    public static final String TABLENAME = "YJData";

    /**
     * Properties of entity CalendarYjEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag (false for
         * all four) and column name; here each field and column name match.
         */
        public final static Property Ji = new Property(0, String.class, "ji", false, "ji");
        public final static Property Yi = new Property(1, String.class, "yi", false, "yi");
        public final static Property Jx = new Property(2, String.class, "jx", false, "jx");
        public final static Property Gz = new Property(3, String.class, "gz", false, "gz");
    }


    public CalendarYjEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarYjEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarYjEntity entity) {
        // Resets parameters left by a previous bind on a reused statement, so a null field ends up
        // as NULL rather than an old value.
        stmt.clearBindings();
 
        String ji = entity.getJi();
        if (ji != null) {
            stmt.bindString(1, ji);
        }
 
        String yi = entity.getYi();
        if (yi != null) {
            stmt.bindString(2, yi);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(3, jx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(4, gz);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarYjEntity entity) {
        // Same binding as above for a raw Android SQLiteStatement; both overloads must change
        // together.
        stmt.clearBindings();
 
        String ji = entity.getJi();
        if (ji != null) {
            stmt.bindString(1, ji);
        }
 
        String yi = entity.getYi();
        if (yi != null) {
            stmt.bindString(2, yi);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(3, jx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(4, gz);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public CalendarYjEntity readEntity(Cursor cursor, int offset) {
        // Column offset+k holds the field with Properties ordinal k; with offset 3, for example,
        // ji comes from column 3 and gz from column 6.
        CalendarYjEntity entity = new CalendarYjEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ji
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // yi
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jx
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // gz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarYjEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // path.
        entity.setJi(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setYi(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJx(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGz(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarYjEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarYjEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarYjEntity entity) {
        // Always false, consistent with getKey and readKey returning null: the entity carries no
        // key.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
