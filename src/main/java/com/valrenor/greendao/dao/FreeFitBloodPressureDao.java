package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitBloodPressure;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_BLOOD_PRESSURE".
 */
public class FreeFitBloodPressureDao extends AbstractDao<FreeFitBloodPressure, Long> {

    public static final String TABLENAME = "FREE_FIT_BLOOD_PRESSURE";

    /**
     * Properties of entity FreeFitBloodPressure.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SystolicPressure = new Property(1, int.class, "systolicPressure", false, "SYSTOLIC_PRESSURE");
        public final static Property DiastolicPressure = new Property(2, int.class, "diastolicPressure", false, "DIASTOLIC_PRESSURE");
        public final static Property Month = new Property(3, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(4, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(5, int.class, "hour", false, "HOUR");
        public final static Property Year = new Property(6, int.class, "year", false, "YEAR");
        public final static Property TimeStr = new Property(7, String.class, "timeStr", false, "TIME_STR");
        public final static Property StartTimeInMillis = new Property(8, Long.class, "startTimeInMillis", false, "START_TIME_IN_MILLIS");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(10, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitBloodPressureDao(DaoConfig config) {
        super(config);
    }

    public FreeFitBloodPressureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_BLOOD_PRESSURE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SYSTOLIC_PRESSURE\" INTEGER NOT NULL ," + // 1: systolicPressure
                "\"DIASTOLIC_PRESSURE\" INTEGER NOT NULL ," + // 2: diastolicPressure
                "\"MONTH\" INTEGER NOT NULL ," + // 3: month
                "\"DAY\" INTEGER NOT NULL ," + // 4: day
                "\"HOUR\" INTEGER NOT NULL ," + // 5: hour
                "\"YEAR\" INTEGER NOT NULL ," + // 6: year
                "\"TIME_STR\" TEXT ," + // 7: timeStr
                "\"START_TIME_IN_MILLIS\" INTEGER UNIQUE ," + // 8: startTimeInMillis
                "\"ADDRESS\" TEXT ," + // 9: address
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 10: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_BLOOD_PRESSURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitBloodPressure entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSystolicPressure());
        stmt.bindLong(3, entity.getDiastolicPressure());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getYear());
        String v8 = entity.getTimeStr();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        Long v9 = entity.getStartTimeInMillis();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        String v10 = entity.getAddress();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        stmt.bindLong(11, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitBloodPressure entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSystolicPressure());
        stmt.bindLong(3, entity.getDiastolicPressure());
        stmt.bindLong(4, entity.getMonth());
        stmt.bindLong(5, entity.getDay());
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getYear());
        String v8 = entity.getTimeStr();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        Long v9 = entity.getStartTimeInMillis();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        String v10 = entity.getAddress();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        stmt.bindLong(11, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitBloodPressure readEntity(Cursor cursor, int offset) {
        FreeFitBloodPressure entity = new FreeFitBloodPressure(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // systolicPressure,
                cursor.getInt(offset + 2), // diastolicPressure,
                cursor.getInt(offset + 3), // month,
                cursor.getInt(offset + 4), // day,
                cursor.getInt(offset + 5), // hour,
                cursor.getInt(offset + 6), // year,
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timeStr,
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // startTimeInMillis,
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address,
                cursor.getShort(offset + 10) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitBloodPressure entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSystolicPressure(cursor.getInt(offset + 1));
        entity.setDiastolicPressure(cursor.getInt(offset + 2));
        entity.setMonth(cursor.getInt(offset + 3));
        entity.setDay(cursor.getInt(offset + 4));
        entity.setHour(cursor.getInt(offset + 5));
        entity.setYear(cursor.getInt(offset + 6));
        entity.setTimeStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartTimeInMillis(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsUploaded(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitBloodPressure entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitBloodPressure entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitBloodPressure entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
