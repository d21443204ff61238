/*
 * Binds the inherited BaseManager operations to the FreeFitClockInfo table by returning its DAO
 * from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitClockInfo

import org.greenrobot.greendao.AbstractDao

class FreeFitClockInfoManager : BaseManager<FreeFitClockInfo, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitClockInfo, Long> {
        return daoSession.freeFitClockInfoDao
    }
}
