/*
 * Connects BaseManager to the greenDAO DAO for FreeFitSportSetBean rows keyed by Long; no extra
 * queries are defined.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitSportSetBean
import org.greenrobot.greendao.AbstractDao

class FreeFitSportSetBeanManager : BaseManager<FreeFitSportSetBean, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitSportSetBean, Long> {
        return daoSession.freeFitSportSetBeanDao
    }



}
