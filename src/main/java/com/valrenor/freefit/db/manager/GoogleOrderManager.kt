/*
 * Keeps purchase records in a greenDAO table. Rows are removed by purchase token and updated or
 * created by background id. deleteByPurchaseToken and updateOrder work on separate keys, so a row
 * written by updateOrder is later found for deletion only through the token it stored.
 */
package com.valrenor.freefit.db.manager

import com.valrenor.freefit.db.BaseManager
import com.valrenor.freefit.payment.google.GoogleOrderBean
import com.valrenor.greendao.dao.GoogleOrderBeanDao
import org.greenrobot.greendao.AbstractDao

class GoogleOrderManager : BaseManager<GoogleOrderBean, Long>() {
    override fun abstractDao(): AbstractDao<GoogleOrderBean, Long> {
        return daoSession.googleOrderBeanDao
    }

    /**
     * 删除某个购买记录
     * @param purchaseToken
     */
    fun deleteByPurchaseToken(purchaseToken: String) {
        // Runs a single SQL DELETE for every row with this token. Entities already loaded stay in
        // the DAO identity scope, so cached copies may still be handed out afterwards.
        abstractDao().queryBuilder()
            .where(GoogleOrderBeanDao.Properties.PurchaseToken.eq(purchaseToken))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
    }

    /**
     * 更新订单信息，未找到对应订单时新建一条
     */
    fun updateOrder(backgroundId: Int, googleOrderId: String, purchaseToken: String) {
        val greenDao = abstractDao()
        // unique() throws if two rows share this backgroundId, so the table must hold at most one
        // order per background.
        val googleOrderBean = greenDao.queryBuilder()
            .where(GoogleOrderBeanDao.Properties.BackgroundId.eq(backgroundId))
            .unique()
        if (googleOrderBean != null) {
            googleOrderBean.purchaseToken = purchaseToken
            googleOrderBean.googleOrderId = googleOrderId
            // Only the token and order id change; the other columns of the found row keep their
            // stored values.
            greenDao.update(googleOrderBean)
        } else {
            System.out.println("chong------未找到对应订单，backgroundId=$backgroundId")
            val newGoogleOrderBean = GoogleOrderBean()
            newGoogleOrderBean.backgroundId = backgroundId
            newGoogleOrderBean.purchaseToken = purchaseToken
            newGoogleOrderBean.googleOrderId = googleOrderId
            // insertOrReplace overwrites an existing row only when the new bean's key matches one;
            // otherwise it adds a row.
            greenDao.insertOrReplace(newGoogleOrderBean)
        }
    }
}
