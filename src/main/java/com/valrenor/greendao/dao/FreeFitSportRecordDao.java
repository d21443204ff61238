/*
 * Maps FreeFitSportRecord entities to rows of the FREE_FIT_SPORT_RECORD table and back, through
 * the hooks that greenDAO's AbstractDao calls on insert, update and load. Properties, the CREATE
 * TABLE column list, the bind indices and the cursor offsets all share one column order: property
 * ordinal n is bind parameter n+1 and cursor column offset+n, so a column change must be made in
 * all of them together. On write, bindValues fills a reused statement from the entity, turning
 * list fields into text through the five converter fields and booleans into 1 or 0. On read,
 * readEntity reverses those conversions to build or refresh an entity, and after an insert without
 * an id, updateKeyAfterInsert copies the assigned row id back.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.amap.api.maps.model.LatLng;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.HeartRateStringConverter;
import com.valrenor.freefit.device.bean.HeartRateTimeConverter;
import com.valrenor.freefit.device.bean.LatLngStringConverter;
import com.valrenor.freefit.device.bean.GoogleLatLngStringConverter;
import com.valrenor.freefit.device.bean.PointRateTimeConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
*  DAO for table "FREE_FIT_SPORT_RECORD".
*/
public class FreeFitSportRecordDao extends AbstractDao<FreeFitSportRecord, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it literally in quotes, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "FREE_FIT_SPORT_RECORD";

    /**
     * Properties of entity FreeFitSportRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is the zero-based position in CREATE TABLE and in the cursor row.
         * Id is the only key and maps to _id, declared INTEGER PRIMARY KEY, so it is SQLite's row
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * START_TIME is declared UNIQUE, so a plain insert of a second record with the same
         * non-null startTime fails with a constraint error, while several rows may hold NULL.
         */
        public final static Property StartTime = new Property(1, Long.class, "startTime", false, "START_TIME");
        public final static Property AStartTime = new Property(2, Long.class, "aStartTime", false, "A_START_TIME");
        public final static Property DuringTime = new Property(3, Long.class, "duringTime", false, "DURING_TIME");
        public final static Property Steps = new Property(4, int.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(5, float.class, "distance", false, "DISTANCE");
        public final static Property AvgHeartRate = new Property(6, int.class, "avgHeartRate", false, "AVG_HEART_RATE");
        public final static Property SportType = new Property(7, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property Calories = new Property(8, int.class, "calories", false, "CALORIES");
        public final static Property Pace = new Property(9, String.class, "pace", false, "PACE");
        public final static Property Year = new Property(10, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(11, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(12, int.class, "day", false, "DAY");
        public final static Property Speed = new Property(13, String.class, "speed", false, "SPEED");
        public final static Property DeviceMac = new Property(14, String.class, "deviceMac", false, "DEVICE_MAC");
        public final static Property UserId = new Property(15, Long.class, "userId", false, "USER_ID");
        /**
         * LatLngList holds com.amap.api LatLng points and LatLngList2 Google Play services LatLng
         * points; both are stored as TEXT through their converters, so queries on these properties
         * compare that text, not coordinates.
         */
        public final static Property LatLngList = new Property(16, String.class, "latLngList", false, "LAT_LNG_LIST");
        public final static Property LatLngList2 = new Property(17, String.class, "latLngList2", false, "LAT_LNG_LIST2");
        public final static Property MillTimeList = new Property(18, String.class, "millTimeList", false, "MILL_TIME_LIST");
        public final static Property HeartRateList = new Property(19, String.class, "heartRateList", false, "HEART_RATE_LIST");
        public final static Property HeartRateTimeList = new Property(20, String.class, "heartRateTimeList", false, "HEART_RATE_TIME_LIST");
        public final static Property HasGps = new Property(21, boolean.class, "hasGps", false, "HAS_GPS");
        public final static Property SportHeartRateInterval = new Property(22, int.class, "sportHeartRateInterval", false, "SPORT_HEART_RATE_INTERVAL");
        /**
         * IsUploaded has ordinal 23, the last of 24 columns, so it binds as parameter 24 and is
         * read from offset + 23.
         */
        public final static Property IsUploaded = new Property(23, boolean.class, "isUploaded", false, "IS_UPLOADED");
    }

    /**
     * One converter per list column, created with each DAO and reused for every bind and read;
     * each turns its list into a single TEXT value and back.
     */
    private final LatLngStringConverter latLngListConverter = new LatLngStringConverter();
    private final GoogleLatLngStringConverter latLngList2Converter = new GoogleLatLngStringConverter();
    private final PointRateTimeConverter millTimeListConverter = new PointRateTimeConverter();
    private final HeartRateStringConverter heartRateListConverter = new HeartRateStringConverter();
    private final HeartRateTimeConverter heartRateTimeListConverter = new HeartRateTimeConverter();

    public FreeFitSportRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form but also hands the owning DaoSession to the base class.
     */
    public FreeFitSportRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails when the table already exists; with true it
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used by Properties, bindValues and readEntity.
        // Primitive fields get NOT NULL because readEntity reads them with getInt, getFloat or
        // getShort without a null check, while object fields stay nullable. AUTOINCREMENT keeps
        // SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_SPORT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER UNIQUE ," + // 1: startTime
                "\"A_START_TIME\" INTEGER," + // 2: aStartTime
                "\"DURING_TIME\" INTEGER," + // 3: duringTime
                "\"STEPS\" INTEGER NOT NULL ," + // 4: steps
                "\"DISTANCE\" REAL NOT NULL ," + // 5: distance
                "\"AVG_HEART_RATE\" INTEGER NOT NULL ," + // 6: avgHeartRate
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 7: sportType
                "\"CALORIES\" INTEGER NOT NULL ," + // 8: calories
                "\"PACE\" TEXT," + // 9: pace
                "\"YEAR\" INTEGER NOT NULL ," + // 10: year
                "\"MONTH\" INTEGER NOT NULL ," + // 11: month
                "\"DAY\" INTEGER NOT NULL ," + // 12: day
                "\"SPEED\" TEXT," + // 13: speed
                "\"DEVICE_MAC\" TEXT," + // 14: deviceMac
                "\"USER_ID\" INTEGER," + // 15: userId
                "\"LAT_LNG_LIST\" TEXT," + // 16: latLngList
                "\"LAT_LNG_LIST2\" TEXT," + // 17: latLngList2
                "\"MILL_TIME_LIST\" TEXT," + // 18: millTimeList
                "\"HEART_RATE_LIST\" TEXT," + // 19: heartRateList
                "\"HEART_RATE_TIME_LIST\" TEXT," + // 20: heartRateTimeList
                "\"HAS_GPS\" INTEGER NOT NULL ," + // 21: hasGps
                "\"SPORT_HEART_RATE_INTERVAL\" INTEGER NOT NULL ," + // 22: sportHeartRateInterval
                "\"IS_UPLOADED\" INTEGER NOT NULL );"); // 23: isUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_SPORT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitSportRecord entity) {
        // Prepared statements are reused, and nullable fields below are simply skipped when null,
        // so clearing first makes every skipped parameter NULL instead of a value left from the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(2, startTime);
        }
 
        Long aStartTime = entity.getAStartTime();
        if (aStartTime != null) {
            stmt.bindLong(3, aStartTime);
        }
 
        Long duringTime = entity.getDuringTime();
        if (duringTime != null) {
            stmt.bindLong(4, duringTime);
        }
        // Primitive fields are bound unconditionally at ordinal + 1; for example steps, ordinal 4,
        // binds to parameter 5.
        stmt.bindLong(5, entity.getSteps());
        // The float distance widens to double for binding and is read back with getFloat, so it
        // keeps only float precision.
        stmt.bindDouble(6, entity.getDistance());
        stmt.bindLong(7, entity.getAvgHeartRate());
        stmt.bindLong(8, entity.getSportType());
        stmt.bindLong(9, entity.getCalories());
 
        String pace = entity.getPace();
        if (pace != null) {
            stmt.bindString(10, pace);
        }
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(14, speed);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(15, deviceMac);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(16, userId);
        }
 
        // Each list is serialised to one string by its converter only when non-null; a null list
        // leaves the column NULL and the converter is never called.
        List<LatLng> latLngList = entity.getLatLngList();
        if (latLngList != null) {
            stmt.bindString(17, latLngListConverter.convertToDatabaseValue(latLngList));
        }
 
        List<com.google.android.gms.maps.model.LatLng> latLngList2 = entity.getLatLngList2();
        if (latLngList2 != null) {
            stmt.bindString(18, latLngList2Converter.convertToDatabaseValue(latLngList2));
        }
 
        // millTimeList holds Long values but is still stored as one TEXT column through its
        // converter.
        List<Long> millTimeList = entity.getMillTimeList();
        if (millTimeList != null) {
            stmt.bindString(19, millTimeListConverter.convertToDatabaseValue(millTimeList));
        }
 
        List<String> heartRateList = entity.getHeartRateList();
        if (heartRateList != null) {
            stmt.bindString(20, heartRateListConverter.convertToDatabaseValue(heartRateList));
        }
 
        List<String> heartRateTimeList = entity.getHeartRateTimeList();
        if (heartRateTimeList != null) {
            stmt.bindString(21, heartRateTimeListConverter.convertToDatabaseValue(heartRateTimeList));
        }
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity treats any nonzero value as
        // true.
        stmt.bindLong(22, entity.getHasGps() ? 1l : 0l);
        stmt.bindLong(23, entity.getSportHeartRateInterval());
        stmt.bindLong(24, entity.getIsUploaded() ? 1l: 0l);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitSportRecord entity) {
        // Same bindings as the DatabaseStatement overload but against the platform
        // SQLiteStatement; the two must stay identical in indices and conversions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(2, startTime);
        }
 
        Long aStartTime = entity.getAStartTime();
        if (aStartTime != null) {
            stmt.bindLong(3, aStartTime);
        }
 
        Long duringTime = entity.getDuringTime();
        if (duringTime != null) {
            stmt.bindLong(4, duringTime);
        }
        stmt.bindLong(5, entity.getSteps());
        stmt.bindDouble(6, entity.getDistance());
        stmt.bindLong(7, entity.getAvgHeartRate());
        stmt.bindLong(8, entity.getSportType());
        stmt.bindLong(9, entity.getCalories());
 
        String pace = entity.getPace();
        if (pace != null) {
            stmt.bindString(10, pace);
        }
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
 
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(14, speed);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(15, deviceMac);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(16, userId);
        }
 
        List<LatLng> latLngList = entity.getLatLngList();
        if (latLngList != null) {
            stmt.bindString(17, latLngListConverter.convertToDatabaseValue(latLngList));
        }
 
        List<com.google.android.gms.maps.model.LatLng> latLngList2 = entity.getLatLngList2();
        if (latLngList2 != null) {
            stmt.bindString(18, latLngList2Converter.convertToDatabaseValue(latLngList2));
        }
 
        List<Long> millTimeList = entity.getMillTimeList();
        if (millTimeList != null) {
            stmt.bindString(19, millTimeListConverter.convertToDatabaseValue(millTimeList));
        }
 
        List<String> heartRateList = entity.getHeartRateList();
        if (heartRateList != null) {
            stmt.bindString(20, heartRateListConverter.convertToDatabaseValue(heartRateList));
        }
 
        List<String> heartRateTimeList = entity.getHeartRateTimeList();
        if (heartRateTimeList != null) {
            stmt.bindString(21, heartRateTimeListConverter.convertToDatabaseValue(heartRateTimeList));
        }
        stmt.bindLong(22, entity.getHasGps() ? 1l : 0l);
        stmt.bindLong(23, entity.getSportHeartRateInterval());
        stmt.bindLong(24, entity.getIsUploaded() ? 1l: 0l);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FreeFitSportRecord readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, which may carry other
        // columns before them; with offset 0, steps comes from column 4 and isUploaded from column
        // 23. Nullable columns are checked with isNull first so they become null, and list columns
        // pass through the same converters used in bindValues.
        FreeFitSportRecord entity = new FreeFitSportRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // aStartTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // duringTime
            cursor.getInt(offset + 4), // steps
            cursor.getFloat(offset + 5), // distance
            cursor.getInt(offset + 6), // avgHeartRate
            cursor.getInt(offset + 7), // sportType
            cursor.getInt(offset + 8), // calories
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pace
            cursor.getInt(offset + 10), // year
            cursor.getInt(offset + 11), // month
            cursor.getInt(offset + 12), // day
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // speed
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deviceMac
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // userId
            cursor.isNull(offset + 16) ? null : latLngListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // latLngList
            cursor.isNull(offset + 17) ? null : latLngList2Converter.convertToEntityProperty(cursor.getString(offset + 17)), // latLngList2
            cursor.isNull(offset + 18) ? null : millTimeListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // millTimeList
            cursor.isNull(offset + 19) ? null : heartRateListConverter.convertToEntityProperty(cursor.getString(offset + 19)), // heartRateList
            cursor.isNull(offset + 20) ? null : heartRateTimeListConverter.convertToEntityProperty(cursor.getString(offset + 20)), // heartRateTimeList
            cursor.getShort(offset + 21) != 0, // hasGps
            cursor.getInt(offset + 22), // sportHeartRateInterval
            cursor.getShort(offset + 23) != 0 // isUploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FreeFitSportRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row, in the same order and with
        // the same conversions as the constructor form; refreshing an entity relies on this.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAStartTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDuringTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSteps(cursor.getInt(offset + 4));
        entity.setDistance(cursor.getFloat(offset + 5));
        entity.setAvgHeartRate(cursor.getInt(offset + 6));
        entity.setSportType(cursor.getInt(offset + 7));
        entity.setCalories(cursor.getInt(offset + 8));
        entity.setPace(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setYear(cursor.getInt(offset + 10));
        entity.setMonth(cursor.getInt(offset + 11));
        entity.setDay(cursor.getInt(offset + 12));
        entity.setSpeed(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeviceMac(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setLatLngList(cursor.isNull(offset + 16) ? null : latLngListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setLatLngList2(cursor.isNull(offset + 17) ? null : latLngList2Converter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setMillTimeList(cursor.isNull(offset + 18) ? null : millTimeListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setHeartRateList(cursor.isNull(offset + 19) ? null : heartRateListConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setHeartRateTimeList(cursor.isNull(offset + 20) ? null : heartRateTimeListConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        // A stored 1 gives true and a stored 0 gives false, matching what bindValues writes.
        entity.setHasGps(cursor.getShort(offset + 21) != 0);
        entity.setSportHeartRateInterval(cursor.getInt(offset + 22));
        entity.setIsUploaded(cursor.getShort(offset + 23) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FreeFitSportRecord entity, long rowId) {
        // Copies the row id of the insert into the entity, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FreeFitSportRecord entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FreeFitSportRecord entity) {
        // Unlike getKey this dereferences entity, so it requires a non-null argument; true means
        // the entity already has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh entities of this type in place.
        return true;
    }
    
}
