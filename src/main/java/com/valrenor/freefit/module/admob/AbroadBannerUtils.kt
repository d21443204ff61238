/*
 * Places one banner ad into a given container and ties that banner to an Android lifecycle. Once
 * this object is registered as an observer, pause, resume and destroy events go to the most recent
 * AdView, which each add call overwrites. The two add methods differ only in which pair of ad unit
 * IDs they choose, picked by the flavor flags on App.
 */
package com.valrenor.freefit.module.admob

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrenor.freefit.App
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AbroadBannerUtils : DefaultLifecycleObserver {

    private var adView: AdView? = null

    override fun onDestroy(owner: LifecycleOwner) {
        adView?.destroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
    }
    fun addBannerView(context: Context?,view: ViewGroup,adSize:AdSize){
        // Without a context no AdView can be built, so the container is hidden instead.
        if(context==null){
            view.visibility=View.GONE
            return
        }
        adView=AdView(context)
        adView?.adSize=adSize
        // The FreeFit flag takes precedence over the earphones flag. When neither is set, the
        // container is hidden and the method returns before anything is added or loaded.
        adView?.adUnitId=if (App.getInstance().isFereFit){
            "YOUR_FREEFIT_BANNER_AD_UNIT_ID"
        }else{
            if(App.getInstance().isEarphonesApp){
                "YOUR_EARPHONES_BANNER_AD_UNIT_ID"
            }else{
                view.visibility=View.GONE
                return
            }
        }
        // Clearing the container first means a repeated call shows one banner instead of stacking
        // several.
        view.removeAllViews()
        view.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }

    fun addBannerView2(context: Context?,view: ViewGroup,adSize:AdSize){
        if(context==null){
            view.visibility=View.GONE
            return
        }
        adView=AdView(context)
        adView?.adSize=adSize
        adView?.adUnitId=if (App.getInstance().isFereFit){
            "YOUR_FREEFIT_BANNER2_AD_UNIT_ID"
        }else{
            if(App.getInstance().isEarphonesApp){
                "YOUR_EARPHONES_BANNER2_AD_UNIT_ID"
            }else{
                view.visibility=View.GONE
                return
            }
        }
        view.removeAllViews()
        view.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView!!.loadAd(adRequest)
    }




}
