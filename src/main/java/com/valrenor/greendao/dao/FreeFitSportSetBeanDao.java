/*
 * Maps FreeFitSportSetBean entities, which hold five boolean flags, an int progress value and an
 * id, to the FREE_FIT_SPORT_SET_BEAN table and back for greenDAO's AbstractDao. Properties, the
 * CREATE TABLE list, the bind indices and the cursor offsets share one column order, with ordinal
 * n bound as parameter n+1 and read from offset+n. bindValues writes booleans as 1 or 0,
 * readEntity reads any nonzero value as true, and updateKeyAfterInsert copies SQLite's assigned id
 * back into the entity.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitSportSetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
*  DAO for table "FREE_FIT_SPORT_SET_BEAN".
*/
public class FreeFitSportSetBeanDao extends AbstractDao<FreeFitSportSetBean, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it literally in quotes.
     */
    public static final String TABLENAME = "FREE_FIT_SPORT_SET_BEAN";

    /**
     * Properties of entity FreeFitSportSetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id, ordinal 0, is the only key and maps to _id; the remaining six properties are all
         * primitives.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsSelectAutoPause = new Property(1, boolean.class, "isSelectAutoPause", false, "IS_SELECT_AUTO_PAUSE");
        public final static Property IsSelectVoicePlayback = new Property(2, boolean.class, "isSelectVoicePlayback", false, "IS_SELECT_VOICE_PLAYBACK");
        public final static Property IsSelectScreenAlwaysOn = new Property(3, boolean.class, "isSelectScreenAlwaysOn", false, "IS_SELECT_SCREEN_ALWAYS_ON");
        public final static Property IsSelectHighestHeartRateReminder = new Property(4, boolean.class, "isSelectHighestHeartRateReminder", false, "IS_SELECT_HIGHEST_HEART_RATE_REMINDER");
        /**
         * Progress is the only non-boolean value column; it is stored and read as a plain int with
         * no range check here.
         */
        public final static Property Progress = new Property(5, int.class, "progress", false, "PROGRESS");
        public final static Property IsUploaded = new Property(6, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitSportSetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FreeFitSportSetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL, matching the primitive fields that readEntity reads
        // without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_SPORT_SET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_SELECT_AUTO_PAUSE\" INTEGER NOT NULL ," + // 1: isSelectAutoPause
                "\"IS_SELECT_VOICE_PLAYBACK\" INTEGER NOT NULL ," + // 2: isSelectVoicePlayback
                "\"IS_SELECT_SCREEN_ALWAYS_ON\" INTEGER NOT NULL ," + // 3: isSelectScreenAlwaysOn
                "\"IS_SELECT_HIGHEST_HEART_RATE_REMINDER\" INTEGER NOT NULL ," + // 4: isSelectHighestHeartRateReminder
                "\"PROGRESS\" INTEGER NOT NULL ," + // 5: progress
                "\"IS_UPLOADED\" INTEGER NOT NULL );"); // 6: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op; without it the call fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_SPORT_SET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitSportSetBean entity) {
        // Clearing drops bindings left from a previous entity on the reused statement; only id can
        // be skipped, leaving it NULL so SQLite assigns one on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Flags go in as 1 or 0 at parameter ordinal + 1; for example isSelectAutoPause, ordinal
        // 1, binds to parameter 2.
        stmt.bindLong(2, entity.getIsSelectAutoPause() ? 1l: 0l);
        stmt.bindLong(3, entity.getIsSelectVoicePlayback() ? 1l: 0l);
        stmt.bindLong(4, entity.getIsSelectScreenAlwaysOn() ? 1l: 0l);
        stmt.bindLong(5, entity.getIsSelectHighestHeartRateReminder() ? 1l: 0l);
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getIsUploaded() ? 1l: 0l);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitSportSetBean entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsSelectAutoPause() ? 1l: 0l);
        stmt.bindLong(3, entity.getIsSelectVoicePlayback() ? 1l: 0l);
        stmt.bindLong(4, entity.getIsSelectScreenAlwaysOn() ? 1l: 0l);
        stmt.bindLong(5, entity.getIsSelectHighestHeartRateReminder() ? 1l: 0l);
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getIsUploaded() ? 1l: 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FreeFitSportSetBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; with offset 0, progress
        // comes from column 5, and any nonzero flag value reads as true.
        FreeFitSportSetBean entity = new FreeFitSportSetBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isSelectAutoPause
            cursor.getShort(offset + 2) != 0, // isSelectVoicePlayback
            cursor.getShort(offset + 3) != 0, // isSelectScreenAlwaysOn
            cursor.getShort(offset + 4) != 0, // isSelectHighestHeartRateReminder
            cursor.getInt(offset + 5), // progress
            cursor.getShort(offset + 6) != 0 // isUploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FreeFitSportSetBean entity, int offset) {
        // Refreshes an existing entity in place with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsSelectAutoPause(cursor.getShort(offset + 1) != 0);
        entity.setIsSelectVoicePlayback(cursor.getShort(offset + 2) != 0);
        entity.setIsSelectScreenAlwaysOn(cursor.getShort(offset + 3) != 0);
        entity.setIsSelectHighestHeartRateReminder(cursor.getShort(offset + 4) != 0);
        entity.setProgress(cursor.getInt(offset + 5));
        entity.setIsUploaded(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FreeFitSportSetBean entity, long rowId) {
        // Stores the row id of the insert in the entity so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FreeFitSportSetBean entity) {
        // Null for a null entity or for one never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitSportSetBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update and refresh these entities in place.
        return true;
    }
    
}
