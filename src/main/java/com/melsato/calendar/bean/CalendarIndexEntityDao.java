/*
 * greenDAO mapping between CalendarIndexEntity and the IndexTable table, which has three text
 * columns and no primary key. The fields date, jx and gz sit at cursor offsets 0 to 2 and bind
 * indexes 1 to 3, and Properties, both bindValues overloads and both readEntity methods must keep
 * that order. The date field is stored in a column named _Date; the other columns match their
 * field names.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalendarIndexEntityDao extends AbstractDao<CalendarIndexEntity, Void> {

    public static final String TABLENAME = "IndexTable";

    /**
     * Properties of entity CalendarIndexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name _Date differs from the field name date, so queries through
         * Properties.Date use _Date.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "_Date");
        public final static Property Jx = new Property(1, String.class, "jx", false, "jx");
        public final static Property Gz = new Property(2, String.class, "gz", false, "gz");
    }


    public CalendarIndexEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarIndexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarIndexEntity entity) {
        // Clearing first means each null field is simply not bound and stays NULL.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(2, jx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(3, gz);
        }
    }

    /**
     * Platform SQLiteStatement overload that binds the same three columns in the same order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarIndexEntity entity) {
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
 
        String jx = entity.getJx();
        if (jx != null) {
            stmt.bindString(2, jx);
        }
 
        String gz = entity.getGz();
        if (gz != null) {
            stmt.bindString(3, gz);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarIndexEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, _Date, jx and gz come from columns 0, 1 and 2; NULL becomes null.
        CalendarIndexEntity entity = new CalendarIndexEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jx
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // gz
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarIndexEntity entity, int offset) {
        // Overwrites all three fields, so a reused entity keeps no value from an earlier row.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarIndexEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarIndexEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarIndexEntity entity) {
        // Always false, so no entity is treated as having a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
