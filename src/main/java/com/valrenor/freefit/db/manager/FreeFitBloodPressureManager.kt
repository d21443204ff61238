/*
 * Connects the generic BaseManager operations to the FreeFitBloodPressure table by handing back
 * that entity's DAO from daoSession.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitBloodPressure

import org.greenrobot.greendao.AbstractDao

class FreeFitBloodPressureManager : BaseManager<FreeFitBloodPressure, Long>() {

    override fun abstractDao(): AbstractDao<FreeFitBloodPressure, Long> {
        return daoSession.freeFitBloodPressureDao
    }
}
