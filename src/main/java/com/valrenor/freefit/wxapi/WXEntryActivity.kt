/*
 * Receives WeChat SDK callbacks: each intent goes to an IWXAPI, which calls back onResp with the
 * login outcome. On success the auth code is stored in Hawk and posted on the default EventBus. A
 * denial, a cancel or any other code shows a toast, and every onResp branch finishes the activity.
 */
package com.valrenor.freefit.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.base.constant.AppConstants
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.utils.ToastUtils
import com.elvishew.xlog.XLog
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false argument turns off signature checking, and handleIntent dispatches to onReq or
        // onResp.
        api = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId(), false)
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Updating the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
        // This path finishes once handleIntent returns, whichever callback it made.
        finish()
    }

    override fun onReq(req: BaseReq?) {
        XLog.e("WXEntryActivity---p0:" + req)
    }

    override fun onResp(baseResp: BaseResp?) {
        val errCode = baseResp?.errCode
        val errStr = baseResp?.errStr
        XLog.e("WXEntryActivity---p0:" + errCode + "---: " + errStr)

        // A null response has a null errCode, so it falls through to the else toast.
        when(baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The cast throws for a non-auth response and code!! throws on a null code. In
                // either case the catch finishes without posting an event.
                try {
                    // 用户同意，此时baseResp为SendAuth.Resp
                    val code = (baseResp as  SendAuth.Resp).code
                    Hawk.put("wx_code", code)
                    val bus = EventBus.getDefault()
                    bus.post(EventManager.OnWXCodeReceived(code!!))
                    finish()
                } catch (e:Exception){
                    finish()
                    e.printStackTrace()
                }

            }
            BaseResp.ErrCode.ERR_AUTH_DENIED ->{
                ToastUtils.showToast(getString(R.string.sendRefused))
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showToast(getString(R.string.sendCancel))
                finish()
            }
            else -> {
                ToastUtils.showToast(getString(R.string.sendReturn))
                finish()
            }
        }
    }
}
