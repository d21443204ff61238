/*
 * Points BaseManager at the greenDAO DAO for FreeFitSleepBean rows with Long keys, so all storage
 * operations come from the base class.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitSleepBean
import org.greenrobot.greendao.AbstractDao

class FreeFitSleepBeanManager : BaseManager<FreeFitSleepBean, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitSleepBean, Long> {
        return daoSession.freeFitSleepBeanDao
    }

}
