/*
 * Gives BaseManager the greenDAO DAO for FreeFitSportLocation rows with Long keys; any reading or
 * writing goes through the inherited methods.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitSportLocation
import org.greenrobot.greendao.AbstractDao

class FreeFitSportLocationManager : BaseManager<FreeFitSportLocation, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitSportLocation, Long> {
        return daoSession.freeFitSportLocationDao
    }


}
