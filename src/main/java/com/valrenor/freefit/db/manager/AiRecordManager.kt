/*
 * Persists AI record beans with greenDAO, keyed by file name and an id field. Records can be
 * upserted, listed per file in ascending id order, deleted per file, and the distinct file names
 * can be read back in descending order through raw SQL. Every method fetches the DAO from
 * abstractDao() on each call and holds no state between calls.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.module.ifly.bean.AiRecordBean
import com.valrenor.greendao.dao.AiRecordBeanDao

import java.util.HashMap

import org.greenrobot.greendao.AbstractDao

class AiRecordManager : BaseManager<AiRecordBean, Long>() {

    override fun abstractDao(): AbstractDao<AiRecordBean, Long> {
        return daoSession.aiRecordBeanDao
    }

    /**
     * Removes every row with this file name in one SQL delete, without detaching entities already
     * loaded into the session cache.
     */
    fun deleteAiRecord(fileName: String){
        val queryBuilder = abstractDao().queryBuilder()
        queryBuilder.where(AiRecordBeanDao.Properties.FileName.eq(fileName)).buildDelete().executeDeleteWithoutDetachingEntities()

    }

    /**
     * Null or empty input does nothing. For example, if a row with file name "a" and id 3 already
     * has _id 17, the incoming bean takes _id 17 and replaces that row, while unmatched beans keep
     * their own _id. Two input beans with the same pair both get the same _id, so the later one in
     * the list wins.
     */
    fun insertOrReplace(beans: List<AiRecordBean>?){
        if (!beans.isNullOrEmpty()) {
            val abstractDao = abstractDao()
            val existingBeanMap = HashMap<String, AiRecordBean>()
            beans.forEach {
                val list = abstractDao.queryBuilder()
                    .where(
                        AiRecordBeanDao.Properties.FileName.eq(it.fileName),
                        AiRecordBeanDao.Properties.Id.eq(it.id)
                    )
                    .limit(1)
                    .list()

                if (list.isNotEmpty()) {
                    val bean = list[0]
                    existingBeanMap["${it.fileName}_${it.id}"] = bean
                }
            }

            for (bean in beans) {
                val id = "${bean.fileName}_${bean.id}"
                val existingBean = existingBeanMap[id]
                if (existingBean != null) {
                    bean.set_id(existingBean._id) // 将已存在的数据库对应数据的 id 赋值给新对象的 id
                }
            }

            abstractDao.insertOrReplaceInTx(beans)
        }
    }

    fun queryFileName(): List<String>{
        val db = abstractDao().database
        // An empty table gives an empty list, because the loop never runs.
        val cursor = db.rawQuery("SELECT DISTINCT FILE_NAME FROM AI_RECORD_BEAN ORDER BY FILE_NAME DESC", null)
        val listStr = mutableListOf<String>()
        while (cursor.moveToNext()){
            val str = cursor.getString(0)
            listStr.add(str)
        }
        cursor.close()
        return listStr
    }

    fun queryDataByFileName(fileName: String): List<AiRecordBean>{
        return abstractDao().queryBuilder().where(AiRecordBeanDao.Properties.FileName.eq(fileName)).orderAsc(AiRecordBeanDao.Properties.Id).list()
    }
}
