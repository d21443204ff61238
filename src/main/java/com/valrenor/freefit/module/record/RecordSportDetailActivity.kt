/*
 * Shows one recorded sport session as tabbed pages and lets the user share an image of the page on
 * screen. initView reads the FreeFitSportRecord extra, sets the title and builds one to three
 * pages; the choice depends on the sport type and the "sport_not_has_heart" Hawk flag, and each
 * page is cached in mFragments by index. Opening the share popup captures an image: usually a
 * root-view screenshot, but on the map page of the three-page layout the map fragment renders a
 * bitmap that comes back as an OnShareImgSaveComplete event. saveBitmap writes the PNG on a worker
 * thread and posts its path to handler, which sets sharePath and ends loading. The share items
 * read shareBitmap or sharePath, and a page change clears both.
 */
package com.valrenor.freefit.module.record

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.adapter.FixPagerAdapter
import com.valrenor.freefit.base.constant.AppConstants
import com.valrenor.freefit.base.constant.SportType
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.base.mvp.rx.RxFragment
import com.valrenor.freefit.databinding.ActivityRecordSportDetailBinding
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.watchFace.util.FileUtils
import com.valrenor.freefit.module.record.fragmnet.RecordSportChartFragment
import com.valrenor.freefit.module.record.fragmnet.RecordSportDetailFragment
import com.valrenor.freefit.module.record.fragmnet.RecordSportMapFragment
import com.valrenor.freefit.module.record.presenter.RecordSportDetailPresenter
import com.valrenor.freefit.module.record.presenter.RecordSportDetailView
import com.valrenor.freefit.module.sport.SportBean
import com.valrenor.freefit.utils.JointBitmapView
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.teltatec.qq.QQShareUtils
import com.teltatec.wechat.WeChatShareUtils
import com.teltatec.weibo.WBShareUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

