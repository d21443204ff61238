/*
 * Binds the generic BaseManager to the greenDAO table of FreeFitHeartBloodOxygen rows with Long
 * keys; it has no queries of its own.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitHeartBloodOxygen
import org.greenrobot.greendao.AbstractDao

class FreeFitHeartBloodOxygenManager : BaseManager<FreeFitHeartBloodOxygen, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitHeartBloodOxygen, Long> {
        return daoSession.freeFitHeartBloodOxygenDao
    }



}
