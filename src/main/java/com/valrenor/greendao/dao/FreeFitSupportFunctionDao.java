/*
 * Maps FreeFitSupportFunction objects to rows of the FREE_FIT_SUPPORT_FUNCTION SQLite table
 * through greenDAO's AbstractDao, which calls the methods below during inserts, loads, updates and
 * refreshes. Each row holds a start time, three integer firmware fields, an alarm count and a set
 * of boolean capability flags stored as 0/1 integers. Column position is the shared contract: the
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based
 * cursor offsets must all line up. Adding or moving a column therefore means changing all four
 * places together. createTable must run before any other call reaches the table.
 */
package com.valrenor.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrenor.freefit.device.bean.FreeFitSupportFunction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FREE_FIT_SUPPORT_FUNCTION".
*/
public class FreeFitSupportFunctionDao extends AbstractDao<FreeFitSupportFunction, Long> {

    /**
     * The same table name is written out literally inside the createTable and dropTable SQL, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "FREE_FIT_SUPPORT_FUNCTION";

    /**
     * Properties of entity FreeFitSupportFunction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to the "_id" column. It uses the boxed Long type so
         * an entity that has not been inserted yet can carry null and let SQLite assign the row
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The UNIQUE constraint on this column means two rows can never share a start time. A
         * plain INSERT with an existing value fails, while SQLite's INSERT OR REPLACE deletes the
         * older row that holds that time.
         */
        public final static Property StartTimeInMillis = new Property(1, long.class, "startTimeInMillis", false, "START_TIME_IN_MILLIS");
        public final static Property ProjectBranch = new Property(2, int.class, "projectBranch", false, "PROJECT_BRANCH");
        public final static Property FirmwarePlate = new Property(3, int.class, "firmwarePlate", false, "FIRMWARE_PLATE");
        public final static Property FirmwareVersion = new Property(4, int.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        /**
         * Each boolean flag from here on is declared with primitive boolean, so its column is NOT
         * NULL and is written as 1 or 0.
         */
        public final static Property SupportHeartRate = new Property(5, boolean.class, "supportHeartRate", false, "SUPPORT_HEART_RATE");
        public final static Property SupportBloodPressure = new Property(6, boolean.class, "supportBloodPressure", false, "SUPPORT_BLOOD_PRESSURE");
        public final static Property SupportBloodOxygen = new Property(7, boolean.class, "supportBloodOxygen", false, "SUPPORT_BLOOD_OXYGEN");
        public final static Property SupportBloodSugar = new Property(8, boolean.class, "supportBloodSugar", false, "SUPPORT_BLOOD_SUGAR");
        public final static Property SupportECG = new Property(9, boolean.class, "supportECG", false, "SUPPORT_ECG");
        public final static Property SupportOTA = new Property(10, boolean.class, "supportOTA", false, "SUPPORT_OTA");
        public final static Property SupportWeather = new Property(11, boolean.class, "supportWeather", false, "SUPPORT_WEATHER");
        /**
         * This is one of the few non-boolean fields between the flags: a plain int count stored as
         * INTEGER. It is read back with getInt, not with the getShort/!= 0 test used for the
         * flags.
         */
        public final static Property AlarmCount = new Property(12, int.class, "alarmCount", false, "ALARM_COUNT");
        public final static Property SupportNotice = new Property(13, boolean.class, "supportNotice", false, "SUPPORT_NOTICE");
        public final static Property SupportSteps = new Property(14, boolean.class, "supportSteps", false, "SUPPORT_STEPS");
        public final static Property SupportSleep = new Property(15, boolean.class, "supportSleep", false, "SUPPORT_SLEEP");
        public final static Property SupportTemperature = new Property(16, boolean.class, "supportTemperature", false, "SUPPORT_TEMPERATURE");
        public final static Property SupportMultiSport = new Property(17, boolean.class, "supportMultiSport", false, "SUPPORT_MULTI_SPORT");
        public final static Property SupportDialSync = new Property(18, boolean.class, "supportDialSync", false, "SUPPORT_DIAL_SYNC");
        public final static Property SupportAddressBookSync = new Property(19, boolean.class, "supportAddressBookSync", false, "SUPPORT_ADDRESS_BOOK_SYNC");
        public final static Property SupportFindDevice = new Property(20, boolean.class, "supportFindDevice", false, "SUPPORT_FIND_DEVICE");
        public final static Property SupportReceiptCode = new Property(21, boolean.class, "supportReceiptCode", false, "SUPPORT_RECEIPT_CODE");
        public final static Property SupportMyQRCode = new Property(22, boolean.class, "supportMyQRCode", false, "SUPPORT_MY_QRCODE");
        public final static Property SupportTempUnit = new Property(23, boolean.class, "supportTempUnit", false, "SUPPORT_TEMP_UNIT");
        public final static Property SupportHideDialCenter = new Property(24, boolean.class, "supportHideDialCenter", false, "SUPPORT_HIDE_DIAL_CENTER");
        public final static Property SupportNewLongSit = new Property(25, boolean.class, "supportNewLongSit", false, "SUPPORT_NEW_LONG_SIT");
        public final static Property SupportNavi = new Property(26, boolean.class, "supportNavi", false, "SUPPORT_NAVI");
        public final static Property SupportHealthDiagnosis = new Property(27, boolean.class, "supportHealthDiagnosis", false, "SUPPORT_HEALTH_DIAGNOSIS");
        public final static Property SupportSmallPlay = new Property(28, boolean.class, "supportSmallPlay", false, "SUPPORT_SMALL_PLAY");
        public final static Property SupportChatGPT = new Property(29, boolean.class, "supportChatGPT", false, "SUPPORT_CHAT_GPT");
        public final static Property SupportMusicSync = new Property(30, boolean.class, "supportMusicSync", false, "SUPPORT_MUSIC_SYNC");
        /**
         * The last ordinal is 31, which is why the final bind index is 32 and the final cursor
         * read is offset + 31.
         */
        public final static Property SupportGPS = new Property(31, boolean.class, "supportGPS", false, "SUPPORT_GPS");
    }


