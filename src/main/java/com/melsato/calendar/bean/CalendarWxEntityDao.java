/*
 * Maps CalendarWxEntity objects to rows of the "wx" table through greenDAO. AbstractDao calls
 * bindValues to copy the two string fields into a prepared statement before a write, and calls
 * readEntity to build or refill an entity from a cursor row after a query. Both directions use the
 * same column order, wx first and gz second, so Properties ordinals, bind indices and cursor
 * offsets have to stay aligned. The table has no primary key, so every key method returns null or
 * false.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "wx".
 */
public class CalendarWxEntityDao extends AbstractDao<CalendarWxEntity, Void> {

    public static final String TABLENAME = "wx";

    /**
     * Properties of entity CalendarWxEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix each column's position: the bind index is the ordinal plus one, and
         * the cursor column is offset plus the ordinal.
         */
        public final static Property Wx = new Property(0, String.class, "wx", false, "wx");
        public final static Property Gz = new Property(1, String.class, "gz", false, "gz");
    }


    public CalendarWxEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarWxEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarWxEntity entity) {
        // Clearing first matters when greenDAO reuses a statement: a null field is not bound at
        // all, so it goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(1, wx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(2, gz);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarWxEntity entity) {
        stmt.clearBindings();
 
        String wx = entity.getWx();
        if (wx != null) {
            stmt.bindString(1, wx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(2, gz);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public CalendarWxEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, row columns 0 and 1 become wx and gz; isNull is checked first so a SQL
        // NULL becomes a null field.
        CalendarWxEntity entity = new CalendarWxEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wx
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // gz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarWxEntity entity, int offset) {
        entity.setWx(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarWxEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarWxEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarWxEntity entity) {
        // False for every entity, matching getKey and readKey, which always return null.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
