/*
 * Handles the results WeChat sends back to the app. The WeChat SDK launches this activity, and
 * handleIntent passes each intent to onReq or onResp. A successful login response gives an auth
 * code, which is stored under the Hawk key "wx_code" and posted on the default EventBus as
 * OnWXCodeReceived. Cancel, denial and any other error code only show a toast. Every handled
 * response closes the activity.
 */
package com.valrenor.freefit.nfp.wxapi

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

/**
 * 类描述： 微信回调接受类
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId(), false)
        api?.handleIntent(intent, this)
    }

    /**
     * This runs when the activity is already open. setIntent keeps getIntent current, and the
     * activity finishes right after dispatch, whatever the result.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
        XLog.e("WXEntryActivity---p0:$req")
    }

    override fun onResp(baseResp: BaseResp?) {
        val res = baseResp?.errCode
        val errstr = baseResp?.errStr
        XLog.e("WXEntryActivity---p0:$res---: $errstr")

        when (res) {
            BaseResp.ErrCode.ERR_OK -> {
                try {
                    // The cast succeeds only for login (SendAuth) responses. Any other successful
                    // response throws here, and the catch simply closes the activity. A null code
                    // throws at code!! after Hawk has already stored it.
                    val resp = baseResp as SendAuth.Resp
                    val code = resp.code
                    Hawk.put("wx_code", code)
                    val bus = EventBus.getDefault()
                    bus.post(EventManager.OnWXCodeReceived(code!!))
                    finish()
                } catch (e: Exception) {
                    finish()
                    e.printStackTrace()
                }
                return
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showToast(getString(R.string.sendCancel))
                finish()
                return
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.showToast(getString(R.string.sendRefused))
                finish()
                return
            }
            else -> {
                ToastUtils.showToast(getString(R.string.sendReturn))
                finish()
                return
            }
        }
    }

}
