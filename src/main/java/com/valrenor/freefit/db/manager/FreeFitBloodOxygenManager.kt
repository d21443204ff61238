/*
 * Lets the generic BaseManager operations work on the FreeFitBloodOxygenBean table by returning
 * that entity's DAO from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean

import org.greenrobot.greendao.AbstractDao

class FreeFitBloodOxygenManager : BaseManager<FreeFitBloodOxygenBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitBloodOxygenBean, Long> {
        return daoSession.freeFitBloodOxygenBeanDao
    }
}
