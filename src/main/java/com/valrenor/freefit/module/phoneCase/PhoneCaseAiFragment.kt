/*
 * Shows the phone case AI entry screen, with an exploration entry and a translation entry. Each
 * entry is hidden when its Hawk support flag is false and opens its activity only when a login
 * token flag is stored. initView registers the fragment with EventBus, and onDestroy unregisters
 * it and releases the China banner under the same class-name key. initAd and loadBannerAd place a
 * banner in adViewLl, choosing the China or abroad provider by region. judgeConnectStatus resolves
 * the bound device from its stored address and checks its connection.
 */
package com.valrenor.freefit.module.phoneCase

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentPhoneCaseAiBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.ifly.AiExplorationActivity
import com.valrenor.freefit.module.me.view.presenter.EmptyPresenter
import com.valrenor.freefit.module.me.view.presenter.EmptyView
import com.valrenor.freefit.module.zwsvibe.home.activity.TranslationCommunicationActivity
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneCaseAiFragment : BaseFragment<EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyView, View.OnClickListener {
    private lateinit var viewBinding: FragmentPhoneCaseAiBinding
    private var device: FreeFitDevice? = null
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        viewBinding = FragmentPhoneCaseAiBinding.inflate(inflater, container,false)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }
     override fun initView(view: View) {
         // EventBus throws when the same subscriber registers twice, so this check keeps a
         // repeated initView from crashing.
         if (!EventBus.getDefault().isRegistered(this)) {
             EventBus.getDefault().register(this)
         }
         viewBinding.phoneCaseAiExplorationLl.setOnClickListener(this)
         viewBinding.phoneCaseAiTranslateLl.setOnClickListener(this)
         // Missing keys read as false, so an entry stays hidden until support has been stored.
         val aiSupport = Hawk.get("is_support_ai_conversation",false)
         if(!aiSupport) viewBinding.phoneCaseAiExplorationLl.visibility = View.GONE
         val translation = Hawk.get("is_support_ai_translation",false)
         if(!translation) viewBinding.phoneCaseAiTranslateLl.visibility = View.GONE
    }


    override fun requestData() {

    }

     override fun onClick(v: View?) {
         // requireActivity below throws when the fragment is detached, so clicks are ignored when
         // there is no host.
         if(activity == null) return
         when(v?.id) {
             // Ai 探索
             R.id.phone_case_ai_exploration_ll -> {
                 if(isLogin()){
                     AiExplorationActivity.newInstance(requireActivity())
                 }
             }
             // 翻译通讯
             R.id.phone_case_ai_translate_ll -> {
                 if(isLogin()) {
                    TranslationCommunicationActivity.newInstance(requireActivity())
                 }
             }
         }
     }

     private fun isLogin(): Boolean {
         // Login is judged only by the stored HAS_TOKEN flag. When the flag is missing, the user
         // gets a toast and nothing opens.
         if (Hawk.get("HAS_TOKEN", false)) {
             return true
         }
         showToast(R.string.loginFirstOfAllTip)
         return false
     }

     private fun judgeConnectStatus(isShowToast: Boolean): Boolean {
         val address = Hawk.get<String>("DEVICE")
         // A null or empty stored address means there is no bound device. This toast shows even
         // when isShowToast is false.
         if (TextUtils.isEmpty(address)) {
             showToast(R.string.no_bind_device_please_bind)
             return false
         }
         // A failed lookup or cast is only logged, and device keeps whatever value an earlier call
         // left in it.
         try {
             device = FirBluetoothManager.getInstance().getDevice(address) as FreeFitDevice
         } catch (e: Exception) {
             e.printStackTrace()
         }
         if (device != null && device!!.isConnected()) {
             // A connected device still returns whatever AppUtils.checked decides for the
             // activity.
             return AppUtils.checked(requireActivity())
         }
         //手环设备没有连接,则弹出提示
         if (isShowToast)
             showToast(R.string.device_not_connect)
         return false
     }

     override fun onDestroy() {
         super.onDestroy()
         EventBus.getDefault().unregister(this)
         // The key matches the one passed to showBannerAd, so the banner created for this fragment
         // is the one that gets destroyed.
         ChinaAdUtils.destroyBannerAd(PhoneCaseAiFragment::class.java.name)
     }

     private fun initAd() {
         // Loads at once when initialization is done, or when ads are shown in China. Otherwise
         // the banner area stays hidden until a background thread returns from
         // waitForInitialization.
         if (App.getInstance().isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina)) {
             viewBinding.adViewLl.visibility = View.VISIBLE
             loadBannerAd()
         } else {
             viewBinding.adViewLl.visibility = View.GONE
             Thread {
                 try {
                     App.getInstance().waitForInitialization()
                     // Views may only be touched on the main thread. If the fragment has been
                     // detached by then, requireActivity throws and the catch only prints the
                     // message.
                     requireActivity().runOnUiThread {
                         viewBinding.adViewLl.visibility = View.VISIBLE
                         loadBannerAd()
                     }
                 } catch (e: Exception) {
                     println("chong-----${e.message}")
                 }
             }.start()
         }
     }

     private fun loadBannerAd() {
         try {
             if (LanguageUtil.getInstance().isInChina) {
                 val width =
                     DisplayUtil.getScreenWidthDp(requireActivity()) - 50
                 ChinaAdUtils.showBannerAd(
                     requireActivity(),
                     width,
                     PhoneCaseAiFragment::class.java.name
                 ) { adView ->
                     viewBinding.adViewLl.removeAllViews()
                     viewBinding.adViewLl.addView(adView)
                 }
             } else {
                 AbroadBannerUtils().run {
                     this.addBannerView(getActivity(), viewBinding.adViewLl,AdSize.LARGE_BANNER)
                     this@PhoneCaseAiFragment.lifecycle.removeObserver(this)
                     // The helper is registered as an observer of this fragment's lifecycle, so it
                     // receives the fragment's lifecycle events.
                     this@PhoneCaseAiFragment.lifecycle.addObserver(this)
                 }
             }
         } catch (e: Exception) {
             e.printStackTrace()
         }
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     fun onAdState(adState: EventManager.OnAdState) {
     }

}
