/*
 * Runs one-time Google Play in-app purchases end to end and tracks each order in a local database
 * row. launchPurchase stores a row keyed by backgroundId, queries the product and opens the
 * billing flow. The listener attaches the returned purchase to that row, uploadToServer has the
 * server check it, and acknowledgePurchase confirms it with Google Play. The row's isUploaded and
 * isAcknowledged flags let queryUnfinishedPurchases resume an interrupted order at the right step
 * after each successful connection. init must run before any purchase, and release ends the
 * connection.
 */
package com.valrenor.freefit.payment.google

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valrenor.freefit.App
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.net.bean.request.GoogleCheckedRequest
import com.valrenor.freefit.utils.RxSchedulers
import com.valrenor.greendao.dao.GoogleOrderBeanDao

import io.reactivex.disposables.Disposable

@SuppressLint("StaticFieldLeak")
object BillingManager {

    /**
     * Receives a state code. 0 means the order is acknowledged. 1 means a connection, billing or
     * product-query failure. 2 means a failed server check or a network error. 3 means
     * acknowledgement retries ran out.
     */
    interface CallBack {

        fun callBack(state: Int)

    }

    @SuppressLint("StaticFieldLeak")
    private var billingClient: BillingClient? = null
    private var appContext: Context? = null
    private var callBack: CallBack? = null
    private var orderId = 0
    /**
     * Holds the backgroundId from the latest launchPurchase call. The listener assigns every
     * returned purchase to it, so a second launch made before the first result arrives changes
     * which row gets updated.
     */
    private var backgroundId = 0
    private var disposable: Disposable? = null
    /**
     * Set true only by a successful setup, and false on disconnect or release. startConnection
     * does nothing while it is true, and launchPurchase skips the product query while it is false.
     */
    private var isConnected = false

    /**
     * For each purchase, the token is passed to the row for backgroundId before the upload,
     * because uploadToServer finds the row by token and returns silently when none matches. A
     * non-OK code or a null list, including a user cancel, reports 1.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                updateOrderInfo(purchase, backgroundId)
                // 立即上传到服务器
                uploadToServer(purchase)
            }
        } else {
            callBack?.callBack(1)
        }
    }

    /**
     * Uses the application context so this static object holds no activity. It enables pending
     * one-time purchases and starts connecting at once.
     */
    fun init(context: Context) {
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        startConnection()
    }

