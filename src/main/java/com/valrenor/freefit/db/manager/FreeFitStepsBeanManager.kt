/*
 * Reads step rows from a greenDAO table where the Type column separates kinds of row: queries use
 * 1, 2 or 0. Time is stored as a formatted string, so most lookups first format a millisecond
 * timestamp with DateUtils. They then match it exactly or with a LIKE substring. The yearly
 * summary instead filters on the Year and Month columns and adds the values up in memory.
 */
package com.valrenor.freefit.db.manager

import android.text.TextUtils
import android.util.Log
import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.device.bean.FreeFitStepsBean
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.greendao.dao.FreeFitStepsBeanDao
import org.greenrobot.greendao.AbstractDao
import java.util.Calendar

class FreeFitStepsBeanManager : BaseManager<FreeFitStepsBean, Long>() {
    override fun abstractDao(): AbstractDao<FreeFitStepsBean, Long> {
        return daoSession.freeFitStepsBeanDao
    }

    /**
     * Time must equal the full yyyy-MM-dd HH:mm:ss string, so only a Type 1 row stored for exactly
     * this second is found. unique() throws if more than one row matches.
     */
    fun queryDayStepData(time: Long): FreeFitStepsBean? {
            return abstractDao().queryBuilder()
                .where(
                    FreeFitStepsBeanDao.Properties.Time.eq(
                        DateUtils.formatTime(
                            time,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ),FreeFitStepsBeanDao.Properties.Type.eq(1)
                )
                .build()
                .unique()
    }

    /**
     * Matches any Type 1 row whose Time string contains the day as yyyy-MM-dd, so the stored time
     * of day does not matter. unique() throws if two such rows exist for the day.
     */
    fun queryDayStepData(time: Long,pattern:String): FreeFitStepsBean? {
        val formatTime =
            DateUtils.formatTime(
                time,
                "yyyy-MM-dd"
            )
        return if(TextUtils.isEmpty(pattern)) {
            abstractDao().queryBuilder()
                .where(
                    FreeFitStepsBeanDao.Properties.Time.like(
                        "%" + formatTime + "%"
                    ),FreeFitStepsBeanDao.Properties.Type.eq(1)
                )
                .build()
                .unique()
        }else{
            abstractDao().queryBuilder()
                .where(
                    FreeFitStepsBeanDao.Properties.Time.like(
                        "%" + formatTime + "%"
                    ),FreeFitStepsBeanDao.Properties.Type.eq(1)
                )
                .build()
                .unique()
        }
    }

    fun queryRealTimeStepData(): FreeFitStepsBean?{
        val time = System.currentTimeMillis()
        val format = DateUtils.formatTime(time, "yyyy-MM-dd")
        Log.e("queryRealTimeStepData",format)
        // Type 2 rows for today are ordered by descending id, so the first element is the latest
        // one inserted; an empty list gives null.
        val steps = abstractDao().queryBuilder().where(
            FreeFitStepsBeanDao.Properties.Type.eq(2),FreeFitStepsBeanDao.Properties.Time.like("%" + format + "%")
        ).orderDesc(FreeFitStepsBeanDao.Properties.Id)
            .list()
        return if (steps.size != 0){
            steps[0]
        }else{
            null
        }
    }

    /**
     * 获取某一ri的运动详情
     */
    fun queryDayStepDetail(time: Long): List<FreeFitStepsBean> {
        // Only the date is formatted, so the LIKE below collects every Type 0 row stamped on that
        // day, whatever time of day it carries.
        val formatTime =
            DateUtils.formatTime(
                time,
                "yyyy-MM-dd"
            )

        return abstractDao().queryBuilder()
            .where(
                FreeFitStepsBeanDao.Properties.Time.like(
                    "%" + formatTime + "%"
                ),FreeFitStepsBeanDao.Properties.Type.eq(0)
            )
            .build()
            .list()
    }

    fun queryDayStepDetailExactDate(time: Long): List<FreeFitStepsBean> {
        val formatTime =
            DateUtils.formatTime(
                time,
                "yyyy-MM-dd"
            )

        // Unlike queryDayStepDetail, this matches only rows whose Time is exactly the bare date
        // string, not rows that also carry a time of day.
        return abstractDao().queryBuilder()
            .where(
                FreeFitStepsBeanDao.Properties.Time.eq(
                    formatTime
                ),FreeFitStepsBeanDao.Properties.Type.eq(0)
            )
            .build()
            .list()
    }

    /**
     * 运动列表
     */
    fun queryStepDateByYearMonth(time: Long): List<FreeFitStepsBean> {
        // The year is read in the device's default time zone, which decides the year for
        // timestamps close to midnight on New Year.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val year = calendar.get(Calendar.YEAR)
        val groupList = ArrayList<FreeFitStepsBean>()
        // The result always has twelve entries, index 0 for month 1 through index 11 for month 12.
        // Months with no Type 1 rows get zeros.
        for (month in 0..11) {
            var steps = 0
            var distance = 0
            var cal = 0
            // Year is compared as years since 2000 and Month as 1 to 12; for example, loop index 0
            // in the year 2000+n queries Year n and Month 1.
            val list = abstractDao().queryBuilder()
                .where(
                    FreeFitStepsBeanDao.Properties.Year.eq(year - 2000),
                    FreeFitStepsBeanDao.Properties.Month.eq(month + 1),FreeFitStepsBeanDao.Properties.Type.eq(1)
                )
                .list()
            // Totals are kept as Int and would wrap around on overflow.
            for (bean in list) {
                steps += bean.steps
                distance += bean.distance
                cal += bean.calorie
            }
            // Only steps, distance and calorie are set; other fields keep whatever the no-argument
            // constructor gives them.
            val FreeFitStepsBean =
                FreeFitStepsBean()
            FreeFitStepsBean.steps = steps
            FreeFitStepsBean.distance = distance
            FreeFitStepsBean.calorie = cal
            groupList.add(FreeFitStepsBean)
        }
        return groupList
    }
}
