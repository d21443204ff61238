/*
 * Holds one instance of each table manager in a singleton object, so callers reach every table
 * through DBManager fields instead of building managers themselves. The fields are created
 * eagerly, in declaration order, when the object is first accessed.
 */
package com.valrenor.freefit.db.manager

object DBManager{
    val mFreeFitClockInfoManager = FreeFitClockInfoManager()
    val mFreeFitSupportFunctionManager = FreeFitSupportFunctionManager()
    val mFreeFitDeviceBeanManager = FreeFitDeviceBeanManager()
    val mFreeFitDeviceSettingsManager = FreeFitDeviceSettingsManager()
    val mFreeFitCmdSetSettingsManager = FreeFitCMDSetSettingsManager()
    val mFreeFitHeartBeanManager = FreeFitHeartBeanManager()
    val mFreeFitSleepBeanManager = FreeFitSleepBeanManager()
    val mFreeFitSportLocationManager = FreeFitSportLocationManager()
    val mFreeFitSportSetBeanManager = FreeFitSportSetBeanManager()
    val mFreeFitSportRecordManager = FreeFitSportRecordManager()
    val mFreeFitStepsBeanManager = FreeFitStepsBeanManager()
    val mFreeFitUserInfoManager = FreeFitUserInfoManager()
    val mFreeFitBloodPressureManager = FreeFitBloodPressureManager()
    val mFreeFitBloodOxygenManager = FreeFitBloodOxygenManager()
    val mFreeFitBloodSugarManager = FreeFitBloodSugarManager()
    val mFreeFitTempManager = FreeFitTempManager()
    /**
     * Separate from mFreeFitBloodSugarManager, because this one manages BloodSugarBean rows and
     * that one manages FreeFitBloodSugarBean rows, each through its own DAO.
     */
    val mBloodSugarManager = BloodSugarManager()
    val mWeightBeanManager = WeightBeanManager()
    val mFreeFitHeartBloodOxygenManager = FreeFitHeartBloodOxygenManager()
    val mFreeFitDialInfoBeanManager = FreeFitDialInfoBeanManager()
    val mFreeFitHealthManager = FreeFitHealthManager()
    val mTopItemBeanManager = TopItemBeanManager()
    val mWoMenhHealthManager = WoMenhHealthManager()
    val mGoogleOrderManager = GoogleOrderManager()
    val mAiRecordManager = AiRecordManager()
    val mDeviceManager = DeviceManager()
}
