/*
 * Binds BaseManager to the greenDAO DAO for WeightBean rows with Long keys and declares nothing
 * further.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.WeightBean
import org.greenrobot.greendao.AbstractDao

class WeightBeanManager : BaseManager<WeightBean, Long>() {
    override fun abstractDao(): AbstractDao<WeightBean, Long> {
        return daoSession.weightBeanDao
    }


}
