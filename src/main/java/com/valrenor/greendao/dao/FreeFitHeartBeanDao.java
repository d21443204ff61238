/*
 * Maps FreeFitHeartBean objects to rows of FREE_FIT_HEART_BEAN through greenDAO's AbstractDao,
 * using one layout: Property ordinal n is column n in createTable, statement parameter n+1 in
 * bindValues and cursor index offset+n in readEntity. When saving, data goes from the bean through
 * bindValues into a statement; when loading, it goes from a cursor through readEntity into a bean.
 * After an insert, updateKeyAfterInsert writes the SQLite row id back. The timeStr and timeMillis
 * columns carry UNIQUE constraints, so an insert can fail on a duplicate time value, and
 * isUploaded is stored as an integer 0 or 1.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitHeartBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FREE_FIT_HEART_BEAN".
 */
public class FreeFitHeartBeanDao extends AbstractDao<FreeFitHeartBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FREE_FIT_HEART_BEAN";

    /**
     * Properties of entity FreeFitHeartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is ordinal 0 and the only primary key; the nine int fields and the boolean that
         * follow use primitive types, so none of them can hold null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Heart = new Property(1, int.class, "heart", false, "HEART");
        public final static Property HeartType = new Property(2, int.class, "heartType", false, "HEART_TYPE");
        public final static Property MaxHeartRate = new Property(3, int.class, "maxHeartRate", false, "MAX_HEART_RATE");
        public final static Property MinHeartRate = new Property(4, int.class, "minHeartRate", false, "MIN_HEART_RATE");
        public final static Property AvgHeartRate = new Property(5, int.class, "avgHeartRate", false, "AVG_HEART_RATE");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(8, int.class, "hour", false, "HOUR");
        public final static Property Year = new Property(9, int.class, "year", false, "YEAR");
        public final static Property TimeStr = new Property(10, String.class, "timeStr", false, "TIME_STR");
        /**
         * TimeMillis is a boxed Long, unlike the primitive ints, so it can be null and is bound
         * only when present.
         */
        public final static Property TimeMillis = new Property(11, Long.class, "timeMillis", false, "TIME_MILLIS");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public final static Property IsUploaded = new Property(13, boolean.class, "isUploaded", false, "IS_UPLOADED");
        public final static Property DateStr = new Property(14, String.class, "dateStr", false, "DATE_STR");
    }


    public FreeFitHeartBeanDao(DaoConfig config) {
        super(config);
    }

    public FreeFitHeartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME_STR and TIME_MILLIS are UNIQUE, so a second row with the same timeStr or timeMillis
        // makes the insert fail with a constraint error; SQLite still allows several rows where
        // either column is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_HEART_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HEART\" INTEGER NOT NULL ," + // 1: heart
                "\"HEART_TYPE\" INTEGER NOT NULL ," + // 2: heartType
                "\"MAX_HEART_RATE\" INTEGER NOT NULL ," + // 3: maxHeartRate
                "\"MIN_HEART_RATE\" INTEGER NOT NULL ," + // 4: minHeartRate
                "\"AVG_HEART_RATE\" INTEGER NOT NULL ," + // 5: avgHeartRate
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"HOUR\" INTEGER NOT NULL ," + // 8: hour
                "\"YEAR\" INTEGER NOT NULL ," + // 9: year
                "\"TIME_STR\" TEXT UNIQUE ," + // 10: timeStr
                "\"TIME_MILLIS\" INTEGER UNIQUE ," + // 11: timeMillis
                "\"ADDRESS\" TEXT," + // 12: address
                "\"IS_UPLOADED\" INTEGER NOT NULL ," + // 13: isUploaded
                "\"DATE_STR\" TEXT);"); // 14: dateStr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false the DROP fails with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_HEART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitHeartBean entity) {
        // The statement is reused, so clearing it first makes skipped parameters NULL instead of
        // keeping the last entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a null check at ordinal plus one; for example, heart
        // (ordinal 1) binds at parameter 2 and year (ordinal 9) at parameter 10.
        stmt.bindLong(2, entity.getHeart());
        stmt.bindLong(3, entity.getHeartType());
        stmt.bindLong(4, entity.getMaxHeartRate());
        stmt.bindLong(5, entity.getMinHeartRate());
        stmt.bindLong(6, entity.getAvgHeartRate());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getHour());
        stmt.bindLong(10, entity.getYear());

        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(11, timeStr);
        }

        // A null timeMillis leaves parameter 12 as NULL, which the UNIQUE constraint does not
        // count as a duplicate.
        Long timeMillis = entity.getTimeMillis();
        if (timeMillis != null) {
            stmt.bindLong(12, timeMillis);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in this NOT NULL
        // column.
        stmt.bindLong(14, entity.getIsUploaded() ? 1L: 0L);

        String dateStr = entity.getDateStr();
        if (dateStr != null) {
            stmt.bindString(15, dateStr);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on Android's SQLiteStatement;
     * both must keep the same indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitHeartBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHeart());
        stmt.bindLong(3, entity.getHeartType());
        stmt.bindLong(4, entity.getMaxHeartRate());
        stmt.bindLong(5, entity.getMinHeartRate());
        stmt.bindLong(6, entity.getAvgHeartRate());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getHour());
        stmt.bindLong(10, entity.getYear());

        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(11, timeStr);
        }

        Long timeMillis = entity.getTimeMillis();
        if (timeMillis != null) {
            stmt.bindLong(12, timeMillis);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }
        stmt.bindLong(14, entity.getIsUploaded() ? 1L: 0L);

        String dateStr = entity.getDateStr();
        if (dateStr != null) {
            stmt.bindString(15, dateStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the start of this entity's columns; a NULL value returns null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FreeFitHeartBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the bean constructor's parameter order; isUploaded is rebuilt
        // as getShort(...) != 0, so a stored 1 gives true and any other non-zero value also reads
        // as true.
        FreeFitHeartBean entity = new FreeFitHeartBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // heart
                cursor.getInt(offset + 2), // heartType
                cursor.getInt(offset + 3), // maxHeartRate
                cursor.getInt(offset + 4), // minHeartRate
                cursor.getInt(offset + 5), // avgHeartRate
                cursor.getInt(offset + 6), // month
                cursor.getInt(offset + 7), // day
                cursor.getInt(offset + 8), // hour
                cursor.getInt(offset + 9), // year
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // timeStr
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // timeMillis
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
                cursor.getShort(offset + 13) != 0, // isUploaded
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // dateStr
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FreeFitHeartBean entity, int offset) {
        // Applies the same offsets and conversions as the constructor form to an existing
        // instance, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeart(cursor.getInt(offset + 1));
        entity.setHeartType(cursor.getInt(offset + 2));
        entity.setMaxHeartRate(cursor.getInt(offset + 3));
        entity.setMinHeartRate(cursor.getInt(offset + 4));
        entity.setAvgHeartRate(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setHour(cursor.getInt(offset + 8));
        entity.setYear(cursor.getInt(offset + 9));
        entity.setTimeStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimeMillis(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsUploaded(cursor.getShort(offset + 13) != 0);
        entity.setDateStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * rowId equals _id because _id is the INTEGER PRIMARY KEY; for example, rowId 7 sets id 7 and
     * returns 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(FreeFitHeartBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null bean and for a bean that has not been given an id.
     */
    @Override
    public Long getKey(FreeFitHeartBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null bean; returns true only once an id has been set, either by the caller or
     * by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(FreeFitHeartBean entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao the bean may be changed in place, which updateKeyAfterInsert and the
     * three-argument readEntity both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
