/*
 * Binds the inherited BaseManager operations to the FreeFitHealthBean table by returning its DAO
 * from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitHealthBean

import org.greenrobot.greendao.AbstractDao

class FreeFitHealthManager : BaseManager<FreeFitHealthBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitHealthBean, Long> {
        return daoSession.freeFitHealthBeanDao
    }
}
