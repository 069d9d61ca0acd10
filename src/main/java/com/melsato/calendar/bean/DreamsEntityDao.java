/*
 * Maps DreamsEntity objects to the "dreams" table for greenDAO. On writes it copies id, type,
 * question and answer into statement parameters 1 to 4; on reads it takes them back from four
 * consecutive cursor columns. The entity's id field is stored in the "_id" column and its type
 * field in "type_id", so raw SQL must use those column names. Although one field is called id, it
 * is not declared a primary key, so the key methods return null or false.
 */
package com.melsato.calendar.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "dreams".
 */
public class DreamsEntityDao extends AbstractDao<DreamsEntity, Void> {

    public static final String TABLENAME = "dreams";

    /**
     * Properties of entity DreamsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, false, is the primary-key flag; the last argument is the SQL column
         * name, which differs from the field name for Id and Type.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type_id");
        public final static Property Question = new Property(2, String.class, "question", false, "question");
        public final static Property Answer = new Property(3, String.class, "answer", false, "answer");
    }


    public DreamsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DreamsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DreamsEntity entity) {
        // Clearing first keeps a null field from inheriting the value bound for the previous
        // entity when greenDAO reuses this statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, DreamsEntity entity) {
        // Same mapping for a raw Android statement; keep its indices in step with the overload
        // above.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(3, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public DreamsEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, column 1 (type_id) becomes type,
        // which DreamsEntity later parses as a number.
        DreamsEntity entity = new DreamsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // question
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // answer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DreamsEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(DreamsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DreamsEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DreamsEntity entity) {
        // False for every entity, in line with getKey and readKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
