/*
 * Connects the generic BaseManager operations to the FreeFitDialInfoBean table by handing back
 * that entity's DAO from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitDialInfoBean

import org.greenrobot.greendao.AbstractDao

class FreeFitDialInfoBeanManager : BaseManager<FreeFitDialInfoBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitDialInfoBean, Long> {
        return daoSession.freeFitDialInfoBeanDao
    }
}
