package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_HEART_BLOOD_OXYGEN".
 */
public class FreeFitHeartBloodOxygenDao extends AbstractDao<FreeFitHeartBloodOxygen, Long> {

    public static final String TABLENAME = "FREE_FIT_HEART_BLOOD_OXYGEN";

    /**
     * Properties of entity FreeFitHeartBloodOxygen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HeartRate = new Property(1, int.class, "heartRate", false, "HEART_RATE");
        public final static Property HighBloodPressure = new Property(2, int.class, "highBloodPressure", false, "HIGH_BLOOD_PRESSURE");
        public final static Property LowBloodPressure = new Property(3, int.class, "lowBloodPressure", false, "LOW_BLOOD_PRESSURE");
        public final static Property BloodOxygen = new Property(4, int.class, "bloodOxygen", false, "BLOOD_OXYGEN");
        public final static Property TimeInMillis = new Property(5, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(7, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitHeartBloodOxygenDao(DaoConfig config) {
        super(config);
    }

    public FreeFitHeartBloodOxygenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_HEART_BLOOD_OXYGEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 1: heartRate
                "\"HIGH_BLOOD_PRESSURE\" INTEGER NOT NULL ," + // 2: highBloodPressure
                "\"LOW_BLOOD_PRESSURE\" INTEGER NOT NULL ," + // 3: lowBloodPressure
                "\"BLOOD_OXYGEN\" INTEGER NOT NULL ," + // 4: bloodOxygen
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 5: timeInMillis
                "\"ADDRESS\" TEXT ," + // 6: address
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 7: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_HEART_BLOOD_OXYGEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitHeartBloodOxygen entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getHeartRate());
        stmt.bindLong(3, entity.getHighBloodPressure());
        stmt.bindLong(4, entity.getLowBloodPressure());
        stmt.bindLong(5, entity.getBloodOxygen());
        stmt.bindLong(6, entity.getTimeInMillis());
        String v7 = entity.getAddress();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        stmt.bindLong(8, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitHeartBloodOxygen entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getHeartRate());
        stmt.bindLong(3, entity.getHighBloodPressure());
        stmt.bindLong(4, entity.getLowBloodPressure());
        stmt.bindLong(5, entity.getBloodOxygen());
        stmt.bindLong(6, entity.getTimeInMillis());
        String v7 = entity.getAddress();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        stmt.bindLong(8, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitHeartBloodOxygen readEntity(Cursor cursor, int offset) {
        FreeFitHeartBloodOxygen entity = new FreeFitHeartBloodOxygen(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // heartRate,
                cursor.getInt(offset + 2), // highBloodPressure,
                cursor.getInt(offset + 3), // lowBloodPressure,
                cursor.getInt(offset + 4), // bloodOxygen,
                cursor.getLong(offset + 5), // timeInMillis,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address,
                cursor.getShort(offset + 7) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitHeartBloodOxygen entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeartRate(cursor.getInt(offset + 1));
        entity.setHighBloodPressure(cursor.getInt(offset + 2));
        entity.setLowBloodPressure(cursor.getInt(offset + 3));
        entity.setBloodOxygen(cursor.getInt(offset + 4));
        entity.setTimeInMillis(cursor.getLong(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsUploaded(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitHeartBloodOxygen entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitHeartBloodOxygen entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitHeartBloodOxygen entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
