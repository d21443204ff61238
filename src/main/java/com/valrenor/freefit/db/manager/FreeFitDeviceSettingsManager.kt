/*
 * Routes the generic BaseManager operations to the FreeFitDeviceSettings table by supplying that
 * entity's DAO from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings

import org.greenrobot.greendao.AbstractDao

class FreeFitDeviceSettingsManager : BaseManager<FreeFitDeviceSettings, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitDeviceSettings, Long> {
        return daoSession.freeFitDeviceSettingsDao
    }
}