class RecordSportDetailActivity :
    BaseActivity<RecordSportDetailView, RecordSportDetailPresenter, ViewBinding>() {
    /**
     * Page fragments keyed by pager index, created once and reused; createPopup uses the map's
     * size to tell which layout is showing.
     */
    private val mFragments = HashMap<Int, RxFragment?>()
    /**
     * Path of the last PNG written by saveBitmap; empty means nothing is saved yet for the current
     * page. Only handler sets it, on the main thread.
     */
    private var sharePath = ""
    /**
     * Base name of the saved file; initViewPagerFragment replaces it with the record's start time,
     * so every save for one record overwrites the same "<startTime>.png".
     */
    private var shareName = "share"
    /**
     * Image sent by the WeChat and Weibo items; set when the popup captures a page or when the map
     * image event arrives.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * qq分享
     */
    private lateinit var qqShareUtil: QQShareUtils

    /**
     * 微博分享
     */
    private lateinit var wbShareUtils: WBShareUtils
    private lateinit var viewBinding: ActivityRecordSportDetailBinding

    /**
     * Runs on the main looper so the path produced on saveBitmap's worker thread is stored, and
     * loading hidden, on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        sharePath = msg.obj as String
        println("chong-------------sharePath2==$sharePath")
        // The file name is the text after the last "/", e.g. ".../share/123.png" gives "123.png",
        // which is used as the gallery title.
        val fileNames: List<String> = sharePath.split("/").toList()
        val fileName = fileNames[fileNames.size - 1]
        try {
            // Copies the saved file into the device gallery; a FileNotFoundException is only
            // logged, and the scan broadcast and hideLoading still run.
            MediaStore.Images.Media.insertImage(applicationContext.contentResolver, sharePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // Asks the media scanner to index the file at its own path as well.
        sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$sharePath"))
        )
        // Ends the loading indicator that bindData shows for the map capture; returning true marks
        // the message as handled.
        hideLoading()
        true
    })

    /**
     * initView and every later method read the lateinit viewBinding, so it must be inflated here
     * before any of them run.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityRecordSportDetailBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): RecordSportDetailPresenter {
        return RecordSportDetailPresenter()
    }

    /**
     * Back navigation finishes the activity and the statistics icon opens the share popup; without
     * the record extra, the title and pager are left unset.
     */
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        viewBinding.ivSportsStatistics.setOnClickListener { v: View? -> createPopup() }
        val intent = intent
        val freeFitSportRecord = intent.getParcelableExtra<FreeFitSportRecord>("freeFitSportRecord")
        if (freeFitSportRecord != null) {
            // Looks up the sport by its type code; an unknown code falls back to a tennis
            // SportBean so a title is always shown.
            var sportBean = SportType.getInstance().sportTypeList[freeFitSportRecord.sportType]
            if (sportBean == null) {
                sportBean = SportBean(
                    App.getInstance().resources.getString(R.string.sport_tennis),
                    R.mipmap.sports_type_22, (-2).toByte()
                )
            }
            viewBinding.tvRecordSportDetailTitle.text = sportBean.sportName
            initViewPagerFragment(freeFitSportRecord)
        }
    }

    /**
     * The QQ and Weibo helpers are lateinit, so this must run before a share click or
     * onActivityResult; registering lets onOnShareImgSaveComplete receive the map image.
     */
    override fun initData() {
        qqShareUtil = QQShareUtils("YOUR_QQ_APP_ID", this)
        wbShareUtils = WBShareUtils(
            "YOUR_WEIBO_APP_KEY",
            "https://api.weibo.com/oauth2/default.html",
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write", this
        )
        EventBus.getDefault().register(this)
    }

    /**
     * Page sets: types 3, 11 and 13 use trajectory titles, others use plain ones, and the flag
     * picks the shorter list. The mode passed to createFragment decides each index, e.g. type 3
     * with the flag false gives mode 3 (map, chart, detail); type 3 with the flag true gives mode
     * 2 (map, detail); another type with it false gives mode 2 (chart, detail); and with it true,
     * mode 1 (detail).
     */
    private fun initViewPagerFragment(freeFitSportRecord: FreeFitSportRecord) {
        // Ties the shared file name to this session so repeated saves replace one file.
        shareName = freeFitSportRecord.startTime.toString()
        val fixPagerAdapter = FixPagerAdapter(supportFragmentManager)
        val fragments: MutableList<Fragment?> = ArrayList()
        when (freeFitSportRecord.sportType) {
            3, 11, 13 -> if (Hawk.get("sport_not_has_heart", false)) {
                for (i in AppConstants.RECORD_TRAJECTORY_DETAIL.indices) {
                    fragments.add(createFragment(i, 2, freeFitSportRecord))
                }
                fixPagerAdapter.setTitles(AppConstants.RECORD_TRAJECTORY_DETAIL)
            } else {
                for (i in AppConstants.RECORD_TRAJECTORY_CHART_DETAIL.indices) {
                    fragments.add(createFragment(i, 3, freeFitSportRecord))
                }
                fixPagerAdapter.setTitles(AppConstants.RECORD_TRAJECTORY_CHART_DETAIL)
            }
            else -> if (Hawk.get("sport_not_has_heart", false)) {
                for (i in AppConstants.RECORD_DETAIL.indices) {
                    fragments.add(createFragment(i, 1, freeFitSportRecord))
                }
                fixPagerAdapter.setTitles(AppConstants.RECORD_DETAIL)
            } else {
                for (i in AppConstants.RECORD_CHART_DETAIL.indices) {
                    fragments.add(createFragment(i, 2, freeFitSportRecord))
                }
                fixPagerAdapter.setTitles(AppConstants.RECORD_CHART_DETAIL)
            }
        }
        // Titles and pages come from the same constant array, so the tab count matches the page
        // count.
        fixPagerAdapter.setFragments(fragments)
        viewBinding.recordSportDetailViewpager.adapter = fixPagerAdapter
        viewBinding.sportDetailTabLayout.setupWithViewPager(viewBinding.recordSportDetailViewpager)
        viewBinding.sportDetailTabLayout.tabMode = TabLayout.MODE_FIXED
        viewBinding.recordSportDetailViewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Clearing both values makes the next popup capture the newly shown page instead of
            // resending the previous one.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                sharePath = ""
                shareBitmap = null
            }
        })
    }

    /**
     * Returns the cached fragment for index n, or builds one from the mode and index. Mode 2
     * re-reads the Hawk flag: true gives map then detail, false gives chart then detail. An index
     * no branch covers yields null, and that null is still stored under n, so it counts in
     * mFragments.size.
     */
    private fun createFragment(
        n: Int,
        fragmentNumber: Int,
        freeFitSportRecord: FreeFitSportRecord
    ): RxFragment? {
        var fragment: RxFragment? = mFragments[n]
        if (fragment == null) {
            // 3: map, chart and detail pages
            if (fragmentNumber == 3) {
                when (n) {
                    0 -> {
                        fragment = RecordSportMapFragment(freeFitSportRecord)
                    }
                    1 -> {
                        fragment = RecordSportChartFragment(freeFitSportRecord)
                    }
                    2 -> {
                        fragment = RecordSportDetailFragment(freeFitSportRecord)
                    }
                    else -> {
                    }
                }
            }
            // 2: map or chart page, then detail page
            if (fragmentNumber == 2) {
                if (Hawk.get("sport_not_has_heart", false)) {
                    when (n) {
                        0 -> {
                            fragment = RecordSportMapFragment(freeFitSportRecord)
                        }
                        1 -> {
                            fragment = RecordSportDetailFragment(freeFitSportRecord)
                        }
                        else -> {
                        }
                    }
                } else {
                    when (n) {
                        0 -> {
                            fragment = RecordSportChartFragment(freeFitSportRecord)
                        }
                        1 -> {
                            fragment = RecordSportDetailFragment(freeFitSportRecord)
                        }
                        else -> {
                        }
                    }
                }
            }

            // 1: detail page only
            if (fragmentNumber == 1) {
                fragment = RecordSportDetailFragment(freeFitSportRecord)
            }
            mFragments[n] = fragment
        }
        return fragment
    }

    /**
     * Shows a bottom-anchored dialog with slide-in and slide-out animations. The click handler
     * routes each listed view id, and bindData prepares the image each time the popup is shown.
     */
    private fun createPopup() {
        hideLoading()
        AnyLayer.dialog(this).contentView(R.layout.pop_share_layout).backgroundDimDefault()
            .gravity(Gravity.BOTTOM).contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    hideLoading()
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }
            }).onClick({ layer: Layer, view: View ->
                println("chong----------sharePath==$sharePath")
                // WeChat and Weibo items send the bitmap and act only once it exists; the QQ items
                // pass the saved file path.
                when (view.id) {
                    R.id.tvShareWeChat -> {

                        if (shareBitmap != null) {
                            WeChatShareUtils(
                                AppConstants.getWxAppId(),
                                this,
                                SendMessageToWX.Req.WXSceneSession
                            ).setPictureShare(shareBitmap!!)
                        }
                    }
                    R.id.tvSharePyq -> {
                        if (shareBitmap != null) {
                            WeChatShareUtils(
                                AppConstants.getWxAppId(),
                                this,
                                SendMessageToWX.Req.WXSceneTimeline
                            ).setPictureShare(shareBitmap!!)
                        }
                    }
                    R.id.tvShareQq -> {
                        qqShareUtil.setFriendShareWithLocalImage(sharePath)
                    }
                    R.id.tvQQKJ -> {
                        qqShareUtil.setQzoneShareWithLocalImage(sharePath)
                    }
                    R.id.tvShareWb -> {
                        if (shareBitmap != null) {
                            wbShareUtils.picShare(shareBitmap!!)
                        }
                    }
                    // Opens the system share sheet on the saved file, only once a path exists.
                    R.id.tvShareFacebook -> {
                        if (!TextUtils.isEmpty(sharePath)) {
                            shareImage(sharePath)
                        }
                    }
                    R.id.tvShareTwitter -> {

                    }
                    R.id.tvShareWhatsApp -> {

                    }
                    R.id.tvShareLine -> {

                    }
                    R.id.tvShareStrava -> {

                    }
                    R.id.llCancel -> {
                        layer.dismiss()
                    }
                }
            }, R.id.tvShareWeChat, R.id.tvSharePyq, R.id.tvShareQq, R.id.tvQQKJ, R.id.tvShareWb, R.id.tvShareFacebook, R.id.tvShareTwitter, R.id.tvShareWhatsApp, R.id.tvShareLine, R.id.llCancel, R.id.tvShareStrava
            )
            .bindData { _: Layer? ->
                if (mFragments.size == 3) {
                    // On the map page of the three-page layout, with nothing captured yet, this
                    // starts loading and asks the map fragment for its bitmap. The result arrives
                    // later through onOnShareImgSaveComplete, not here. Once something is
                    // captured, reopening reuses it.
                    if (viewBinding.recordSportDetailViewpager.currentItem == 0 && shareBitmap == null && TextUtils.isEmpty(
                            sharePath
                        )
                    ) {
                        showLoading("")
                        val map = mFragments[0] as RecordSportMapFragment?
                        map!!.getShareBmp()
                    }
                }
                // The other pages, and the two-page and single-page layouts, are captured directly
                // from the root view.
                if (mFragments.size == 3 && viewBinding.recordSportDetailViewpager.currentItem != 0 ||
                    mFragments.size == 2 || mFragments.size == 1
                ) {
                    // Runs on every opening for these pages, so shareBitmap and the saved file are
                    // rewritten with the current screen.
                    shareBitmap =
                        takeScreenShotOfView(viewBinding.llRootView)
                    saveBitmap(shareBitmap)
                }
            }.show()
    }

    /**
     * 分享多媒体内容
     */
    private fun shareImage(filePath: String) {
        // The authority "$packageName.fileProvider" must match the declared FileProvider; the
        // read-grant flag lets the chosen app open the content URI, and the chooser title joins
        // app_name and share_to.
        val file = File(filePath)
        val uri = FileProvider.getUriForFile(
            this, "$packageName.fileProvider",
            file
        )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.app_name) + getString(R.string.share_to)
            )
        )
    }


    /**
     * Delivered on the main thread after the map fragment produces its image. JointBitmapView
     * joins a root-view screenshot with that bitmap, and the save then reaches handler, which
     * hides the loading started in bindData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOnShareImgSaveComplete(onShareImgSaveComplete: EventManager.OnShareImgSaveComplete) {

        shareBitmap = JointBitmapView(this).newBitmap(
            takeScreenShotOfView(viewBinding.llRootView),
            onShareImgSaveComplete.bitmap
        )
        saveBitmap(shareBitmap)
    }

    /**
     * Writes "<share dir>/<shareName>.png" on a new thread; PNG is lossless, so the quality of 100
     * has no effect. A null bitmap skips compress, but the file is still created and its path
     * still posted. On IOException nothing is posted and sharePath keeps its earlier value.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        Thread {
            val path = FileUtils.createFilePath("share")
            val file = File("$path/$shareName.png")
            try {
                file.createNewFile()
                val fos = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)

                // The path string travels in msg.obj to handler, which casts it back to String.
                val msg: Message = Message.obtain()
                msg.obj = file.path.toString()
                handler.sendMessage(msg)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Stops event delivery once the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Passes results on so the QQ and Weibo SDKs can finish their share flows; this needs initData
     * to have created both helpers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqShareUtil.onActivityResult(requestCode, resultCode, data)
        wbShareUtils.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 截图
     */
    private fun takeScreenShotOfView(v: View): Bitmap {
        // Builds the view's drawing cache and copies it with createBitmap, so the returned bitmap
        // stays valid after the cache is turned off and released.
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache(true)
        val b: Bitmap = Bitmap.createBitmap(v.drawingCache)
        v.isDrawingCacheEnabled = false
        return b
    }
}
