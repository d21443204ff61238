/*
 * Supplies the greenDAO open helper whose schema upgrade keeps existing rows. On a version change,
 * MigrationHelper gets two things: a listener that drops and recreates every DaoMaster table, and
 * the DAO classes whose tables should be saved aside and restored into the new schema.
 */
package com.valrenor.freefit.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valrenor.greendao.dao.AiRecordBeanDao;
import com.valrenor.greendao.dao.BloodSugarBeanDao;
import com.valrenor.greendao.dao.DaoMaster;
import com.valrenor.greendao.dao.DevicesBeanDao;
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao;
import com.valrenor.greendao.dao.FreeFitBloodPressureDao;
import com.valrenor.greendao.dao.FreeFitBloodSugarBeanDao;
import com.valrenor.greendao.dao.FreeFitCMDSetSettingsDao;
import com.valrenor.greendao.dao.FreeFitClockInfoDao;
import com.valrenor.greendao.dao.FreeFitDeviceBeanDao;
import com.valrenor.greendao.dao.FreeFitDeviceSettingsDao;
import com.valrenor.greendao.dao.FreeFitDialInfoBeanDao;
import com.valrenor.greendao.dao.FreeFitHealthBeanDao;
import com.valrenor.greendao.dao.FreeFitHeartBeanDao;
import com.valrenor.greendao.dao.FreeFitHeartBloodOxygenDao;
import com.valrenor.greendao.dao.FreeFitSleepBeanDao;
import com.valrenor.greendao.dao.FreeFitSportLocationDao;
import com.valrenor.greendao.dao.FreeFitSportRecordDao;
import com.valrenor.greendao.dao.FreeFitSportSetBeanDao;
import com.valrenor.greendao.dao.FreeFitStepsBeanDao;
import com.valrenor.greendao.dao.FreeFitSupportFunctionDao;
import com.valrenor.greendao.dao.FreeFitTempBeanDao;
import com.valrenor.greendao.dao.FreeFitUserInfoDao;
import com.valrenor.greendao.dao.TopItemBeanDao;
import com.valrenor.greendao.dao.TopicBeanDao;
import com.valrenor.greendao.dao.WeightBeanDao;
import com.valrenor.greendao.dao.WoMenHealthBeanDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Only the upgrade path is customised. Table creation for a fresh database is left to
 * DaoMaster.OpenHelper.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // MigrationHelper copies each listed DAO's table aside and calls the listener to drop and
        // rebuild all tables. It then restores the saved rows. A table whose DAO is missing from
        // this list is rebuilt empty, so every new entity's DAO must be added here.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // ifNotExists is supplied by MigrationHelper, which decides whether the create
                // statements may skip tables that already exist.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // Drops every table generated by DaoMaster, not only the ones listed below, before
                // they are recreated from the current schema.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, FreeFitUserInfoDao.class, FreeFitClockInfoDao.class, TopItemBeanDao.class, FreeFitDeviceSettingsDao.class, FreeFitSleepBeanDao.class, FreeFitStepsBeanDao.class, FreeFitHeartBeanDao.class, FreeFitDeviceBeanDao.class, FreeFitBloodOxygenBeanDao.class, FreeFitBloodPressureDao.class, WeightBeanDao.class, FreeFitTempBeanDao.class, FreeFitSportRecordDao.class, FreeFitHeartBloodOxygenDao.class, FreeFitSupportFunctionDao.class, FreeFitDialInfoBeanDao.class, DevicesBeanDao.class, BloodSugarBeanDao.class, FreeFitBloodSugarBeanDao.class, FreeFitCMDSetSettingsDao.class, FreeFitHealthBeanDao.class, FreeFitSportLocationDao.class, FreeFitSportSetBeanDao.class, TopicBeanDao.class, WoMenHealthBeanDao.class, AiRecordBeanDao.class);

    }
}
