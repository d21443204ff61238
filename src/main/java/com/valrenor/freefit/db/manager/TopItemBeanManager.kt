/*
 * Hands BaseManager the greenDAO DAO for TopItemBean rows keyed by Long; every operation is
 * inherited.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.TopItemBean
import org.greenrobot.greendao.AbstractDao

class TopItemBeanManager : BaseManager<TopItemBean, Long>() {
    override fun abstractDao(): AbstractDao<TopItemBean, Long> {
        return daoSession.topItemBeanDao
    }


}
