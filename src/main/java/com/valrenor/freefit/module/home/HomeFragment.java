/*
 * Drives the home screen of a wearable companion app: it keeps one FreeFitDevice bound to this
 * fragment and shows today's steps, distance and calories, the latest health records, the weather,
 * the battery level and ad banners. Device callbacks, EventBus events and presenter results all
 * run through the main-thread handler, whose numbered messages order connect, refresh and teardown
 * steps. A pull-to-refresh sync is a relay where each device reply triggers the next query. The
 * relay runs function list, firmware version, time, battery, weather, history, then seven days
 * each of steps, sleep and measurements, with the SPUtils auto-sync flag gating every link. A
 * background thread wakes every 20 seconds to reconnect a lost device, poll the battery, or
 * collect system-connected devices to offer for pairing.
 */
package com.valrenor.freefit.module.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NotificationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrenor.bluetoothlib.bean.ScanDeviceBean;
import com.valrenor.bluetoothlib.core.BluetoothScanner;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.core.jl.BluetoothHelper;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.valrenor.bluetoothlib.listener.BluetoothScanListener;
import com.valrenor.bluetoothlib.util.BleDeviceUtil;
import com.valrenor.bluetoothlib.util.BluetoothUtil;
import com.valrenor.bluetoothlib.util.BoundUtils;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.TopItemViewAdapter;
import com.valrenor.freefit.base.mvp.BaseFragment;
import com.valrenor.freefit.blue.SendDataUtil;
import com.valrenor.freefit.databinding.FragmentHomeBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitCMDSetSettings;
import com.valrenor.freefit.device.bean.FreeFitClockInfo;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSleepBean;
import com.valrenor.freefit.device.bean.FreeFitSportRecord;
import com.valrenor.freefit.device.bean.FreeFitStepsBean;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.FreeFitTempBean;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.device.bean.WeightBean;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.PermissionUtil;
import com.valrenor.freefit.module.admob.AbroadBannerUtils;
import com.valrenor.freefit.module.admob.ChinaAdUtils;
import com.valrenor.freefit.module.ai.AiMainActivity;
import com.valrenor.freefit.module.home.activity.EditTopicActivity;
import com.valrenor.freefit.module.home.activity.SearchDeviceActivity;
import com.valrenor.freefit.module.home.presenter.HomePresenter;
import com.valrenor.bluetoothlib.util.BleUtil;
import com.valrenor.freefit.module.home.util.HomeFragmentUtil;
import com.valrenor.freefit.module.home.util.OtaUtils;
import com.valrenor.freefit.module.home.util.WeatherUtil;
import com.valrenor.freefit.module.home.view.HomeView;
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity;
import com.valrenor.freefit.module.me.user.WebViewUtilActivity;
import com.valrenor.freefit.module.other.GameUtil;
import com.valrenor.freefit.module.other.HealthDiagnosisActivity;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.Constants;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.DialogUtils;
import com.valrenor.freefit.utils.DisplayUtil;
import com.valrenor.freefit.utils.LanguageUtil;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.BaseDialog;
import com.google.android.gms.ads.AdSize;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens as a Bluetooth state listener, a device data callback, the presenter's view, the topic
 * grid's click listener and a click listener for its own buttons, so most device and data traffic
 * ends in methods of this class.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter, ViewBinding> implements
        BluetoothDeviceStateListener, FreeFitDevice.DataCallback, HomeView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "HomeFragment";
    /**
     * Set in getViewBinding before the base class builds the view; every view access in the
     * fragment goes through this field.
     */
    private FragmentHomeBinding viewBinding;
    /**
     * The same list instance is handed to topicAdapter, so setTopicData and onActivityResult
     * refill it in place rather than replacing it, and the adapter sees the change after a notify.
     */
    private ArrayList<TopItemBean> topicBeanList = new ArrayList<>();

    private TopItemViewAdapter topicAdapter;
    /**
     * Number of day queries per data kind during a sync: with offsets of 0 to 6 days back, seven
     * calls cover today and the six days before.
     */
    private static final int MAX_TIME = 7;
    /**
     * Reloaded from Hawk in setTopicData and onResume; chooses km/kg versus mi/lb labels and the
     * distance conversion.
     */
    private boolean IS_METRIC;
    /**
     * Set by onReady and consumed by onMeasureDetailOver, so the settings pass of message 16 runs
     * once after each fresh connection rather than after every sync.
     */
    private boolean isBind = false;

    /**
     * Support flags start optimistic and are overwritten by onFunctionList; setTopicData reads
     * them to decide which cards exist.
     */
    private boolean isSupportHeartRate = true;
    private boolean isSupportBloodPressure = true;
    private boolean isSupportBloodOxygen = true;
    private boolean isSupportSleep = true;
    /**
     * onFunctionList does not assign this flag, so the ECG card (id 8) is built only if code
     * elsewhere changes it.
     */
    private boolean isSupportECG = false;
    private boolean isSupportBloodSugar = true;
    private boolean isSupportTemperature = true;
    private boolean isSupportMultiSport = true;
    /**
     * Lets the polling thread end a sync that has been flagged for a full sleep period: the flag
     * is set at the start of a pass and, after the 20-second sleep, clears the auto-sync flag, so
     * a stalled sync is dropped within one to two passes.
     */
    private boolean isSyncData = false;// 是否同步数据
    private int stepGoal;
    /**
     * Last level from onBattery; it stays 0 until a report arrives, which message 0 treats as a
     * sign to query again.
     */
    private int battery;
    /**
     * These three counters count the day queries issued per kind; the refresh listener zeroes
     * them, and the handlers compare them with MAX_TIME to move from steps to sleep to
     * measurements.
     */
    private int queryStepsTimes;
    private int querySleepTimes;
    private int queryMeasureDetailTimes;
    /**
     * The device this fragment drives; replaced by reConnect or by lookups in initView, onResume
     * and onDeviceStateChange, and set to null by message 12, which the polling thread then reads
     * as disconnected.
     */
    private FreeFitDevice freeFitDevice;
    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs the
     * fragment; the polling thread and device callbacks post here so that view work happens on
     * that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once detached, any viewBinding or resource access below could fail, so messages are
            // dropped.
            if (getActivity() == null) {
                return false;
            }
            switch (msg.what) {
                // End of a sync, reached from onMeasureDetailOver, from a throttled
                // getAllSupportFunctions, or as the 30-second fallback posted when a refresh
                // starts; it reloads the screen and clears both sync flags.
                case 0:
                    initBound();
                    refresh();
                    hideLoading();
                    if (viewBinding.refreshLayout.isRefreshing()) {
                        viewBinding.refreshLayout.finishRefresh();
                    }
                    isSyncData = false;
                    SPUtils.setAutoSyncData(false);
                    // A battery of 0 means no report has arrived since the fragment was created,
                    // so one more query is sent.
                    if (battery == 0 && freeFitDevice != null && freeFitDevice.isConnected()) {
                        freeFitDevice.queryBattery();
                    }
                    break;
                // Background branch of the polling loop: with no scan, type 2 rebuilds a
                // BluetoothDevice from the stored MAC and reconnects directly.
                case 1:
                    checkPermission(2);
                    break;
                case 2:
                    setTopicData();
                    break;
                // Posted by each presenter result whose card content changed, so the grid redraws
                // once per result.
                case 4:
                    if (topicAdapter != null) {
                        topicAdapter.notifyDataSetChanged();
                    }
                    break;
                // With a connected device, if the saved record contains the marker string the
                // device is started first and the connected UI follows 200 ms later; otherwise the
                // UI is shown at once.
                case 6:
                    if (freeFitDevice != null && freeFitDevice.isConnected()) {
                        String record = SPUtils.getRecord();
                        if (!TextUtils.isEmpty(record) && record.contains("ff1701")) {
                            freeFitDevice.initStart();
                            handler.sendEmptyMessageDelayed(15, 200);
                        } else {
                            handler.sendEmptyMessage(15);
                        }
                    }
                    break;
                // Posted 2 seconds after onReady. While bonding is in progress it re-posts itself
                // every second, and removeMessages keeps only one copy pending; afterwards it asks
                // for firmware or dial info and then the name check of message 17.
                case 7:
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                        handler.sendEmptyMessage(8);
                        break;
                    }
                    if (freeFitDevice.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDING) {
                        handler.removeMessages(7);
                        handler.sendEmptyMessageDelayed(7, 1000);
                        return false;
                    }
                    getType();
                    handler.sendEmptyMessageDelayed(17, 500);
                    break;
                // Disconnected state of the header: battery hidden and the stored name shown with
                // the disconnected prefix.
                case 8:
                    hideLoading();
                    viewBinding.llBattery.setVisibility(View.INVISIBLE);
                    viewBinding.tvDeviceName.setText(getResources().getString(R.string.has_disconnect) + Hawk.get("DEVICE_NAME", ""));
                    break;
                // Battery query from the polling loop; its pair, message 14, counts the query as
                // missed unless onBattery arrives first and removes it.
                case 9:
                    if (freeFitDevice != null && freeFitDevice.isConnected()) {
                        freeFitDevice.queryBattery();
                    }
                    break;
                case 10:
                    refreshBattery();
                    break;
                // Posted when the device acknowledges user info (index 1 in onInfoData), so the
                // ring picks up the step goal stored in Hawk.
                case 11:
                    viewBinding.circleProgress.setTargetSteps(Hawk.get("target_step", 8000));
                    break;
                // Full teardown of the current device. JL mode goes through BluetoothHelper and
                // WatchManager and other modes through FirBluetoothManager, then listeners are
                // detached and the field is nulled. Triggers are four missed battery replies, a
                // second function list within one second, or a failed lookup in
                // onDeviceStateChange; the polling loop then sees no device and starts
                // reconnecting.
                case 12:
                    if (freeFitDevice != null) {
                        if (freeFitDevice.getDeviceMode() == FirNewDeviceConstant.DEVICE_JL_MODE) {
                            BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice());
                            WatchManager.getInstance().release();
                            BluetoothHelper.getInstance().disconnectJlDevice(freeFitDevice.getBluetoothDevice());
                            BluetoothHelper.getInstance().destroy();
                        } else {
                            FirBluetoothManager.getInstance().remove(freeFitDevice.getDeviceMac());
                            FirBluetoothManager.getInstance().disconnectAllDevice();
                        }
                        freeFitDevice.removeBluetoothEventListener();
                        freeFitDevice.removeDeviceStateListener(HomeFragment.this);
                        freeFitDevice.disconnect();
                        freeFitDevice = null;
                    }
                    break;
                // Closes the one-second window that onFunctionList opens to detect a repeated
                // function list.
                case 13:
                    isGetFunction = false;
                    break;
                case 14:
                    // The count is reset by onBattery and by busy passes of the polling loop; only
                    // the fourth miss in a row triggers teardown.
                    unansweredBatteryQueries = unansweredBatteryQueries + 1;
                    if (unansweredBatteryQueries > 3) {
                        unansweredBatteryQueries = 0;
                        handler.sendEmptyMessage(12);
                    }
                    break;
                // Connected state of the header. Zeroing lastAllFunTime1 lets the refresh that
                // autoRefresh triggers pass the 15-second throttle in getAllSupportFunctions and
                // start a full sync.
                case 15:
                    lastAllFunTime1 = 0;
                    viewBinding.tvDeviceName.setText(getResources().getString(R.string.has_connect) + Hawk.get("DEVICE_NAME", ""));
                    viewBinding.llBattery.setVisibility(View.VISIBLE);
                    viewBinding.refreshLayout.autoRefresh();
                    startBleService();
                    break;
                // Settings pass sent after the first full sync of a connection: index 0 user info,
                // 1 device settings, 2 alarms, 3 command settings, then real-time step upload is
                // enabled and index resets. Steps are 100 ms apart; if the device drops mid-pass,
                // index keeps its value and the next pass resumes from that step.
                case 16:
                    if (freeFitDevice != null && freeFitDevice.isConnected()) {
                        if (index == 0) {
                            mPresenter.getUserInfo();
                        } else if (index == 1) {
                            mPresenter.getSetting();
                        } else if (index == 2) {
                            setClAlarmClock();
                        } else if (index == 3) {
                            mPresenter.getCMDSetSetting();
                        } else {
                            index = 0;
                            freeFitDevice.configRealTimeStepUpload(true);
                            return false;
                        }
                        index = index + 1;
                        handler.sendEmptyMessageDelayed(16, 100);
                    }
                    break;
                // When the stored name is empty or contains "call", the name is requested from the
                // device and the connected UI waits 200 ms for it; otherwise it is shown at once.
                case 17:
                    if (TextUtils.isEmpty(Hawk.get("DEVICE_NAME", "")) || Hawk.get("DEVICE_NAME", "").contains("call")) {
                        freeFitDevice.getDeviceName();
                        handler.sendEmptyMessageDelayed(15, 200);
                    } else {
                        handler.sendEmptyMessage(15);
                    }
                    break;
                // Posted when a scanned device matches a system-connected MAC, or after a pairing
                // dialog is cancelled, to offer the next candidate.
                case 18:
                    showDialog();
                    break;
                // Foreground branch of the polling loop: type 0 starts a scan that reconnects once
                // the stored MAC is seen.
                case 19:
                    checkPermission(0);
                    break;
                case 20:
                    checkPermission(2);
                    break;
            }
            return false;
        }
    });

    /**
     * In JL mode with dial mode 0 firmware info is requested; every other combination asks for
     * dial info.
     */
    private void getType() {
        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL", 0) == 0) {
            freeFitDevice.getFirmInfo();
        } else {
            freeFitDevice.getDialInfo();
        }
    }

    /**
     * Stores the binding before returning it, so the field is set before initView runs.
     */
    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        viewBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return viewBinding;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Hidden when ads are off; shown and loaded only inside China, so a show event elsewhere
     * leaves the banner as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdState(EventManager.OnAdState state) {
        if (!isAdded()) {
            return;
        }
        if (!state.isShowAd()) {
            viewBinding.adViewLl.setVisibility(View.GONE);
        } else if (LanguageUtil.getInstance().isInChina()) {
            viewBinding.adViewLl.setVisibility(View.VISIBLE);
            loadBannerAd();
        }
    }

    /**
     * Wires the screen: Bluetooth receiver, clicks, ads, the stored device, the topic grid,
     * account sync, pull-to-refresh and the polling thread.
     */
    @Override
    protected void initView(View view) {
        SPUtils.setISOTAPage(false);
        registerBluetoothStateReceiver();
        viewBinding.tvEditTopic.setOnClickListener(this);
        viewBinding.aiIv.setOnClickListener(this);
        viewBinding.lLTopic.setOnClickListener(this);
        // Ads are loaded at once if the app is initialised, or if it shows ads and is in China;
        // otherwise a worker waits for initialisation and then loads them on the UI thread.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.setVisibility(View.VISIBLE);
            loadBannerAd();
        } else {
            viewBinding.adViewLl.setVisibility(View.GONE);
            // waitForInitialization blocks, so it runs on a separate thread; if the fragment is
            // detached by then, requireActivity throws and the catch only prints the message.
            new Thread(() -> {
                try {
                    App.getInstance().waitForInitialization();
                    requireActivity().runOnUiThread(() -> {
                        viewBinding.adViewLl.setVisibility(View.VISIBLE);
                        loadBannerAd();
                    });
                } catch (Exception e) {
                    System.out.println("debug-----" + e.getMessage());
                }
            }).start();
        }

        // Adopts the device object the manager already holds for the stored MAC; if the lookup
        // yields nothing, the calls below throw and the catch leaves freeFitDevice null for
        // onResume or the polling loop to handle.
        try {
            String deviceMac = Hawk.get("DEVICE", "");
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);
            // The remove-then-add order is repeated wherever the fragment takes over a device
            // (onResume, onDeviceStateChange), so each takeover re-registers this fragment as
            // listener and data callback.
            freeFitDevice.removeBluetoothEventListener();
            freeFitDevice.removeDeviceStateListener(this);
            freeFitDevice.addBluetoothEventListener();
            freeFitDevice.addDeviceStateListener(this);
            freeFitDevice.setDataCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One card per row for the HomieFit build, two otherwise.
        if (App.getInstance().isHomieFit()) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            viewBinding.rvTopic.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            viewBinding.rvTopic.setLayoutManager(manager);
        }
        topicAdapter = new TopItemViewAdapter(App.getInstance(), topicBeanList);
        viewBinding.rvTopic.setAdapter(topicAdapter);
        setTopicData();
        topicAdapter.setOnItemClickListener(this);
        mPresenter.getAccountInfo();//同步个人信息
        viewBinding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh starts a sync. If the check fails, the spinner stops after 1 s. If a
        // dial transfer is running, nothing starts. Otherwise a sync begins only when none is
        // already flagged.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!AppUtils.checked(requireActivity())) {
                viewBinding.refreshLayout.finishRefresh(1000);
                return;
            }
            if (App.isDialing) {
                return;
            }
            if (freeFitDevice != null && freeFitDevice.isConnected()) {
                // Fallback so the spinner and the sync flag end after 30 seconds even if the
                // device never answers; normal completion removes this message before posting
                // message 0 itself.
                handler.sendEmptyMessageDelayed(0, 30 * 1000);
                if (!SPUtils.getAutoSyncData()) {
                    SPUtils.setAutoSyncData(true);
                    // Counters restart at zero so each data kind again walks today and the six
                    // previous days.
                    queryStepsTimes = 0;
                    querySleepTimes = 0;
                    queryMeasureDetailTimes = 0;
                    getAllSupportFunctions();
                }
            } else {
                showToast(getResources().getString(R.string.device_not_connect));
                viewBinding.refreshLayout.finishRefresh(1000);
            }
        });
        // thread is a final field and can be started once only; the state check keeps a second
        // initView on the same instance from throwing IllegalThreadStateException.
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }

    /**
     * Inside China the banner comes from ChinaAdUtils under this class's name, the same key
     * onDestroy uses to destroy it. Elsewhere an anchored adaptive AdMob size is computed from the
     * screen width in dp and the helper is registered as a lifecycle observer.
     */
    private void loadBannerAd() {
        try {
            if (LanguageUtil.getInstance().isInChina()) {
                System.out.println("debug------------loadBannerAd");
                int screenWidthDp = DisplayUtil.getScreenWidthDp(requireActivity());
                ChinaAdUtils.showBannerAd(requireActivity(), screenWidthDp, HomeFragment.class.getName(), view -> {
                    viewBinding.adViewLl.removeAllViews();
                    viewBinding.adViewLl.addView(view);
                });
            } else {
                int screenWidthDp = DisplayUtil.getScreenWidthDp(requireActivity());
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), screenWidthDp);
                AbroadBannerUtils abroadBannerUtils = new AbroadBannerUtils();
                abroadBannerUtils.addBannerView(getActivity(), viewBinding.adViewLl, adSize);
                getLifecycle().removeObserver(abroadBannerUtils);
                getLifecycle().addObserver(abroadBannerUtils);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The carousel shows the game image first, then the diagnosis image, each only if its Hawk
     * flag is set; with neither flag the carousel is hidden. Each item is its drawable id, which
     * bannerClick uses to tell the pages apart.
     */
    public void initBanner() {
        boolean isSupportHealthDiagnosis = Hawk.get("is_support_health_diagnosis", false);
        boolean hasSupportSmallPlay = Hawk.get("has_support_small_play", false);
        if (!isSupportHealthDiagnosis && !hasSupportSmallPlay) {
            viewBinding.bannerLy.setVisibility(View.GONE);
            return;
        }
        viewBinding.bannerLy.setVisibility(View.VISIBLE);
        List<Integer> images = new ArrayList<>();
        if (hasSupportSmallPlay) {
            images.add(R.mipmap.game_bg);
        }
        if (isSupportHealthDiagnosis) {
            images.add(R.mipmap.my_diagnosis_bg);
        }
        if (getActivity() != null) {
            viewBinding.banner.setScrollBarFadeDuration(1000);
            viewBinding.banner.setAdapter(new BannerImageAdapter<Integer>(images) {
                        @Override
                        public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                            holder.imageView.setImageResource(data);
                        }
                    })
                    .isAutoLoop(true)
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setIndicatorSelectedColor(0xff00ff00)
                    .setOnBannerListener(bannerClick)
                    .start();
        }

    }

    /**
     * Both pages need a connected device; the game page also needs a login token, while the
     * diagnosis page opens directly.
     */
    OnBannerListener bannerClick = (data, position) -> {
        if (!AppUtils.checked(requireActivity())) {
            return;
        }
        if (freeFitDevice == null || !freeFitDevice.isConnected()) {
            ToastUtils.showToast(getString(R.string.device_not_connect));
            return;
        }
        int id = ((Integer) data);
        if (id == R.mipmap.game_bg) {
            if (Hawk.get("HAS_TOKEN", false)) {
                GameUtil.newInstance(requireActivity()).startActivity();
            } else {
                showToast(R.string.loginFirstOfAllTip);
            }
        } else if (id == R.mipmap.my_diagnosis_bg) {
            HealthDiagnosisActivity.newInstance(getActivity());//  首页跳转人体诊断
        }
    };

    /**
     * Inserts a colon after every two characters and upper-cases the result, e.g. "0a1b2c3d4e5f"
     * becomes "0A:1B:2C:3D:4E:5F"; an odd-length input makes the last substring throw.
     */
    private String formatMacAddress(String mac) {
        StringBuilder formattedMac = new StringBuilder();
        for (int i = 0; i < mac.length(); i += 2) {
            if (i > 0) {
                formattedMac.append(":");
            }
            formattedMac.append(mac.substring(i, i + 2));
        }
        return formattedMac.toString().toUpperCase();
    }

    /**
     * 搜索设备
     */
    private void searchDevice() {
        // No scan while the search screen is in front, so the two do not compete for results.
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        System.out.println("debug---------startScan1");
        // Each found device takes one of two paths: with a stored MAC, only that device is
        // connected; with none, advertised data is matched against the system-connected MACs
        // gathered by addBtMacs.
        BluetoothScanner.startScan(requireActivity(), 18, new BluetoothScanListener() {
            @Override
            public void onStartScan(boolean refresh) {
            }

            @Override
            public void onRemove(String mac) {
            }

            @Override
            public void onStopScan(List<ScanDeviceBean> list) {

            }

            @Override
            public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] rawData, int state) {
                if (device == null || rawData == null) {
                    return;
                }
                String deviceName = device.getName();
                // A device without a system name falls back to the name in its advertising data;
                // devices with no name at all are skipped.
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = BleUtil.parseAdertisedData(rawData).getName();
                    if (deviceName == null || deviceName.isEmpty()) {
                        return;
                    }
                }
                String deviceMac = Hawk.get("DEVICE", "");
                // An empty MAC or the all-zero placeholder both mean no device has been paired.
                if (!TextUtils.isEmpty(deviceMac) && !deviceMac.equals("00:00:00:00:00")) {// 有连接过设备
                    if (deviceMac.equalsIgnoreCase(device.getAddress())) {
                        getPermission(device);
                    }
                } else {
                    if (!macs.isEmpty()) {
                        // Each byte becomes two hex characters, so characters 28 to 39 are bytes
                        // 14 to 19 of the raw data, read here as a MAC. At least 40 characters (20
                        // bytes) are needed, or the device is skipped.
                        String scanRspData = DataUtils.bytesToHex(rawData);
                        if (scanRspData.length() < 40) {
                            return;
                        }
                        String btMac = scanRspData.substring(28, 40);
                        String formattedMac = formatMacAddress(btMac);
                        System.out.println("debug---------btMac==" + formattedMac + "--" + scanRspData);
                        if (macs.contains(formattedMac)) {
                            records.put(formattedMac, rawData);
                            maps.put(formattedMac, device);
                            // Removing before sending collapses several matches in a burst into
                            // one dialog run.
                            handler.removeMessages(18);
                            handler.sendEmptyMessage(18);
                        }
                    }
                }
            }
        });
    }

    /**
     * Offers the head of macs for pairing. A MAC with no scanned device is dropped and the next
     * one tried, which ends when the list is empty. Confirm stores the device and reconnects;
     * cancel drops the MAC and queues the next offer through message 18.
     */
    private void showDialog() {
        if (!macs.isEmpty()) {
            String title = getString(R.string.eq_fragment_dialog_title);
            //判断是否是 蓝牙音响
            if (Hawk.get("is_speaker", false)) {
                title = getString(R.string.speaker_eq_fragment_dialog_title);
            }
            String mac = macs.get(0);
            BluetoothDevice device = maps.get(mac);
            if (device == null) {
                macs.remove(0);
                showDialog();
                return;
            }
            // The scan record is saved before the dialog, so changedName and later steps see it
            // even if the user cancels.
            DataUtils.saveRecords(records.get(mac));
            String changedName = DataUtils.changedName(device.getName(), Hawk.get("DEVICE_MODE", 0));
            String content = changedName + " " + device.getAddress();
            DialogUtils.showCenterDialog(requireActivity(), title, content, false, getString(R.string.cancel), getString(R.string.confirm), new DialogUtils.MyDialogListener() {
                @Override
                public void onDone(View view) {
                    macs.remove(mac);
                    records.remove(mac);
                    SPUtils.setDeviceISOTA(false);
                    Hawk.put("DEVICE", device.getAddress());
                    Hawk.put("DEVICE_NAME", changedName);
                    reConnect(device);
                }

                @Override
                public void onCancel(View view) {
                    macs.remove(mac);
                    handler.removeMessages(18);
                    handler.sendEmptyMessage(18);
                }
            });
        }
    }

    /**
     * Connects from scratch. Both the JL stack and FirBluetoothManager are cleared first, so no
     * older link competes, then a new FreeFitDevice is set up with the stored mode, this fragment
     * as listener and callback, and handed to the manager to connect.
     */
    public void reConnect(BluetoothDevice device) {

        if (device == null) {
            return;
        }
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
            return;
        }
        BluetoothUtil.refreshGattCache(BluetoothHelper.getInstance().getConnectedBluetoothGatt(device));
        BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice());
        WatchManager.getInstance().release();
        BluetoothHelper.getInstance().disconnectJlDevice(device);
        BluetoothHelper.getInstance().destroy();

        FirBluetoothManager.getInstance().removeAll();
        FirBluetoothManager.getInstance().remove(device.getAddress());
        FirBluetoothManager.getInstance().disconnectAllDevice();

        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
            WatchManager.getInstance();
        }

        // The mode stored for the device is copied to SPUtils before the device object is created,
        // so both stores agree.
        SPUtils.setDeviceMode(Hawk.get("DEVICE_MODE", 0));

        freeFitDevice = new FreeFitDevice();
        freeFitDevice.removeBluetoothEventListener();
        freeFitDevice.addBluetoothEventListener();
        freeFitDevice.setDeviceMode(Hawk.get("DEVICE_MODE", 0));
        freeFitDevice.setBluetoothDevice(device);
        freeFitDevice.addDeviceStateListener(this);
        freeFitDevice.setDataCallback(this);
        FirBluetoothManager.getInstance().connect(freeFitDevice);
        System.out.println("debug--------devicemac==" + device.getAddress() + "--freeFitDevice==" + freeFitDevice);
    }

    /**
     * Connection permissions are requested first; only when all are granted does the scan stop and
     * the reconnect start, and a partial grant leaves things as they are.
     */
    private void getPermission(BluetoothDevice device) {
        System.out.println("debug--------getPermission----getActivity()==" + getActivity());
        if (getActivity() == null) {
            return;
        }
        String[] required_permission_list2 = getStrings();

        PermissionX.init(getActivity())
                .permissions(required_permission_list2)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        BluetoothScanner.stopScan();
                        reConnect(device);
                    }
                });
    }

    /**
     * API 33 and above also asks for notification permission, API 31 and 32 get the connect set,
     * and older versions get the pre-S set.
     */
    private static String[] getStrings() {
        String[] required_permission_list2;
        if (Build.VERSION.SDK_INT >= 33) {
            required_permission_list2 = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_NOTIFY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            required_permission_list2 = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT;
        } else {
            required_permission_list2 = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_BELOW_S;
        }
        return required_permission_list2;
    }

    /**
     * Ids of the cards to build, filled by setTopicData from the database or the defaults.
     */
    List<Integer> topicIds = new ArrayList<>();

    /**
     * Rebuilds the cards: ids come from the stored list, or 1 to 6 when it is empty. Cards are
     * added in a fixed order, each only if its support flag is set, and the stored table is then
     * replaced by the result. Example: empty table with sleep unsupported gives ids 1 to 6 and
     * cards 1, 4, 2, 5, 6.
     */
    private void setTopicData() {
        if (topicBeanList.size() > 0) {
            topicBeanList.clear();
        }
        if (topicIds.size() > 0) {
            topicIds.clear();
        }

        List<TopItemBean> topItemBeans = DBManager.INSTANCE.getMTopItemBeanManager().loadAll();
        IS_METRIC = Hawk.get("IS_METRIC", true);
        // Ids 8, 9 and 10 never appear in the defaults, so those cards exist only when the stored
        // list holds them.
        if (topItemBeans != null && topItemBeans.size() > 0) {
            for (TopItemBean topItemBean : topItemBeans) {
                topicIds.add(topItemBean.getTopicId());
            }
        } else {
            topicIds.add(1);
            topicIds.add(2);
            topicIds.add(3);
            topicIds.add(4);
            topicIds.add(5);
            topicIds.add(6);
        }
        try {
            // The unit setting only changes the unit label of card 1 (distance) and card 4
            // (weight); both cards depend on isSupportMultiSport.
            if (IS_METRIC) {
                if (isSupportMultiSport && topicIds.contains(1)) {
                    topicBeanList.add(new TopItemBean(1, App.getInstance().getResources().getString(R.string.record_sport),
                            R.mipmap.home_icon_sport, "", "", getString(R.string.unit_km)));
                }
                if (isSupportMultiSport && topicIds.contains(4)) {
                    topicBeanList.add(new TopItemBean(4, App.getInstance().getResources().getString(R.string.weightRecord),
                            R.mipmap.home_icon_weight, "", "", getString(R.string.unit_kg)));
                }
            } else {
                if (isSupportMultiSport && topicIds.contains(1)) {
                    topicBeanList.add(new TopItemBean(1, App.getInstance().getResources().getString(R.string.record_sport),
                            R.mipmap.home_icon_sport, "", "", getString(R.string.unit_mi)));
                }
                if (isSupportMultiSport && topicIds.contains(4)) {
                    topicBeanList.add(new TopItemBean(4, App.getInstance().getResources().getString(R.string.weightRecord),
                            R.mipmap.home_icon_weight, "", "", getString(R.string.unit_lb)));
                }
            }

            if (isSupportHeartRate && topicIds.contains(2)) {
                topicBeanList.add(new TopItemBean(2, App.getInstance().getResources().getString(R.string.records_the_heart_rate),
                        R.mipmap.home_icon_heart, "", "", "bpm"));
            }
            if (isSupportSleep && topicIds.contains(3)) {
                topicBeanList.add(new TopItemBean(3, App.getInstance().getResources().getString(R.string.records_the_sleep),
                        R.mipmap.home_icon_sleep, "", "", "min"));
            }
            if (isSupportBloodOxygen && topicIds.contains(5)) {
                topicBeanList.add(new TopItemBean(5, App.getInstance().getResources().getString(R.string.records_the_blood_oxygen),
                        R.mipmap.home_icon_oxygen, "", "", "%"));
            }
            if (isSupportBloodPressure && topicIds.contains(6)) {
                topicBeanList.add(new TopItemBean(6, App.getInstance().getResources().getString(R.string.records_the_blood_pressure),
                        R.mipmap.home_icon_pressure, "", "", "mmHg"));
            }
            if (isSupportECG && topicIds.contains(8)) {
                topicBeanList.add(new TopItemBean(8, getResources().getString(R.string.ECGRecording),
                        R.mipmap.home_icon_ecg, "", "", ""));
            }
            if (isSupportTemperature && topicIds.contains(9)) {
                topicBeanList.add(new TopItemBean(9, getResources().getString(R.string.record_body_temperature),
                        R.mipmap.home_icon_temperature, "", "", ""));
            }
            if (isSupportBloodSugar && topicIds.contains(10)) {
                topicBeanList.add(new TopItemBean(10, App.getInstance().getResources().getString(R.string.record_blood_sugar),
                        R.mipmap.home_icon_blood_sugar, "", "", "mmol/L"));
            }
            // Because only the filtered list is written back, a card dropped for lack of support
            // is missing from the next load too, until the table becomes empty and the defaults
            // return.
            DBManager.INSTANCE.getMTopItemBeanManager().deleteAll();
            DBManager.INSTANCE.getMTopItemBeanManager().insertOrReplaceList(topicBeanList);
            topicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so subscriptions span the fragment's life
        // rather than its view's.
        EventBus.getDefault().register(this);
    }


    /**
     * Stops the polling loop, though it only notices after its current sleep of up to 20 seconds,
     * and detaches this fragment from the device so later callbacks do not reach a dead view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBluetoothStateReceiver();
        EventBus.getDefault().unregister(this);
        threadFlag = false;
        if (freeFitDevice != null) {
            freeFitDevice.removeDeviceStateListener(this);
            freeFitDevice.setDataCallback(null);
        }
        ChinaAdUtils.destroyBannerAd(HomeFragment.class.getName());
        GameUtil.newInstance(requireActivity()).onDestroy();
    }

    /**
     * The edit button passes the current cards to the edit screen. The AI button needs a login
     * token and, before the SDK reports connected, starts its initialisation instead. The report
     * entry opens a web page with the app's language code appended.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvEditTopic) {
            EditTopicActivity.newInstance(getActivity(), topicBeanList);
        } else if (id == R.id.aiIv) {
            if (Hawk.get("HAS_TOKEN", false)) {
                if (App.aiIsConnected) {
                    AiMainActivity.newInstance(requireActivity());
                } else {
                    App.getInstance().initAiSdk();
                    showToast(getString(R.string.ai_is_connectting));
                }

            } else {
                showToast(R.string.loginFirstOfAllTip);
            }
        } else if (id == R.id.lLTopic) {
            String url = "http://m.health-report.example/form/health?lang=" + getString(R.string.app_language);
            String title = getString(R.string.home_health_report);
            WebViewUtilActivity.newInstance(requireActivity(), url, title);
        }
    }

    /**
     * Asks for location or, on API 31 and above, nearby-device permissions, then acts by type: 0
     * scans, 1 opens the search screen, 2 reconnects to the stored MAC. On any denial the app's
     * system settings page opens.
     */
    private void checkPermission(int type) {
        String[] required_permission_list3_3 = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            required_permission_list3_3 = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        }
        PermissionX.init(requireActivity())
                .permissions(required_permission_list3_3)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (type == 0) {
                            searchDevice();
                        } else if (type == 1) {
                            SearchDeviceActivity.newInstance(getActivity());
                        } else if (type == 2) {
                            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (bluetoothAdapter != null) {
                                // getRemoteDevice rejects an invalid address, and the callers that
                                // use type 2 only do so after checking that a MAC is stored.
                                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(Hawk.get("DEVICE", ""));
                                getPermission(device);
                            }
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", App.getInstance().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * True only when every listed permission is already granted; an empty list gives true.
     */
    private boolean checkPermissions(List<String> permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(requireActivity(), permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList.isEmpty();
    }

    /**
     * Only type 0 does anything: it starts a scan.
     */
    private void connectDevice(int type) {
        if (type == 0) {
            searchDevice();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("onViewStateRestored", "onViewStateRestored");
    }

    /**
     * Each time the screen returns it reloads the unit setting and redraws distance, steps,
     * weather, battery and records. Outside the classic-Bluetooth mode (is_bt_blue), if the
     * fragment has no device, it adopts a connected one from the manager and treats it as just
     * ready.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        IS_METRIC = Hawk.get("IS_METRIC", true);
        refreshTopMiles();
        setStepNum(false);
        WeatherUtil.freshWeather(getActivity(), viewBinding.tvTemperature, viewBinding.tvWeather, viewBinding.ivWeatherIcon);
        refreshBattery();
        refresh();
        // When a device is already held, only the data callback is re-set.
        if (!Hawk.get("is_bt_blue", false) && freeFitDevice == null) {
            String deviceMac = Hawk.get("DEVICE", "");
            if (!TextUtils.isEmpty(deviceMac) && !deviceMac.equals("00:00:00:00:00")) {
                try {
                    freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (freeFitDevice != null && freeFitDevice.isConnected()) {
                    freeFitDevice.removeBluetoothEventListener();
                    freeFitDevice.removeDeviceStateListener(this);
                    freeFitDevice.addBluetoothEventListener();
                    freeFitDevice.addDeviceStateListener(this);
                    freeFitDevice.setDataCallback(this);
                    onReady(deviceMac);
                }
            }
        } else {
            if (freeFitDevice != null) {
                freeFitDevice.setDataCallback(this);
            }
        }

        // The AI icon is only made visible here, never hidden; onFunctionList hides it when no AI
        // feature is supported.
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            if (Hawk.get("is_support_ai_conversation", false) || Hawk.get("is_support_ai_translation", false) || Hawk.get("is_support_ai_meeting_record", false)) {
                viewBinding.aiIv.setVisibility(View.VISIBLE);
            }
            initBanner();
        }
    }

    /**
     * Asks the presenter for weather and for today's data from the database; results come back
     * through the HomeView callbacks below, each of which redraws its card.
     */
    private void refresh() {
        //获取天气
        WeatherUtil.getWeather(mPresenter, null, getActivity());
        //获取当天步数
        mPresenter.getDayStepData(System.currentTimeMillis());
        //首页运动、心率、睡眠、血氧、血糖、血压、体温、体重
        mPresenter.getLastSportRecord();
        mPresenter.getLastHeartRecord();
        mPresenter.queryDaySleep(System.currentTimeMillis());
        mPresenter.getLastBloodOxygenRecord();
        mPresenter.getLastBloodSugarRecord();
        mPresenter.getLastBloodPressureRecord();
        mPresenter.getLastBodyTempRecord();
        mPresenter.getLastWeightRecord();
    }

    /**
     * Re-renders the distance in the current unit by parsing the text on screen. Example: "3.2km"
     * loses its suffix, becomes 3.2, and in imperial mode is multiplied by Constants.MILE and
     * shown with "mi". Empty or "-" count as 0; a parse error leaves the text unchanged.
     */
    private void refreshTopMiles() {
        try {
            String milesStr = viewBinding.tvMiles.getText().toString();
            if (milesStr.endsWith("mi")) {
                milesStr = milesStr.replace("mi", "");
            } else if (milesStr.endsWith("km")) {
                milesStr = milesStr.replace("km", "");
            }
            double miles = 0;
            if (TextUtils.isEmpty(milesStr) || TextUtils.equals(milesStr, "-")) {
                miles = 0;
            } else {
                miles = DataUtils.transDataStrToDou(milesStr);
            }
            if (IS_METRIC) {
                viewBinding.tvMiles.setText(miles + getString(R.string.unit_km));
            } else {
                String milesIn = DataUtils.fixWeiDateNew(miles * Constants.MILE);
                viewBinding.tvMiles.setText(milesIn + getString(R.string.unit_mi));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "数据类型转换失败，数据存在问题" + viewBinding.tvMiles.getText().toString());
        }
    }

    /**
     * Only checks notifications: when they are disabled the user gets a toast and nothing else
     * happens.
     */
    private void startBleService() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            ToastUtils.showToast(getString(R.string.notificationOpenTips));
            return;
        }
    }

    /**
     * Time of the last function-list request, used for the 15-second throttle; onReady and message
     * 15 zero it so a new connection can ask immediately.
     */
    private long lastAllFunTime1;

    /**
     * 获取APP界面的所有的功能列表
     */
    private void getAllSupportFunctions() {
        // Starts the sync relay by asking for the function list, at most once per 15 seconds. The
        // request is also skipped when a mode 6 device has an OTA pending and the OTA page is not
        // open. In that case the factory OTA screen opens with the stored firmware URL. Example: a
        // second refresh 10 s after the first goes to the else branch and ends the sync at once
        // through message 0.
        int mode = Hawk.get("DEVICE_MODE", 0);
        int diaMode = Hawk.get("DEVICE_MODE_DIAL", 0);
        System.out.println("debug-----getAllSupportFunctions." + SPUtils.getISOTAPage() + "-" + SPUtils.getDeviceISOTA() + "-" + mode + "-" + diaMode);
        if (System.currentTimeMillis() - lastAllFunTime1 > 15 * 1000 && !(!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && mode == 6)) {
            lastAllFunTime1 = System.currentTimeMillis();
            freeFitDevice.getAllSupportFunctions();
        } else {
            if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && mode == 6) {
                requireActivity().startActivity(new Intent(getContext(), JieStartOtaActivity.class)
                        .putExtra("firmwareFileUrl", (String) Hawk.get("firmwareFileUrl", "")).putExtra("isFacOTA", true));
            }
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Shows connection state and battery icon. Levels map to five icons at steps of 20: 15 gives
     * the first, 35 the second, 80 and above the fifth. Without a device object the header is
     * blank.
     */
    private void refreshBattery() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        System.out.println("debug--------------freeDevice==" + freeFitDevice);
        if (freeFitDevice == null) {
            viewBinding.tvDeviceName.setText("");
            viewBinding.llBattery.setVisibility(View.INVISIBLE);
        } else {
            if (freeFitDevice.isConnected()) {
                viewBinding.llBattery.setVisibility(View.VISIBLE);
                viewBinding.tvDeviceName.setText(getResources().getString(R.string.has_connect) + Hawk.get("DEVICE_NAME", ""));
                if (battery < 20) {
                    viewBinding.ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_1));
                } else if (battery < 40) {
                    viewBinding.ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_2));
                } else if (battery < 60) {
                    viewBinding.ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_3));
                } else if (battery < 80) {
                    viewBinding.ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_4));
                } else {
                    viewBinding.ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_5));
                }
                System.out.println("debug--------battery==" + battery);
                viewBinding.tvBattery.setText(battery + "%");
                viewBinding.tvDeviceName.setText(getResources().getString(R.string.has_connect) + Hawk.get("DEVICE_NAME", ""));
            } else {
                viewBinding.llBattery.setVisibility(View.INVISIBLE);
                // Read without a default, so it can be null, hence the null check.
                String deviceMac = Hawk.get("DEVICE");
                if (deviceMac != null && !TextUtils.isEmpty(deviceMac)) {
                    viewBinding.tvDeviceName.setText(getResources().getString(R.string.has_disconnect) + Hawk.get("DEVICE_NAME", ""));
                } else {
                    viewBinding.tvDeviceName.setText("");
                }
            }
        }
    }

    /**
     * Ignored while the OTA page is open. State 2 (connected) only reaches onReady in JL mode.
     * State 3 starts a scan to reconnect and shows the disconnected header. Every call that passes
     * these checks posts onDeviceStateChanged.
     */
    @Override
    public void onStateChange(BluetoothDevice device, int lastState, int state) {
        System.out.println("debug---------onStateChange==" + state + "--" + lastState + "--" + device);
        if (device == null) return;
        if (SPUtils.getISOTAPage()) {
            return;
        }
        Log.e("HomeFragment", "Device state onStateChange --onStateChange-- newState:" + (2 == state ? "连接" : "断开")
                + "--mac:" + device.getAddress());
        if (2 == state) {
            if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
                onReady(device.getAddress());
            }
        } else if (3 == state) {
            checkPermission(0);
            handler.sendEmptyMessage(8);
        }
        EventBus.getDefault().post(new EventManager.onDeviceStateChanged());
    }

    /**
     * 可以发送数据
     *
     * @param address mac
     */
    @Override
    public void onReady(String address) {
        // Connection ready: any pending end-of-sync is cancelled, the throttle and sync flags are
        // reset, isBind arms the later settings pass and bonding starts. Message 7, 2 seconds
        // later, leads through messages 17 and 15 to autoRefresh and a full sync.
        if (getActivity() == null) {
            return;
        }
        handler.removeMessages(0);
        lastAllFunTime1 = 0;
        isBind = true;
        Hawk.delete("GPS_TIME");
        isSyncData = false;
        SPUtils.setAutoSyncData(false);
        viewBinding.refreshLayout.finishRefresh();
        initBound();
        handler.sendEmptyMessageDelayed(7, 2000);
        EventBus.getDefault().post(new EventManager.onDeviceStateChanged());
    }

    /**
     * True for one second after a function list arrives; a second list inside that window is
     * treated as a reconnect and tears the device down.
     */
    private boolean isGetFunction = false;

    // 蓝牙状态回调
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChange(EventManager.onDeviceStateChange eventManager) {
        System.out.println("debug---------onStateChange==state--" + (eventManager == null ? "null" : eventManager.getStatus()));
        if (eventManager == null) return;
        Log.e("HomeFragment", "Device state onStateChange --onDeviceStateChange-- newState:" + (2 == eventManager.getStatus() ? "连接" : "断开")
                + "--mac:" + eventManager.getDevice().getAddress());
        if (4 == eventManager.getStatus()) {
            System.out.println("debug----------IS_BT_BLUE==" + Hawk.get("is_bt_blue", false));
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.getFunction();
                return;
            }
            try {
                freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(eventManager.getDevice().getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                handler.sendEmptyMessage(12);
                return;
            }
            freeFitDevice.removeBluetoothEventListener();
            freeFitDevice.removeDeviceStateListener(this);
            freeFitDevice.addBluetoothEventListener();
            freeFitDevice.addDeviceStateListener(this);
            freeFitDevice.setDataCallback(this);
            onReady(eventManager.getDevice().getAddress());
        } else {
            handler.sendEmptyMessage(8);
        }
    }

    /**
     * Battery queries in a row with no reply. The polling loop sends one every 20 s once the last
     * report is over 5 minutes old, so with a silent device teardown comes about 80 seconds after
     * polling resumes.
     */
    private int unansweredBatteryQueries = 0;
    /**
     * Current step of the message 16 settings pass, 0 to 4.
     */
    private int index = 0;

    /**
     * Only classic-Bluetooth mode reacts, by refreshing the bottom navigation of the host
     * activity; a host that is not MainActivity fails the cast and the catch prints the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportFunction(EventManager.OnSupportFunction eventManager) {
        Log.e("HomeFragment", "同步功能列表完成 " + SPUtils.getAutoSyncData() + "--" + freeFitDevice);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (Hawk.get("is_bt_blue", false)) {
            try {
                ((MainActivity) requireActivity()).updateBottomNavBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Runs only when isNewJL is stored: the device is marked as bonding and bonding for the stored
     * MAC runs on a new thread so it does not block the caller.
     */
    private void initBound() {
        if (Hawk.get("isNewJL", false)) {
            if (freeFitDevice != null) {
                freeFitDevice.setBonding(true);
            }
            new Thread(() -> BoundUtils.getInstance(requireActivity()).initBond(Hawk.get("DEVICE", ""))).start();
        }
    }

    /**
     * After a real-time measurement the measurement cards are reloaded from the database; steps,
     * sleep and weight are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeHeartRateOver(EventManager.RealTimeHeartRateOver eventManager) {
        mPresenter.getLastHeartRecord();
        mPresenter.getLastBloodOxygenRecord();
        mPresenter.getLastBloodSugarRecord();
        mPresenter.getLastBloodPressureRecord();
        mPresenter.getLastBodyTempRecord();
    }

    @Override
    public void onRealTimeHeartRateData(FreeFitRealTimeHeartRate freeFitRealTimeHeartRate) {
        Log.e("HomeFragment", "real Time Heart data =>"
                + "心率: " + freeFitRealTimeHeartRate.getHeartRate() + " 高压:"
                + freeFitRealTimeHeartRate.getHighBloodPressure() + " 低压: " + freeFitRealTimeHeartRate.getLowBloodPressure()
                + " 血氧: " + freeFitRealTimeHeartRate.getBloodOxygen() + " 平均心率:" + freeFitRealTimeHeartRate.getAvgHeartRate()
                + " 最高心率:" + freeFitRealTimeHeartRate.getHighHeartRate() + " 最低心率: " + freeFitRealTimeHeartRate.getLowHeartRate());
    }


    @Override
    public void onWeatherSuccess(WeatherBeanNew weatherBean) {
        WeatherUtil.parseWeatherBean(weatherBean, getActivity(), viewBinding.tvTemperature, viewBinding.tvWeather, viewBinding.ivWeatherIcon);
    }

    /**
     * Latest real-time step data from the device; null until the first event, when distance shows
     * as 0.
     */
    FreeFitStepsBean freeFitStepsBean = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeSteps(EventManager.RealTimeSteps steps) {
        freeFitStepsBean = steps.getFreeFitStepsBean();
        setStepNum(false);
    }
    /**
     * Distance from the device is divided by 1000 for km, e.g. 2500 becomes 2.5 before
     * fixWeiDateNew formats it, and is multiplied by Constants.MILE in imperial mode. With
     * isRetStep true only the distance is redrawn; otherwise calories, the ring and the goal
     * button follow.
     */
    private void setStepNum(boolean isRetStep) {
        String milesStr;
        if (freeFitStepsBean == null) {
            if (IS_METRIC) {
                viewBinding.tvMiles.setText("0" + getResources().getString(R.string.unit_km));
            } else {
                viewBinding.tvMiles.setText("0" + getResources().getString(R.string.unit_mi));
            }
            return;
        }
        int steps = freeFitStepsBean.getSteps();
        int calories = freeFitStepsBean.getCalorie();
        int miles = freeFitStepsBean.getDistance();
        if (IS_METRIC) {
            milesStr = DataUtils.fixWeiDateNew(miles / 1000f);
            viewBinding.tvMiles.setText(milesStr + getResources().getString(R.string.unit_km));
        } else {
            milesStr = DataUtils.fixWeiDateNew(miles / 1000f * Constants.MILE);
            viewBinding.tvMiles.setText(milesStr + getResources().getString(R.string.unit_mi));
        }
        if (isRetStep) {
            return;
        }
        viewBinding.tvCalorie.setText(calories + getString(R.string.unit_calorie));
        viewBinding.circleProgress.setCurrentSteps(steps);
        viewBinding.circleProgress.invalidate();
        // Reaching the goal exactly counts as finished: target 8000 with 8000 steps shows the
        // finished style.
        if (viewBinding.circleProgress.getTargetSteps() > viewBinding.circleProgress.getCurrentSteps()) {
            viewBinding.btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
            viewBinding.btnComplete.setText(getResources().getString(R.string.unfinished));
            viewBinding.btnComplete.setTextColor(getResources().getColor(R.color.white));
        } else {
            viewBinding.btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_complete_white));
            viewBinding.btnComplete.setText(getResources().getString(R.string.finished));
            viewBinding.btnComplete.setTextColor(getResources().getColor(R.color.deep));
        }
        Log.e("onRealTimeSteps", "步数 " + steps + "    卡路里  " + calories + "   里程:" + milesStr);
    }

    @Override
    public void onWeatherFail(Throwable error) {
        Hawk.put("CITYISFail", "接口定位错误" + error.getMessage());
    }

    /**
     * The result is only logged; the step display comes from RealTimeSteps events instead.
     */
    @Override
    public void onDayStepSuccess(FreeFitStepsBean freeFitStepsBean) {
        Log.e("HomeFragment", "onDayStepSuccess");
    }


    /**
     * Placeholders are shown only when there is no device; with a device the previous values stay.
     */
    @Override
    public void onDayStepFail(Throwable throwable) {
        Log.e("HomeFragment", "onDayStepFail");
        if (freeFitDevice == null) {
            viewBinding.tvMiles.setText("-");
            viewBinding.tvCalorie.setText("-");
            viewBinding.circleProgress.setCurrentSteps(0);
        }
    }

    /**
     * The bean is ignored; while disconnected only the goal button and the target from Hawk are
     * refreshed.
     */
    @Override
    public void onRealTimeStepSuccess(FreeFitStepsBean freeFitStepsBean) {
        Log.e("HomeFragment", "onRealTimeStepSuccess data from db");
        if (freeFitDevice == null || !freeFitDevice.isConnected()) {
            if (viewBinding.circleProgress.getTargetSteps() > viewBinding.circleProgress.getCurrentSteps()) {
                viewBinding.btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
                viewBinding.btnComplete.setText(getResources().getString(R.string.unfinished));
                viewBinding.btnComplete.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewBinding.btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_complete_white));
                viewBinding.btnComplete.setText(getResources().getString(R.string.finished));
                viewBinding.btnComplete.setTextColor(getResources().getColor(R.color.deep));
            }
            int target = Hawk.get("target_step", 8000);
            viewBinding.circleProgress.setTargetSteps(target);
        }
    }

    @Override
    public void onRealTimeStepFail(Throwable throwable) {
        Log.e("onRealTimeStepFail", "data from db error");
    }

    @Override
    public void onLastSportRecordSuccess(FreeFitSportRecord freeFitSportRecord) {
        Log.e(TAG, "onLastSportRecordSuccess");
        // Each HomeFragmentUtil update returns true when it changed a card in the adapter, and
        // only then is a redraw posted; the other record callbacks follow the same pattern.
        if (HomeFragmentUtil.updateHomeShowStepsView(freeFitSportRecord, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastHeartRateSuccess(FreeFitHeartBean freeFitHeartBean) {
        Log.e(TAG, "onLastHeartRateSuccess");
        if (HomeFragmentUtil.updateHomeShowHeartView(freeFitHeartBean, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onDaySleepData(List<FreeFitSleepBean> freeFitSleepBeans) {
        Log.e(TAG, "onDaySleepData");
        if (HomeFragmentUtil.updateHomeShowSleepView(freeFitSleepBeans, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastOxygenSuccess(FreeFitBloodOxygenBean freeFitBloodOxygenBean) {
        Log.e(TAG, "onLastOxygenSuccess");
        if (HomeFragmentUtil.updateHomeShowBloodOxygenView(freeFitBloodOxygenBean, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastBloodSugaSuccess(FreeFitBloodSugarBean freeFitBloodSugarBean) {
        Log.e(TAG, "onLastBloodSugaSuccess");
        if (HomeFragmentUtil.updateHomeShowBloodSugarView(freeFitBloodSugarBean, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastBloodPressureSuccess(FreeFitBloodPressure freeFitBloodPressure) {
        Log.e(TAG, "onLastBloodPressureSuccess");
        if (HomeFragmentUtil.updateHomeShowBloodPressureView(freeFitBloodPressure, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastBodyTempSuccess(FreeFitTempBean freeFitTempBean) {
        Log.e(TAG, "onLastBodyTempSuccess");
        if (HomeFragmentUtil.updateHomeShowTempView(freeFitTempBean, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastWeightSuccess(WeightBean weightBeans) {
        Log.e(TAG, "onLastWeightSuccess");
        if (HomeFragmentUtil.updateHomeShowWeightView(weightBeans, topicAdapter)) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onDataFail(Throwable throwable) {
        Log.e(TAG, "onLastRecordDataFail:" + throwable.getMessage());
    }

    /**
     * Writes the temperature and its date into the first card with id 9; without such a card
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyTempRes(EventManager.OnBodyTempRes eventManager) {
        List<TopItemBean> list = topicAdapter.getData();
        for (TopItemBean topItemBean : list) {
            if (topItemBean.getTopicId() == 9) {
                topItemBean.setTopicContent(eventManager.getBodyTemp() + "");
                topItemBean.setDate(DateUtils.getMonthAndDayWithSlash(eventManager.getCurrentTimeMillis()));
                handler.sendEmptyMessage(4);
                break;
            }
        }
    }

    /**
     * Result of step 0 of the settings pass: the ring takes the stored goal and the user profile
     * is pushed to the device, whose reply arrives in onInfoData.
     */
    @Override
    public void onUserInfoSuccess(FreeFitUserInfo freeFitUserInfo) {
        Log.e(TAG, "onUserInfoSuccess---同步个人信息到设备:" + freeFitUserInfo.toString());
        int target = Hawk.get("target_step", 8000);
        viewBinding.circleProgress.setTargetSteps(target);
        if (freeFitDevice != null)
            freeFitDevice.setUserInfo(freeFitUserInfo);
    }

    /**
     * Server account data requested in initView: the step goal and age are stored in Hawk and the
     * ring uses the new goal; a result without data changes nothing.
     */
    @Override
    public void onAccountInfoSuccess(BaseResult<UserBaseInfo> resultBaseResult) {
        UserBaseInfo data = resultBaseResult.getResultData();
        if (data != null) {
            int target = data.getStepAims();
            Hawk.put("target_step", target);
            Hawk.put("age", data.getAge());
            viewBinding.circleProgress.setTargetSteps(target);
        }
    }

    /**
     * Result of step 1 of the settings pass, forwarded to the device if one is held.
     */
    @Override
    public void onGetSettingSuccess(FreeFitDeviceSettings freeFitDeviceSettings) {
        if (freeFitDevice != null)
            freeFitDevice.configDeviceSettings(freeFitDeviceSettings);
    }

    /**
     * Step 2 of the settings pass. When no alarms are stored, three are created with ids 1 to 3,
     * off, at 12:00, saved through the presenter and then sent, so the device receives a full
     * alarm list either way.
     */
    private void setClAlarmClock() {
        List<FreeFitClockInfo> clocks = mPresenter.loadAllFreeFitClockInfo();
        if (clocks == null || clocks.size() == 0) {
            clocks = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                FreeFitClockInfo freeFitClockInfo = new FreeFitClockInfo();
                freeFitClockInfo.setId(i + 1L);
                freeFitClockInfo.setControl(0);
                freeFitClockInfo.setAlarmName("");
                freeFitClockInfo.setHour("12");
                freeFitClockInfo.setMinute("00");
                freeFitClockInfo.setTime("12:00");
                freeFitClockInfo.setRepeat("");
                freeFitClockInfo.setAlarmName("");
                freeFitClockInfo.setIsUploaded(false);
                clocks.add(freeFitClockInfo);
                mPresenter.addAlarm(freeFitClockInfo);
            }
        }
        if (freeFitDevice != null && freeFitDevice.isConnected()) freeFitDevice.setAlarmClock(clocks);
    }

    /**
     * Result of step 3 of the settings pass, forwarded to the device if one is held.
     */
    @Override
    public void onCMDSetSetting(FreeFitCMDSetSettings setSettings) {
        if (freeFitDevice != null)
            freeFitDevice.setCMDSetSetting(setSettings);
    }

    /**
     * Request 80 with result 90 returns the edited card list from the edit screen; it replaces the
     * cards in place, a null list leaves them empty, and the table is not written here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 90 && requestCode == 80) {
            ArrayList<TopItemBean> list = data.getParcelableArrayListExtra("TOPIC_LIST");
            topicBeanList.clear();
            if (list != null) {
                topicBeanList.addAll(list);
            }
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * position indexes topicBeanList, which is the same list the adapter shows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopItemBean topItemBean = topicBeanList.get(position);
        HomeFragmentUtil.startActivity(getActivity(), topItemBean.getTopicId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRealTimeRaiseData(EventManager.onRealTimeRaiseData eventManager) {
        HomeFragmentUtil.setFreeFitDeviceSettings(eventManager.getData());
    }


    /**
     * Cleared in onDestroy; the polling loop exits at its next check.
     */
    private boolean threadFlag = true;
    /**
     * Polling loop, one pass every 20 seconds. It is skipped while the OTA page is open. With a
     * stored device that is down, it resumes an OTA or schedules a reconnect; with one that is up,
     * it may poll the battery. With no stored device it hides the battery and gathers pairing
     * candidates. It posts to handler for all view work.
     */
    private final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (threadFlag) {
                // The loop ends once the fragment is detached or its activity is finishing.
                if (getActivity() == null || requireActivity().isFinishing()) {
                    return;
                }
                if (!SPUtils.getISOTAPage()) {
                    String deviceMac = Hawk.get("DEVICE", "");
                    if (!TextUtils.isEmpty(deviceMac) && !deviceMac.equals("00:00:00:00:00")) {
                        // The device counts as down when the object is missing, reports not
                        // connected, or BleDeviceUtil.isBleConnected returns false for the stored
                        // MAC.
                        if (freeFitDevice == null || !freeFitDevice.isConnected() || !BleDeviceUtil.isBleConnected(deviceMac, getActivity())) {
                            int diaMode = 0;
                            // A stored value of the wrong type makes the read throw, in which case
                            // the key is deleted and dial mode 0 is used.
                            try {
                                diaMode = Hawk.get("DEVICE_MODE_DIAL", 0);
                            } catch (Exception e) {
                                Hawk.delete("DEVICE_MODE_DIAL");
                            }
                            // Dial mode 2 on a DEVICE_ZK_MODE device with an OTA pending resumes
                            // the OTA instead of reconnecting.
                            if (diaMode == 2 && Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_ZK_MODE && SPUtils.getDeviceISOTA()) {
                                OtaUtils.getInstance(getActivity()).initOta();
                            } else {
                                // In the foreground the device is found by scanning (19); in the
                                // background it is reconnected directly by MAC (1). Removing first
                                // keeps only one request pending across passes.
                                if (App.getInstance().isInForeground) {
                                    handler.removeMessages(19);
                                    handler.sendEmptyMessageDelayed(19, 1000);
                                } else {
                                    handler.removeMessages(1);
                                    handler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }
                        } else {
                            // The battery is polled only when the last report is over 5 minutes
                            // old, App.state is 0 and the app is in the foreground. While a sync,
                            // OTA or transfer is busy the query is skipped and the miss count
                            // reset, so busy periods never add up to a teardown.
                            if (System.currentTimeMillis() - lastTimeSyncBattery > 5 * 60 * 1000
                                    && App.state == 0
                                    && App.getInstance().isInForeground) {
                                if (!SPUtils.getAutoSyncData() && !SPUtils.getISOTAPage() && !SPUtils.getDeviceISOTA()
                                        && !freeFitDevice.isSendDialing && !freeFitDevice.isSendSingle) {
                                    handler.sendEmptyMessage(9);
                                    handler.sendEmptyMessageDelayed(14, 3000);
                                } else {
                                    handler.removeMessages(14);
                                    unansweredBatteryQueries = 0;
                                }
                            }
                        }
                    } else {
                        // With no stored device a visible battery row is redrawn (and hidden by
                        // refreshBattery), and system-connected devices are gathered for pairing.
                        if (viewBinding.llBattery.getVisibility() == View.VISIBLE) {
                            handler.sendEmptyMessage(10);
                        }
                        addBtMacs();
                    }
                }
                if (SPUtils.getAutoSyncData()) {
                    isSyncData = true;
                }
                try {
                    Thread.sleep(20000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isSyncData) {
                    isSyncData = false;
                    SPUtils.setAutoSyncData(false);
                }
            }
        }
    });
    /**
     * Raw scan record for each candidate MAC, saved when the pairing dialog is shown.
     */
    private Map<String, byte[]> records = new HashMap<>();
    /**
     * Candidate MACs from system-connected devices, offered head first by showDialog; the list is
     * final and cleared in place.
     */
    private final List<String> macs = new ArrayList<>();
    /**
     * Scanned BluetoothDevice for each candidate MAC; showDialog skips candidates that have no
     * entry.
     */
    private Map<String, BluetoothDevice> maps = new HashMap<>();

    @Override
    public void onConnectTimeout(String mac) {
    }

    /**
     * Set on every battery report; the polling loop compares it with a 5-minute limit.
     */
    private long lastTimeSyncBattery = 0L;// 最后一次上报电量时间

    /**
     * A report clears the miss count and cancels pending miss and teardown messages before
     * redrawing. During a sync it also advances the relay: with no stored weather text it goes
     * straight to history, otherwise weather is sent first and onAnswerWeather continues.
     */
    @Override
    public void onBattery(int battery) {
        Log.e(TAG, "电量  battery==" + battery);
        lastTimeSyncBattery = System.currentTimeMillis();
        SPUtils.setBattery(battery);
        this.battery = battery;
        unansweredBatteryQueries = 0;
        handler.removeMessages(14);
        handler.removeMessages(12);
        handler.sendEmptyMessage(10);
        if (SPUtils.getAutoSyncData()) {
            // 判断天气
            if (TextUtils.isEmpty(Hawk.get("weatherStr_sp", ""))) {
                freeFitDevice.queryHistorySportData();
            } else {
                WeatherUtil.syncWeather(freeFitDevice);
            }
        }
    }

    /**
     * Second half of the weather branch: once the device confirms weather, history is queried, but
     * only while the sync is still flagged and the device connected.
     */
    @Override
    public void onAnswerWeather(boolean bl) {
        Log.e(TAG, "天气同步完毕，开始同步历史记录");
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice.isConnected()) {
            freeFitDevice.queryHistorySportData();
        }
    }

    /**
     * Checking queryStepsTimes for 0 starts the step phase only once per sync, even if history
     * completes more than once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncHistoryRecordOver(EventManager.SyncHistoryRecordOver eventManager) {
        Log.e(TAG, "debug-------同步完历史运动记录");
        if (SPUtils.getAutoSyncData() && queryStepsTimes == 0) {
            querySportData(System.currentTimeMillis());
        }
    }

    /**
     * The counter rises only when the device is connected, and the device is queried only while
     * the sync is flagged, so a cleared flag stops the chain without rewinding counters.
     */
    private void querySportData(long time) {
        Log.e(TAG, "同步计步数据：querySportData--times==" + queryStepsTimes + "--time==" + time / 1000L);
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            queryStepsTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.querySportData(time);
            }
        }
    }

    /**
     * Each day's reply asks for the day before. Example: with queryStepsTimes at 3 the next query
     * is for now minus 3 × 86400 × 1000 ms. At 7 the sleep phase starts, but only while sleep and
     * measurement counters are still 0, so repeated replies do not restart it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayTotalSteps(EventManager.DayTotalSteps eventManager) {
        if (queryStepsTimes >= MAX_TIME) {
            Log.e(TAG, "步数数据同步完毕,开始睡眠数据 :" + queryStepsTimes);
            if (queryMeasureDetailTimes == 0 && queryStepsTimes == MAX_TIME && querySleepTimes == 0) {
                querySleepData(System.currentTimeMillis());
            }
        } else {
            // 按天往前查询
            querySportData(System.currentTimeMillis() - queryStepsTimes * 86400 * 1000L);
        }
    }

    /**
     * Same counting rule as querySportData, for sleep data.
     */
    private void querySleepData(long time) {
        Log.e(TAG, "同步睡眠数据：querySleepData--times==" + querySleepTimes + "--time==" + time / 1000L);
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            querySleepTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.querySleepData(time);
            }
        }
    }

    /**
     * Steps back one day per reply like the step phase; after seven days the measurement phase
     * starts only if the other counters show exactly this point of the chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepDataOver(EventManager.SleepDataOver eventManager) {
        if (querySleepTimes >= MAX_TIME) {
            Log.e(TAG, "睡眠数据同步完毕,开始心率 血压 血氧 数据 ");
            if (queryMeasureDetailTimes == 0 && queryStepsTimes == MAX_TIME && querySleepTimes == MAX_TIME) {
                syncHeartRate(System.currentTimeMillis());
            }
        } else {
            querySleepData(System.currentTimeMillis() - querySleepTimes * 86400 * 1000L);
        }
    }

    /**
     * Same counting rule as querySportData, for heart rate and the other measurement data.
     */
    private void syncHeartRate(long time) {
        Log.e(TAG, "同步心率数据：queryMeasureData--times==" + queryMeasureDetailTimes + "--time==" + time / 1000L);
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            queryMeasureDetailTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.queryMeasureData(time);
            }
        }
    }

    /**
     * After the seventh day of measurements the unit is synced and the sync ends through message
     * 0. The settings pass then starts once per connection (isBind), and only if all three
     * counters are exactly 7, i.e. this run of the chain was complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasureDetailOver(EventManager.MeasureDetailOver eventManager) {
        if (queryMeasureDetailTimes >= MAX_TIME) {
            Log.e(TAG, "心率数据同步完毕,所有同步数据完成 ");
            if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice.isConnected()) {
                freeFitDevice.switchUnit();
            }
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            if (queryMeasureDetailTimes != MAX_TIME || querySleepTimes != MAX_TIME || queryStepsTimes != MAX_TIME) {
                return;
            }
            Log.e(TAG, "心率数据同步完毕, 开始同步用户信息--isBind==" + isBind);
            if (isBind) {
                handler.sendEmptyMessage(16);
                isBind = false;
            }
        } else {
            syncHeartRate(System.currentTimeMillis() - queryMeasureDetailTimes * 86400 * 1000L);
        }
    }

    /**
     * Device acknowledgements by index, where result 0 means accepted: index 1 also refreshes the
     * step goal on the ring, and index -15 with result 1 confirms a factory reset.
     */
    @Override
    public void onInfoData(byte index, byte result) {
        Log.e(TAG, " 个人信息设置成功---index==" + (int) index);
        if (index == 1) {
            if (result == 0) {
                handler.sendEmptyMessage(11);
                Log.e(TAG, "0x01设置成功");
            } else {
                Log.e(TAG, "0x01发送的设置信息有错误");
            }
        }
        if (index == 2) {
            if (result == 0) {
                Log.e(TAG, "0x02设置成功" + SPUtils.getAutoSyncData());
            } else {
                Log.e(TAG, "0x02发送的设置信息有错误");
            }
        }
        if (index == 3) {
            if (result == 0) {
                Log.e(TAG, "0x03设置成功");
            } else {
                Log.e(TAG, "0x03发送的设置信息有错误");
            }
        }
        if (index == 4) {
            if (result == 0) {
                Log.e(TAG, "0x04勿扰、免打扰、防丢设置成功");
            } else {
                Log.e(TAG, "0x04发送的勿扰、免打扰、防丢有错误");
            }
        }
        if (index == -15 && result == 1) {
            showToast(R.string.restore_factory_settings_successfully);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameData(EventManager.onGameData eventManager) {
        GameUtil.onGameData(eventManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameSwitch(EventManager.onGameSwitch eventManager) {
        GameUtil.onGameSwitch(eventManager);
    }

    @Override
    public void onDeviceAntiLost(boolean on) {

    }

    /**
     * Stores the device version and asks the presenter about new firmware, keyed by plate,
     * firmware and customer branch joined with hyphens. During a sync it then sends the time, with
     * 1 for the 24-hour format and 2 otherwise.
     */
    @Override
    public void onVersionInfo(String version) {
        //1.保存手环版本号；2.检查是否需要更新；3.同步时间
        if (version == null || getActivity() == null) {
            return;
        }
        Log.e(TAG, version);
        Hawk.put("USER_DEVICE_VERSION", version);
        System.out.println("debug----------version==" + version + "--==--" + SPUtils.getDevicePlate() + "-"
                + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
        mPresenter.getNewFirmwareVersion(version, SPUtils.getDevicePlate() + "-"
                + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice.isConnected()) {
            freeFitDevice.syncTime(Hawk.get("IS_24_HOUR", true) ? 1 : 2);
        }
    }

    /**
     * The dialog is kept so onOtaOk can close it when the update finishes.
     */
    @Override
    public void onGetNewFirmwareVersionSuccess(boolean hasNewVer) {
        System.out.println("debug---------onGetNewFirmwareVersionSuccess==" + hasNewVer);
        if (hasNewVer && getActivity() != null && !getActivity().isFinishing()) {
            otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, getActivity());
        }
    }

    BaseDialog otaDialog = null;

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOtaOk(EventManager.onOtaOk onOtaOk) {
        try {
            if (otaDialog != null) {
                otaDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time sync done: during a sync the battery is queried next, and its reply continues the relay
     * in onBattery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncTimeOver(EventManager.SyncTimeToDeviceOver eventManager) {
        Log.e(TAG, "同步时间完成 ");
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice.isConnected()) {
            freeFitDevice.queryBattery();
        }
    }

    @Override
    public void onSyncSportRecordOver() {

    }

    @Override
    public void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo freeFitRealTimeMeasureInfo) {

    }

    /**
     * The switch result is only logged.
     */
    @Override
    public void onRealTimeStepSwitch(boolean on) {
        Log.e(TAG, "实时上报完成  onRealTimeStepSwitch:" + on);
        if (SPUtils.getAutoSyncData() && freeFitDevice != null) {
            freeFitDevice.isConnected();
        }
    }


    @Override
    public void onFindBandResult(boolean isSuccess, int seconds) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWeatherService(EventManager.OnWeatherService weatherService) {
    }

    @Override
    public void onDiscoverServicesError(String mac, String msg) {
    }

    /**
     * Bluetooth off stops the scan callback and, 2 seconds later, redraws the header and announces
     * the change. Bluetooth on stops any scan and starts a new one through the permission check,
     * unless the search screen is in front.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (BluetoothAdapter.STATE_OFF == blueState) { // 蓝牙断开
                    System.out.println("debug---------------断开蓝牙");
                    BluetoothScanner.stopScanCallBack();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        //刷新连接图标状态
                        refreshBattery();
                        EventBus.getDefault().post(new EventManager.onDeviceStateChanged());
                    }, 2000);
                } else if (BluetoothAdapter.STATE_ON == blueState) { // 蓝牙打开
                    if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
                        return;
                    }
                    BluetoothScanner.stopScan();
                    checkPermission(0);
                }
            }
        }
    };

    /**
     * Registered on the activity, so it lives as long as the fragment instance until onDestroy
     * unregisters it.
     */
    private void registerBluetoothStateReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        requireActivity().registerReceiver(receiver, filter);
    }

    /**
     * The receiver is nulled only after a successful unregister, so later calls do nothing; if
     * unregistering throws (for example when not registered) the field is kept and the error
     * printed.
     */
    public void unRegisterBluetoothStateReceiver() {
        if (receiver != null) {
            try {
                requireActivity().unregisterReceiver(receiver);
                receiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes addBtMacs gather candidates only until it finds some; onInForeground sets it again
     * when no device is stored.
     */
    private boolean isFirst = true;

    /**
     * On return to the foreground, a stored device that is disconnected (outside classic-Bluetooth
     * mode and OTA) is looked for by scanning; with no stored device, candidate gathering is armed
     * and run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInForeground(EventManager.OnInForeground state) {
        String deviceMac = Hawk.get("DEVICE", "");
        if (!TextUtils.isEmpty(deviceMac) && !deviceMac.equals("00:00:00:00:00")
                && !Hawk.get("is_bt_blue", false) && freeFitDevice != null && !freeFitDevice.isConnected()
                && !SPUtils.getDeviceISOTA() && !SPUtils.getISOTAPage()) {
            checkPermission(0);
            return;
        }
        if (TextUtils.isEmpty(deviceMac) || deviceMac.equals("00:00:00:00:00")) {
            isFirst = true;
            addBtMacs();
        }
    }

    /**
     * Collects the addresses of system-connected devices once, without duplicates, and starts a
     * scan through message 19 so onDeviceFounded can match them. An empty result keeps isFirst
     * true, so the polling loop tries again on its next pass.
     */
    private void addBtMacs() {
        if (isFirst) {
            macs.clear();
            maps.clear();
            List<BluetoothDevice> devices = BleDeviceUtil.getSystemConnectedDevice();
            if (!devices.isEmpty()) {
                isFirst = false;
                for (BluetoothDevice device : devices) {
                    String deviceMac = device.getAddress();
                    if (!macs.contains(deviceMac)) {
                        macs.add(deviceMac);
                    }
                }
                handler.sendEmptyMessage(19);
            }
        }
    }

    /**
     * Handles the device's function list. It refreshes navigation, the AI icon and the carousel,
     * then takes the support flags and firmware plate as the device mode and rebuilds the cards
     * through message 2. During a sync the firmware version is queried next, the next link of the
     * relay.
     */
    @Override
    public void onFunctionList(FreeFitSupportFunction function) {
        try {
            // The navigation update runs on the UI thread because this callback may come from the
            // Bluetooth side; a host that is not MainActivity fails the cast inside that task.
            requireActivity().runOnUiThread(() -> ((MainActivity) requireActivity()).updateBottomNavBar());
            if (Hawk.get("is_support_ai_conversation", false)
                    || Hawk.get("is_support_ai_translation", false)
                    || Hawk.get("is_support_ai_meeting_record", false)) {
                viewBinding.aiIv.setVisibility(View.VISIBLE);
                App.getInstance().initAiSdk();
            } else {
                viewBinding.aiIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBanner();
        if (function != null) {
            // A second list within one second of the first is taken as a reconnect: the window
            // closes and the device is torn down through message 12, skipping the rest.
            if (isGetFunction) { //重新连接
                isGetFunction = false;
                handler.sendEmptyMessage(12);
                return;
            }
            isGetFunction = true;
            handler.sendEmptyMessageDelayed(13, 1000);
            isSupportHeartRate = function.getSupportHeartRate();
            isSupportBloodPressure = function.getSupportBloodPressure();
            isSupportBloodOxygen = function.getSupportBloodOxygen();
            isSupportBloodSugar = function.getSupportBloodSugar();
            isSupportSleep = function.getSupportSleep();
            isSupportTemperature = function.getSupportTemperature();
            isSupportMultiSport = function.getSupportMultiSport();
            int mode = function.getFirmwarePlate();
            // 平台 9 按 7 处理
            if (mode == 9) {
                mode = 7;
            }
            if (freeFitDevice != null && freeFitDevice.isConnected()) freeFitDevice.setDeviceMode(mode);
            handler.sendEmptyMessage(2);
            System.out.println("debug--------freefitDevice==" + freeFitDevice);
        }
        if (SPUtils.getAutoSyncData() && freeFitDevice != null && freeFitDevice.isConnected()) {
            freeFitDevice.querySoftwareVersion();
        }


    }

    @Override
    public void requestData() {
    }
}
