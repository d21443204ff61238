/*
 * Wraps the Weibo SDK login flow for one Activity. The four-argument constructor builds the
 * AuthInfo and the IWBAPI instance. registerApp then registers the app and starts client
 * authorization. The host Activity must forward its onActivityResult here so the SDK can finish
 * authorization and deliver the result. On success only the token's uid reaches the listener, so
 * the listener should be set before authorization completes.
 */
package com.teltatec.weibo

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

/**
 * 微博登录的工具类的使用方法,首先调用带参数的构造函数,然后调用方法registerApp()
 */
class WBLoginUtils {

    //1. Activity上下文
    private var mContext: Activity? = null

    //3. 微博sdk相关的类
    private var mWBAPI: IWBAPI? = null
    /**
     * Holds the app key, redirect URL and scope, and is passed to the SDK when the app registers.
     */
    private var authInfo: AuthInfo? = null

    /**
     * Leaves mContext, mWBAPI and authInfo null, so every later SDK call on such an instance does
     * nothing through the safe calls.
     */
    constructor()

    /**
     * @param appKey 你的应用的AppKey
     * @param redirectUrl 你的应用配置的回调地址
     * @param scope 应用申请的高级权限
     */
    constructor(appKey:String,redirectUrl:String,scope:String,mContext:Activity) : this(){
        // The same Activity is reused for registration, authorization and the result callback,
        // tying this object to that Activity's lifetime.
        this.mContext = mContext
        //应用的AppKey,回调地址,以及高级权限配置一下 , 这个信息是在微博开放平台上注册应用的时候申请的
        authInfo = AuthInfo(mContext,appKey,redirectUrl, scope)
        //创建微博实例
        mWBAPI = WBAPIFactory.createWBAPI(mContext)
    }

    /**
     * 注册应用到微博
     */
    fun registerApp() {
        //将应用注册到微博
        mWBAPI?.registerApp(mContext, authInfo)
        //1. 拉起微博客户端进行授权
        mWBAPI?.authorizeClient(mContext, object : WbAuthListener {
            override fun onComplete(token: Oauth2AccessToken?) {
                // Nothing is delivered if no listener is set, and a null token yields a null id.
                onWBSuccessLoginListener?.onWBSuccessOpenId(token?.uid)
                Log.e("WBLoginUtils", "微博授权成功")
            }

            override fun onError(error: UiError?) {
                // Errors are only logged, and the success listener is not notified.
                Log.e("WBLoginUtils", "微博授权出错")
            }

            override fun onCancel() {
                // Cancellation is likewise only logged, with no listener call.
                Log.e("WBLoginUtils", "微博授权取消")

            }
        })
    }

    /**
     * 让微博SDK处理请求并且返回的结果
     */
    fun onActivityResult(
        requestCode:Int,
        resultCode:Int,
        data:Intent?
    ) {
        //返回结果的时候,需要微博相应的处理
        mWBAPI?.authorizeCallback(mContext, requestCode, resultCode, data)
    }

    /**
     * 设置微博登录成功的回调接口
     */
    fun setOnSuccessLoginListener(onWBSuccessLoginListener: OnWBSuccessLoginListener) {
        // Replaces any earlier listener, and only the latest one receives the uid.
        this.onWBSuccessLoginListener = onWBSuccessLoginListener
    }

    /**
     * 成功获得到OpenID的回调用
     */
    interface OnWBSuccessLoginListener {
        /**
         * openId carries the token's uid and may be null.
         */
        fun onWBSuccessOpenId(openId: String?)
    }

    /**
     * 登录成功的监听器
     */
    private var onWBSuccessLoginListener: OnWBSuccessLoginListener? = null
}
