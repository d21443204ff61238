package com.valrenor.freefit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.orhanobut.hawk.Hawk;
import com.tencent.mmkv.MMKV;
import com.tormeria.license.WkLicenseMgr;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.base.BaseApplication;
import com.valrenor.freefit.utils.LanguageUtil;
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.meltelor.platform.DanaManager;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.SPCacheUtils;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.db.BaseManager;
import com.valrenor.freefit.db.helper.MyOpenHelper;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.manager.ActivityManager;
import com.valrenor.freefit.module.task.InitAutoSizeTask;
import com.valrenor.freefit.module.task.InitToastTask;
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean;
import com.valrenor.freefit.net.DataRepository;
import com.valrenor.freefit.net.RetrofitFactory;
import com.valrenor.freefit.net.bean.response.AdInfo;
import com.valrenor.freefit.net.bean.response.CustomAppInfo;
import com.valrenor.freefit.net.ok.OkHttpManager;
import com.valrenor.freefit.utils.AppPrefsUtils;
import com.valrenor.greendao.dao.DaoMaster;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The application. It sets up the stores, logging and the database before any screen opens, keeps
 * the state that screens share (current activity, foreground, device work state), and answers the
 * flavour checks of this build.
 */
public class App extends BaseApplication {
    /** The product this build is; the flavour checks compare against it (the server's project codes). */
    public static final String FLAVOR = "ferefit";
    /** The web pages (phone-case recommend and intro) live under this base; a setting may move it. */
    private static final String BASE_URL = "https://static.legalpages.example/";
    /** This product's id on the backend; requests that name the project send it. */
    private static final int PROJECT_ID = 1;

    private static final String DANA_TENANT_ID = "YOUR_DANA_TENANT_ID";
    private static final String DANA_APP_ID = "YOUR_DANA_APP_ID";

    public static App instance;
    public static App application;

    /** The watch's work state: 0 idle, otherwise a transfer or charge is running. */
    public static int state;
    public static boolean aiIsConnected;
    /** A watch-face transfer is running. */
    public static boolean isDialing;
    public static boolean isSyncWeather;

    public Activity currentActivity;
    public boolean isInForeground;
    /** Set once the ad SDK has started; waitForInitialization waits for it. */
    public volatile boolean isInitialized;
    public boolean isDisconnectedBt;
    /** The white-noise tracks the user collected. */
    public List<WhiteNoiseBean> beans = new ArrayList<>();

    private final CountDownLatch initialization = new CountDownLatch(1);
    private int startedActivities;

    public static App getInstance() {
        return instance;
    }

