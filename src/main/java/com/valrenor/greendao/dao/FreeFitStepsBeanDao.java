package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitStepsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_STEPS_BEAN".
 */
public class FreeFitStepsBeanDao extends AbstractDao<FreeFitStepsBean, Long> {

    public static final String TABLENAME = "FREE_FIT_STEPS_BEAN";

    /**
     * Properties of entity FreeFitStepsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Steps = new Property(1, int.class, "steps", false, "STEPS");
        public final static Property Calorie = new Property(2, int.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property TimeInMillis = new Property(6, Long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property Month = new Property(7, int.class, "month", false, "MONTH");
        public final static Property Year = new Property(8, int.class, "year", false, "YEAR");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(10, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }


    public FreeFitStepsBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitStepsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_STEPS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STEPS\" INTEGER NOT NULL ," + // 1: steps
                "\"CALORIE\" INTEGER NOT NULL ," + // 2: calorie
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"TIME\" TEXT ," + // 5: time
                "\"TIME_IN_MILLIS\" INTEGER ," + // 6: timeInMillis
                "\"MONTH\" INTEGER NOT NULL ," + // 7: month
                "\"YEAR\" INTEGER NOT NULL ," + // 8: year
                "\"ADDRESS\" TEXT ," + // 9: address
                "\"IS_UPLOADED\" INTEGER NOT NULL);"); // 10: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_STEPS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitStepsBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSteps());
        stmt.bindLong(3, entity.getCalorie());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getType());
        String v6 = entity.getTime();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        Long v7 = entity.getTimeInMillis();
        if (v7 != null) {
            stmt.bindLong(7, v7);
        }
        stmt.bindLong(8, entity.getMonth());
        stmt.bindLong(9, entity.getYear());
        String v10 = entity.getAddress();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        stmt.bindLong(11, entity.getIsUploaded() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitStepsBean entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSteps());
        stmt.bindLong(3, entity.getCalorie());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getType());
        String v6 = entity.getTime();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        Long v7 = entity.getTimeInMillis();
        if (v7 != null) {
            stmt.bindLong(7, v7);
        }
        stmt.bindLong(8, entity.getMonth());
        stmt.bindLong(9, entity.getYear());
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
    public FreeFitStepsBean readEntity(Cursor cursor, int offset) {
        FreeFitStepsBean entity = new FreeFitStepsBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id,
                cursor.getInt(offset + 1), // steps,
                cursor.getInt(offset + 2), // calorie,
                cursor.getInt(offset + 3), // distance,
                cursor.getInt(offset + 4), // type,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time,
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timeInMillis,
                cursor.getInt(offset + 7), // month,
                cursor.getInt(offset + 8), // year,
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address,
                cursor.getShort(offset + 10) != 0 // isUploaded
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FreeFitStepsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSteps(cursor.getInt(offset + 1));
        entity.setCalorie(cursor.getInt(offset + 2));
        entity.setDistance(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeInMillis(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMonth(cursor.getInt(offset + 7));
        entity.setYear(cursor.getInt(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsUploaded(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FreeFitStepsBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FreeFitStepsBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitStepsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
