/*
 * Maps AiRecordBean objects to rows of the AI_RECORD_BEAN SQLite table for greenDAO, whose
 * AbstractDao calls these methods to fill statements and to rebuild objects from query results.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into a prepared statement, and the readEntity and readKey methods turn a cursor row back
 * into an object. One column order links all of them: property ordinal n is SQL bind index n+1 and
 * cursor column offset+n. So the Properties list, the CREATE TABLE text, both binders and both
 * readers must change together.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.module.ifly.bean.AiRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type is the autoincremented _id column; a null key means the entity has no row id
 * assigned yet.
 */
public class AiRecordBeanDao extends AbstractDao<AiRecordBean, Long> {

    public static final String TABLENAME = "AI_RECORD_BEAN";

    /**
     * Properties of entity AiRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the true flag marks. It is separate from the id
         * property at ordinal 1, which is an ordinary int column named ID.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property TranslateContent = new Property(3, String.class, "translateContent", false, "TRANSLATE_CONTENT");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, as bindValues writes and readEntity
         * reads them.
         */
        public final static Property IsPlaying = new Property(4, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property LanguageCode = new Property(5, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Vcn = new Property(6, String.class, "vcn", false, "VCN");
        public final static Property MessageId = new Property(7, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property IsEndSpeech = new Property(8, boolean.class, "isEndSpeech", false, "IS_END_SPEECH");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property FileName = new Property(10, String.class, "fileName", false, "FILE_NAME");
    }


    public AiRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public AiRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement too, so a repeated call with ifNotExists
        // skips both the table and the index instead of failing on the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields (id, isPlaying, isEndSpeech, type) get NOT NULL columns, and the String
        // fields take NULL. The following unique index on (FILE_NAME, ID) rejects a second row
        // with the same pair. For example, a plain insert of fileName "a" with id 3 twice throws a
        // constraint exception on the second insert. SQLite treats NULLs as distinct in a unique
        // index, so rows whose fileName is null never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CONTENT\" TEXT," + // 2: content
                "\"TRANSLATE_CONTENT\" TEXT," + // 3: translateContent
                "\"IS_PLAYING\" INTEGER NOT NULL ," + // 4: isPlaying
                "\"LANGUAGE_CODE\" TEXT," + // 5: languageCode
                "\"VCN\" TEXT," + // 6: vcn
                "\"MESSAGE_ID\" TEXT," + // 7: messageId
                "\"IS_END_SPEECH\" INTEGER NOT NULL ," + // 8: isEndSpeech
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"FILE_NAME\" TEXT);"); // 10: fileName
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AI_RECORD_BEAN_FILE_NAME_ID" +
                " ON \"AI_RECORD_BEAN\"" +
                " (\"FILE_NAME\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiRecordBean entity) {
        // Clearing first resets every parameter to NULL. A null field that is skipped below is
        // then written as NULL, not as the previous entity's value left on this reused statement.
        stmt.clearBindings();

        // Leaving parameter 1 unbound for a null _id lets SQLite assign the next autoincrement key
        // on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The bind index is the property ordinal plus one: id has ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String translateContent = entity.getTranslateContent();
        if (translateContent != null) {
            stmt.bindString(4, translateContent);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsPlaying() ? 1L: 0L);

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(6, languageCode);
        }

        String vcn = entity.getVcn();
        if (vcn != null) {
            stmt.bindString(7, vcn);
        }

        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(8, messageId);
        }
        stmt.bindLong(9, entity.getIsEndSpeech() ? 1L: 0L);
        stmt.bindLong(10, entity.getType());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for Android's SQLiteStatement. Both must use
     * identical indexes, or the two statement types would write fields into different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiRecordBean entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String translateContent = entity.getTranslateContent();
        if (translateContent != null) {
            stmt.bindString(4, translateContent);
        }
        stmt.bindLong(5, entity.getIsPlaying() ? 1L: 0L);

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(6, languageCode);
        }

        String vcn = entity.getVcn();
        if (vcn != null) {
            stmt.bindString(7, vcn);
        }

        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(8, messageId);
        }
        stmt.bindLong(9, entity.getIsEndSpeech() ? 1L: 0L);
        stmt.bindLong(10, entity.getType());

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(11, fileName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is always the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AiRecordBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order, so column offset+n feeds the n-th argument.
        // A NULL text or key column becomes null, while NOT NULL primitive columns are read
        // directly. Any nonzero flag value reads as true.
        AiRecordBean entity = new AiRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // translateContent
            cursor.getShort(offset + 4) != 0, // isPlaying
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // languageCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vcn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // messageId
            cursor.getShort(offset + 8) != 0, // isEndSpeech
            cursor.getInt(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // fileName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AiRecordBean entity, int offset) {
        // Overwrites every field of an existing object in place, for callers that already hold the
        // instance.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslateContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsPlaying(cursor.getShort(offset + 4) != 0);
        entity.setLanguageCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVcn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsEndSpeech(cursor.getShort(offset + 8) != 0);
        entity.setType(cursor.getInt(offset + 9));
        entity.setFileName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AiRecordBean entity, long rowId) {
        // Writing the generated rowid back makes hasKey true, so later updates or deletes of this
        // object target the same row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AiRecordBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AiRecordBean entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to set fields on existing instances, which the in-place readEntity
        // and updateKeyAfterInsert depend on.
        return true;
    }
    
}
