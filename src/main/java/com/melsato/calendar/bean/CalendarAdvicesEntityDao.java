/*
 * greenDAO mapping between CalendarAdvicesEntity and the advices table, which has five text
 * columns and no primary key. Each property's ordinal is its zero-based cursor offset, and ordinal
 * plus one is its bind index, so Properties, bindValues and readEntity must keep the same column
 * order. Because the key type is Void, every key hook returns null or false, reporting that
 * entities have no key.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalendarAdvicesEntityDao extends AbstractDao<CalendarAdvicesEntity, Void> {

    public static final String TABLENAME = "advices";

    /**
     * Properties of entity CalendarAdvicesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * this column is spelled Code, while the others match their field names.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "Code");
        public final static Property DayGz = new Property(1, String.class, "dayGz", false, "dayGz");
        public final static Property Fetus = new Property(2, String.class, "fetus", false, "fetus");
        public final static Property Favonian = new Property(3, String.class, "favonian", false, "favonian");
        public final static Property Terrible = new Property(4, String.class, "terrible", false, "terrible");
    }


    public CalendarAdvicesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarAdvicesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarAdvicesEntity entity) {
        // Clearing first stops a value bound for a previous entity from staying in place when this
        // entity's field is null; a skipped bind leaves that parameter NULL.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String dayGz = entity.getDayGz();
        if (dayGz != null) {
            stmt.bindString(2, dayGz);
        }
 
        String fetus = entity.getFetus();
        if (fetus != null) {
            stmt.bindString(3, fetus);
        }
 
        String favonian = entity.getFavonian();
        if (favonian != null) {
            stmt.bindString(4, favonian);
        }
 
        String terrible = entity.getTerrible();
        if (terrible != null) {
            stmt.bindString(5, terrible);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarAdvicesEntity entity) {
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String dayGz = entity.getDayGz();
        if (dayGz != null) {
            stmt.bindString(2, dayGz);
        }
 
        String fetus = entity.getFetus();
        if (fetus != null) {
            stmt.bindString(3, fetus);
        }
 
        String favonian = entity.getFavonian();
        if (favonian != null) {
            stmt.bindString(4, favonian);
        }
 
        String terrible = entity.getTerrible();
        if (terrible != null) {
            stmt.bindString(5, terrible);
        }
    }

    /**
     * There is no key column, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarAdvicesEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+4, so with offset 0 column 2 becomes fetus; a NULL
        // column becomes null, not an empty string.
        CalendarAdvicesEntity entity = new CalendarAdvicesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dayGz
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fetus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // favonian
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // terrible
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarAdvicesEntity entity, int offset) {
        // Overwrites all five fields of an existing entity, NULL columns included, so no earlier
        // value survives.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDayGz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFetus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFavonian(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTerrible(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarAdvicesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarAdvicesEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarAdvicesEntity entity) {
        // Always false, matching the Void key and getKey's null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