    /**
     * Builds the DAO without a session. Only DaoConfig supplies the table and column metadata.
     */
    public FreeFitSupportFunctionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Links the DAO to a DaoSession so that the session's identity scope and shared queries can
     * use it.
     */
    public FreeFitSupportFunctionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it on a database that already has the table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any id ever used in this table, so
        // ids of deleted rows are not reused. The column order here must match the ordinals in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"FREE_FIT_SUPPORT_FUNCTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME_IN_MILLIS\" INTEGER NOT NULL UNIQUE ," + // 1: startTimeInMillis
                "\"PROJECT_BRANCH\" INTEGER NOT NULL ," + // 2: projectBranch
                "\"FIRMWARE_PLATE\" INTEGER NOT NULL ," + // 3: firmwarePlate
                "\"FIRMWARE_VERSION\" INTEGER NOT NULL ," + // 4: firmwareVersion
                "\"SUPPORT_HEART_RATE\" INTEGER NOT NULL ," + // 5: supportHeartRate
                "\"SUPPORT_BLOOD_PRESSURE\" INTEGER NOT NULL ," + // 6: supportBloodPressure
                "\"SUPPORT_BLOOD_OXYGEN\" INTEGER NOT NULL ," + // 7: supportBloodOxygen
                "\"SUPPORT_BLOOD_SUGAR\" INTEGER NOT NULL ," + // 8: supportBloodSugar
                "\"SUPPORT_ECG\" INTEGER NOT NULL ," + // 9: supportECG
                "\"SUPPORT_OTA\" INTEGER NOT NULL ," + // 10: supportOTA
                "\"SUPPORT_WEATHER\" INTEGER NOT NULL ," + // 11: supportWeather
                "\"ALARM_COUNT\" INTEGER NOT NULL ," + // 12: alarmCount
                "\"SUPPORT_NOTICE\" INTEGER NOT NULL ," + // 13: supportNotice
                "\"SUPPORT_STEPS\" INTEGER NOT NULL ," + // 14: supportSteps
                "\"SUPPORT_SLEEP\" INTEGER NOT NULL ," + // 15: supportSleep
                "\"SUPPORT_TEMPERATURE\" INTEGER NOT NULL ," + // 16: supportTemperature
                "\"SUPPORT_MULTI_SPORT\" INTEGER NOT NULL ," + // 17: supportMultiSport
                "\"SUPPORT_DIAL_SYNC\" INTEGER NOT NULL ," + // 18: supportDialSync
                "\"SUPPORT_ADDRESS_BOOK_SYNC\" INTEGER NOT NULL ," + // 19: supportAddressBookSync
                "\"SUPPORT_FIND_DEVICE\" INTEGER NOT NULL ," + // 20: supportFindDevice
                "\"SUPPORT_RECEIPT_CODE\" INTEGER NOT NULL ," + // 21: supportReceiptCode
                "\"SUPPORT_MY_QRCODE\" INTEGER NOT NULL ," + // 22: supportMyQRCode
                "\"SUPPORT_TEMP_UNIT\" INTEGER NOT NULL ," + // 23: supportTempUnit
                "\"SUPPORT_HIDE_DIAL_CENTER\" INTEGER NOT NULL ," + // 24: supportHideDialCenter
                "\"SUPPORT_NEW_LONG_SIT\" INTEGER NOT NULL ," + // 25: supportNewLongSit
                "\"SUPPORT_NAVI\" INTEGER NOT NULL ," + // 26: supportNavi
                "\"SUPPORT_HEALTH_DIAGNOSIS\" INTEGER NOT NULL ," + // 27: supportHealthDiagnosis
                "\"SUPPORT_SMALL_PLAY\" INTEGER NOT NULL ," + // 28: supportSmallPlay
                "\"SUPPORT_CHAT_GPT\" INTEGER NOT NULL ," + // 29: supportChatGPT
                "\"SUPPORT_MUSIC_SYNC\" INTEGER NOT NULL ," + // 30: supportMusicSync
                "\"SUPPORT_GPS\" INTEGER NOT NULL );"); // 31: supportGPS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail. Passing
        // true turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FREE_FIT_SUPPORT_FUNCTION\"";
        db.execSQL(sql);
    }

    /**
     * Copies entity fields into a statement for greenDAO's Database abstraction. It must bind the
     * same slots as the SQLiteStatement overload below, because greenDAO may use either one
     * depending on the database wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FreeFitSupportFunction entity) {
        // Clearing first resets every slot to NULL. When the entity's id is null, slot 1 then
        // stays NULL instead of keeping an id left from an earlier use of the statement, and
        // SQLite assigns a fresh row id.
        stmt.clearBindings();
 
        // A null id means the row does not exist yet, so slot 1 is skipped. A non-null id is
        // written so the row keeps that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based while ordinals are 0-based, so every field binds at its ordinal
        // plus one. For example, startTimeInMillis has ordinal 1 and binds to slot 2.
        stmt.bindLong(2, entity.getStartTimeInMillis());
        stmt.bindLong(3, entity.getProjectBranch());
        stmt.bindLong(4, entity.getFirmwarePlate());
        stmt.bindLong(5, entity.getFirmwareVersion());
        // Booleans are encoded as 1L for true and 0L for false. readEntity decodes any non-zero
        // value as true, so a stored 1 reads back as true.
        stmt.bindLong(6, entity.getSupportHeartRate() ? 1L: 0L);
        stmt.bindLong(7, entity.getSupportBloodPressure() ? 1L: 0L);
        stmt.bindLong(8, entity.getSupportBloodOxygen() ? 1L: 0L);
        stmt.bindLong(9, entity.getSupportBloodSugar() ? 1L: 0L);
        stmt.bindLong(10, entity.getSupportECG() ? 1L: 0L);
        stmt.bindLong(11, entity.getSupportOTA() ? 1L: 0L);
        stmt.bindLong(12, entity.getSupportWeather() ? 1L: 0L);
        // alarmCount is widened from int to long for bindLong and is stored unchanged.
        stmt.bindLong(13, entity.getAlarmCount());
        stmt.bindLong(14, entity.getSupportNotice() ? 1L: 0L);
        stmt.bindLong(15, entity.getSupportSteps() ? 1L: 0L);
        stmt.bindLong(16, entity.getSupportSleep() ? 1L: 0L);
        stmt.bindLong(17, entity.getSupportTemperature() ? 1L: 0L);
        stmt.bindLong(18, entity.getSupportMultiSport() ? 1L: 0L);
        stmt.bindLong(19, entity.getSupportDialSync() ? 1L: 0L);
        stmt.bindLong(20, entity.getSupportAddressBookSync() ? 1L: 0L);
        stmt.bindLong(21, entity.getSupportFindDevice() ? 1L: 0L);
        stmt.bindLong(22, entity.getSupportReceiptCode() ? 1L: 0L);
        stmt.bindLong(23, entity.getSupportMyQRCode() ? 1L: 0L);
        stmt.bindLong(24, entity.getSupportTempUnit() ? 1L: 0L);
        stmt.bindLong(25, entity.getSupportHideDialCenter() ? 1L: 0L);
        stmt.bindLong(26, entity.getSupportNewLongSit() ? 1L: 0L);
        stmt.bindLong(27, entity.getSupportNavi() ? 1L: 0L);
        stmt.bindLong(28, entity.getSupportHealthDiagnosis() ? 1L: 0L);
        stmt.bindLong(29, entity.getSupportSmallPlay() ? 1L: 0L);
        stmt.bindLong(30, entity.getSupportChatGPT() ? 1L: 0L);
        stmt.bindLong(31, entity.getSupportMusicSync() ? 1L: 0L);
        stmt.bindLong(32, entity.getSupportGPS() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot on the Android SQLiteStatement type. A
     * column added to one overload must be added to the other, or rows written through the two
     * paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FreeFitSupportFunction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTimeInMillis());
        stmt.bindLong(3, entity.getProjectBranch());
        stmt.bindLong(4, entity.getFirmwarePlate());
        stmt.bindLong(5, entity.getFirmwareVersion());
        stmt.bindLong(6, entity.getSupportHeartRate() ? 1L: 0L);
        stmt.bindLong(7, entity.getSupportBloodPressure() ? 1L: 0L);
        stmt.bindLong(8, entity.getSupportBloodOxygen() ? 1L: 0L);
        stmt.bindLong(9, entity.getSupportBloodSugar() ? 1L: 0L);
        stmt.bindLong(10, entity.getSupportECG() ? 1L: 0L);
        stmt.bindLong(11, entity.getSupportOTA() ? 1L: 0L);
        stmt.bindLong(12, entity.getSupportWeather() ? 1L: 0L);
        stmt.bindLong(13, entity.getAlarmCount());
        stmt.bindLong(14, entity.getSupportNotice() ? 1L: 0L);
        stmt.bindLong(15, entity.getSupportSteps() ? 1L: 0L);
        stmt.bindLong(16, entity.getSupportSleep() ? 1L: 0L);
        stmt.bindLong(17, entity.getSupportTemperature() ? 1L: 0L);
        stmt.bindLong(18, entity.getSupportMultiSport() ? 1L: 0L);
        stmt.bindLong(19, entity.getSupportDialSync() ? 1L: 0L);
        stmt.bindLong(20, entity.getSupportAddressBookSync() ? 1L: 0L);
        stmt.bindLong(21, entity.getSupportFindDevice() ? 1L: 0L);
        stmt.bindLong(22, entity.getSupportReceiptCode() ? 1L: 0L);
        stmt.bindLong(23, entity.getSupportMyQRCode() ? 1L: 0L);
        stmt.bindLong(24, entity.getSupportTempUnit() ? 1L: 0L);
        stmt.bindLong(25, entity.getSupportHideDialCenter() ? 1L: 0L);
        stmt.bindLong(26, entity.getSupportNewLongSit() ? 1L: 0L);
        stmt.bindLong(27, entity.getSupportNavi() ? 1L: 0L);
        stmt.bindLong(28, entity.getSupportHealthDiagnosis() ? 1L: 0L);
        stmt.bindLong(29, entity.getSupportSmallPlay() ? 1L: 0L);
        stmt.bindLong(30, entity.getSupportChatGPT() ? 1L: 0L);
        stmt.bindLong(31, entity.getSupportMusicSync() ? 1L: 0L);
        stmt.bindLong(32, entity.getSupportGPS() ? 1L: 0L);
    }

    /**
     * Reads only the primary key from the row. greenDAO can use it to check its identity scope for
     * an already loaded object before building a new entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than 0, which keeps "no key" apart from a real id of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row, with offset being the column where this entity's
     * columns begin. The offset is 0 for a plain query and larger when the columns follow another
     * entity's; with offset 32, for example, alarmCount is read from column 44.
     */
    @Override
    public FreeFitSupportFunction readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so their order must match the parameter order of
        // the FreeFitSupportFunction constructor. Swapping two adjacent booleans would compile and
        // silently exchange the flags.
        FreeFitSupportFunction entity = new FreeFitSupportFunction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startTimeInMillis
            cursor.getInt(offset + 2), // projectBranch
            cursor.getInt(offset + 3), // firmwarePlate
            cursor.getInt(offset + 4), // firmwareVersion
            cursor.getShort(offset + 5) != 0, // supportHeartRate
            cursor.getShort(offset + 6) != 0, // supportBloodPressure
            cursor.getShort(offset + 7) != 0, // supportBloodOxygen
            cursor.getShort(offset + 8) != 0, // supportBloodSugar
            cursor.getShort(offset + 9) != 0, // supportECG
            cursor.getShort(offset + 10) != 0, // supportOTA
            cursor.getShort(offset + 11) != 0, // supportWeather
            cursor.getInt(offset + 12), // alarmCount
            cursor.getShort(offset + 13) != 0, // supportNotice
            cursor.getShort(offset + 14) != 0, // supportSteps
            cursor.getShort(offset + 15) != 0, // supportSleep
            cursor.getShort(offset + 16) != 0, // supportTemperature
            cursor.getShort(offset + 17) != 0, // supportMultiSport
            cursor.getShort(offset + 18) != 0, // supportDialSync
            cursor.getShort(offset + 19) != 0, // supportAddressBookSync
            cursor.getShort(offset + 20) != 0, // supportFindDevice
            cursor.getShort(offset + 21) != 0, // supportReceiptCode
            cursor.getShort(offset + 22) != 0, // supportMyQRCode
            cursor.getShort(offset + 23) != 0, // supportTempUnit
            cursor.getShort(offset + 24) != 0, // supportHideDialCenter
            cursor.getShort(offset + 25) != 0, // supportNewLongSit
            cursor.getShort(offset + 26) != 0, // supportNavi
            cursor.getShort(offset + 27) != 0, // supportHealthDiagnosis
            cursor.getShort(offset + 28) != 0, // supportSmallPlay
            cursor.getShort(offset + 29) != 0, // supportChatGPT
            cursor.getShort(offset + 30) != 0, // supportMusicSync
            cursor.getShort(offset + 31) != 0 // supportGPS
        );
        // The entity is returned without being placed in any cache here. Attaching it to the
        // identity scope happens in the AbstractDao code that calls this method.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity with the cursor row instead of allocating a new
     * one, as a refresh does. It uses the same offsets as the constructor-based readEntity, and
     * the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, FreeFitSupportFunction entity, int offset) {
        // The id is read with the same NULL check as readKey, so a NULL key sets the id to null
        // and not to 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTimeInMillis(cursor.getLong(offset + 1));
        entity.setProjectBranch(cursor.getInt(offset + 2));
        entity.setFirmwarePlate(cursor.getInt(offset + 3));
        entity.setFirmwareVersion(cursor.getInt(offset + 4));
        entity.setSupportHeartRate(cursor.getShort(offset + 5) != 0);
        entity.setSupportBloodPressure(cursor.getShort(offset + 6) != 0);
        entity.setSupportBloodOxygen(cursor.getShort(offset + 7) != 0);
        entity.setSupportBloodSugar(cursor.getShort(offset + 8) != 0);
        entity.setSupportECG(cursor.getShort(offset + 9) != 0);
        entity.setSupportOTA(cursor.getShort(offset + 10) != 0);
        entity.setSupportWeather(cursor.getShort(offset + 11) != 0);
        entity.setAlarmCount(cursor.getInt(offset + 12));
        entity.setSupportNotice(cursor.getShort(offset + 13) != 0);
        entity.setSupportSteps(cursor.getShort(offset + 14) != 0);
        entity.setSupportSleep(cursor.getShort(offset + 15) != 0);
        entity.setSupportTemperature(cursor.getShort(offset + 16) != 0);
        entity.setSupportMultiSport(cursor.getShort(offset + 17) != 0);
        entity.setSupportDialSync(cursor.getShort(offset + 18) != 0);
        entity.setSupportAddressBookSync(cursor.getShort(offset + 19) != 0);
        entity.setSupportFindDevice(cursor.getShort(offset + 20) != 0);
        entity.setSupportReceiptCode(cursor.getShort(offset + 21) != 0);
        entity.setSupportMyQRCode(cursor.getShort(offset + 22) != 0);
        entity.setSupportTempUnit(cursor.getShort(offset + 23) != 0);
        entity.setSupportHideDialCenter(cursor.getShort(offset + 24) != 0);
        entity.setSupportNewLongSit(cursor.getShort(offset + 25) != 0);
        entity.setSupportNavi(cursor.getShort(offset + 26) != 0);
        entity.setSupportHealthDiagnosis(cursor.getShort(offset + 27) != 0);
        entity.setSupportSmallPlay(cursor.getShort(offset + 28) != 0);
        entity.setSupportChatGPT(cursor.getShort(offset + 29) != 0);
        entity.setSupportMusicSync(cursor.getShort(offset + 30) != 0);
        entity.setSupportGPS(cursor.getShort(offset + 31) != 0);
     }
    
    /**
     * Called after an insert with the row id that SQLite assigned. Writing it back into the entity
     * makes later update, delete and refresh calls address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(FreeFitSupportFunction entity, long rowId) {
        // For a row inserted with a null id, rowId is the new AUTOINCREMENT value. For a row
        // inserted with an explicit id, it equals that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the primary key used by identity scopes and by delete and update calls. An entity
     * that was never inserted returns null.
     */
    @Override
    public Long getKey(FreeFitSupportFunction entity) {
        // A null entity is answered with a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already holds a primary key. An entity without one has not been
     * inserted or has not had a key assigned yet.
     */
    @Override
    public boolean hasKey(FreeFitSupportFunction entity) {
        // This method reads entity.getId() directly, so the entity argument must not be null.
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to run update and refresh on these entities, which relies on
     * bindValues and the three-argument readEntity above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
