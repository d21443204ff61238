/*
 * Shares a single Bitmap to Weibo. picShare wraps the bitmap in an ImageObject inside a
 * WeiboMultiMessage, registers the app and passes the message to the SDK. The host Activity must
 * forward onActivityResult here so doResultIntent can report the outcome, which the user sees as a
 * short Toast. Unlike the login helper, registration runs on every share rather than in a separate
 * call.
 */
package com.teltatec.weibo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback

/**
 * With the primary constructor alone, mWBAPI stays null, so picShare sends nothing and
 * onActivityResult shows no Toast.
 */
class WBShareUtils() {

    //1. Activity上下文
    private var mContext: Activity? = null

    //3. 微博sdk相关的类
    private var mWBAPI: IWBAPI? = null
    /**
     * Built once in the secondary constructor and passed to registerApp on every share.
     */
    private var authInfo: AuthInfo? = null

    /**
     * @param appKey 你的应用的AppKey
     * @param redirectUrl 你的应用配置的回调地址
     * @param scope 应用申请的高级权限
     */
    constructor(appKey:String,redirectUrl:String,scope:String,mContext:Activity) : this(){
        this.mContext = mContext
        authInfo = AuthInfo(mContext, appKey, redirectUrl, scope)
        mWBAPI = WBAPIFactory.createWBAPI(mContext)
    }



    /**
     * 图片分享
     */
    fun picShare(shareBitmap:Bitmap) {
        //创建微博分享信息对象
        val message = WeiboMultiMessage()
        //创建图片数据对象
        val imageObject = ImageObject()
        //设置图片数据,图片是Bitmap对象
        imageObject.setImageData(shareBitmap)
        //因为微博对多架构设计,所以分享什么类型的数据,就用什么类型的数据的方法进行填装
        message.imageObject = imageObject
        //将应用注册到微博
        mWBAPI?.registerApp(mContext, authInfo)
        // SDK logging is switched on each time a share is started.
        mWBAPI?.setLoggerEnable(true)
        //进行图片分享
        mWBAPI?.shareMessage(mContext, message, true)
    }

    /**
     * 回调处理请求结果
     */
    fun onActivityResult (requestCode:Int,resultCode:Int,data:Intent?) {
        if (mWBAPI != null && mWBAPI != null) {
            // The outcome is read from the returned Intent by the SDK, which then calls exactly
            // one of the three methods below.
            mWBAPI!!.doResultIntent(data, object : WbShareCallback {
                override fun onComplete() {
                    // Toasts use the stored Activity as their context.
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show()
                }
                override fun onError(uiError: UiError) {
                    // The SDK's error text is appended to the failure message.
                    Toast.makeText(mContext, "分享失败:${uiError.errorMessage}", Toast.LENGTH_SHORT).show()
                }
                override fun onCancel() {
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