    /**
     * A setup result other than OK leaves isConnected false and schedules no retry. Only
     * onBillingServiceDisconnected retries, 3000 ms later on the main looper.
     */
    private fun startConnection() {
        if (!isConnected) billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 谷歌服务准备就绪
                    println("chong-----------------BillingManager---onBillingSetupFinished")
                    isConnected = true
                    queryUnfinishedPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                // 谷歌服务连接断开
                println("chong-----------------BillingManager---onBillingServiceDisconnected")
                isConnected = false
                retryConnectionWithDelay()
            }
        })
    }

    private fun retryConnectionWithDelay() {
        Handler(Looper.getMainLooper()).postDelayed({
            startConnection()
        }, 3000) // 3秒后重试
    }

    // 查询已购买但未确认的订单
    private fun queryUnfinishedPurchases() {
        // Scans only INAPP purchases. A purchase is resumed only if it is PURCHASED, not
        // acknowledged by Google Play, and has an unacknowledged local row with the same token.
        // Purchases with no local row are skipped.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchasesList) {
                    // 检查购买是否已完成但未确认或上传
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        // 检查本地数据库是否有记录
                        val orderBean = getGoogleOrderBeanByToken(purchase.purchaseToken)

                        if (orderBean != null && !orderBean.isAcknowledged) {
                            if (orderBean.isUploaded) {
                                // 已上传但未确认，继续确认流程
                                acknowledgePurchase(purchase, orderBean)
                            } else {
                                // 未上传，尝试重新上传
                                uploadToServer(purchase)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * backgroundId identifies the local order row. None of the lookup branches below returns, so
     * after their callback or resume, the product query and billing flow still run unless the
     * client is disconnected.
     */
    fun launchPurchase(activity: Activity, productId: String, orderId: Int, backgroundId: Int) {
        this.orderId = orderId
        this.backgroundId = backgroundId

        // 检查本地是否已存在该订单
        val orderBean = getGoogleOrderBeanByBackgroundId(backgroundId)
        orderBean?.let {
            if (it.isAcknowledged) {
                // 已确认的订单，回调成功
                callBack?.callBack(0)
            } else if (it.isUploaded) {
                // 已上传但未确认，触发重新确认流程
                queryUnfinishedPurchases()
            }
        } ?: run {
            // 首次购买，插入订单信息
            insertOrderInfo(productId, orderId, backgroundId)
        }

        println("chong-----------------BillingManager---launchPurchase--isConnected==$isConnected")
        // A connection attempt starts and 1 is reported at once. The purchase itself is not
        // retried, so the caller has to call launchPurchase again.
        if (!isConnected) {
            startConnection()
            callBack?.callBack(1)
            return
        }

        // 构建商品列表
        val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)  // 使用后台的商品Code码
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
        )

        println("chong-----------------BillingManager---launchPurchase--productList==${productList.size}")

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            println("chong-----------------BillingManager---launchPurchase--billingResult==${billingResult.responseCode}--${productDetailsList.productDetailsList.size}--${billingClient?.isReady}")
            // Only the first returned product is sold. An error code or an empty list, such as an
            // unknown productId, reports 1. The purchase outcome then arrives through
            // purchasesUpdatedListener.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.productDetailsList.isNotEmpty()) {
                // 构建购买流程参数
                val productDetails = productDetailsList.productDetailsList[0]
                val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                listOf(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                )
                        ).build()
                billingClient?.launchBillingFlow(
                        activity,
                        flowParams
                )
            } else {
                // 处理错误情况
                callBack?.callBack(1)
            }
        }
    }

    /**
     * Sends the token and the stored orderId for server checking. A passing check marks the row
     * uploaded and moves on to acknowledgement. A failing check or a network error reports 2 and
     * leaves isUploaded false, so the next queryUnfinishedPurchases uploads again.
     */
    private fun uploadToServer(purchase: Purchase) {
        val orderBean = getGoogleOrderBeanByToken(purchase.purchaseToken) ?: return
        // The productId field carries the first product id, or an empty string when the purchase
        // lists none.
        val request = GoogleCheckedRequest(
                purchaseToken = purchase.purchaseToken,
                productId = purchase.products.firstOrNull() ?: "",
                orderId = orderBean.orderId
        )
        disposable = App.getInstance().repository.googleChecked(request)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .subscribe( { result ->
                    if (result.resultStatus) {
                        // 服务端验证成功，更新上传状态并开始确认流程
                        orderBean.isUploaded = true
                        updateOrderInfo(orderBean)
                        acknowledgePurchase(purchase, orderBean)
                    } else {
                        callBack?.callBack(2) // 上传失败，服务端验证失败
                        println("chong-----------------uploadToServer.errorMessage==${result.errorMessage}")
                    }
                }) { error ->
                    callBack?.callBack(2) // 上传失败，网络错误
                    println("chong-----------------uploadToServer.errorMessage==${error.message}")
                }
    }

    /**
     * retryCount 3 allows four attempts in total: failures at 3, 2 and 1 each schedule another try
     * 1000 ms later, and a failure at 0 reports 3. isAcknowledged comes from the given Purchase
     * snapshot. When it is already true, the row is marked and 0 is reported without calling
     * Google Play.
     */
    private fun acknowledgePurchase(purchase: Purchase, bean: GoogleOrderBean, retryCount: Int = 3) {
        if (!purchase.isAcknowledged) {
            val acknowledgeParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    // 如果确认失败，并且还有重试次数，则尝试重新确认
                    if (retryCount > 0) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            acknowledgePurchase(purchase, bean, retryCount - 1)
                        }, 1000) // 延迟1秒后重试
                    } else {
                        // 重试次数用完仍然失败，回调确认失败
                        callBack?.callBack(3) // 确认失败
                    }
                } else {
                    // 确认成功
                    bean.isAcknowledged = true
                    updateOrderInfo(bean)

                    // 确认成功后回调
                    callBack?.callBack(0)
                }
            }
        } else {
            // 如果purchase已经是确认状态，直接处理成功逻辑
            bean.isAcknowledged = true
            updateOrderInfo(bean)
            callBack?.callBack(0) // 确认成功
        }
    }

    /**
     * unique() returns null when no row matches, and launchPurchase treats that as a first
     * purchase.
     */
    private fun getGoogleOrderBeanByBackgroundId(backgroundId: Int): GoogleOrderBean? {
        return DBManager.mGoogleOrderManager
            .queryBuilder
            .where(GoogleOrderBeanDao.Properties.BackgroundId.eq(backgroundId))
            ?.unique()
    }

    /**
     * Google's order id and token are unknown until the flow finishes, so both start empty and
     * both flags start false. The listener later passes the real values to updateOrder.
     */
    private fun insertOrderInfo(productId: String, orderId: Int, backgroundId: Int) {
        val orderBean = GoogleOrderBean()
        orderBean.orderId = orderId
        orderBean.backgroundId = backgroundId
        orderBean.googleOrderId = ""
        orderBean.isAcknowledged = false
        orderBean.isUploaded = false
        orderBean.productId = productId
        orderBean.purchaseToken = ""
        DBManager.mGoogleOrderManager.insertOrReplace(orderBean)
    }

    /**
     * A null purchase.orderId is passed on as an empty string.
     */
    private fun updateOrderInfo(purchase: Purchase, backgroundId: Int) {
        DBManager.mGoogleOrderManager.updateOrder(backgroundId, purchase.orderId ?: "", purchase.purchaseToken)
    }

    private fun updateOrderInfo(bean: GoogleOrderBean) {
        DBManager.mGoogleOrderManager.update(bean)
    }

    private fun getGoogleOrderBeanByToken(token: String): GoogleOrderBean? {
        return DBManager.mGoogleOrderManager
            .queryBuilder
            .where(GoogleOrderBeanDao.Properties.PurchaseToken.eq(token))
            ?.unique()
    }

    /**
     * Afterwards init must be called again. Calls through billingClient?. do nothing until then,
     * and the registered callBack stays set.
     */
    fun release() {
        billingClient?.endConnection()
        billingClient = null
        isConnected = false
        disposable?.dispose()
        disposable = null
    }

    /**
     * Only one listener is held, and each call replaces the previous one. After removeCallBack,
     * results that arrive later are dropped.
     */
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    fun removeCallBack() {
        this.callBack = null
    }

}
