/*
 * Builds one greenDAO session that owns a data-access object (DAO) for each of 27 entity types the
 * app stores, from device records and health readings to sport tracks, topics and payment orders.
 * The constructor makes three passes over the same list of entities. First it copies each shared
 * table configuration and gives the copy an identity scope of the requested kind. Then it builds
 * each DAO from its copy and this session, and finally it registers each DAO with the base session
 * under its entity class. clear() empties the caches held by these per-entity configs, which the
 * DAOs also read and fill, and the getters hand out the DAOs created once in the constructor.
 */
package com.valrenor.greendao.dao;

import com.valrenor.freefit.bean.DevicesBean;
import com.valrenor.freefit.device.bean.BloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceBean;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitDialInfoBean;
import com.valrenor.freefit.device.bean.FreeFitHealthBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportLocation;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitSportSetBean;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.device.bean.TopicBean;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.device.bean.WoMenHealthBean;
import com.valrenor.freefit.module.ifly.bean.AiRecordBean;
import com.valrenor.freefit.payment.google.GoogleOrderBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per entity DAO, each a copy taken from the map passed to the constructor.
     * The DAO built from a config uses the identity scope that config holds, so clearing the scope
     * through this field also empties the cache that DAO reads.
     */
    private final DaoConfig devicesBeanDaoConfig;
    private final DaoConfig bloodSugarBeanDaoConfig;
    private final DaoConfig freeFitBloodOxygenBeanDaoConfig;
    private final DaoConfig freeFitBloodPressureDaoConfig;
    private final DaoConfig freeFitBloodSugarBeanDaoConfig;
    private final DaoConfig freeFitCMDSetSettingsDaoConfig;
    private final DaoConfig freeFitClockInfoDaoConfig;
    private final DaoConfig freeFitDeviceBeanDaoConfig;
    private final DaoConfig freeFitDeviceSettingsDaoConfig;
    private final DaoConfig freeFitDialInfoBeanDaoConfig;
    private final DaoConfig freeFitHealthBeanDaoConfig;
    private final DaoConfig freeFitHeartBeanDaoConfig;
    private final DaoConfig freeFitHeartBloodOxygenDaoConfig;
    private final DaoConfig freeFitSleepBeanDaoConfig;
    private final DaoConfig freeFitSportLocationDaoConfig;
    private final DaoConfig freeFitSportRecordDaoConfig;
    private final DaoConfig freeFitSportSetBeanDaoConfig;
    private final DaoConfig freeFitStepsBeanDaoConfig;
    private final DaoConfig freeFitSupportFunctionDaoConfig;
    private final DaoConfig freeFitTempBeanDaoConfig;
    private final DaoConfig freeFitUserInfoDaoConfig;
    private final DaoConfig topItemBeanDaoConfig;
    private final DaoConfig topicBeanDaoConfig;
    private final DaoConfig weightBeanDaoConfig;
    private final DaoConfig woMenHealthBeanDaoConfig;
    private final DaoConfig aiRecordBeanDaoConfig;
    private final DaoConfig googleOrderBeanDaoConfig;

    /**
     * These final references are set once in the constructor, after their configs. Each getter
     * therefore returns the same instance for the whole life of the session, and all 27 DAOs share
     * this session and its database.
     */
    private final DevicesBeanDao devicesBeanDao;
    private final BloodSugarBeanDao bloodSugarBeanDao;
    private final FreeFitBloodOxygenBeanDao freeFitBloodOxygenBeanDao;
    private final FreeFitBloodPressureDao freeFitBloodPressureDao;
    private final FreeFitBloodSugarBeanDao freeFitBloodSugarBeanDao;
    private final FreeFitCMDSetSettingsDao freeFitCMDSetSettingsDao;
    private final FreeFitClockInfoDao freeFitClockInfoDao;
    private final FreeFitDeviceBeanDao freeFitDeviceBeanDao;
    private final FreeFitDeviceSettingsDao freeFitDeviceSettingsDao;
    private final FreeFitDialInfoBeanDao freeFitDialInfoBeanDao;
    private final FreeFitHealthBeanDao freeFitHealthBeanDao;
    private final FreeFitHeartBeanDao freeFitHeartBeanDao;
    private final FreeFitHeartBloodOxygenDao freeFitHeartBloodOxygenDao;
    private final FreeFitSleepBeanDao freeFitSleepBeanDao;
    private final FreeFitSportLocationDao freeFitSportLocationDao;
    private final FreeFitSportRecordDao freeFitSportRecordDao;
    private final FreeFitSportSetBeanDao freeFitSportSetBeanDao;
    private final FreeFitStepsBeanDao freeFitStepsBeanDao;
    private final FreeFitSupportFunctionDao freeFitSupportFunctionDao;
    private final FreeFitTempBeanDao freeFitTempBeanDao;
    private final FreeFitUserInfoDao freeFitUserInfoDao;
    private final TopItemBeanDao topItemBeanDao;
    private final TopicBeanDao topicBeanDao;
    private final WeightBeanDao weightBeanDao;
    private final WoMenHealthBeanDao woMenHealthBeanDao;
    private final AiRecordBeanDao aiRecordBeanDao;
    private final GoogleOrderBeanDao googleOrderBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the 27 DAO classes used below. A missing key
     * makes get() return null, and the clone() that follows then throws a NullPointerException, so
     * no session is created. type chooses the identity scope that every copied config receives, so
     * all DAOs in one session cache entities the same way.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes the database to the base session, which the registered DAOs and any session-level
        // calls then work against. Java requires this call before any field is assigned.
        super(db);

        // Cloning leaves the config in the shared map untouched. Several sessions built from one
        // map therefore each get their own identity scope instead of sharing cached entities. The
        // same clone-then-init pair repeats for every entity below.
        devicesBeanDaoConfig = daoConfigMap.get(DevicesBeanDao.class).clone();
        // With a session-wide scope type, loading the same key twice through devicesBeanDao
        // returns one object until clear() runs. With a type that turns scoping off, every load
        // returns a fresh object.
        devicesBeanDaoConfig.initIdentityScope(type);

        bloodSugarBeanDaoConfig = daoConfigMap.get(BloodSugarBeanDao.class).clone();
        bloodSugarBeanDaoConfig.initIdentityScope(type);

        freeFitBloodOxygenBeanDaoConfig = daoConfigMap.get(FreeFitBloodOxygenBeanDao.class).clone();
        freeFitBloodOxygenBeanDaoConfig.initIdentityScope(type);

        freeFitBloodPressureDaoConfig = daoConfigMap.get(FreeFitBloodPressureDao.class).clone();
        freeFitBloodPressureDaoConfig.initIdentityScope(type);

        freeFitBloodSugarBeanDaoConfig = daoConfigMap.get(FreeFitBloodSugarBeanDao.class).clone();
        freeFitBloodSugarBeanDaoConfig.initIdentityScope(type);

        freeFitCMDSetSettingsDaoConfig = daoConfigMap.get(FreeFitCMDSetSettingsDao.class).clone();
        freeFitCMDSetSettingsDaoConfig.initIdentityScope(type);

        freeFitClockInfoDaoConfig = daoConfigMap.get(FreeFitClockInfoDao.class).clone();
        freeFitClockInfoDaoConfig.initIdentityScope(type);

        freeFitDeviceBeanDaoConfig = daoConfigMap.get(FreeFitDeviceBeanDao.class).clone();
        freeFitDeviceBeanDaoConfig.initIdentityScope(type);

        freeFitDeviceSettingsDaoConfig = daoConfigMap.get(FreeFitDeviceSettingsDao.class).clone();
        freeFitDeviceSettingsDaoConfig.initIdentityScope(type);

        freeFitDialInfoBeanDaoConfig = daoConfigMap.get(FreeFitDialInfoBeanDao.class).clone();
        freeFitDialInfoBeanDaoConfig.initIdentityScope(type);

        freeFitHealthBeanDaoConfig = daoConfigMap.get(FreeFitHealthBeanDao.class).clone();
        freeFitHealthBeanDaoConfig.initIdentityScope(type);

        freeFitHeartBeanDaoConfig = daoConfigMap.get(FreeFitHeartBeanDao.class).clone();
        freeFitHeartBeanDaoConfig.initIdentityScope(type);

        freeFitHeartBloodOxygenDaoConfig = daoConfigMap.get(FreeFitHeartBloodOxygenDao.class).clone();
        freeFitHeartBloodOxygenDaoConfig.initIdentityScope(type);

        freeFitSleepBeanDaoConfig = daoConfigMap.get(FreeFitSleepBeanDao.class).clone();
        freeFitSleepBeanDaoConfig.initIdentityScope(type);

        freeFitSportLocationDaoConfig = daoConfigMap.get(FreeFitSportLocationDao.class).clone();
        freeFitSportLocationDaoConfig.initIdentityScope(type);

        freeFitSportRecordDaoConfig = daoConfigMap.get(FreeFitSportRecordDao.class).clone();
        freeFitSportRecordDaoConfig.initIdentityScope(type);

        freeFitSportSetBeanDaoConfig = daoConfigMap.get(FreeFitSportSetBeanDao.class).clone();
        freeFitSportSetBeanDaoConfig.initIdentityScope(type);

        freeFitStepsBeanDaoConfig = daoConfigMap.get(FreeFitStepsBeanDao.class).clone();
        freeFitStepsBeanDaoConfig.initIdentityScope(type);

        freeFitSupportFunctionDaoConfig = daoConfigMap.get(FreeFitSupportFunctionDao.class).clone();
        freeFitSupportFunctionDaoConfig.initIdentityScope(type);

        freeFitTempBeanDaoConfig = daoConfigMap.get(FreeFitTempBeanDao.class).clone();
        freeFitTempBeanDaoConfig.initIdentityScope(type);

        freeFitUserInfoDaoConfig = daoConfigMap.get(FreeFitUserInfoDao.class).clone();
        freeFitUserInfoDaoConfig.initIdentityScope(type);

        topItemBeanDaoConfig = daoConfigMap.get(TopItemBeanDao.class).clone();
        topItemBeanDaoConfig.initIdentityScope(type);

        topicBeanDaoConfig = daoConfigMap.get(TopicBeanDao.class).clone();
        topicBeanDaoConfig.initIdentityScope(type);

        weightBeanDaoConfig = daoConfigMap.get(WeightBeanDao.class).clone();
        weightBeanDaoConfig.initIdentityScope(type);

        woMenHealthBeanDaoConfig = daoConfigMap.get(WoMenHealthBeanDao.class).clone();
        woMenHealthBeanDaoConfig.initIdentityScope(type);

        aiRecordBeanDaoConfig = daoConfigMap.get(AiRecordBeanDao.class).clone();
        aiRecordBeanDaoConfig.initIdentityScope(type);

        // Last of the config copies. Each copy must be in place before its DAO is built in the
        // next block, because the DAO constructor takes the config it is given.
        googleOrderBeanDaoConfig = daoConfigMap.get(GoogleOrderBeanDao.class).clone();
        googleOrderBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built from its freshly scoped config and from this session, so it works on
        // this session's database and identity cache. The compiler rejects reading a final field
        // before it is assigned, so this block has to stay after the config block.
        devicesBeanDao = new DevicesBeanDao(devicesBeanDaoConfig, this);
        bloodSugarBeanDao = new BloodSugarBeanDao(bloodSugarBeanDaoConfig, this);
        freeFitBloodOxygenBeanDao = new FreeFitBloodOxygenBeanDao(freeFitBloodOxygenBeanDaoConfig, this);
        freeFitBloodPressureDao = new FreeFitBloodPressureDao(freeFitBloodPressureDaoConfig, this);
        freeFitBloodSugarBeanDao = new FreeFitBloodSugarBeanDao(freeFitBloodSugarBeanDaoConfig, this);
        freeFitCMDSetSettingsDao = new FreeFitCMDSetSettingsDao(freeFitCMDSetSettingsDaoConfig, this);
        freeFitClockInfoDao = new FreeFitClockInfoDao(freeFitClockInfoDaoConfig, this);
        freeFitDeviceBeanDao = new FreeFitDeviceBeanDao(freeFitDeviceBeanDaoConfig, this);
        freeFitDeviceSettingsDao = new FreeFitDeviceSettingsDao(freeFitDeviceSettingsDaoConfig, this);
        freeFitDialInfoBeanDao = new FreeFitDialInfoBeanDao(freeFitDialInfoBeanDaoConfig, this);
        freeFitHealthBeanDao = new FreeFitHealthBeanDao(freeFitHealthBeanDaoConfig, this);
        freeFitHeartBeanDao = new FreeFitHeartBeanDao(freeFitHeartBeanDaoConfig, this);
        freeFitHeartBloodOxygenDao = new FreeFitHeartBloodOxygenDao(freeFitHeartBloodOxygenDaoConfig, this);
        freeFitSleepBeanDao = new FreeFitSleepBeanDao(freeFitSleepBeanDaoConfig, this);
        freeFitSportLocationDao = new FreeFitSportLocationDao(freeFitSportLocationDaoConfig, this);
        freeFitSportRecordDao = new FreeFitSportRecordDao(freeFitSportRecordDaoConfig, this);
        freeFitSportSetBeanDao = new FreeFitSportSetBeanDao(freeFitSportSetBeanDaoConfig, this);
        freeFitStepsBeanDao = new FreeFitStepsBeanDao(freeFitStepsBeanDaoConfig, this);
        freeFitSupportFunctionDao = new FreeFitSupportFunctionDao(freeFitSupportFunctionDaoConfig, this);
        freeFitTempBeanDao = new FreeFitTempBeanDao(freeFitTempBeanDaoConfig, this);
        freeFitUserInfoDao = new FreeFitUserInfoDao(freeFitUserInfoDaoConfig, this);
        topItemBeanDao = new TopItemBeanDao(topItemBeanDaoConfig, this);
        topicBeanDao = new TopicBeanDao(topicBeanDaoConfig, this);
        weightBeanDao = new WeightBeanDao(weightBeanDaoConfig, this);
        woMenHealthBeanDao = new WoMenHealthBeanDao(woMenHealthBeanDaoConfig, this);
        aiRecordBeanDao = new AiRecordBeanDao(aiRecordBeanDaoConfig, this);
        googleOrderBeanDao = new GoogleOrderBeanDao(googleOrderBeanDaoConfig, this);

        // Registration maps each entity class to its DAO inside the base session. Session-level
        // calls such as insert(entity) or delete(entity) use this map to pick the DAO from the
        // entity's class. An entity class left out here can only be reached through its getter,
        // and session-level calls for it fail.
        registerDao(DevicesBean.class, devicesBeanDao);
        registerDao(BloodSugarBean.class, bloodSugarBeanDao);
        registerDao(FreeFitBloodOxygenBean.class, freeFitBloodOxygenBeanDao);
        registerDao(FreeFitBloodPressure.class, freeFitBloodPressureDao);
        registerDao(FreeFitBloodSugarBean.class, freeFitBloodSugarBeanDao);
        registerDao(FreeFitCMDSetSettings.class, freeFitCMDSetSettingsDao);
        registerDao(FreeFitClockInfo.class, freeFitClockInfoDao);
        registerDao(FreeFitDeviceBean.class, freeFitDeviceBeanDao);
        registerDao(FreeFitDeviceSettings.class, freeFitDeviceSettingsDao);
        registerDao(FreeFitDialInfoBean.class, freeFitDialInfoBeanDao);
        registerDao(FreeFitHealthBean.class, freeFitHealthBeanDao);
        registerDao(FreeFitHeartBean.class, freeFitHeartBeanDao);
        registerDao(FreeFitHeartBloodOxygen.class, freeFitHeartBloodOxygenDao);
        registerDao(FreeFitSleepBean.class, freeFitSleepBeanDao);
        registerDao(FreeFitSportLocation.class, freeFitSportLocationDao);
        registerDao(FreeFitSportRecord.class, freeFitSportRecordDao);
        registerDao(FreeFitSportSetBean.class, freeFitSportSetBeanDao);
        registerDao(FreeFitStepsBean.class, freeFitStepsBeanDao);
        registerDao(FreeFitSupportFunction.class, freeFitSupportFunctionDao);
        registerDao(FreeFitTempBean.class, freeFitTempBeanDao);
        registerDao(FreeFitUserInfo.class, freeFitUserInfoDao);
        registerDao(TopItemBean.class, topItemBeanDao);
        registerDao(TopicBean.class, topicBeanDao);
        registerDao(WeightBean.class, weightBeanDao);
        registerDao(WoMenHealthBean.class, woMenHealthBeanDao);
        registerDao(AiRecordBean.class, aiRecordBeanDao);
        // Registration comes last because each call needs a finished DAO. Each entity class must
        // be paired with its own DAO, since pairing it with another entity's DAO would send its
        // rows to the other entity's table.
        registerDao(GoogleOrderBean.class, googleOrderBeanDao);
    }
    
    /**
     * Empties the identity scope of each of the 27 configs, so later loads from any DAO rebuild
     * objects from the database instead of returning cached ones. The DAOs, configs and database
     * all stay usable afterwards. For example, once an entity loaded by key 5 through
     * getFreeFitSleepBeanDao() is cached, a change written to that row outside the DAO shows up
     * only after clear() has run.
     */
    public void clear() {
        // The calls follow the field order only for readability. Each scope is separate, so the
        // order has no effect on the result.
        devicesBeanDaoConfig.clearIdentityScope();
        bloodSugarBeanDaoConfig.clearIdentityScope();
        freeFitBloodOxygenBeanDaoConfig.clearIdentityScope();
        freeFitBloodPressureDaoConfig.clearIdentityScope();
        freeFitBloodSugarBeanDaoConfig.clearIdentityScope();
        freeFitCMDSetSettingsDaoConfig.clearIdentityScope();
        freeFitClockInfoDaoConfig.clearIdentityScope();
        freeFitDeviceBeanDaoConfig.clearIdentityScope();
        freeFitDeviceSettingsDaoConfig.clearIdentityScope();
        freeFitDialInfoBeanDaoConfig.clearIdentityScope();
        freeFitHealthBeanDaoConfig.clearIdentityScope();
        freeFitHeartBeanDaoConfig.clearIdentityScope();
        freeFitHeartBloodOxygenDaoConfig.clearIdentityScope();
        freeFitSleepBeanDaoConfig.clearIdentityScope();
        freeFitSportLocationDaoConfig.clearIdentityScope();
        freeFitSportRecordDaoConfig.clearIdentityScope();
        freeFitSportSetBeanDaoConfig.clearIdentityScope();
        freeFitStepsBeanDaoConfig.clearIdentityScope();
        freeFitSupportFunctionDaoConfig.clearIdentityScope();
        freeFitTempBeanDaoConfig.clearIdentityScope();
        freeFitUserInfoDaoConfig.clearIdentityScope();
        topItemBeanDaoConfig.clearIdentityScope();
        topicBeanDaoConfig.clearIdentityScope();
        weightBeanDaoConfig.clearIdentityScope();
        woMenHealthBeanDaoConfig.clearIdentityScope();
        aiRecordBeanDaoConfig.clearIdentityScope();
        googleOrderBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor and never a new one. Because the field
     * is final and assigned from a constructor call, the result is never null once the session
     * exists.
     */
    public DevicesBeanDao getDevicesBeanDao() {
        return devicesBeanDao;
    }

    public BloodSugarBeanDao getBloodSugarBeanDao() {
        return bloodSugarBeanDao;
    }

    public FreeFitBloodOxygenBeanDao getFreeFitBloodOxygenBeanDao() {
        return freeFitBloodOxygenBeanDao;
    }

    public FreeFitBloodPressureDao getFreeFitBloodPressureDao() {
        return freeFitBloodPressureDao;
    }

    public FreeFitBloodSugarBeanDao getFreeFitBloodSugarBeanDao() {
        return freeFitBloodSugarBeanDao;
    }

    public FreeFitCMDSetSettingsDao getFreeFitCMDSetSettingsDao() {
        return freeFitCMDSetSettingsDao;
    }

    public FreeFitClockInfoDao getFreeFitClockInfoDao() {
        return freeFitClockInfoDao;
    }

    public FreeFitDeviceBeanDao getFreeFitDeviceBeanDao() {
        return freeFitDeviceBeanDao;
    }

    public FreeFitDeviceSettingsDao getFreeFitDeviceSettingsDao() {
        return freeFitDeviceSettingsDao;
    }

    public FreeFitDialInfoBeanDao getFreeFitDialInfoBeanDao() {
        return freeFitDialInfoBeanDao;
    }

    public FreeFitHealthBeanDao getFreeFitHealthBeanDao() {
        return freeFitHealthBeanDao;
    }

    public FreeFitHeartBeanDao getFreeFitHeartBeanDao() {
        return freeFitHeartBeanDao;
    }

    public FreeFitHeartBloodOxygenDao getFreeFitHeartBloodOxygenDao() {
        return freeFitHeartBloodOxygenDao;
    }

    public FreeFitSleepBeanDao getFreeFitSleepBeanDao() {
        return freeFitSleepBeanDao;
    }

    public FreeFitSportLocationDao getFreeFitSportLocationDao() {
        return freeFitSportLocationDao;
    }

    public FreeFitSportRecordDao getFreeFitSportRecordDao() {
        return freeFitSportRecordDao;
    }

    public FreeFitSportSetBeanDao getFreeFitSportSetBeanDao() {
        return freeFitSportSetBeanDao;
    }

    public FreeFitStepsBeanDao getFreeFitStepsBeanDao() {
        return freeFitStepsBeanDao;
    }

    public FreeFitSupportFunctionDao getFreeFitSupportFunctionDao() {
        return freeFitSupportFunctionDao;
    }

    public FreeFitTempBeanDao getFreeFitTempBeanDao() {
        return freeFitTempBeanDao;
    }

    /**
     * Like every getter here, this one does no lookup. The registered map in the base session and
     * this field point to the same DAO, so either route reaches one cache.
     */
    public FreeFitUserInfoDao getFreeFitUserInfoDao() {
        return freeFitUserInfoDao;
    }

    public TopItemBeanDao getTopItemBeanDao() {
        return topItemBeanDao;
    }

    public TopicBeanDao getTopicBeanDao() {
        return topicBeanDao;
    }

    public WeightBeanDao getWeightBeanDao() {
        return weightBeanDao;
    }

    public WoMenHealthBeanDao getWoMenHealthBeanDao() {
        return woMenHealthBeanDao;
    }

    public AiRecordBeanDao getAiRecordBeanDao() {
        return aiRecordBeanDao;
    }

    /**
     * Last getter. A new entity needs the same set of pieces as the others: a config field, a DAO
     * field, a clone-and-init step, a DAO construction, a registerDao call, a clear() line and a
     * getter like this one. Without all of them the entity is only partly wired into the session.
     */
    public GoogleOrderBeanDao getGoogleOrderBeanDao() {
        return googleOrderBeanDao;
    }

}
