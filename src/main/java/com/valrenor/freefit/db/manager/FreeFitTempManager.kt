/*
 * Supplies BaseManager with the greenDAO DAO for FreeFitTempBean rows keyed by Long; nothing
 * beyond that binding is added.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitTempBean
import org.greenrobot.greendao.AbstractDao

class FreeFitTempManager : BaseManager<FreeFitTempBean, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitTempBean, Long> {
        return daoSession.freeFitTempBeanDao
    }

}
