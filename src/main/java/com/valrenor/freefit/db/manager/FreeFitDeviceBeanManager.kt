/*
 * Gives the inherited BaseManager operations access to the FreeFitDeviceBean table by returning
 * that entity's DAO from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitDeviceBean

import org.greenrobot.greendao.AbstractDao

class FreeFitDeviceBeanManager : BaseManager<FreeFitDeviceBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitDeviceBean, Long> {
        return daoSession.freeFitDeviceBeanDao
    }
}
