/*
 * Builds and opens the greenDAO schema at version 87. createAllTables and dropAllTables run the
 * static DDL helpers of the same 27 table DAOs, and the constructor registers those DAO classes so
 * that sessions can be built from daoConfigMap. The nested open helpers tie table creation and
 * upgrades into Android's database open cycle. The usual path is newDevSession: it opens a
 * writable database through DevOpenHelper, which creates or rebuilds the tables, then wraps it in
 * a DaoMaster and returns a session-scoped DaoSession. A new entity DAO must be added to all three
 * lists, or its table will be missing or its DAO unreachable from sessions.
 */
package com.valrenor.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 87): 管理数据库创建和版本管理
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers below store this value as the SQLite user version. Raising it sends any
     * existing database with a lower version through DevOpenHelper.onUpgrade, which wipes and
     * recreates every table listed here.
     */
    public static final int SCHEMA_VERSION = 87;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DevicesBeanDao.createTable(db, ifNotExists);
        BloodSugarBeanDao.createTable(db, ifNotExists);
        FreeFitBloodOxygenBeanDao.createTable(db, ifNotExists);
        FreeFitBloodPressureDao.createTable(db, ifNotExists);
        FreeFitBloodSugarBeanDao.createTable(db, ifNotExists);
        FreeFitCMDSetSettingsDao.createTable(db, ifNotExists);
        FreeFitClockInfoDao.createTable(db, ifNotExists);
        FreeFitDeviceBeanDao.createTable(db, ifNotExists);
        FreeFitDeviceSettingsDao.createTable(db, ifNotExists);
        FreeFitDialInfoBeanDao.createTable(db, ifNotExists);
        FreeFitHealthBeanDao.createTable(db, ifNotExists);
        FreeFitHeartBeanDao.createTable(db, ifNotExists);
        FreeFitHeartBloodOxygenDao.createTable(db, ifNotExists);
        FreeFitSleepBeanDao.createTable(db, ifNotExists);
        FreeFitSportLocationDao.createTable(db, ifNotExists);
        FreeFitSportRecordDao.createTable(db, ifNotExists);
        FreeFitSportSetBeanDao.createTable(db, ifNotExists);
        FreeFitStepsBeanDao.createTable(db, ifNotExists);
        FreeFitSupportFunctionDao.createTable(db, ifNotExists);
        FreeFitTempBeanDao.createTable(db, ifNotExists);
        FreeFitUserInfoDao.createTable(db, ifNotExists);
        TopItemBeanDao.createTable(db, ifNotExists);
        TopicBeanDao.createTable(db, ifNotExists);
        WeightBeanDao.createTable(db, ifNotExists);
        WoMenHealthBeanDao.createTable(db, ifNotExists);
        AiRecordBeanDao.createTable(db, ifNotExists);
        GoogleOrderBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DevicesBeanDao.dropTable(db, ifExists);
        BloodSugarBeanDao.dropTable(db, ifExists);
        FreeFitBloodOxygenBeanDao.dropTable(db, ifExists);
        FreeFitBloodPressureDao.dropTable(db, ifExists);
        FreeFitBloodSugarBeanDao.dropTable(db, ifExists);
        FreeFitCMDSetSettingsDao.dropTable(db, ifExists);
        FreeFitClockInfoDao.dropTable(db, ifExists);
        FreeFitDeviceBeanDao.dropTable(db, ifExists);
        FreeFitDeviceSettingsDao.dropTable(db, ifExists);
        FreeFitDialInfoBeanDao.dropTable(db, ifExists);
        FreeFitHealthBeanDao.dropTable(db, ifExists);
        FreeFitHeartBeanDao.dropTable(db, ifExists);
        FreeFitHeartBloodOxygenDao.dropTable(db, ifExists);
        FreeFitSleepBeanDao.dropTable(db, ifExists);
        FreeFitSportLocationDao.dropTable(db, ifExists);
        FreeFitSportRecordDao.dropTable(db, ifExists);
        FreeFitSportSetBeanDao.dropTable(db, ifExists);
        FreeFitStepsBeanDao.dropTable(db, ifExists);
        FreeFitSupportFunctionDao.dropTable(db, ifExists);
        FreeFitTempBeanDao.dropTable(db, ifExists);
        FreeFitUserInfoDao.dropTable(db, ifExists);
        TopItemBeanDao.dropTable(db, ifExists);
        TopicBeanDao.dropTable(db, ifExists);
        WeightBeanDao.dropTable(db, ifExists);
        WoMenHealthBeanDao.dropTable(db, ifExists);
        AiRecordBeanDao.dropTable(db, ifExists);
        GoogleOrderBeanDao.dropTable(db, ifExists);
    }

    /** 开发用数据库 使用数据库升级助手类 */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and, before returning, runs onCreate for a new
        // database or onUpgrade when the stored version is below SCHEMA_VERSION. The tables
        // therefore exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter and delegates to
     * the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // The superclass keeps db and the version. Each registerDaoClass call then builds a
        // DaoConfig for its DAO and stores it in daoConfigMap, which both newSession overloads
        // hand to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DevicesBeanDao.class);
        registerDaoClass(BloodSugarBeanDao.class);
        registerDaoClass(FreeFitBloodOxygenBeanDao.class);
        registerDaoClass(FreeFitBloodPressureDao.class);
        registerDaoClass(FreeFitBloodSugarBeanDao.class);
        registerDaoClass(FreeFitCMDSetSettingsDao.class);
        registerDaoClass(FreeFitClockInfoDao.class);
        registerDaoClass(FreeFitDeviceBeanDao.class);
        registerDaoClass(FreeFitDeviceSettingsDao.class);
        registerDaoClass(FreeFitDialInfoBeanDao.class);
        registerDaoClass(FreeFitHealthBeanDao.class);
        registerDaoClass(FreeFitHeartBeanDao.class);
        registerDaoClass(FreeFitHeartBloodOxygenDao.class);
        registerDaoClass(FreeFitSleepBeanDao.class);
        registerDaoClass(FreeFitSportLocationDao.class);
        registerDaoClass(FreeFitSportRecordDao.class);
        registerDaoClass(FreeFitSportSetBeanDao.class);
        registerDaoClass(FreeFitStepsBeanDao.class);
        registerDaoClass(FreeFitSupportFunctionDao.class);
        registerDaoClass(FreeFitTempBeanDao.class);
        registerDaoClass(FreeFitUserInfoDao.class);
        registerDaoClass(TopItemBeanDao.class);
        registerDaoClass(TopicBeanDao.class);
        registerDaoClass(WeightBeanDao.class);
        registerDaoClass(WoMenHealthBeanDao.class);
        registerDaoClass(AiRecordBeanDao.class);
        registerDaoClass(GoogleOrderBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope makes the session cache loaded entities by key, so loading the same row
        // twice through one session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets callers pick another identity scope, such as IdentityScopeType.None to turn off entity
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
  
    /**
     * 当version不一致的时候，调用该OpenHelper
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
  
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and rebuilt empty whatever oldVersion is, so all stored rows
            // are lost on any upgrade. Dropping must come before onCreate, because onCreate
            // creates tables without IF NOT EXISTS.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /**
     * 创建数据库时建立所有表的OpenHelper
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION here ties the on-disk version check to the constant above.
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only on a fresh database, or one just
            // emptied by dropAllTables.
            createAllTables(db, false);
        }
    }
    
}
