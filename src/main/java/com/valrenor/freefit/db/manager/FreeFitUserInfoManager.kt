/*
 * Binds BaseManager to the user-info table and returns either a stored profile or a filled-in
 * default.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import org.greenrobot.greendao.AbstractDao

class FreeFitUserInfoManager : BaseManager<FreeFitUserInfo, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitUserInfo, Long> {
        return daoSession.freeFitUserInfoDao
    }

    fun queryByUserId(userId: Long): FreeFitUserInfo?{
        // Whatever userId is passed, the first row of the table is returned. The table is queried
        // twice when it is not empty.
        if (abstractDao().queryBuilder().list().size > 0){
            return abstractDao().queryBuilder().list()[0]
        }
        // With an empty table, a default object is built but never inserted, so each such call
        // returns a fresh, unsaved instance.
        return FreeFitUserInfo(
            1,
            "",
            "",
            "",
            0,
            25,
            "2000-10-10",
            170f,
            60f,
            70f,
            9600,
            "#ffffff",
            0,
            0.0,
            1,
            false)

    }

}
