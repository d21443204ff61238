/*
 * Lists the QR codes that the connected device reports for the user, either receipt (payment)
 * codes or personal contact codes depending on the launch type, and opens the code screen for a
 * tapped row. initData looks up the device saved under "DEVICE" in Hawk and calls getInfo, which
 * shows a loading dialog and asks the device for its QR info. The reply arrives later through
 * EventBus in onGetQRCodeInfo, which rebuilds names and refreshes the adapter. If the reply is
 * slow, a delayed handler message hides the dialog after 3 seconds. A banner ad is loaded
 * alongside, possibly after a background wait for app initialization.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityReceiptCodeBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.me.view.presenter.ReceiptCodePresenter
import com.valrenor.freefit.module.me.view.presenter.ReceiptCodeView
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 收款码
 */
class ReceiptCodeActivity: BaseActivity<ReceiptCodeView, ReceiptCodePresenter, ViewBinding>() {
    private lateinit var formalAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var viewBinding: ActivityReceiptCodeBinding
    /**
     * Row labels backing the adapter; convert also reads its size to detect the last row, so it
     * must stay the list given to setNewData.
     */
    private val names = ArrayList<String>()
    /**
     * 1 selects receipt codes and 2 selects personal QR codes; it is read from the "type" extra in
     * initView, with 1 as the default.
     */
    private var type = 1

