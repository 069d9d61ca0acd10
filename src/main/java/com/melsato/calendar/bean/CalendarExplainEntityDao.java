/*
 * greenDAO mapping between CalendarExplainEntity and the explain table, which has two text columns
 * and no primary key. ancient sits at cursor offset 0 and bind index 1, and prose at offset 1 and
 * bind index 2; Properties, bindValues and readEntity all depend on that order. The key hooks
 * return null or false because the key type is Void.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalendarExplainEntityDao extends AbstractDao<CalendarExplainEntity, Void> {

    public static final String TABLENAME = "explain";

    /**
     * Properties of entity CalendarExplainEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Ancient = new Property(0, String.class, "ancient", false, "ancient");
        public final static Property Prose = new Property(1, String.class, "prose", false, "prose");
    }


    public CalendarExplainEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarExplainEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, CalendarExplainEntity entity) {
        // Clearing first means a null ancient or prose stays NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        String ancient = entity.getAncient();
        if (ancient != null) {
            stmt.bindString(1, ancient);
        }
 
        String prose = entity.getProse();
        if (prose != null) {
            stmt.bindString(2, prose);
        }
    }

    /**
     * Same two binds for the platform SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CalendarExplainEntity entity) {
        stmt.clearBindings();
 
        String ancient = entity.getAncient();
        if (ancient != null) {
            stmt.bindString(1, ancient);
        }
 
        String prose = entity.getProse();
        if (prose != null) {
            stmt.bindString(2, prose);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CalendarExplainEntity readEntity(Cursor cursor, int offset) {
        // Reads offset and offset+1; with offset 0, a row (NULL, 'x') gives ancient null and prose
        // 'x'.
        CalendarExplainEntity entity = new CalendarExplainEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ancient
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // prose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarExplainEntity entity, int offset) {
        // Overwrites both fields in place, turning NULL columns into null.
        entity.setAncient(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(CalendarExplainEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CalendarExplainEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalendarExplainEntity entity) {
        // False for every entity, matching getKey's null.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
