/*
 * Ties BaseManager to the greenDAO DAO for FreeFitSupportFunction rows with Long keys, leaving all
 * operations to the base class.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitSupportFunction
import org.greenrobot.greendao.AbstractDao

class FreeFitSupportFunctionManager : BaseManager<FreeFitSupportFunction, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitSupportFunction, Long> {
        return daoSession.freeFitSupportFunctionDao
    }



}
