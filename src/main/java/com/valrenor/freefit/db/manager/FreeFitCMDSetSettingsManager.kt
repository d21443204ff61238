/*
 * Supplies the FreeFitCMDSetSettings DAO from daoSession so the inherited BaseManager operations
 * act on that entity's table.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings

import org.greenrobot.greendao.AbstractDao

class FreeFitCMDSetSettingsManager : BaseManager<FreeFitCMDSetSettings, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitCMDSetSettings, Long> {
        return daoSession.freeFitCMDSetSettingsDao
    }
}
