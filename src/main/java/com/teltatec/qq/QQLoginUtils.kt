package com.teltatec.qq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ登录的工具类,首先调用带参数的构造函数,设置监听器,然后调用setLogin()
 */
class QQLoginUtils(appId: String?, private val mActivity: Activity?) {

    private val mTencent: Tencent? = Tencent.createInstance(appId, mActivity)

    private var onSuccessLoginListener: OnSuccessLoginListener? = null

    private val loginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            val json = response as? JSONObject ?: return
            onSuccessLoginListener?.onQQSuccessLogin(json.toString(), "")
            val openId = json.optString("openid")
            if (openId.isNotEmpty()) onSuccessLoginListener?.onQQSuccessOpenId(openId)
        }

        override fun onError(e: UiError?) {
        }

        override fun onCancel() {
        }

        override fun onWarning(warningCode: Int) {
        }
    }

    init {
        Tencent.setIsPermissionGranted(true)
    }

    /**
     * 拉起QQ登录
     */
    fun setLogin() {
        mTencent?.login(mActivity, "all", loginListener)
    }

    /**
     * QQ登录返回的结果交给登录回调处理
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }

    fun setOnSuccessLoginListener(onSuccessLoginListener: OnSuccessLoginListener) {
        this.onSuccessLoginListener = onSuccessLoginListener
    }

    interface OnSuccessLoginListener {
        fun onQQSuccessLogin(messageJson: String, userJson: String)
        fun onQQUserPicture(bitmap: Bitmap)
        fun onQQSuccessOpenId(openId: String)
        fun onQQLogout()
    }
}
