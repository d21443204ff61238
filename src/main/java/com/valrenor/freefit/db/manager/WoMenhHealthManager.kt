/*
 * Links BaseManager to the greenDAO DAO for WoMenHealthBean rows keyed by Long; all storage calls
 * come from the base class.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.WoMenHealthBean
import org.greenrobot.greendao.AbstractDao

class WoMenhHealthManager : BaseManager<WoMenHealthBean, Long>() {
    override fun abstractDao(): AbstractDao<WoMenHealthBean, Long> {
        return daoSession.woMenHealthBeanDao
    }
}
