/*
 * Ties the generic BaseManager operations to the BloodSugarBean table by returning its DAO from
 * daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.BloodSugarBean

import org.greenrobot.greendao.AbstractDao

class BloodSugarManager : BaseManager<BloodSugarBean, Long>() {
    override fun abstractDao(): AbstractDao<BloodSugarBean, Long> {
        return daoSession.bloodSugarBeanDao
    }
}
