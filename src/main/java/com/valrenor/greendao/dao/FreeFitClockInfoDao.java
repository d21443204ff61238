package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitClockInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_CLOCK_INFO".
 */
public class FreeFitClockInfoDao extends AbstractDao<FreeFitClockInfo, Long> {

    public static final String TABLENAME = "FREE_FIT_CLOCK_INFO";

    /**
     * Properties of entity FreeFitClockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Control = new Property(1, int.class, "control", false, "CONTROL");
        public final static Property Hour = new Property(2, String.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, String.class, "minute", false, "MINUTE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Repeat = new Property(5, String.class, "repeat", false, "REPEAT");
        public final static Property RepeatCode = new Property(6, int.class, "repeatCode", false, "REPEAT_CODE");
        public final static Property AlarmName = new Property(7, String.class, "alarmName", false, "ALARM_NAME");
        public final static Property IsUploaded = new Property(8, Boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitClockInfoDao(DaoConfig config) {
        super(config);
    }

    public FreeFitClockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_CLOCK_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTROL\" INTEGER NOT NULL ," + // 1: control
                "\"HOUR\" TEXT ," + // 2: hour
                "\"MINUTE\" TEXT ," + // 3: minute
                "\"TIME\" TEXT ," + // 4: time
                "\"REPEAT\" TEXT ," + // 5: repeat
                "\"REPEAT_CODE\" INTEGER NOT NULL ," + // 6: repeatCode
                "\"ALARM_NAME\" TEXT ," + // 7: alarmName
                "\"IS_UPLOADED\" INTEGER);"); // 8: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_CLOCK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitClockInfo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getControl());
        String v3 = entity.getHour();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getMinute();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        String v5 = entity.getTime();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getRepeat();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getRepeatCode());
        String v8 = entity.getAlarmName();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        Boolean v9 = entity.getIsUploaded();
        if (v9 != null) {
            stmt.bindLong(9, v9 ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitClockInfo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getControl());
        String v3 = entity.getHour();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getMinute();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        String v5 = entity.getTime();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getRepeat();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getRepeatCode());
        String v8 = entity.getAlarmName();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        Boolean v9 = entity.getIsUploaded();
        if (v9 != null) {
            stmt.bindLong(9, v9 ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitClockInfo readEntity(Cursor cursor, int offset) {
        FreeFitClockInfo entity = new FreeFitClockInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // control,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hour,
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // minute,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // repeat,
                cursor.getInt(offset + 6), // repeatCode,
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alarmName,
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitClockInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setControl(cursor.getInt(offset + 1));
        entity.setHour(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMinute(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRepeat(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRepeatCode(cursor.getInt(offset + 6));
        entity.setAlarmName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsUploaded(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitClockInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitClockInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitClockInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
