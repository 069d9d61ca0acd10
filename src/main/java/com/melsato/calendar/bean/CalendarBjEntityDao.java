/*
 * greenDAO mapping between CalendarBjEntity and the two-column bj table, which has no primary key.
 * Column bj sits at cursor offset 0 and bind index 1, and gz at offset 1 and bind index 2.
 * Properties, both bindValues overloads and both readEntity methods share that order.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalendarBjEntityDao extends AbstractDao<CalendarBjEntity, Void> {

    public static final String TABLENAME = "bj";

    /**
     * Properties of entity CalendarBjEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names equal the field names, bj and gz.
         */
        public final static Property Bj = new Property(0, String.class, "bj", false, "bj");
        public final static Property Gz = new Property(1, String.class, "gz", false, "gz");
    }


    public CalendarBjEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarBjEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarBjEntity entity) {
        // Clearing first makes a null field bind as NULL rather than reuse the previous entity's
        // value.
        stmt.clearBindings();
 
        String bj = entity.getBj();
        if (bj != null) {
            stmt.bindString(1, bj);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(2, gz);
        }
    }

    /**
     * Platform SQLiteStatement overload, binding in the same order as the DatabaseStatement one
     * above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarBjEntity entity) {
        stmt.clearBindings();
 
        String bj = entity.getBj();
        if (bj != null) {
            stmt.bindString(1, bj);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(2, gz);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key type there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarBjEntity readEntity(Cursor cursor, int offset) {
        // For offset n, bj comes from column n and gz from column n+1; NULL reads as null.
        CalendarBjEntity entity = new CalendarBjEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bj
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // gz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarBjEntity entity, int offset) {
        // Sets both fields, so an entity reused across rows carries nothing over.
        entity.setBj(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarBjEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarBjEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarBjEntity entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
