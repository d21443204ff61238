/*
 * Stores DevicesBean rows through greenDAO. Devices are looked up and deleted by MAC address,
 * inserted or replaced one at a time, and listed in descending _id order.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.bean.DevicesBean
import com.valrenor.freefit.db.BaseManager
import com.valrenor.greendao.dao.DevicesBeanDao

import org.greenrobot.greendao.AbstractDao

class DeviceManager : BaseManager<DevicesBean, Long>() {

    override fun abstractDao(): AbstractDao<DevicesBean, Long> {
        return daoSession.devicesBeanDao
    }

    /**
     * A null bean is ignored. Otherwise a row with the same primary key is overwritten.
     */
    fun insertOrReplaceDevice(bean: DevicesBean?){
        if (bean != null) {
            abstractDao().insertOrReplace(bean)
        }
    }

    fun queryAll(): List<DevicesBean> {
        return abstractDao().queryBuilder().orderDesc(DevicesBeanDao.Properties._id).list()
    }

    /**
     * unique() returns null when no row has this MAC and throws if more than one does.
     */
    fun queryDevice(mac: String): DevicesBean? {
        return abstractDao().queryBuilder().where(
            DevicesBeanDao.Properties.DeviceMac.eq(mac),
        ).unique()
    }

    /**
     * Deletes all matching rows in one statement, leaving cached entities attached.
     */
    fun deleteDevices(macs: List<String>){
        abstractDao().queryBuilder().where(
            DevicesBeanDao.Properties.DeviceMac.`in`(macs)
        ).buildDelete().executeDeleteWithoutDetachingEntities()
    }
}
