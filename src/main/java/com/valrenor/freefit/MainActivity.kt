/*
 * Hosts the main screen, a ViewPager of fragments paired with a bottom navigation bar, both
 * rebuilt from flags stored in Hawk and read from App so one activity can serve several device
 * layouts. updateBottomNavBar drives the layout: it compares cached flags with fresh reads and, on
 * a change or the first run, calls addFragment, setAdapter and initNavBar in that order, after
 * which onTabSelected maps tab positions to page indexes. It also passes volume keys and language
 * changes to the connected FreeFitDevice, registers a call receiver, runs a consent flow, checks
 * permissions and app updates, and reacts to EventBus events.
 */
package com.valrenor.freefit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.valrenor.bluetoothlib.core.BtUtils
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.bluetoothlib.util.BoundUtils
import com.valrenor.freefit.adapter.ViewPagerAdapter
import com.valrenor.freefit.base.mvp.ActivityCollector
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.camera.fragments.CameraActivity
import com.valrenor.freefit.databinding.ActivityMainBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.module.admob.AbroadAdFragment
import com.valrenor.freefit.module.admob.ChinaAdFragment
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.health.HealthFragment
import com.valrenor.freefit.module.home.HomeFragment
import com.valrenor.freefit.module.me.view.MeFragment
import com.valrenor.freefit.module.phoneCase.BajiDeviceFragment
import com.valrenor.freefit.module.phoneCase.LedDeviceFragment
import com.valrenor.freefit.module.phoneCase.PhoneCaseAiFragment
import com.valrenor.freefit.module.phoneCase.PhoneCaseDeviceFragment
import com.valrenor.freefit.module.phoneCase.PhoneCaseMeFragment
import com.valrenor.freefit.module.sport.SportFragment
import com.valrenor.freefit.module.whiteNoise.WhiteNoiseFragment
import com.valrenor.freefit.module.wifi.WifiDeviceFragment
import com.valrenor.freefit.module.zwsvibe.DeviceFragment
import com.valrenor.freefit.module.zwsvibe.EqFragment
import com.valrenor.freefit.module.zwsvibe.ZwsvibeMeFragment
import com.valrenor.freefit.module.zwsvibe.home.activity.BloodOxygenMeasurementActivity
import com.valrenor.freefit.module.zwsvibe.home.activity.HeartRateMeasurementActivity
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.response.AppVersionInfo
import com.valrenor.freefit.notification.LanguageChangeObserver
import com.valrenor.freefit.notification.NotificationMonitor
import com.valrenor.freefit.phone.PhoneHelper
import com.valrenor.freefit.receiver.CallReceiver
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.CountDownTimerUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.MarketUtil
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.lang.reflect.Field
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The generic parameters tie the base activity to MainView and MainPresenter. As a ViewPager
 * listener it is added to the pager in setAdapter, but its three page callbacks do nothing.
 */
