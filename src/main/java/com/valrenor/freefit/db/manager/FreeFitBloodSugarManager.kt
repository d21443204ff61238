/*
 * Points the generic BaseManager operations at the FreeFitBloodSugarBean table, which is separate
 * from BloodSugarBean, through that entity's DAO.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean

import org.greenrobot.greendao.AbstractDao

class FreeFitBloodSugarManager : BaseManager<FreeFitBloodSugarBean, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitBloodSugarBean, Long> {
        return daoSession.freeFitBloodSugarBeanDao
    }
}
