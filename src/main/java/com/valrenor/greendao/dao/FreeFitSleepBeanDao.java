package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitSleepBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_SLEEP_BEAN".
 */
public class FreeFitSleepBeanDao extends AbstractDao<FreeFitSleepBean, Long> {

    public static final String TABLENAME = "FREE_FIT_SLEEP_BEAN";

    /**
     * Properties of entity FreeFitSleepBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SleepTime = new Property(1, int.class, "sleepTime", false, "SLEEP_TIME");
        public final static Property SleepType = new Property(2, int.class, "sleepType", false, "SLEEP_TYPE");
        public final static Property StartTimeMillis = new Property(3, Long.class, "startTimeMillis", false, "START_TIME_MILLIS");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property TimeStr = new Property(6, String.class, "timeStr", false, "TIME_STR");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(8, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitSleepBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitSleepBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_SLEEP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SLEEP_TIME\" INTEGER NOT NULL ," + // 1: sleepTime
                "\"SLEEP_TYPE\" INTEGER NOT NULL ," + // 2: sleepType
                "\"START_TIME_MILLIS\" INTEGER UNIQUE ," + // 3: startTimeMillis
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"TIME_STR\" TEXT ," + // 6: timeStr
                "\"ADDRESS\" TEXT ," + // 7: address
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 8: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_SLEEP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitSleepBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSleepTime());
        stmt.bindLong(3, entity.getSleepType());
        Long v4 = entity.getStartTimeMillis();
        if (v4 != null) {
            stmt.bindLong(4, v4);
        }
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getYear());
        String v7 = entity.getTimeStr();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        String v8 = entity.getAddress();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        stmt.bindLong(9, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitSleepBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSleepTime());
        stmt.bindLong(3, entity.getSleepType());
        Long v4 = entity.getStartTimeMillis();
        if (v4 != null) {
            stmt.bindLong(4, v4);
        }
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getYear());
        String v7 = entity.getTimeStr();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        String v8 = entity.getAddress();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        stmt.bindLong(9, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitSleepBean readEntity(Cursor cursor, int offset) {
        FreeFitSleepBean entity = new FreeFitSleepBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // sleepTime,
                cursor.getInt(offset + 2), // sleepType,
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // startTimeMillis,
                cursor.getInt(offset + 4), // month,
                cursor.getInt(offset + 5), // year,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeStr,
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address,
                cursor.getShort(offset + 8) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitSleepBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSleepTime(cursor.getInt(offset + 1));
        entity.setSleepType(cursor.getInt(offset + 2));
        entity.setStartTimeMillis(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setTimeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsUploaded(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitSleepBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitSleepBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitSleepBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
