/*
 * Binds BaseManager to the sport-record table and adds a lookup that picks the stored record with
 * the latest start time.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.greendao.dao.FreeFitSportRecordDao
import org.greenrobot.greendao.AbstractDao

class FreeFitSportRecordManager : BaseManager<FreeFitSportRecord, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitSportRecord, Long> {
        return daoSession.freeFitSportRecordDao
    }

    fun getLastRecord(): FreeFitSportRecord? {
        val recordList = ArrayList<FreeFitSportRecord>()
        // Every record is loaded into memory, highest id first, then copied into a mutable list so
        // it can be sorted in place.
        recordList.addAll(abstractDao().queryBuilder().orderDesc(FreeFitSportRecordDao.Properties.Id).list())
        if (recordList.size > 0) {
            if (recordList.size > 1) {
                // The sort is stable, so when start times are equal, the row with the higher id
                // stays first and is returned.
                recordList.sortByDescending { it.startTime }
            }
            return recordList[0]
        }
        return null
    }
}
