/*
 * Runs a continuous QR scanner on top of the ZXing-based CaptureActivity and turns each decoded
 * string into an activity result. onCreate sets the title and configures the capture helper. Every
 * decoded string then goes to onResultCallback. When the launching intent asks for type 1 or 2,
 * the string must pass checkResult's address check. Otherwise it is matched as an AI_MODE/AI_ID
 * pair, a MAC address or an http link. Accepted codes are returned with result code 3 or 4 and the
 * activity finishes, while rejected payment or social codes keep the scanner running and show a
 * throttled toast.
 */
package com.valrenor.freefit.module.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.CustomCaptureActivityBinding
import com.valrenor.freefit.utils.ToastUtils
import com.valrenor.freefit.widget.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureActivity
import com.king.zxing.camera.FrontLightMode
import com.orhanobut.hawk.Hawk
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import me.drakeet.support.toast.ToastCompat

class ScanActivity : CaptureActivity() {
    private lateinit var viewBinding: CustomCaptureActivityBinding
    private var mImmersionBar: ImmersionBar? = null
    private var mLoadingDialog: LoadingDialog? = null
    private val TAG = "ScanActivity"
    /**
     * Time of the last error toast in whole seconds since the epoch; starting at 0 lets the first
     * error show at once.
     */
    private var oldTime: Long = 0
    /**
     * Replaced by the text after "MAC:" before it is validated, so after a failed scan it holds
     * that rejected text.
     */
    private var findMac = "88:42:00:00:AA:55"

    override fun getLayoutId() = R.layout.custom_capture_activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout CaptureActivity has just shown (getLayoutId), not a second copy of it.
        viewBinding = CustomCaptureActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The "title" extra is optional; without it the layout's own title text stays.
        if (intent != null) {
            val pageTitle = intent.getStringExtra("title")
            if (pageTitle != null) {
                viewBinding.searchTitleTv.text = pageTitle
            }
        }
        if (isImmersionBar()) {
            setImmersionBar()
        }
        mLoadingDialog = LoadingDialog(this)

        // Front light switches on below 45 lux and off above 100. With continuousScan on, decoding
        // goes on after each result, so onResultCallback can run many times before finish takes
        // effect.
        captureHelper.playBeep(false)
            .vibrate(true)
            .supportVerticalCode(true)
            .frontLightMode(FrontLightMode.AUTO)
            .tooDarkLux(45f)
            .brightEnoughLux(100f)
            .continuousScan(true)
            .supportLuminanceInvert(true)

