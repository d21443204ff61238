/*
 * Lets the inherited BaseManager operations act on the FreeFitHeartBean table by supplying its DAO
 * from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitHeartBean

import org.greenrobot.greendao.AbstractDao

class FreeFitHeartBeanManager : BaseManager<FreeFitHeartBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitHeartBean, Long> {
        return daoSession.freeFitHeartBeanDao
    }
}
