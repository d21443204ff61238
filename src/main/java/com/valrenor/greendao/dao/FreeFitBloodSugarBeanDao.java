package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_BLOOD_SUGAR_BEAN".
 */
public class FreeFitBloodSugarBeanDao extends AbstractDao<FreeFitBloodSugarBean, Long> {

    public static final String TABLENAME = "FREE_FIT_BLOOD_SUGAR_BEAN";

    /**
     * Properties of entity FreeFitBloodSugarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BloodSugar = new Property(1, int.class, "bloodSugar", false, "BLOOD_SUGAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(4, int.class, "hour", false, "HOUR");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property TimeStr = new Property(6, String.class, "timeStr", false, "TIME_STR");
        public final static Property StartTimeInMillis = new Property(7, Long.class, "startTimeInMillis", false, "START_TIME_IN_MILLIS");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(9, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitBloodSugarBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitBloodSugarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_BLOOD_SUGAR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BLOOD_SUGAR\" INTEGER NOT NULL ," + // 1: bloodSugar
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"HOUR\" INTEGER NOT NULL ," + // 4: hour
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"TIME_STR\" TEXT ," + // 6: timeStr
                "\"START_TIME_IN_MILLIS\" INTEGER UNIQUE ," + // 7: startTimeInMillis
                "\"ADDRESS\" TEXT ," + // 8: address
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 9: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_BLOOD_SUGAR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitBloodSugarBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getBloodSugar());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getHour());
        stmt.bindLong(6, entity.getYear());
        String v7 = entity.getTimeStr();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Long v8 = entity.getStartTimeInMillis();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        String v9 = entity.getAddress();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        stmt.bindLong(10, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitBloodSugarBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getBloodSugar());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindLong(5, entity.getHour());
        stmt.bindLong(6, entity.getYear());
        String v7 = entity.getTimeStr();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Long v8 = entity.getStartTimeInMillis();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        String v9 = entity.getAddress();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        stmt.bindLong(10, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FreeFitBloodSugarBean readEntity(Cursor cursor, int offset) {
        FreeFitBloodSugarBean entity = new FreeFitBloodSugarBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // bloodSugar,
                cursor.getInt(offset + 2), // month,
                cursor.getInt(offset + 3), // day,
                cursor.getInt(offset + 4), // hour,
                cursor.getInt(offset + 5), // year,
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeStr,
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startTimeInMillis,
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address,
                cursor.getShort(offset + 9) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitBloodSugarBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBloodSugar(cursor.getInt(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setHour(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setTimeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTimeInMillis(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsUploaded(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitBloodSugarBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitBloodSugarBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitBloodSugarBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