        viewBinding.ivBack.setOnClickListener { finish() }
    }

    private fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // titleBarMarginTop pushes the toolbar below the status bar, and dark status-bar icons
        // suit a light background.
        mImmersionBar?.keyboardEnable(true)?.titleBarMarginTop(R.id.toolbar)?.statusBarDarkFont(true)
            ?.init()
    }

    protected fun isImmersionBar(): Boolean {
        return true
    }

    override fun onResultCallback(result: String): Boolean {
        println("zwzn-------result==$result")
        if (this.intent != null) {
            // type 1: payment code, type 2: social code (see checkResult)
            val type: Int = this.intent.getIntExtra("type", 0)
            // The default of 16 matches no case in checkResult, so any content is accepted when
            // "kinds" is missing.
            val kinds: Int = intent.getIntExtra("kinds", 16)
            if (type == 1 || type == 2) {
                if (checkResult(result, type, kinds)) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("qr_content", result)
                    // Result code 3 is also used by the MAC branch; callers tell them apart by the
                    // "qr_content" versus "findMac" extra.
                    setResult(3, resultIntent)
                    finish()
                    return super.onResultCallback(result)
                } else {
                    // show the error toast at most once every two seconds
                    if (System.currentTimeMillis() / 1000 - oldTime <= 2) {
                        return true
                    }
                    oldTime = System.currentTimeMillis() / 1000
                    val act = this
                    runOnUiThread {
                        if (!isFinishing) {
                            ToastCompat.makeText(
                                act,
                                act.getString(R.string.qr_code_error),
                                1
                            ).show()
                        }
                    }
                    return true
                }
            }
        }
        // Reached only when type is neither 1 nor 2. Matching runs on an uppercased copy, so
        // lower-case keys match too and the returned values come back uppercased.
        if (result.uppercase(Locale.getDefault()).contains("AI_ID:")
            && result.uppercase(Locale.getDefault()).contains("AI_MODE:")
        ) {
            try {
                // AI_MODE must be the first "::" segment and AI_ID the second. For example,
                // "ai_mode:2::ai_id:ab12" splits into ["AI_MODE:2", "AI_ID:AB12"]. This stores
                // ai_mode 2 and returns AI_ID "AB12". A missing segment or a non-numeric mode
                // throws, the catch only logs it, and scanning continues.
                val data = result.uppercase(Locale.getDefault()).split("::".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val mode = data[0].split("AI_MODE:".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                Hawk.put("ai_mode", mode[1].toInt())
                val resultIntent = Intent()
                resultIntent.putExtra("AI_ID", data[1].split("AI_ID:".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                setResult(4, resultIntent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result.uppercase(Locale.getDefault()).contains("MAC:")) {
            // "MAC:88:42:00:00:AA:55" splits into ["", "88:42:00:00:AA:55"]. With nothing after
            // the key, getOrElse yields "", which fails the MAC check.
            val content =
                result.uppercase(Locale.getDefault()).split("MAC:".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            findMac = content.getOrElse(1) { "" }
            if (isMacAddress(findMac)) {
                val intent = Intent()
                intent.putExtra("findMac", findMac)
                intent.putExtra("deviceMode", 0)
                setResult(3, intent)
                finish()
            } else {
                ToastUtils.showToast("error")
            }
        } else if (result.startsWith("http")) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(result)
            intent.data = content_url
            startActivity(intent)
        }
        // Every path in this second group ends here, including those that have already called
        // finish.
        return super.onResultCallback(result)
    }

    private fun checkResult(qr_url: String, type: Int, kinds: Int): Boolean {
        println("zwzn-------result-content.length==" + qr_url.toByteArray(StandardCharsets.UTF_8).size + "--" + type + "--" + kinds)
        var bResult = true
        val qr_url2 = qr_url.replace("//www.", "//")
        // Any type other than 1 uses the social table. A kinds value outside the listed cases
        // leaves bResult true.
        if (type == 1) {
            when (kinds) {
                1 ->                     // wechat pay
                    if (!qr_url2.contains("wxp://")) {
                        bResult = false
                    }
                2 ->                     // alipay
                    if (!qr_url2.contains("https://qr.alipay.com/")) {
                        bResult = false
                    }
                3 ->                     // paypal
                    if (!qr_url2.contains("https://paypal.com/")) {
                        bResult = false
                    }
            }
        } else {
            when (kinds) {
                1 ->                     // whatsapp
                    if (!qr_url2.contains("https://wa.me/qr/")) {
                        bResult = false
                    }
                2 ->                     // twitter
                    if (!qr_url2.contains("https://twitter.com/")) {
                        bResult = false
                    }
                3 ->                     // facebook
                    if (!qr_url2.contains("https://facebook.com/")) {
                        bResult = false
                    }
                4 ->                     // qq
                    if (!qr_url2.contains("https://qm.qq.com/")) {
                        bResult = false
                    }
                5 ->                     // wechat
                    if (!qr_url2.contains("https://u.wechat.com/")) {
                        bResult = false
                    }
            }
        }
        return bResult
    }

    private fun startScan() {
        showLoading("", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog only if it is showing, then drops the reference.
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
        mLoadingDialog = null
    }

    fun showLoading(message: String, isCancelable: Boolean) {
        // Runs on the UI thread so it can be called from any thread. The isShowing check stops
        // repeated calls from opening a second dialog.
        runOnUiThread {
            Log.e(TAG, "isFinishing:" + isFinishing + ", isShowing:" + mLoadingDialog!!.isShowing)
            if (!isFinishing && !mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.setContent(message)
                mLoadingDialog!!.show()
            }
        }
    }

    /**
     * Checks whether the string starts with a MAC address.
     * @param macAddress text to check
     */
    private fun isMacAddress(macAddress: String): Boolean {
        var isMac = false
        // The regex is anchored only at the start and matched with find, so trailing text is
        // allowed. "88:42:00:00:AA:55XYZ" passes, but "88-42-00-00-AA-55" fails because only
        // colons separate the pairs.
        val regex = "^([0-9a-fA-F]){2}([:][0-9a-fA-F]{2}){5}"
        val pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(macAddress)
        if (matcher.find()) {
            isMac = true
        }
        return isMac
    }
}