class MainActivity : BaseActivity<MainView, MainPresenter, ViewBinding>(), MainView,
    ViewPager.OnPageChangeListener {
    /**
     * Set only in getViewBinding; reading it before that call throws
     * UninitializedPropertyAccessException, and the !! used on it elsewhere has no effect on a
     * lateinit non-null type.
     */
    private lateinit var viewBinding: ActivityMainBinding
    /**
     * A new adapter is built on every rebuild in setAdapter; the previous instance is only printed
     * in the log before it is replaced.
     */
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Page list shared by three methods: addFragment fills it, setAdapter hands it to the adapter,
     * and onTabSelected bounds tab positions by its size. Its order is the page order of the
     * ViewPager.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Registered in onCreate and unregistered in onDestroy; it stays null until onCreate runs.
     */
    private var callReceiver: CallReceiver? = null
    private var languageChangeObserver: LanguageChangeObserver? = null
    /**
     * Bound to the main looper, so the delayed UpdateMain post in updateBottomNavBar runs on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var mAudioManager: AudioManager? = null
    var mediaMaxVolume = 0
    /**
     * Local copy of the music stream level, read once in initVolume and afterwards moved only by
     * onKeyDown within 0..mediaMaxVolume. It is not read back from AudioManager after that.
     */
    var mediaVolume = 0

    /**
     * Inflates the layout, keeps the typed binding in viewBinding and returns it as a plain
     * ViewBinding to the base class.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter()
    }

    /**
     * Forces a first layout build: isFirst is set to true so updateBottomNavBar skips its early
     * return, and appMode is cached first so the mode comparison there starts out equal. It also
     * stores APP_KILL as false and registers a language observer whose callback is updateLanguage.
     */
    override fun initView() {
        BoundUtils.getInstance(this).initA2dp()
        isFirst = true
        appMode = getAppMode()
        updateBottomNavBar()
        BtUtils.getInstance().getProfileProxy()
        Hawk.put("APP_KILL", false)
        CountDownTimerUtils.getInstance().setAppCountDownTimer()
        languageChangeObserver = LanguageChangeObserver(this) { updateLanguage() }
        languageChangeObserver!!.register()
    }

    /**
     * Runs when the language observer fires. It resends the time to the saved device so that the
     * device's time format follows the app setting.
     */
    private fun updateLanguage() {
        val mac: String = Hawk.get("DEVICE", "")
        try {
            // A null result or an object that is not a FreeFitDevice makes this cast throw; the
            // catch below only prints the error, so nothing is sent.
            val ydDevice = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
            if (ydDevice.isConnected) {
                // The format code is 2 when IS_24_HOUR is stored as false, and 1 otherwise, which
                // includes a missing key because the default is true.
                ydDevice.syncTime(if (!Hawk.get("IS_24_HOUR", true)) 2 else 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles two cases. Back goes to the launcher instead of closing this activity, and the
     * volume keys step a local level and send it to the device.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first delivery of Back is handled, so a held key does not relaunch home
        // repeatedly. Returning true keeps super from finishing the activity, so MainActivity
        // stays alive in the background.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val home = Intent(Intent.ACTION_MAIN)
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Example with mediaMaxVolume 15: at 14, Up gives 15 and sends setVolume(15, 1); at
            // 15, Up gives 16, which fails the check and is set back to 15 with nothing sent.
            mediaVolume++
            if (mediaVolume <= mediaMaxVolume) {
                setVolume(mediaVolume, 1)
            } else {
                mediaVolume = mediaMaxVolume
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Mirrors the up path, with type 2 marking a decrease. At 0, Down gives -1, which is
            // reset to 0 without a send.
            mediaVolume--
            if (mediaVolume >= 0) {
                setVolume(mediaVolume, 2)
            } else {
                mediaVolume = 0
            }
        }
        // Volume keys and all other keys except the first Back press fall through to super, so
        // these events are not consumed here.
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Binds the current fragments list to a fresh adapter and may move currIndex before initNavBar
     * selects a tab from it.
     */
    private fun setAdapter() {
        println("chong----------addFragment--viewPagerAdapter==$viewPagerAdapter")
        viewPagerAdapter = ViewPagerAdapter(getSupportFragmentManager(), fragments)
        viewBinding!!.viewPager.setAdapter(viewPagerAdapter)
        viewBinding!!.viewPager.addOnPageChangeListener(this)
        // On the non-v2 ienjoy layout in mode 0, a stored index below the second-to-last page is
        // pushed to it. Example: 5 pages with currIndex 0 gives currIndex 3.
        if (!isPhoneCaseProject && isIenjoyV1 && currIndex < fragments.size - 2 && !isIenjoyV2() && appMode == 0) {
            currIndex = fragments.size - 2
        }
        println("chong----------addFragment--currIndex==" + currIndex + "--" + isIenjoyV1 + "--" + !isIenjoyV2())
        // The offscreen limit equals the page count, so every page is kept alive once created
        // instead of being destroyed when it scrolls away.
        viewBinding!!.viewPager.setOffscreenPageLimit(fragments.size)
    }

    /**
     * Snapshot of the stored flags taken in updateBottomNavBar. Comparing these fields with fresh
     * reads decides whether the pages and tabs must be rebuilt.
     */
    private var isSupportSport = false
    private var isSupportWhiteNoise = false
    private var isSupportAi = false
    private var isShowFindAd = true
    private var isShowShortPlay = true
    private var isPhoneCaseProject = false
    private var isIenjoyV1 = false
    private var isIenjoyV2 = false
    private var isIenjoyV3 = false
    /**
     * 3, 2 and 1 make addFragment start with LedDeviceFragment, BajiDeviceFragment or
     * WifiDeviceFragment; 0 falls through to the other checks.
     */
    private var appMode = 0

    /**
     * True when the last addFragment run added ChinaAdFragment. updateBottomNavBar compares it
     * with App.isShowAd to trigger a rebuild.
     */
    private var isAddChinaAdFragment = false
    /**
     * Fills fragments for the current flags. The page order it builds must line up with the tab
     * order in addNavBar, because onTabSelected turns a tab position directly into a page index,
     * with a shift of one only in the ienjoy case.
     */
    private fun addFragment() {
        println("chong----------addFragment---" + App.getInstance().isIenjoy + "--" + appMode + "--" + isPhoneCaseProject)
        // The list is rebuilt from scratch on every call, so each page is a new fragment instance.
        fragments.clear()
        // appMode is checked before isPhoneCaseProject, so a non-zero mode wins even when the
        // phone-case flag is also set. Each of these four branches gives two pages, or three when
        // isSupportAi is true.
        if (appMode == 3) {
            fragments.add(LedDeviceFragment())
            if (isSupportAi()) fragments.add(PhoneCaseAiFragment())
            fragments.add(PhoneCaseMeFragment())
        } else if (appMode == 2) {
            fragments.add(BajiDeviceFragment())
            if (isSupportAi()) fragments.add(PhoneCaseAiFragment())
            fragments.add(PhoneCaseMeFragment())
        } else if (appMode == 1) {
            fragments.add(WifiDeviceFragment())
            if (isSupportAi()) fragments.add(PhoneCaseAiFragment())
            fragments.add(ZwsvibeMeFragment())
        } else if (isPhoneCaseProject) {
            fragments.add(PhoneCaseDeviceFragment())
            if (isSupportAi()) fragments.add(PhoneCaseAiFragment())
            fragments.add(PhoneCaseMeFragment())
        } else if (!App.getInstance().isWircass) {
            if (!App.getInstance().isIenjoy && !App.getInstance().isEAngleEarphones) {
                fragments.add(HomeFragment())
                fragments.add(HealthFragment())
                // Ad page choice: in China, ChinaAdFragment when isShowShortPlay is set, otherwise
                // AbroadAdFragment when isShowFindAd is set; outside China, only AbroadAdFragment,
                // under isShowFindAd. Custom builds get no ad page.
                if (!App.getInstance().isCustom) {
                    isAddChinaAdFragment = false
                    if (LanguageUtil.getInstance().isInChina) {
                        if (isShowShortPlay) {
                            fragments.add(ChinaAdFragment())
                            isAddChinaAdFragment = true
                        } else if (isShowFindAd) {
                            fragments.add(AbroadAdFragment())
                        }
                    } else {
                        if (isShowFindAd) {
                            fragments.add(AbroadAdFragment())
                        }
                    }
                }
                // White noise and sport are exclusive on this path: sport is added only when white
                // noise is off, and is_support_sport defaults to true.
                if (Hawk.get("is_support_white_noise", false)) {
                    fragments.add(WhiteNoiseFragment())
                } else if (Hawk.get("is_support_sport", true)) {
                    fragments.add(SportFragment())
                }
                fragments.add(MeFragment())
            } else {
                // EqFragment is always page 0 here. When the is_ienjoy_v2 home tab is absent, this
                // is why onTabSelected adds one to the tab position.
                fragments.add(EqFragment())
                // The page order depends on is_speaker. With it the order is white noise, sport,
                // then ad; without it, sport, ad, then white noise. addNavBar follows the same two
                // orders.
                if (Hawk.get("is_speaker", false)) {
                    if (Hawk.get("is_support_white_noise", false)) {
                        fragments.add(WhiteNoiseFragment())
                    }
                    if (Hawk.get("isShowMotion", false)) {
                        fragments.add(SportFragment())
                    }
                    if (!App.getInstance().isCustom) {
                        isAddChinaAdFragment = false
                        if (LanguageUtil.getInstance().isInChina) {
                            if (isShowShortPlay) {
                                fragments.add(ChinaAdFragment())
                                isAddChinaAdFragment = true
                            } else if (isShowFindAd) {
                                fragments.add(AbroadAdFragment())
                            }
                        } else {
                            if (isShowFindAd) {
                                fragments.add(AbroadAdFragment())
                            }
                        }
                    }
                } else {
                    if (Hawk.get("isShowMotion", false)) {
                        fragments.add(SportFragment())
                    }
                    if (!App.getInstance().isCustom) {
                        isAddChinaAdFragment = false
                        if (LanguageUtil.getInstance().isInChina) {
                            if (isShowShortPlay) {
                                fragments.add(ChinaAdFragment())
                                isAddChinaAdFragment = true
                            } else if (isShowFindAd) {
                                fragments.add(AbroadAdFragment())
                            }
                        } else {
                            if (isShowFindAd) {
                                fragments.add(AbroadAdFragment())
                            }
                        }
                    }
                    if (Hawk.get("is_support_white_noise", false)) {
                        fragments.add(WhiteNoiseFragment())
                    }
                }
                // Custom builds, unless isEAngleEarphones is set, end with MeFragment only. All
                // others end with DeviceFragment, which is left out when isIenjoyV3 is true, and
                // then ZwsvibeMeFragment.
                if (App.getInstance().isCustom && !App.getInstance().isEAngleEarphones) {
                    fragments.add(MeFragment())
                } else {
                    if (!isIenjoyV3) {
                        fragments.add(DeviceFragment())
                    }
                    fragments.add(ZwsvibeMeFragment())
                }
            }
        }
    }

    /**
     * Number of items added to the bar in the last addNavBar run. initCurrTab uses it to bound the
     * tab it selects.
     */
    private var tabCount = 0
    /**
     * Clears and refills the bottom bar to match the pages from addFragment, counting items in
     * tabCount, then restyles the tab views through setBottomNavigationItem.
     */
    private fun addNavBar() {
        // The old listener is detached before clearAll and the new items are added. initNavBar
        // attaches a fresh listener once the bar is rebuilt.
        viewBinding!!.bottomNavigationBar.setTabSelectedListener(null)
        tabCount = 0
        viewBinding!!.bottomNavigationBar.clearAll()
        // tabCount starts at 2 for the device and me items, which are always added; the AI item
        // adds one. Example: with AI support the bar shows device, AI, me, and tabCount is 3.
        if (isPhoneCaseProject || appMode == 3 || appMode == 2 || appMode == 1) {
            tabCount = 2
            viewBinding!!.bottomNavigationBar
                .addItem(
                    BottomNavigationItem(R.mipmap.tabar_device_sel_phone_case, resources.getString(R.string.title_device))
                        .setInactiveIcon(
                            resources.getDrawable(R.mipmap.tabar_device_nor_phone_case)
                        )
                )
            if (isSupportAi()) {
                tabCount++
                viewBinding!!.bottomNavigationBar
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_ai_sel_phone_case, resources.getString(R.string.ai_title))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_ai_nor_phone_case)
                            )
                    )
            }
            // The styling calls sit in the same chain as the last item. initialise then draws the
            // bar with every item added so far, with tab 0 selected first.
            viewBinding!!.bottomNavigationBar
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(R.color.deep_phone_case)
                .setInActiveColor(R.color.main_bottom_text_color)
                .setBarBackgroundColor(R.color.white)
                .addItem(
                    BottomNavigationItem(R.mipmap.tabar_my_sel_phone_case, resources.getString(R.string.title_me))
                        .setInactiveIcon(
                            resources.getDrawable(R.mipmap.tabar_my_nor_phone_case)
                        )
                )
                .setFirstSelectedPosition(0)
                .initialise()
            // (16, 24, 13) gives 24dp icons with an 8dp bottom margin and a 13dp label with 4dp of
            // bottom padding.
            setBottomNavigationItem(
                16,
                24,
                13
            )
        } else if (App.getInstance().isWircass) {
            // With is_bt_blue the bar has 4 items; without it, a watch-face item is inserted
            // second, for 5.
            if (Hawk.get("is_bt_blue", false)) {
                tabCount = 4
                viewBinding!!.bottomNavigationBar
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setActiveColor(R.color.deep)
                    .setInActiveColor(R.color.main_bottom_text_color)
                    .setBarBackgroundColor(R.color.white)
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_eq_sel_ienjoy, resources.getString(R.string.wircass_ear_phone_title))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_eq_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(
                            R.mipmap.tabar_url_sel_ienjoy,
                            resources.getString(R.string.wircass_http_title)
                        )
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_url_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(
                            R.mipmap.tabar_white_noise_sel_ienjoy,
                            resources.getString(R.string.wircass_white_noise_title)
                        )
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_white_noise_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_my_sel_ienjoy, resources.getString(R.string.title_me))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_my_nor_ienjoy)
                            )
                    )
                    .setFirstSelectedPosition(0)
                    .initialise()
            } else {
                tabCount = 5
                viewBinding!!.bottomNavigationBar
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setActiveColor(R.color.deep)
                    .setInActiveColor(R.color.main_bottom_text_color)
                    .setBarBackgroundColor(R.color.white)
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_eq_sel_ienjoy, resources.getString(R.string.wircass_ear_phone_title))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_eq_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(
                            R.mipmap.tabar_watch_face_sel_ienjoy,
                            resources.getString(R.string.wircass_watch_face_title)
                        )
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_watch_face_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(
                            R.mipmap.tabar_url_sel_ienjoy,
                            resources.getString(R.string.wircass_http_title)
                        )
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_url_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(
                            R.mipmap.tabar_white_noise_sel_ienjoy,
                            resources.getString(R.string.wircass_white_noise_title)
                        )
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_white_noise_nor_ienjoy)
                            )
                    )
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_my_sel_ienjoy, resources.getString(R.string.title_me))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_my_nor_ienjoy)
                            )
                    )
                    .setFirstSelectedPosition(0)
                    .initialise()
            }
            setBottomNavigationItem(
                16,
                24,
                13
            )
        } else {
            // The ienjoy and EAngle bar is built item by item, with tabCount increased for each
            // item. Its order follows the page order of the EqFragment branch in addFragment,
            // minus the Eq page when the home item is absent.
            if (App.getInstance().isIenjoy || App.getInstance().isEAngleEarphones) {
                // The home item exists only when is_ienjoy_v2 is true, which is the default.
                // Without it the bar has no item for page 0, and onTabSelected shifts positions by
                // one.
                if (Hawk.get("is_ienjoy_v2", true)) {
                    tabCount++
                    viewBinding!!.bottomNavigationBar
                        .addItem(
                            BottomNavigationItem(R.mipmap.tabar_eq_sel_ienjoy, resources.getString(R.string.title_home))
                                .setInactiveIcon(
                                    resources.getDrawable(R.mipmap.tabar_eq_nor_ienjoy)
                                )
                        )
                }
                if (Hawk.get("is_speaker", false)) {
                    if (Hawk.get("is_support_white_noise", false)) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(
                                    R.mipmap.tabar_white_noise_sel_ienjoy,
                                    resources.getString(R.string.white_noise_title)
                                )
                                    .setInactiveIcon(
                                        resources.getDrawable(R.mipmap.tabar_white_noise_nor_ienjoy)
                                    )
                            )
                    }
                    if (Hawk.get("isShowMotion", false)) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(R.mipmap.tabar_sports_sel_ienjoy, resources.getString(R.string.title_sport))
                                    .setInactiveIcon(
                                        resources.getDrawable(R.mipmap.tabar_sports_nor_ienjoy)
                                    )
                            )
                    }
                    // An empty title means no ad item is added, which covers the same cases in
                    // which addFragment adds no ad page. Only the title differs between the
                    // short-play and find-ad cases.
                    if (!App.getInstance().isCustom) {
                        var title = ""
                        if (LanguageUtil.getInstance().isInChina) {
                            if (isShowShortPlay) {
                                title = resources.getString(R.string.ad_series_title)
                            } else if (isShowFindAd) {
                                title = resources.getString(R.string.ad_details_title)
                            }
                        } else {
                            if (isShowFindAd) {
                                title = resources.getString(R.string.ad_details_title)
                            }
                        }
                        if (title.length > 0) {
                            tabCount++
                            viewBinding!!.bottomNavigationBar
                                .addItem(
                                    BottomNavigationItem(R.mipmap.tabar_ad_sel_ienjoy, title)
                                        .setInactiveIcon(resources.getDrawable(R.mipmap.tabar_ad_nor_ienjoy))
                                )
                        }
                    }
                } else {
                    if (Hawk.get("isShowMotion", false)) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(R.mipmap.tabar_sports_sel_ienjoy, resources.getString(R.string.title_sport))
                                    .setInactiveIcon(
                                        resources.getDrawable(R.mipmap.tabar_sports_nor_ienjoy)
                                    )
                            )
                    }
                    if (!App.getInstance().isCustom) {
                        var title = ""
                        if (LanguageUtil.getInstance().isInChina) {
                            if (isShowShortPlay) {
                                title = resources.getString(R.string.ad_series_title)
                            } else if (isShowFindAd) {
                                title = resources.getString(R.string.ad_details_title)
                            }
                        } else {
                            if (isShowFindAd) {
                                title = resources.getString(R.string.ad_details_title)
                            }
                        }
                        if (title.length > 0) {
                            tabCount++
                            viewBinding!!.bottomNavigationBar
                                .addItem(
                                    BottomNavigationItem(R.mipmap.tabar_ad_sel_ienjoy, title)
                                        .setInactiveIcon(resources.getDrawable(R.mipmap.tabar_ad_nor_ienjoy))
                                )
                        }
                    }
                    if (Hawk.get("is_support_white_noise", false)) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(
                                    R.mipmap.tabar_white_noise_sel_ienjoy,
                                    resources.getString(R.string.white_noise_title)
                                )
                                    .setInactiveIcon(
                                        resources.getDrawable(R.mipmap.tabar_white_noise_nor_ienjoy)
                                    )
                            )
                    }
                }
                // The device item needs a non-custom build or isEAngleEarphones, plus is_bt_blue
                // and is_support_ienjoy_not_screen both false.
                if ((!App.getInstance().isCustom || App.getInstance().isEAngleEarphones) && !Hawk.get(
                        "is_bt_blue",
                        false
                    ) && !Hawk.get("is_support_ienjoy_not_screen", false)
                ) {
                    tabCount++
                    viewBinding!!.bottomNavigationBar
                        .addItem(
                            BottomNavigationItem(
                                R.mipmap.tabar_device_sel_ienjoy,
                                resources.getString(R.string.title_device)
                            )
                                .setInactiveIcon(
                                    resources.getDrawable(R.mipmap.tabar_device_nor_ienjoy)
                                )
                        )
                }
                // The me item is always last and always counted, so tabCount is at least 1 on this
                // path.
                tabCount++
                viewBinding!!.bottomNavigationBar
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setActiveColor(R.color.deep)
                    .setInActiveColor(R.color.main_bottom_text_color)
                    .setBarBackgroundColor(R.color.white)
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_my_sel_ienjoy, resources.getString(R.string.title_me))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_my_nor_ienjoy)
                            )
                    )
                    .setFirstSelectedPosition(0)
                    .initialise()
                setBottomNavigationItem(
                    16,
                    24,
                    13
                )
            } else {
                // On the default layout, home and task are always the first two items, matching
                // HomeFragment and HealthFragment in addFragment.
                tabCount++
                viewBinding!!.bottomNavigationBar
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_home_sel, resources.getString(R.string.title_home))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_home_nor)
                            )
                    )
                tabCount++
                viewBinding!!.bottomNavigationBar
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_health_sel, resources.getString(R.string.title_task))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_health_nor)
                            )
                    )
                if (!App.getInstance().isCustom) {
                    var title = ""
                    if (LanguageUtil.getInstance().isInChina) {
                        if (isShowShortPlay) {
                            title = resources.getString(R.string.ad_series_title)
                        } else if (isShowFindAd) {
                            title = resources.getString(R.string.ad_details_title)
                        }
                    } else {
                        if (isShowFindAd) {
                            title = resources.getString(R.string.ad_details_title)
                        }
                    }
                    if (title.length > 0) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(R.mipmap.tabar_ad_sel, title)
                                    .setInactiveIcon(resources.getDrawable(R.mipmap.tabar_ad_nor))
                            )
                    }
                }
                // As in addFragment, white noise replaces sport when both flags are set, and sport
                // defaults to shown.
                if (Hawk.get("is_support_white_noise", false)) {
                    tabCount++
                    viewBinding!!.bottomNavigationBar
                        .addItem(
                            BottomNavigationItem(R.mipmap.tabar_white_noise_sel, resources.getString(R.string.white_noise_title))
                                .setInactiveIcon(
                                    resources.getDrawable(R.mipmap.tabar_white_noise_nor)
                                )
                        )
                } else {
                    if (Hawk.get("is_support_sport", true)) {
                        tabCount++
                        viewBinding!!.bottomNavigationBar
                            .addItem(
                                BottomNavigationItem(R.mipmap.tabar_sports_sel, resources.getString(R.string.title_sport))
                                    .setInactiveIcon(
                                        resources.getDrawable(R.mipmap.tabar_sports_nor)
                                    )
                            )
                    }
                }
                tabCount++
                viewBinding!!.bottomNavigationBar
                    .setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setActiveColor(R.color.deep)
                    .setInActiveColor(R.color.color_999999)
                    .setBarBackgroundColor(R.color.white)
                    .addItem(
                        BottomNavigationItem(R.mipmap.tabar_my_sel, resources.getString(R.string.title_me))
                            .setInactiveIcon(
                                resources.getDrawable(R.mipmap.tabar_my_nor)
                            )
                    )
                    .setFirstSelectedPosition(0)
                    .initialise()
                // (12, 20, 12) gives 20dp icons with a 6dp bottom margin and a 12dp label with 7dp
                // of bottom padding.
                setBottomNavigationItem(
                    12,
                    20,
                    12
                )
            }
        }
        // isFirst is cleared after every build, so later updateBottomNavBar calls rebuild only on
        // a real flag change. initCurrTab runs after this, so it sees the value false.
        isFirst = false
    }

    /**
     * Builds the bar, attaches the listener that moves the pager, then selects the tab for the
     * current currIndex. The order matters: initCurrTab reads tabCount and isFirst as addNavBar
     * left them.
     */
    private fun initNavBar() {
        addNavBar()
        viewBinding!!.bottomNavigationBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Positions inside the page list map directly to pages, except on the non-v2
                // ienjoy layout. Example: with pages [Eq, Sport, Ad, Device, Me] and no home item,
                // tab 0 opens page 1 and tab 3 opens page 4; positions of 4 or more are not
                // shifted.
                if (position < fragments.size) {
                    if (appMode == 0 && !isPhoneCaseProject && position < 4 && !isIenjoyV2() && App.getInstance().isIenjoy && !App.getInstance().isWircass) {
                        currIndex = position + 1
                    } else {
                        currIndex = position
                    }
                } else {
                    // A position past the page list, including any position when the list is
                    // empty, sets currIndex to fragments.size - 1.
                    currIndex = fragments.size - 1
                }
                // Passing false jumps straight to the page without the scroll animation.
                viewBinding!!.viewPager.setCurrentItem(currIndex, false)
            }

            override fun onTabUnselected(position: Int) {}
            override fun onTabReselected(position: Int) {}
        })
        initCurrTab()
    }

    /**
     * Selects the tab matching currIndex after a rebuild. On the non-v2 ienjoy layout the page
     * index is converted back to a tab index by subtracting one.
     */
    private fun initCurrTab() {
        if (App.getInstance().isIenjoy) {
            if (isIenjoyV2()) {
                viewBinding!!.bottomNavigationBar.selectTab(if (currIndex < fragments.size) currIndex else 0)
            } else {
                // Example: currIndex 4 gives tag 3 under both rules; currIndex 1 gives 2 under the
                // first rule and 0 under the !isFirst rule, because of the different floors.
                var tag = Math.max((currIndex - 1).toDouble(), 2.0)
                        .toInt()
                if (!isFirst) {
                    tag = Math.max((currIndex - 1).toDouble(), 0.0).toInt()
                }
                // A tag at or past tabCount falls back to tab 0, as does a currIndex past the page
                // list in the other branches.
                viewBinding!!.bottomNavigationBar.selectTab(if (tag < tabCount) tag else 0)
            }
        } else {
            viewBinding!!.bottomNavigationBar.selectTab(if (currIndex < fragments.size) currIndex else 0)
        }
    }

    /**
     * Resizes every tab item: a 56dp container with 10dp left and 12dp right padding, a label of
     * textSize dp, and a square icon of imgLen dp anchored at the bottom.
     */
    private fun setBottomNavigationItem(space: Int, imgLen: Int, textSize: Int) {
        // Reflection reads the bar's private mTabContainer field, whose child views are the tab
        // items. If no declared field has that name, nothing is changed.
        val fields: Array<Field> = viewBinding!!.bottomNavigationBar.javaClass.getDeclaredFields()
        for (field in fields) {
            field.setAccessible(true)
            if (field.getName() == "mTabContainer") {
                try {
                    val mTabContainer: LinearLayout = field.get(viewBinding!!.bottomNavigationBar) as LinearLayout
                    for (i in 0 until mTabContainer.getChildCount()) {
                        val view: View = mTabContainer.getChildAt(i)
                        // Each container gets a fixed 56dp height, so the label padding and icon
                        // margin below are laid out inside that height.
                        val containerParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(
                                applicationContext, 56f
                            )
                            )
                        val container: FrameLayout =
                            view.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_container)
                        container.setLayoutParams(containerParams)
                        container.setPadding(
                            DisplayUtil.dip2px(applicationContext, 10f),
                            DisplayUtil.dip2px(applicationContext, 0f),
                            DisplayUtil.dip2px(applicationContext, 12f),
                            DisplayUtil.dip2px(applicationContext, 0f)
                        )
                        val labelView: TextView =
                            view.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)
                        labelView.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            textSize.toFloat()
                        )
                        labelView.setIncludeFontPadding(false)
                        // Bottom padding in dp is 25 - textSize - space / 2. Example: textSize 13
                        // with space 16 gives 25 - 13 - 8 = 4.
                        labelView.setPadding(
                            0, 0, 0, DisplayUtil.dip2px(
                                applicationContext, (25 - textSize - space / 2).toFloat()
                            )
                        )
                        val imageView: ImageView =
                            view.findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_icon)
                        val layoutParams = FrameLayout.LayoutParams(
                            DisplayUtil.dip2px(applicationContext, imgLen.toFloat()), DisplayUtil.dip2px(
                                applicationContext,
                                imgLen.toFloat()
                            )
                        )
                        // space / 2 is integer division, so space 16 gives an 8dp margin between
                        // the icon and the bottom edge.
                        layoutParams.setMargins(0, 0, 0, space / 2)
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        imageView.setLayoutParams(layoutParams)
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * initVolume runs before the version check, so mediaVolume is set before any volume key can
     * reach onKeyDown from this point on.
     */
    override fun initData() {
        initVolume()
        mPresenter?.getNewVersion(getAppVersion(this))
    }

    /**
     * Returns an empty string when the package lookup throws or when versionName is null.
     */
    private fun getAppVersion(context: Context): String {
        var appVersion = ""
        try {
            val appInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersion = appInfo.versionName ?: ""
        } catch (e: Exception) {
        }
        return appVersion
    }

    /**
     * Both values come from STREAM_MUSIC, the same stream whose level onKeyDown tracks.
     */
    private fun initVolume() {
        mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        //获取当前手机媒体的最大音量
        mediaMaxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        //获取当前手机媒体的的音量
        mediaVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * type is 1 for up and 2 for down, as passed by onKeyDown. Nothing is sent unless the saved
     * address resolves to a connected FreeFitDevice; lookup errors are only printed.
     */
    private fun setVolume(volumeLevel: Int, type: Int) {
        val mac: String? = Hawk.get("DEVICE")
        var ydDevice: FreeFitDevice? = null
        try {
            ydDevice = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ydDevice != null) if (ydDevice.isConnected) ydDevice.sendVolumeForMusic(volumeLevel, type)
    }

    /**
     * Order here: EventBus registration, background cleanup, notification listener cycling, the
     * permission prompt, receiver registration, then consent, which runs only once App reports it
     * is initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // deleteFiles runs in a new CoroutineScope on Dispatchers.IO, so the file work stays off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            deleteFiles()
        }
        // The listener component is cycled only when the system already lists this package as an
        // enabled notification listener.
        if (isEnabled) {
            toggleNotificationListenerService()
        }
        if (!checkPermission()) {
            showBlueDialog()
        }
        // One receiver handles both the custom data broadcast and phone state changes; it is
        // unregistered in onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.thirtydays.bracelet.BROADCAST_DATA_AVAILABLE")
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        // Int.MAX_VALUE is the highest priority an IntentFilter can carry for ordered broadcasts.
        intentFilter.priority = Int.MAX_VALUE
        callReceiver = CallReceiver()
        // From API 33 a runtime-registered receiver must state whether it is exported, so
        // RECEIVER_EXPORTED is passed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(callReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(callReceiver, intentFilter)
        }
        if (App.getInstance().isInitialized) {
            initializeConsent()
        }
        App.getInstance().checkCustomApp()
    }

    /**
     * Starts the User Messaging Platform consent flow. A successful update leads to loadForm when
     * a form is available, and update errors are ignored.
     */
    private fun initializeConsent() {
        val params = ConsentRequestParameters.Builder().build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.let {
            it.requestConsentInfoUpdate(
                this, params,
                {
                    // The companion field is read again inside the callback rather than the local
                    // it; both refer to the same instance set just above.
                    if (consentInformation?.isConsentFormAvailable() == true) {
                        loadForm()
                    }
                }, { })
        }
    }

    /**
     * Loads the consent form and shows it only when the status is REQUIRED. Load errors and the
     * dismiss result are ignored.
     */
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            this,
            { newForm ->
                consentForm = newForm
                // consentInformation was set in initializeConsent, which is the only caller of
                // loadForm.
                if (consentInformation!!.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    newForm.show(this) { }
                }
            },
            { }
        )
    }

    /**
     * PhoneHelper.getInstance is called only once a device address has been saved, and only for
     * its effect; the returned value is not kept.
     */
    override fun onResume() {
        super.onResume()
        if (Hawk.get<String>("DEVICE") != null) PhoneHelper.getInstance(this)
    }

    /**
     * Any ad state event rechecks the flags; updateBottomNavBar rebuilds only if one of them
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdState(adState: EventManager.OnAdState?) {
        updateBottomNavBar()
    }

    @Synchronized
    fun updateBottomNavBar() {
        println(
                "chong-------------updateBottomNavBar----" + appMode + "--" + (isPhoneCaseProject != isPhoneCaseProject()) + "--" + (isSupportWhiteNoise != isSupportWhiteNoise()) +
                        "--" + isFirst + "--" + isIenjoyV1() + "--" + isIenjoyV2() + "--" + ChinaAdUtils.isInitialized)
        // && binds tighter than ||, so the ad term reads (isAddChinaAdFragment != isShowAd) &&
        // !isPhoneCaseProject(). The AI term counts only on phone-case projects.
        if (!(appMode != getAppMode() || isPhoneCaseProject && isSupportAi != isSupportAi() || isShowShortPlay != isShowShortPlay() || isShowFindAd != isShowFindAd() ||
                    isPhoneCaseProject != isPhoneCaseProject() || isFirst || isIenjoyV1 != isIenjoyV1() || isIenjoyV2 != isIenjoyV2() || isIenjoyV3 != isIenjoyV3() || isSupportSport != isSupportSport()
                    || isAddChinaAdFragment != App.getInstance().isShowAd && !isPhoneCaseProject() || isSupportWhiteNoise != isSupportWhiteNoise())
        ) {
            return
        }
        // The snapshot is refreshed before addFragment, because addFragment and addNavBar read
        // these fields and not the storage getters.
        appMode = getAppMode()
        isSupportAi = isSupportAi()
        isShowFindAd = isShowFindAd()
        isShowShortPlay = isShowShortPlay()
        isPhoneCaseProject = isPhoneCaseProject()
        isIenjoyV1 = isIenjoyV1()
        isIenjoyV2 = isIenjoyV2()
        isIenjoyV3 = isIenjoyV3()
        isSupportSport = isSupportSport()
        isSupportWhiteNoise = isSupportWhiteNoise()
        // Pages, then adapter, then bar; the bar's tab selection depends on the page count and
        // currIndex set by the first two steps.
        addFragment()
        setAdapter()
        initNavBar()
        // After one second, UpdateMain is posted on EventBus, leaving the new pages time to be
        // created before they hear it.
        handler.postDelayed({ EventBus.getDefault().post(EventManager.UpdateMain()) }, 1000)
        println("chong-------------updateBottomNavBar")
    }

    /**
     * True only when AI translation or conversation is supported and ai_mode is not 0. Example:
     * translation supported with ai_mode 0 gives false; with ai_mode 1 it gives true.
     */
    private fun isSupportAi(): Boolean {
        if (Hawk.get("is_support_ai_translation", false)
            || Hawk.get("is_support_ai_conversation", false)
        ) {
            val mode: Int? = Hawk.get("ai_mode", 0)
            if (mode != null && mode == 0) return false
            return true
        }
        return false
    }

    private fun isShowFindAd(): Boolean = Hawk.get("isShowFindAd", false)

    private fun isShowShortPlay(): Boolean = Hawk.get("isShowShortPlay", false)

    private fun isPhoneCaseProject(): Boolean = Hawk.get<Boolean>("is_phone_case_project", false)!!

    private fun getAppMode(): Int = Hawk.get<Int>("app_mode", 0)

    private fun isIenjoyV1(): Boolean = Hawk.get("is_support_ienjoy", false)

    /**
     * Defaults to true, so a device that never stored is_ienjoy_v2 is treated as v2 and gets the
     * home item.
     */
    private fun isIenjoyV2(): Boolean = Hawk.get("is_ienjoy_v2", true)

    private fun isIenjoyV3(): Boolean = App.getInstance().isIenjoyV3()

    /**
     * The sport flag depends on the app: ienjoy builds read isShowMotion (default false), and
     * others read is_support_sport (default true).
     */
    private fun isSupportSport(): Boolean = if (App.getInstance().isIenjoy) {
        Hawk.get("isShowMotion", false)
    } else Hawk.get("is_support_sport", true)

    private fun isSupportWhiteNoise(): Boolean = Hawk.get("is_support_white_noise", false)

    /**
     * Uses the location list below API 31 and the nearby-devices list from API 31. Returns true
     * when every permission is granted, and also when the list is empty.
     */
    private fun checkPermission(): Boolean {
        var mPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }
        val needPermissionList: MutableList<String> = ArrayList()
        for (i in mPermissionList.indices) {
            if (ContextCompat.checkSelfPermission(this, mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                needPermissionList.add(mPermissionList[i])
            }
        }
        return needPermissionList.isEmpty()
    }

    /**
     * Shown at most once per install: the flag is stored before the dialog appears, so cancelling
     * still counts as shown.
     */
    private fun showBlueDialog() {
        if (!Hawk.get<Boolean>("isShowBlueDialog", false)) {
            Hawk.put("isShowBlueDialog", true)
            var des = getString(R.string.location_permission)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                des = getString(R.string.near_device_permission)
            }
            // Replaces a fixed product name inside the permission text with the app_name resource;
            // the match is case-sensitive.
            des = des.replace("Fere fit", getString(R.string.app_name), false)
            DialogUtils.showCenterDialog(this, getString(R.string.permission_dialog_title),
                des, false, getString(R.string.cancel), getString(R.string.confirm),
                object : DialogUtils.MyDialogListener {
                    override fun onDone(view: View) {
                        requestBluePermission()
                    }

                    override fun onCancel(view: View) {}
                })
        }
    }

    /**
     * Requests the same list that checkPermission checks. If any permission is denied, the app's
     * system settings page opens so the user can grant it there.
     */
    private fun requestBluePermission() {
        var mPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY
        }
        PermissionX.init(this)
            .permissions(*mPermissionList)
            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                if (!allGranted) {
                    //权限请求失败的回调
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", applicationContext.packageName, null)
                    startActivity(intent)
                }
            }
    }

    /**
     * Sets the NotificationMonitor component to disabled and then back to enabled. DONT_KILL_APP
     * keeps the app process running through both changes.
     */
    private fun toggleNotificationListenerService() {
        val pm = packageManager
        pm.setComponentEnabledSetting(
            ComponentName(
                this@MainActivity,
                NotificationMonitor::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            ComponentName(
                this@MainActivity,
                NotificationMonitor::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Undoes what onCreate and initView set up, then releases the banner ads and the BoundUtils
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(callReceiver)
        if (languageChangeObserver != null) {
            languageChangeObserver!!.unregister()
        }
        ChinaAdUtils.destroyAllBannerAd()
        BoundUtils.getInstance(this).close()
    }

    /**
     * Reads the enabled_notification_listeners setting, a colon-separated list of flattened
     * component names, and returns true if any entry belongs to this package. Example:
     * "a.b/a.b.Svc:c.d/c.d.X" is true for package a.b.
     */
    val isEnabled: Boolean
        get() {
            val pkgName = packageName
            val flat = Settings.Secure.getString(this.contentResolver, "enabled_notification_listeners")
            if (!TextUtils.isEmpty(flat)) {
                // Trailing empty pieces are dropped; an entry that cannot be parsed gives a null
                // ComponentName and is skipped.
                val names = flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (name in names) {
                    val cn = ComponentName.unflattenFromString(name)
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.packageName)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

    /**
     * Forwards every result to all attached fragments, including the request code 15 used to open
     * CameraActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Page changes need no handling here, because tab selection drives the pager and not the
     * reverse.
     */
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    /**
     * Ignores a response whose resultStatus is false, and one with a null or empty versionsNo.
     */
    override fun onGetNewVersionSuccess(appVersionInfo: BaseResult<AppVersionInfo>) {
        if (appVersionInfo!!.resultStatus) {
            val newVersion = appVersionInfo.resultData!!
            val versionNo = newVersion.versionsNo
            if (versionNo == null || versionNo.length == 0) {
                return
            }
            val currVersion = AppUtils.getVersionName(this)
            // Versions are compared part by part as numbers. The dialog appears only when the
            // installed one is lower than the server's.
            if (currVersion != null && AppUtils.compareVersions(currVersion, versionNo) < 0) {
                showUpdateDialog()
            }
        }
    }

    override fun onGetNewVersionFail(throwable: Throwable) {}

    /**
     * Upgrade now opens the store through MarketUtil; cancel only closes the dialog.
     */
    private fun showUpdateDialog() {
        DialogUtils.showCenterDialog(
            this, getString(R.string.findNewVersion),
            getString(R.string.updateDesc), false, getString(R.string.noUpgrade),
            getString(R.string.upgradeNow), object : DialogUtils.MyDialogListener {
                override fun onDone(view: View) {
                    MarketUtil.openMarket(this@MainActivity)
                }

                override fun onCancel(view: View) {}
            })
    }

    /**
     * Opens a measurement screen when state is 1: mode 1 opens heart rate and mode 2 opens blood
     * oxygen. Other values, and any event arriving while the activity is finishing, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasurement(data: EventManager.OnMeasurement) {
        if (!isFinishing) {
            if (data.state == 1) {
                if (data.mode == 1) {
                    HeartRateMeasurementActivity.newInstance(this)
                } else if (data.mode == 2) {
                    BloodOxygenMeasurementActivity.newInstance(this)
                }
            }
        }
    }

    /**
     * Runs when the device reports its supported functions. It resets the stored AI state for a
     * new device, then either starts the AI SDK or asks the presenter for an AI code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportFunction(onSupportFunction: EventManager.OnSupportFunction?) {
        //1.如果连接设备和之前不一样，则需要重置
        if (Hawk.get<String>("ai_connect_device_mac", "12") != Hawk.get<String>("DEVICE", "")) {
            // The two defaults differ ("12" and the empty string), so when neither key is stored
            // the values count as different and the reset runs.
            Hawk.delete("ai_code")
            Hawk.delete("ai_connect_device_mac")
            Hawk.put("is_support_ai_send_translation", true)
            Hawk.put("is_support_ai_code", false)
            Hawk.put("aiCodeStatus", false)
        }
        //2.判断是否支持AI
        if (!Hawk.get<Boolean>("is_support_ai_conversation", false) &&
            !Hawk.get<Boolean>("is_support_ai_translation", false) &&
            !Hawk.get<Boolean>("is_support_ai_meeting_record", false)
        ) {
            // When no AI feature flag is set, the SDK starts only if code support is on and a code
            // is already stored; in every other case the presenter is asked for a code and the
            // method returns.
            if (Hawk.get<Boolean>("is_support_ai_code", false)) {
                val aiCodeStr = Hawk.get("ai_code", "")
                if (aiCodeStr.length > 0) {
                    App.getInstance().initAiSdk()
                    return
                }
            }
            //请求AI CODE
            mPresenter?.getAiCode()
            return
        }
        // At least one AI feature is supported, so the SDK starts without needing a code.
        App.getInstance().initAiSdk()
    }

    /**
     * A packet needs at least two bytes. When the second byte is 0x01, CameraActivity opens unless
     * it is already the current activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZwsvibeCameraData(resumeData: EventManager.OnZwsvibeCameraData) {
        val buffer = resumeData.data
        if (buffer.size <= 1) return
        if (buffer[1].toInt() == 0x01) {
            if (App.getInstance().currentActivity.javaClass != CameraActivity::class.java) {
                // Request code 15 brings the result back through onActivityResult, which passes it
                // to the attached fragments.
                startActivityForResult(
                    Intent(this@MainActivity, CameraActivity::class.java),
                    15
                )
            }
        }
    }

    /**
     * Deletes the direct children of the speech folder under the app's external music directory.
     * It does nothing if the folder is missing or not a directory.
     */
    private fun deleteFiles() {
        val path = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/speech/"
        val rootFile = File(path)
        if (rootFile.exists() && rootFile.isDirectory) {
            val files: Array<File>? = rootFile.listFiles()
            files?.let {
                for (file in files) {
                    // File.delete returns false for a non-empty subfolder, so nested content
                    // stays; the result is not checked.
                    file.delete()
                }
            }
        }
    }

    /**
     * These values live for the whole process, not for one activity instance, so they carry over
     * when MainActivity is recreated.
     */
    companion object {
        /**
         * Forces the first rebuild in updateBottomNavBar. initView sets it to true and addNavBar
         * clears it.
         */
        private var isFirst = true
        /**
         * Page index shared by setAdapter, onTabSelected and initCurrTab; it keeps the last page
         * across rebuilds.
         */
        private var currIndex = 0

        /**
         * type 0 opens MainActivity; any other value builds the intent from
         * ActivityCollector.lastActivity().
         */
        @JvmStatic
        fun newInstance(context: Context, type: Int) {
            val intent =
                if (type == 0) Intent(context, MainActivity::class.java) else Intent(context, ActivityCollector.lastActivity())

            context.startActivity(intent)
        }

        /**
         * Kept from initializeConsent so the loadForm callback can read the consent status;
         * consentForm holds the last loaded form.
         */
        var consentInformation: ConsentInformation? = null
        var consentForm: ConsentForm? = null
    }
}