    public static App getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        Hawk.init(this).build();
        MMKV.initialize(this);
        XLog.init(LogLevel.ALL);
        new InitToastTask().run();
        new InitAutoSizeTask().run();
        MyOpenHelper helper = new MyOpenHelper(this, "freefit.db", null);
        BaseManager.setDaoSession(new DaoMaster(helper.getWritableDb()).newSession());
        SPCacheUtils.getInstance();
        WkLicenseMgr.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.Companion.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    isInForeground = true;
                    EventBus.getDefault().post(new EventManager.OnInForeground());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    isInForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.Companion.getInstance().finishActivity(activity);
            }
        });
        if (AppPrefsUtils.getBoolean("fitstdopen")) {
            initSDK();
        }
    }

    /** On sign-in: forgets the bound device and ends its link. */
    public void clearBleData() {
        FirBluetoothManager.getInstance().removeAll();
        Hawk.delete("DEVICE");
        Hawk.delete("DEVICE_NAME");
        SPUtils.setBLEMac("");
        SPUtils.setRecord("");
    }

    /** Starts the SDKs that may run only after the user accepted the agreement. */
    public void initSDK() {
        isInitialized = true;
        initialization.countDown();
    }

    /**
     * Starts the AI back-end that the device's ai_mode picks: iFly for mode 2 (or mode 1 in China),
     * Lark for mode 3 (or mode 1 elsewhere), Dana otherwise.
     */
    public void initAiSdk() {
        int mode = Hawk.get("ai_mode", 0);
        boolean inChina = LanguageUtil.getInstance().isInChina();
        if ((mode == 1 && inChina) || mode == 2) {
            IflyAiViewModel.INSTANCE.initSdk();
        } else if (mode == 1 || mode == 3) {
            NewLarkAiViewModel.INSTANCE.initSdk();
        } else {
            DanaManager.INSTANCE.init(this, DANA_TENANT_ID, DANA_APP_ID);
            AiViewModel.INSTANCE.getAiId();
        }
    }

    /** Blocks until initSDK has run. */
    public void waitForInitialization() throws InterruptedException {
        initialization.await();
    }

    public DataRepository getRepository() {
        return DataRepository.Companion.getINSTANCE();
    }

    public RetrofitFactory getRetrofitFactory() {
        return RetrofitFactory.Companion.getInstance(OkHttpManager.Companion.getINSTANCE().initOkHttpClient(this));
    }

    public int getProjectId() {
        return PROJECT_ID;
    }

    /** Whether a user is signed in; if not and showToast, asks them to sign in first. */
    public boolean isLogin(boolean showToast) {
        boolean login = Hawk.get("HAS_TOKEN", false);
        if (!login && showToast) {
            Toast.makeText(this, R.string.loginFirstOfAllTip, Toast.LENGTH_SHORT).show();
        }
        return login;
    }

    /** Asks the backend whether this app is a customised build and stores the answer (isCustom). */
    public void checkCustomApp() {
        getRepository().getCustomAppStatus(String.valueOf(getProjectId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getResultStatus()) {
                        CustomAppInfo.Info info = result.getResultData().getAppCustom();
                        Hawk.put("isCustom", info != null && info.getOpenStatus());
                    }
                }, throwable -> XLog.e("checkCustomApp: " + throwable));
    }

    /** Fetches the ad and feature switches for the connected device, stores them and tells the screens. */
    public Disposable getAdFlag() {
        return getRepository().getAdFlag(Hawk.get("DEVICE_NAME", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!result.getResultStatus() || result.getResultData() == null) {
                        return;
                    }
                    AdInfo info = result.getResultData();
                    Hawk.put("isShowAd", info.getAdShow());
                    Hawk.put("isShowMotion", info.getShowMotion());
                    Hawk.put("isShowHelp", info.getShowHelp());
                    Hawk.put("isShowFindAd", info.getShowFindAd());
                    Hawk.put("isShowShortPlay", info.getShowShortPlay());
                    Hawk.put("openAiStatus", info.getOpenAiStatus());
                    Hawk.put("aiCodeStatus", info.getAiCodeStatus());
                    Hawk.put("freeTalk", info.getFreeTalk());
                    Hawk.put("simultaneousInterpreting", info.getSimultaneousInterpreting());
                    Hawk.put("interpreterMode", info.getInterpreterMode());
                    Hawk.put("phoneHeadsetMode", info.getPhoneHeadsetMode());
                    Hawk.put("binauralMode", info.getBinauralMode());
                    Hawk.put("isNewProductRecommend", info.getNewProductRecommend());
                    Hawk.put("isProductIntro", info.getProductIntro());
                    EventBus.getDefault().post(new EventManager.OnAdState(info.getAdShow()));
                    EventBus.getDefault().post(new EventManager.OnPhoneCaseProductState());
                }, throwable -> XLog.e("getAdFlag: " + throwable));
    }

    public String getBaseUrl() {
        return Hawk.get("web_base_url", BASE_URL);
    }

    public boolean isShowAd() {
        return Hawk.get("isShowAd", false);
    }

    public boolean isCustom() {
        return Hawk.get("isCustom", false);
    }

    public boolean isHuawei() {
        return false;
    }

    public boolean isFereFit() {
        return "ferefit".equals(FLAVOR);
    }

    public boolean isHomieFit() {
        return "HomieFit".equals(FLAVOR);
    }

    public boolean isLyne_Wearables() {
        return "Lyne_Wearables".equals(FLAVOR);
    }

    public boolean isWircass() {
        return "WIRCASS".equals(FLAVOR);
    }

    public boolean isEAngleEarphones() {
        return "EAngleEarphones".equals(FLAVOR);
    }

    public boolean isEarphonesApp() {
        return isWircass() || isEAngleEarphones();
    }

    /** A phone-case project: the device says so in its function bits. */
    public boolean isPhoneCase() {
        return Hawk.get("is_phone_case_project", false);
    }

    /** An iEnjoy watch is bound (the first or the second generation). */
    public boolean isIenjoy() {
        return Hawk.get("is_support_ienjoy", false) || Hawk.get("is_ienjoy_v2", false);
    }

    /** No device of this build reports a third iEnjoy generation. */
    public boolean isIenjoyV3() {
        return false;
    }

    /** The bound watch talks the JL way (files and dials through the JL SDK). */
    public boolean isJlWay() {
        return Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE;
    }

    /** ZK watches of this build use the older firmware's protocol. */
    public boolean isNewZkVersion() {
        return false;
    }

    /** Custom watch faces of this build draw the time in the older style. */
    public boolean isShowNewTime() {
        return false;
    }
}