    companion object{
        @JvmStatic
        fun newInstance(activity: Activity,type:Int){
            // The "type" extra set here is read back in initView and forwarded to MyQRCodeActivity
            // on item click.
            activity.startActivity(Intent(activity,ReceiptCodeActivity::class.java)
                .putExtra("type",type))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityReceiptCodeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): ReceiptCodePresenter {
        return ReceiptCodePresenter()
    }

    /**
     * Set only in initData; it stays null if the lookup or cast fails, and getInfo then finishes
     * the screen.
     */
    private var device: FreeFitDevice? = null

    override fun initView() {
        EventBus.getDefault().register(this)
        initAd()
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        type = intent.getIntExtra("type",1)
        if(type == 2)viewBinding.receiptCodeTitle.setText(R.string.my_qr_code)
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // finishRefresh(2000) stops the pull animation after 2 seconds whether or not the device
        // has replied; the list updates separately when the event arrives.
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            getInfo()
            refreshLayout.finishRefresh(2000)
        }
        formalAdapter = object :BaseQuickAdapter<String ,BaseViewHolder>(R.layout.item_qr_code){
            override fun convert(holder: BaseViewHolder, item: String) {
                val title = holder.getView<TextView>(R.id.qr_code_title)
                val divider = holder.getView<View>(R.id.qr_code_divider)
                // Hides the separator under the last row only, e.g. with 3 names, position 2 has
                // no divider.
                if(holder.layoutPosition == names.size -1){
                    divider.visibility = View.GONE
                }else{
                    divider.visibility = View.VISIBLE
                }
                title.text = item
                // Rows are matched by comparing the localized label with the string resources, so
                // the icon follows the same text that onGetQRCodeInfo added.
                if(item == getString(R.string.we_chat)){
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_wechat),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if(item == getString(R.string.qr_code_alipay)){
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_alipay),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if (item == getString(R.string.qr_code_paypal)) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_paypal),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if (item == getString(R.string.qr_code_other)){
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_other),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if (item == getString(R.string.whatsApp)) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_whatsapp),
                        null,getDrawable(R.mipmap.me_enter),null)
                }else if (item == getString(R.string.twitter)) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_twitter),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if (item == getString(R.string.facebook)) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_facebook),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
                else if (item == getString(R.string.qq)) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.qr_qq),
                        null,getDrawable(R.mipmap.me_enter),null)
                }
            }

        }
        viewBinding.recyclerView.adapter = formalAdapter
        formalAdapter.setOnItemClickListener { adapter, view, position ->
            MyQRCodeActivity.newInstance(this, type,adapter.getItem(position) as String)
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        try {
            var mac = Hawk.get<String>("DEVICE", "")
            // A result that is not a FreeFitDevice, including null, makes this cast throw; the
            // catch below then shows the connect-bracelet toast instead of loading.
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
            getInfo()
        }catch (e: Exception){
            showLongToast(R.string.please_connect_bracelet)
        }
    }

    private fun getInfo(){
        // With no connected device there is nothing to query, so the screen closes.
        if(device == null || !device!!.isConnected){
            finish()
            return
        }
        showLoading(getString(R.string.sync_data_wait_a_moment))
        // Timeout for the loading dialog: if no GetQRCodeInfo event arrives within 3000 ms,
        // message 0 hides it.
        handler.sendEmptyMessageDelayed(0,3000)
        device?.getQRCodeInfo()
    }

    /**
     * Initialized with the activity itself, so it exists before initView or initData can call
     * getInfo.
     */
    private val handler = Handler { msg ->
        when(msg.what){
            0 -> hideLoading()
        }
        // Returning false lets the Handler's own handleMessage run too.
        false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetQRCodeInfo(qrCodeInfo: EventManager.GetQRCodeInfo){
        names.clear()
        // The order of the checks sets the row order; e.g. a type 1 reply with only WeChat and
        // PayPal flags gives the rows WeChat then PayPal. Any other type leaves the list empty.
        if(type == 1){
            if(qrCodeInfo.qrCodeBean.receiptCode.isHasWechat) names.add(getString(R.string.we_chat))
            if(qrCodeInfo.qrCodeBean.receiptCode.isHasAli) names.add(getString(R.string.qr_code_alipay))
            if(qrCodeInfo.qrCodeBean.receiptCode.isHasPaypal) names.add(getString(R.string.qr_code_paypal))
            if(qrCodeInfo.qrCodeBean.receiptCode.isHasOther) names.add(getString(R.string.qr_code_other))
        }else if(type == 2){
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasWhatsApp) names.add(getString(R.string.whatsApp))
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasTwitter) names.add(getString(R.string.twitter))
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasFacebook) names.add(getString(R.string.facebook))
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasQQ) names.add(getString(R.string.qq))
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasWechat) names.add(getString(R.string.we_chat))
            if(qrCodeInfo.qrCodeBean.myQRCode.isHasOther) names.add(getString(R.string.qr_code_other))
        }
        formalAdapter.setNewData(names)
        formalAdapter.notifyDataSetChanged()
        // Also hides the dialog early, before the 3-second handler fallback.
        hideLoading()
    }

    private fun initAd(){
        // The ad is shown right away if the app is already initialized, or if ads are enabled and
        // the device is in China. Otherwise the container stays hidden while a worker thread
        // blocks on waitForInitialization and then posts the load back to the UI thread.
        if(App.getInstance().isInitialized || (App.getInstance().isShowAd&&LanguageUtil.getInstance().isInChina)){
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        }else{
            viewBinding.adViewLl.visibility = View.GONE
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread { // 主线程中更新 UI
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                }catch (e:Exception){
                    println("chong-----"+e.message)
                }
            }.start()
        }

    }

    private fun loadBannerAd() {
        try {
            // Clears earlier banners so that repeated loads do not stack views.
            viewBinding.adViewLl.removeAllViews()

            if(LanguageUtil.getInstance().isInChina){
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this);
                // The class name is the key for this banner; onDestroy passes the same key to
                // destroyBannerAd.
                ChinaAdUtils.showBannerAd(this,screenWidthDp,javaClass.name,object : ChinaAdUtils.BannerCallBack{
                    override fun callBack(mTTBannerView: View?) {
                        viewBinding.adViewLl.removeAllViews()
                        viewBinding.adViewLl.addView(mTTBannerView)
                    }
                })
            }else {
                val screenWidthDp = DisplayUtil.getScreenWidthDp(this);
                // Outside China an anchored adaptive banner is sized to the full screen width in
                // dp.
                val adSize: AdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp)
                val mAdMobBannerUtils = AbroadBannerUtils()
                mAdMobBannerUtils.addBannerView2(
                    this,
                    viewBinding.adViewLl,
                    adSize
                )
                lifecycle.removeObserver(mAdMobBannerUtils)
                lifecycle.addObserver(mAdMobBannerUtils)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so events stop reaching the finished activity.
        EventBus.getDefault().unregister(this)
        ChinaAdUtils.destroyBannerAd(javaClass.name)
    }
}
