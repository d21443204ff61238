/*
 * Drives the home screen of a wearable companion. It keeps one FreeFitDevice connection alive,
 * shows steps, distance, calories, battery and weather, and lays out health tiles that presenter
 * queries fill. A background poller wakes every 20 seconds and does one of three things:
 * reconnects a saved device, offers system-connected devices matched by a scan, or queries the
 * battery under a watchdog that tears the link down after repeated silence. Nearly all UI and
 * device steps run as numbered messages on one Handler, so the delays between messages set the
 * timing. A pull to refresh starts a chained sync gated by the SPUtils auto-sync flag, in which
 * each device reply triggers the next request: functions, version, time, battery, weather,
 * history, then seven days each of steps, sleep and measurements, and finally user data.
 */
package com.valrenor.freefit.module.home.view;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NotificationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.valrenor.freefit.module.ai.AiMainActivity;
import com.valrenor.freefit.module.ai.util.AiViewModel;
import com.valrenor.freefit.module.health.HealthReminderActivity;
import com.valrenor.freefit.module.home.util.BleUtil;
import com.valrenor.freefit.module.home.util.HomeFragmentUtil;
import com.valrenor.freefit.module.home.util.OtaUtils;
import com.valrenor.freefit.module.home.util.WeatherUtil;
import com.valrenor.freefit.module.home.view.presenter.HomePresenter;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.lark.util.LarkAiViewModel;
import com.valrenor.freefit.module.me.setting.SetDeviceActivity;
import com.valrenor.freefit.module.me.udf.JieStartOtaActivity;
import com.valrenor.freefit.module.other.GameUtil;
import com.valrenor.freefit.module.other.HealthDiagnosisActivity;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.ChinaAdUtils;
import com.valrenor.freefit.utils.Constants;
import com.valrenor.freefit.utils.DataUtils;
import com.valrenor.freefit.utils.DateUtils;
import com.valrenor.freefit.utils.DialogUtils;
import com.valrenor.freefit.utils.DisplayUtil;
import com.valrenor.freefit.utils.LanguageUtil;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.BaseDialog;
import com.valrenor.freefit.widget.dialog.ConfirmDialog;
import com.valrenor.freefit.widget.progress.CircleProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers as device-state listener, device data callback, presenter view and tile click
 * listener. Whenever freeFitDevice is replaced, these registrations must be redone on the new
 * object, as initView, reConnect and onDeviceStateChange do.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter, ViewBinding> implements BluetoothDeviceStateListener,
        FreeFitDevice.DataCallback, HomeView, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "HomeFragment";
    /**
     * Number of days each history stage covers. Steps, sleep and measurement queries go back from
     * today, one day per device reply, until their counter reaches this value.
     */
    private static final int MAX_TIME = 7;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.cardView2)
    CardView cardView2;
    @BindView(R.id.cardView3)
    CardView cardView3;
    @BindView(R.id.cardView4)
    CardView cardView4;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvEditTopic)
    TextView tvEditTopic;
    @BindView(R.id.rcbSearch)
    TextView rcbSearch;
    @BindView(R.id.rlNotConnect)
    RelativeLayout rlNotConnect;
    @BindView(R.id.rlBracelet)
    RelativeLayout rlBracelet;
    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.llBattery)
    LinearLayout llBattery;
    @BindView(R.id.rlTop)
    ConstraintLayout rlTop;
    @BindView(R.id.circleProgress)
    CircleProgress circleProgress;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.ivWeatherIcon)
    ImageView ivWeatherIcon;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.tvCalorie)
    TextView tvCalorie;
    @BindView(R.id.tvMiles)
    TextView tvMiles;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.ivBattery)
    ImageView ivBattery;
    @BindView(R.id.tvBattery)
    TextView tvBattery;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvTopic)
    RecyclerView rvTopic;
    @BindView(R.id.clBracelet)
    ConstraintLayout clBracelet;
    @BindView(R.id.clHealth)
    ConstraintLayout clHealth;
    @BindView(R.id.clSetting)
    ConstraintLayout clSetting;
    @BindView(R.id.clAlarmClock)
    ConstraintLayout clAlarmClock;
    @BindView(R.id.clFind)
    ConstraintLayout clFind;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_ly)
    LinearLayout banner_ly;
    private FragmentHomeBinding viewBinding;
    /**
     * Hex text of the most recent scan record whose MAC matched the queue. onDone in showDialog
     * saves it and checks it for markers, and message 6 checks the saved copy.
     */
    private String record;
    private int stepGoal;
    /**
     * Last level from onBattery, and 0 until the first report. Message 0 takes a 0 as a cue to
     * query again, and refreshBattery maps the level to one of five icons.
     */
    private int battery;
    /**
     * Reloaded from Hawk in onResume and setTopicData, defaulting to true. It chooses km/kg or
     * mi/lb labels.
     */
    private boolean IS_METRIC;
    private TopItemViewAdapter topicAdapter;
    /**
     * Backing list of the tile adapter. setTopicData and onActivityResult replace its contents in
     * place, so the adapter keeps the same list object.
     */
    private ArrayList<TopItemBean> topicBeanList = new ArrayList<>();
    /**
     * The one device this screen talks to; it may be null. initView, reConnect and
     * onDeviceStateChange swap it, and message 12 clears it.
     */
    private FreeFitDevice freeFitDevice;
    /**
     * Set by onReady and consumed once in onMeasureDetailOver, where it lets the user-data chain
     * of message 16 run after the first complete sync.
     */
    private boolean isBind = false; //绑定操作 绑定后就同步用户信息
    /**
     * The feature flags start true, except ECG, so every default tile shows before the device
     * answers. onFunctionList overwrites all of them except the ECG flag, and setTopicData reads
     * them.
     */
    private boolean isSupportHeartRate = true;//心率
    private boolean isSupportBloodPressure = true;//血压
    private boolean isSupportBloodOxygen = true;//血氧
    private boolean isSupportSleep = true;//睡眠
    private boolean isSupportECG = false;//ecg
    private boolean isSupportBloodSugar = true;//血糖
    private boolean isSupportTemperature = true;//体温
    private boolean isSupportMultiSport = true;//多运动
    /**
     * Set by the poller when it sees auto-sync on at the end of a round. After the next 20 s sleep
     * it clears both itself and the auto-sync flag, so a hung sync is dropped roughly 20 to 40 s
     * after it started.
     */
    private boolean isSyncData = false;
    /**
     * Created in onCreate through initSearchDevice, so it exists before initView starts the poller
     * that leads to searchDevice.
     */
    BluetoothScanner bluetoothScanner;
    /**
     * Constructed without a Looper argument, so it is bound to the Looper of the thread that
     * creates the fragment. Messages posted from the poller thread or device callbacks therefore
     * run their cases on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the fragment is detached, messages are dropped, including any that would chain
            // further delayed messages, so a running sequence stops instead of touching views.
            if (getActivity() == null) {
                return false;
            }
            switch (msg.what) {
                case 0: //结束刷新
                    // Ends a sync, whether it finished, hit the 30 s timeout posted on pull, or
                    // stopped early in getAllSupportFunctions. Bonding is retried, cached records
                    // reload, the spinner stops, and both sync flags drop so the next pull can
                    // start a new chain.
                    initBound();
                    refresh();
                    hideLoading();
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    isSyncData = false;
                    SPUtils.setAutoSyncData(false);
                    // A level still at 0 means no battery report arrived during this sync, so one
                    // more query is sent.
                    if (battery == 0 && freeFitDevice != null && freeFitDevice.isConnected()) {
                        freeFitDevice.queryBattery();
                    }
                    break;
                case 1: //申请权限后重连
                    getPermission();
                    break;
                case 15:
                    // Zeroing the timestamp makes the 15 s throttle in getAllSupportFunctions pass
                    // on the refresh that autoRefresh triggers next.
                    lastAllFunTime1 = 0;
                    tvDeviceName.setText(getResources().getString(R.string.has_connect) + (String) Hawk.get("DEVICE_NAME", ""));
                    llBattery.setVisibility(View.VISIBLE);
                    // autoRefresh fires the OnRefreshListener set in initView, which starts the
                    // sync chain for this connection.
                    refreshLayout.autoRefresh();
                    startBleService();
                    break;
                case 2:
                    setTopicData();
                    break;
                case 4:
                    if (topicAdapter != null) {
                        topicAdapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                        return false;
                    }
                    String record = SPUtils.getRecord();
                    // When the saved record contains this marker, initStart is called and the
                    // connected state waits 200 ms; any other record goes straight to 15.
                    if (!TextUtils.isEmpty(record) && record.contains("ff1701")) {
                        freeFitDevice.initStart();
                        handler.sendEmptyMessageDelayed(15, 200);
                    } else {
                        handler.sendEmptyMessage(15);
                    }
                    break;
                case 7:
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                        handler.sendEmptyMessage(8);
                        return false;
                    }
                    // While Android is still bonding, the step retries every second.
                    // removeMessages keeps only one retry pending.
                    if (freeFitDevice.getBluetoothDevice().getBondState() == BluetoothDevice.BOND_BONDING) {
                        handler.removeMessages(7);
                        handler.sendEmptyMessageDelayed(7, 1000);
                        return false;
                    } else {
                        // getType asks for firmware or dial info; message 17 follows 200 ms later
                        // to check the device name.
                        getType();
                    }
                    handler.sendEmptyMessageDelayed(17, 200);
                    break;
                case 8:
                    hideLoading();
                    // INVISIBLE rather than GONE keeps the layout space of the battery row, so the
                    // header does not shift.
                    llBattery.setVisibility(View.INVISIBLE);
                    tvDeviceName.setText(getResources().getString(R.string.has_disconnect) + (String) Hawk.get("DEVICE_NAME", ""));
                    break;
                case 9:
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) return false;
                    freeFitDevice.queryBattery();
                    break;
                case 10:
                    refreshBattery();
                    break;
                case 11:
                    circleProgress.setTargetSteps(Hawk.get("target_step", 8000));
                    break;
                case 12:
                    if (freeFitDevice != null) {
                        // Teardown differs by stack. DEVICE_JL_MODE devices are released through
                        // BluetoothHelper and WatchManager, other devices through
                        // FirBluetoothManager. Both paths then unhook this fragment and drop the
                        // reference, and the poller's next round schedules a reconnect for the
                        // saved MAC.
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
                case 13:
                    // Closes the 1 s window in which onFunctionList treats a second function list
                    // as a repeat.
                    isGetFunction = false;
                    break;
                case 16://同步用户数据
                    // A dropped connection stops the chain without resetting index, so the next
                    // run resumes from the step where it stopped.
                    if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                        return false;
                    }
                    // Pushes stored user data one step per message, 100 ms apart: 0 user info, 1
                    // settings, 2 alarms, 3 command settings. Steps 0, 1 and 3 come back through
                    // onUserInfoSuccess, onGetSettingSuccess and onCMDSetSetting. At 4 the counter
                    // resets and real-time step upload is turned on, which ends the chain.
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
                    index++;
                    handler.sendEmptyMessageDelayed(16, 100);
                    break;
                case 17:
                    // If the saved name is missing or contains "call", it is first fetched from
                    // the device, and the connected label waits 200 ms before using it.
                    if (TextUtils.isEmpty((String) Hawk.get("DEVICE_NAME", "")) || ((String) Hawk.get("DEVICE_NAME", "")).contains("call")) {
                        freeFitDevice.getDeviceName();
                        handler.sendEmptyMessageDelayed(15, 200);
                    } else {
                        handler.sendEmptyMessage(15);
                    }
                    break;
                case 18:
                    showDialog();
                    break;
                case 19:
                    checkPermission(0);
                    break;
                case 20:
                    checkPermission(2);
                    break;
                case 14:
                    // onBattery resets the count to 0.
                    unansweredBatteryQueries++;
                    // The fourth consecutive unanswered query (one per poller round while the
                    // battery value is older than 5 minutes) tears the connection down through 12.
                    // The poller's next round then schedules a reconnect.
                    if (unansweredBatteryQueries > 3) {
                        unansweredBatteryQueries = 0;
                        handler.sendEmptyMessage(12);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Banner items carry drawable resource IDs as their data (see initBanner), so the cast to int
     * and the switch on those IDs pick the action. Clicks do nothing unless a device is connected.
     */
    OnBannerListener bannerClick = (data, position) -> {
        if (!AppUtils.checked(requireActivity())) return;
        if (freeFitDevice == null || !freeFitDevice.isConnected()) {
            ToastUtils.showToast(getString(R.string.device_not_connect));
            return;
        }
        int state = (int) data;
        switch (state) {
            case R.mipmap.game_bg:
                // Games also need a saved login token; without one a login hint is shown.
                if (Hawk.get("HAS_TOKEN", false)) {
                    GameUtil.newInstance(requireActivity()).startActivity();
                } else {
                    showToast(R.string.loginFirstOfAllTip);
                }
                break;
            case R.mipmap.my_diagnosis_bg:
                HealthDiagnosisActivity.newInstance(getActivity());
                break;
            default:
                break;
        }
    };
    /**
     * Count of poller battery queries whose 3 s watchdog fired before any onBattery arrived.
     */
    private int unansweredBatteryQueries = 0;
    /**
     * Current step of the message-16 user-data chain, from 0 to 4.
     */
    private int index = 0;
    /**
     * Cleared in onDestroy. The poller checks it only at the top of each loop, so the thread may
     * sleep up to 20 s more before it exits.
     */
    private boolean threadFlag = true;
    /**
     * A Thread can be started only once, so initView, which starts it, must run only once per
     * fragment instance.
     */
    private final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (threadFlag && getActivity() != null && !requireActivity().isFinishing()) {
                // While the OTA screen is showing, the poller skips all work so reconnects and
                // queries do not reach the device during an update.
                if (!SPUtils.getISOTAPage()) {
                    String device = Hawk.get("DEVICE", "");
                    // No usable saved device. The header is refreshed, then every MAC the system
                    // reports as connected is queued unless it is already queued or matched.
                    // Message 19 then runs a permission check and a scan, and initSearchDevice
                    // matches the scan results against this queue.
                    if (TextUtils.isEmpty(device) || device.equals("00:00:00:00:00")) {
                        if (llBattery.getVisibility() == View.VISIBLE) {
                            handler.sendEmptyMessage(10);
                        }
                        List<BluetoothDevice> systemConnectedDevice = BleDeviceUtil.getSystemConnectedDevice();
                        if (!systemConnectedDevice.isEmpty()) {
                            for (BluetoothDevice bluetoothDevice : systemConnectedDevice) {
                                String mac = bluetoothDevice.getAddress();
                                if (!macs.contains(mac) && maps.get(mac) == null) {
                                    macs.add(mac);
                                }
                            }
                            handler.sendEmptyMessage(19);
                        }
                    } else if (freeFitDevice == null || !freeFitDevice.isConnected() || !BleDeviceUtil.isBleConnected(device, getActivity())) {
                        int deviceMode = 0;
                        // The stored dial mode is read defensively. If it cannot be read as an
                        // int, the key is deleted and 0 is used.
                        try {
                            deviceMode = Hawk.get("DEVICE_MODE_DIAL", 0);
                        } catch (Exception e) {
                            Hawk.delete("DEVICE_MODE_DIAL");
                        }
                        // Dial mode 2 with device mode 7 and the OTA flag set resumes the firmware
                        // update instead of reconnecting.
                        if (deviceMode == 2 && Hawk.get("DEVICE_MODE", 0) == 7 && SPUtils.getDeviceISOTA()) {
                            OtaUtils.getInstance(getActivity()).initOta();
                        } else {
                            // Removing any pending 1 before posting keeps at most one reconnect
                            // attempt queued, 2 s out, per round.
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1, 2 * 1000);
                        }
                    } else if (System.currentTimeMillis() - lastTimeSyncBattery > 5 * 60 * 1000 && App.state == 0 && App.getInstance().isInForeground) {
                        // During a sync, an OTA, or dial or single transfers, no query is sent and
                        // the watchdog is cancelled and reset, so busy periods never count as
                        // silence.
                        if (SPUtils.getAutoSyncData() || SPUtils.getISOTAPage() || SPUtils.getDeviceISOTA() || freeFitDevice.isSendDialing || freeFitDevice.isSendSingle) {
                            handler.removeMessages(14);
                            unansweredBatteryQueries = 0;
                        } else {
                            // Message 9 queries now, and message 14 checks 3 s later whether
                            // onBattery has answered.
                            handler.sendEmptyMessage(9);
                            handler.sendEmptyMessageDelayed(14, 3000);
                        }

                    }
                }
                //同步中标记一轮，下一轮结束后重置自动同步状态
                if (SPUtils.getAutoSyncData()) {
                    isSyncData = true;
                }
                try {
                    // 2 * 10 * 1000 = 20000 ms between rounds.
                    Thread.sleep(2 * 10 * 1000);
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
    private List<String> macs = new ArrayList<>();
    private Map<String, BluetoothDevice> maps = new HashMap<>();
    private long lastTimeSyncBattery = 0;

    /**
     * For DEVICE_JL_MODE devices with stored dial mode 0 it asks for firmware info; every other
     * combination asks for dial info.
     */
    private void getType() {
        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE && Hawk.get("DEVICE_MODE_DIAL", 0) == 0) {
            freeFitDevice.getFirmInfo();
        } else {
            freeFitDevice.getDialInfo();
        }
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // The binding is kept for direct access to views such as adViewLl and aiIv, next to the
        // ButterKnife fields.
        return viewBinding = FragmentHomeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdState(EventManager.OnAdState event) {
        // Ignored while detached, since it needs the views and the activity.
        if (!isAdded()) return;
        if (!event.isShowAd()) {
            viewBinding.adViewLl.setVisibility(View.GONE);
        } else if (LanguageUtil.getInstance().isInChina()) {
            viewBinding.adViewLl.setVisibility(View.VISIBLE);
            loadBannerAd();
        }
    }

    @Override
    protected void initView(View view) {
        // Ads show at once if the app has finished initializing, or if ads are enabled and the
        // locale is in China. Otherwise the row stays hidden while a background thread waits for
        // initialization, then shows and loads it on the UI thread. Any failure there, such as
        // requireActivity after detach, is only printed.
        if (App.getInstance().isInitialized || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.setVisibility(View.VISIBLE);
            loadBannerAd();
        } else {
            viewBinding.adViewLl.setVisibility(View.GONE);
            new Thread(() -> {
                try {
                    App.getInstance().waitForInitialization();
                    requireActivity().runOnUiThread(() -> {
                        viewBinding.adViewLl.setVisibility(View.VISIBLE);
                        loadBannerAd();
                    });
                } catch (Exception e) {
                    System.out.println("chong-----" + e.getMessage());
                }
            }).start();
        }
        // Clears any OTA-page flag left behind, so the poller does not stay paused from the start.
        SPUtils.setISOTAPage(false);
        try {
            // Attaches to the device object the manager already holds for the saved MAC. Listeners
            // are removed before being added, so this fragment is not registered twice. If the
            // manager has no device, the first listener call throws and the catch absorbs it.
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
            freeFitDevice.removeBluetoothEventListener();
            freeFitDevice.removeDeviceStateListener(HomeFragment.this);
            freeFitDevice.addBluetoothEventListener();
            freeFitDevice.addDeviceStateListener(HomeFragment.this);
            freeFitDevice.setDataCallback(HomeFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (App.getInstance().isHomieFit()) {//一行一个
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
            rvTopic.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            rvTopic.setLayoutManager(layoutManager);
        }
        topicAdapter = new TopItemViewAdapter(App.getInstance(), topicBeanList);
        rvTopic.setAdapter(topicAdapter);
        // Tiles are first built with the default feature flags. onFunctionList rebuilds them
        // through message 2 once the device reports its functions.
        setTopicData();
        topicAdapter.setOnItemClickListener(this);
        // Answered by onAccountInfoSuccess, which stores the step goal and age.
        mPresenter.getAccountInfo();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Even when the app check fails, the spinner is closed after 1 s.
                if (!AppUtils.checked(requireActivity())) {
                    refreshLayout.finishRefresh(1000);
                    return;
                }
                // No sync starts while a dial is being sent.
                if (App.isDialing) return;
                if (null == freeFitDevice || !freeFitDevice.isConnected()) {
                    showToast(getResources().getString(R.string.device_not_connect));
                    refreshLayout.finishRefresh(1000);
                } else {
                    // This delayed 0 is a timeout that ends the refresh if the chain has not
                    // finished by then. Completion and early exits remove it and send 0 at once.
                    handler.sendEmptyMessageDelayed(0, 30 * 1000);
                    // If a sync is already running, the pull only adds another timeout. Otherwise
                    // the flag is raised, the three day counters reset to 0, and the chain begins
                    // with the function list.
                    if (!SPUtils.getAutoSyncData()) {
                        SPUtils.setAutoSyncData(true);
                        queryStepsTimes = 0;
                        querySleepTimes = 0;
                        queryMeasureDetailTimes = 0;
                        getAllSupportFunctions();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AdView lifecycle follows the fragment: it pauses here, resumes in onResume and is
        // destroyed in onDestroy.
        if (adView != null) {
            adView.pause();
        }
    }

    private void loadBannerAd() {
        try {
            // Inside China the banner comes from ChinaAdUtils, keyed by this class name so
            // onDestroy can release it. The callback replaces the row's children with the returned
            // view.
            if (LanguageUtil.getInstance().isInChina()) {
                System.out.println("chong------------loadBannerAd");
                int screenWidthDp = DisplayUtil.getScreenWidthDp(requireActivity());
                ChinaAdUtils.showBannerAd(requireActivity(), screenWidthDp, HomeFragment.class.getName(), view -> {
                    viewBinding.adViewLl.removeAllViews();
                    viewBinding.adViewLl.addView(view);
                });
            } else {
                // Elsewhere a new FULL_BANNER AdView is created on each call, with the unit chosen
                // by isFereFit. It replaces the row's children before loading.
                adView = new AdView(requireActivity());
                adView.setAdSize(AdSize.FULL_BANNER);
                if(App.getInstance().isFereFit()) adView.setAdUnitId("ca-app-pub-0000000000000000/AD_UNIT_ID_1");
                else adView.setAdUnitId("ca-app-pub-0000000000000000/AD_UNIT_ID_2");
                viewBinding.adViewLl.removeAllViews();
                viewBinding.adViewLl.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initBanner() {
        if (banner_ly == null) return;
        // The banner shows only if at least one of these two Hawk flags is set; game slides come
        // before diagnosis.
        boolean is_support_health_diagnosis = Hawk.get("is_support_health_diagnosis", false);
        boolean is_support_games = Hawk.get("has_support_small_play", false);
        if (!is_support_health_diagnosis && !is_support_games) {
            banner_ly.setVisibility(View.GONE);
            return;
        }
        banner_ly.setVisibility(View.VISIBLE);
        List<Integer> icons = new ArrayList<>();
        if (is_support_games) {
            icons.add(R.mipmap.game_bg);
        }
        if (is_support_health_diagnosis) {
            icons.add(R.mipmap.my_diagnosis_bg);
        }
        banner.setScrollBarFadeDuration(1000);
        banner.setAdapter(new BannerImageAdapter<Integer>(icons) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        holder.imageView.setImageResource(data);
                    }
                })
                .isAutoLoop(true)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorSelectedColor(Color.GREEN)
                .setOnBannerListener(bannerClick)
                .start();
    }

    /**
     * Sets up the scanner once in onCreate and installs the listener that matches scan results
     * against the poller's MAC queue. stopScan runs first in case a scan is already active.
     */
    private void initSearchDevice() {
        bluetoothScanner = new BluetoothScanner(requireActivity());
        bluetoothScanner.stopScan();
        bluetoothScanner.setBluetoothScanListener(new BluetoothScanListener() {
            @Override
            public void onDeviceFounded(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, int operations) {
                if (bluetoothDevice == null) return;
                String bluetoothDeviceName = bluetoothDevice.getName();
                // A device with no cached name must at least advertise a name in its scan record;
                // otherwise it is skipped.
                if (TextUtils.isEmpty(bluetoothDeviceName)) {
                    String name = BleUtil.parseAdertisedData(scanRecord).getName();
                    if (name == null || name.isEmpty()) return;
                }
                // Only records of at least 20 bytes whose byte at offset 13 equals 0xee are
                // considered.
                if (scanRecord == null || scanRecord.length < 20) return;
                int mode = scanRecord[13] & 255;
                if (mode != 0xee) return;
                String bytesToHex = bytesToHex(scanRecord);
                // Hex characters 28 to 39 are bytes 14 to 19 of the record, six bytes that become
                // a colon-separated MAC. For example, "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
                String toUpperCase = formatMacAddress(bytesToHex.substring(28, 40));
                System.out.println("chong---------btMac==" + toUpperCase + "--" + bytesToHex);
                // Only MACs already queued by the poller and not yet matched are taken. A match
                // stores the device and posts 18, after removing any pending 18, so one dialog
                // request is queued.
                if (macs.contains(toUpperCase) && maps.get(toUpperCase) == null) {
                    record = bytesToHex;
                    maps.put(toUpperCase, bluetoothDevice);
                    handler.removeMessages(18);
                    handler.sendEmptyMessage(18);
                }
            }

            @Override
            public void onStartScan() {

            }

            @Override
            public void onStopScan() {

            }

            @Override
            public void onScanFailed(String message) {

            }
        });
    }

    /**
     * Each byte becomes two hex digits, with a leading zero when needed, so the result has exactly
     * twice as many characters as bytes, all uppercase. Byte 0x0A gives "0A".
     */
    private String bytesToHex(byte[] bytes) {
        // 这个方法实现从字节数组到十六进制字符串的转换
        int length = bytes.length;
        StringBuilder sb = new StringBuilder(length * 2);
        for (byte aByte : bytes) {
            String s = Integer.toHexString(aByte & 0xFF);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Joins two-character pairs with colons. An input of odd length makes the last substring call
     * throw.
     */
    private String formatMacAddress(String macString) {
        // 给定的MAC地址字符串是没有冒号的，我们需要将其格式化
        StringBuilder formattedMac = new StringBuilder();
        for (int i = 0; i < macString.length(); i += 2) {
            if (i > 0) {
                formattedMac.append(":");
            }
            formattedMac.append(macString.substring(i, i + 2));
        }
        return formattedMac.toString().toUpperCase();
    }

    /**
     * Returns without scanning while the search screen is in front or the activity is gone.
     * Otherwise the scanner is stopped before startScan1, so any scan in progress restarts.
     */
    private void searchDevice() {
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) return;
        System.out.println("chong---------startScan1");
        bluetoothScanner.stopScan();
        bluetoothScanner.startScan1();
    }

    /**
     * Set only on the path outside China and null otherwise, which is why each lifecycle call
     * checks it.
     */
    private AdView adView;
    /**
     * Offers one device at a time, the first queued MAC already seen in a scan. Cancel drops that
     * MAC and posts 18 again for the next one. Confirm saves the record, mode and address, then
     * reconnects. Either way the MAC stays in maps, so it is not queued again.
     */
    private void showDialog() {
        if (macs.size() > 0) {
            String title = getString(R.string.eq_fragment_dialog_title);
            String s = title;
            // Speaker products use a different dialog title.
            if (Hawk.get("is_speaker", false))
                s = getString(R.string.speaker_eq_fragment_dialog_title);
            String found = null;
            for (String m : macs) {
                if (maps.get(m) != null) {
                    found = m;
                    break;
                }
            }
            // Queued MACs not yet seen in a scan are skipped. If none has been seen, nothing is
            // shown until a scan result posts 18.
            if (found == null) return;
            String mac = found;
            BluetoothDevice bluetoothDevice = maps.get(mac);
            if (bluetoothDevice == null) return;
            // The dialog body shows the device name followed by its address.
            String name = bluetoothDevice.getName() + " " + bluetoothDevice.getAddress();
            DialogUtils.showCenterDialog(requireActivity(), s, name, false, getString(R.string.cancel),
                    getString(R.string.confirm), new DialogUtils.MyDialogListener() {
                        @Override
                        public void onCancel(View view) {
                            macs.remove(mac);
                            handler.removeMessages(18);
                            handler.sendEmptyMessage(18);
                        }

                        @Override
                        public void onDone(View view) {
                            macs.remove(mac);
                            // Whether the record contains this marker is saved as isNewJL, which
                            // later decides whether initBound starts bonding. The record, mode,
                            // OTA flag, address and name are saved before reConnect, so the poller
                            // then treats this device as the saved one.
                            Hawk.put("isNewJL", record.contains("0202ff1700"));
                            if (record.contains("ff1701")) {
                                Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_ZK_MODE);
                            }
                            SPUtils.setRecord(record);
                            SPUtils.setDeviceISOTA(false);
                            Hawk.put("DEVICE", bluetoothDevice.getAddress());
                            Hawk.put("DEVICE_NAME", bluetoothDevice.getName());
                            reConnect(bluetoothDevice.getAddress());
                        }
                    });
        }
    }

    /**
     * Builds a fresh FreeFitDevice for the MAC and connects it through FirBluetoothManager. Before
     * that it refreshes the GATT cache and releases BluetoothHelper and WatchManager connections
     * for that MAC. Nothing happens for an empty MAC or while the search screen is in front.
     */
    public void reConnect(String deviceMac) {
        if (TextUtils.isEmpty(deviceMac)) return;
        if (App.getInstance().currentActivity != null && App.getInstance().currentActivity.getClass() == SearchDeviceActivity.class) {
            return;
        }
        BluetoothUtil.refreshGattCache(BluetoothHelper.getInstance().getConnectedBluetoothGatt(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac)));
        BluetoothHelper.getInstance().disconnectDeviceAll(WatchManager.getInstance().getConnectedDevice());
        WatchManager.getInstance().release();
        BluetoothHelper.getInstance().disconnectJlDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac));
        BluetoothHelper.getInstance().destroy();
        freeFitDevice = new FreeFitDevice();
        if (Hawk.get("DEVICE_MODE", 0) == FirNewDeviceConstant.DEVICE_JL_MODE) {
            WatchManager.getInstance();
        }
        freeFitDevice.removeBluetoothEventListener();
        freeFitDevice.addBluetoothEventListener();
        // The mode comes from Hawk with default 0, so whatever onDone or an earlier session stored
        // decides which stack handles the device.
        freeFitDevice.setDeviceMode(Hawk.get("DEVICE_MODE", 0));
        freeFitDevice.setBluetoothDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac));
        freeFitDevice.addDeviceStateListener(HomeFragment.this);
        freeFitDevice.setDataCallback(HomeFragment.this);
        // If the new object already reports connected, all manager connections are dropped before
        // connect is called.
        if (freeFitDevice.isConnected()) {
            FirBluetoothManager.getInstance().disconnectAllDevice();
        }
        FirBluetoothManager.getInstance().connect(freeFitDevice);
        System.out.println("chong--------devicemac==" + deviceMac + "--freeFitDevice==" + freeFitDevice);
    }

    /**
     * Reached through message 1 from the poller. It reconnects the saved MAC only when every
     * requested permission is granted; otherwise nothing happens until the next round.
     */
    private void getPermission() {
        System.out.println("chong--------getPermission==");
        if (getActivity() == null) return;
        String[] perm = getStrings();
        PermissionX.init(getActivity())
                .permissions(perm)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        reConnect(Hawk.get("DEVICE", ""));
                    }
                });
    }

    @NonNull
    private static String[] getStrings() {
        String[] perm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perm = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_NOTIFY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            perm = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT;
        } else {
            perm = PermissionUtil.getInstance().REQUIRED_PERMISSION_CONNECT_BELOW_S;
        }
        return perm;
    }

    /**
     * Rebuilds the tile list from the saved tile IDs, or 1 to 6 when none are saved, keeping only
     * tiles the current feature flags allow. The result is written back as the new saved set.
     * Output order is fixed by the code as 1, 4, 2, 3, 5, 6, 8, 9, 10, not by the saved order.
     */
    private void setTopicData() {
        if (topicBeanList.size() > 0) {
            topicBeanList.clear();
        }
        if (topicIds.size() > 0) {
            topicIds.clear();
        }

        List<TopItemBean> topItemBeanList = DBManager.INSTANCE.getMTopItemBeanManager().loadAll();
        IS_METRIC = Hawk.get("IS_METRIC", true);
        // IDs 8, 9 and 10 are not in the default set, so they appear only if they were saved
        // earlier.
        if (topItemBeanList != null && topItemBeanList.size() > 0) {
            for (TopItemBean topItemBean : topItemBeanList) {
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
            if (IS_METRIC) {
                // Sport (1) and weight (4) both depend on the multi-sport flag; only their unit
                // labels change with IS_METRIC.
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
            // Because the saved set is replaced by the filtered list, an ID removed here for a
            // missing feature is not restored later unless it is saved again.
            DBManager.INSTANCE.getMTopItemBeanManager().deleteAll();

            //保存一份在本地数据库
            DBManager.INSTANCE.getMTopItemBeanManager().insertOrReplaceList(topicBeanList);

            // An exception while building, such as getString after detach, leaves the list partly
            // filled and is only printed.
            topicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so event subscriptions stay in
        // place across view recreation.
        EventBus.getDefault().register(this);
        initSearchDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        threadFlag = false;
        if (freeFitDevice != null) {
            freeFitDevice.removeDeviceStateListener(this);
            freeFitDevice.setDataCallback(null);
        }
        if (adView != null) {
            adView.destroy();
        }
        ChinaAdUtils.destroyBannerAd(HomeFragment.class.getName());
        GameUtil.newInstance(requireActivity()).onDestroy();
    }

    @OnClick({R.id.tvEditTopic, R.id.rcbSearch, R.id.clFind, R.id.clSetting, R.id.clHealth, R.id.aiIv, R.id.cardView4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clHealth: //心健康
                HealthReminderActivity.newInstance(getActivity(), false);
                break;
            case R.id.aiIv:
                if (Hawk.get("HAS_TOKEN", false)) {
                    // With a token, the AI screen opens if AI is connected; otherwise the SDK
                    // starts connecting and the user is asked to wait.
                    if (App.aiIsConnected) {
                        AiMainActivity.newInstance(requireActivity());
                    } else {
                        initAiSdk();
                        showToast(getString(R.string.ai_is_connectting));
                    }
                } else {
                    showToast(R.string.loginFirstOfAllTip);
                }
                break;
            case R.id.clSetting: //设备设置
                SetDeviceActivity.newInstance(getActivity());
                break;
            case R.id.tvEditTopic: //编辑顶部
                EditTopicActivity.newInstance(getActivity(), topicBeanList);
                break;
            case R.id.rcbSearch:
                // Type 1 asks for scan permissions, then opens the search screen.
                checkPermission(1);
                break;
            case R.id.clFind:
                if (freeFitDevice == null) {
                    ToastUtils.showToast(getString(R.string.device_not_connect));
                    break;
                }
                // Starts the device's find signal, and the dialog's button turns it off. With no
                // device object, a toast is shown instead.
                freeFitDevice.switchFindBand(true);
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setContent(getResources().getString(R.string.bracelet_shaking));
                confirmDialog.setOnclickLisenter(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (freeFitDevice != null) freeFitDevice.switchFindBand(false);
                    }
                });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 scans and type 1 opens the search screen. Type 2 only asks for the permissions. A
     * denial for type 1 or 2 opens the app's system settings page; type 0 comes from the poller.
     */
    private void checkPermission(int type) {

        // Before Android 12 (S) the location permissions are used; from S on, the nearby-device
        // permissions.
        String[] PERMISSION_LIST = PermissionUtil.getInstance().REQUIRED_PERMISSION_LOCATION;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PERMISSION_LIST = PermissionUtil.getInstance().REQUIRED_PERMISSION_NEARBY;
        }

        PermissionX.init(requireActivity())
                .permissions(PERMISSION_LIST)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        if (type == 0) {
                            searchDevice();
                        } else if (type == 1) {
                            SearchDeviceActivity.newInstance(getActivity());
                        }
                    } else if (type != 0) {
                        // Opens the app's system settings page so the user can grant the
                        // permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("onViewStateRestored", "onViewStateRestored");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) return;
        // The unit preference is reloaded before distance is redrawn. Steps, weather, the battery
        // header and cached records then refresh, and the device's data callback is pointed back
        // at this fragment.
        IS_METRIC = Hawk.get("IS_METRIC", true);
        refreshTopMiles();
        setStepNum(false);
        WeatherUtil.freshWeather(getActivity(), tvTemperature, tvWeather, ivWeatherIcon);
        refreshBattery();
        refresh();
        if (freeFitDevice != null) {
            freeFitDevice.setDataCallback(HomeFragment.this);
        }
        if (adView != null) {
            adView.resume();
        }
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            // The AI icon shows when any of the three AI flags is set. The AI icon and banner are
            // only updated while a device is connected.
            if (Hawk.get("is_support_ai_conversation", false) || Hawk.get("is_support_ai_translation", false) || Hawk.get("is_support_ai_meeting_record", false)) {
                viewBinding.aiIv.setVisibility(View.VISIBLE);
            }
            initBanner();
        }
    }

    /**
     * Asks the presenter for weather, today's steps and sleep, and the latest record of each tile
     * kind. Answers come back through the HomeView callbacks below, which fill the tiles.
     */
    private void refresh() {
        WeatherUtil.getWeather(this.mPresenter, null, getActivity());
        mPresenter.getDayStepData(System.currentTimeMillis());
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
     * Redraws the distance label after a unit change by parsing the number back out of the label
     * text. The unit suffix is stripped, and empty text or "-" counts as 0. In imperial the number
     * is multiplied by Constants.MILE and formatted; in metric it is printed as parsed with the km
     * unit.
     */
    private void refreshTopMiles() {
        try {
            String miles = tvMiles.getText().toString();
            double aDouble = 0.0;
            if (miles.endsWith("mi")) {
                miles = miles.replace("mi", "");
            } else if (miles.endsWith("km")) {
                miles = miles.replace("km", "");
            }
            if (!TextUtils.isEmpty(miles) && !TextUtils.equals(miles, "-")) {
                aDouble = DataUtils.transDataStrToDou(miles);
            }
            if (IS_METRIC) {
                tvMiles.setText(aDouble + getString(R.string.unit_km));
            } else {
                tvMiles.setText(DataUtils.fixWeiDateNew(aDouble * Constants.MILE) + getString(R.string.unit_mi));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e("HomeFragment", "数据类型转换失败，数据存在问题" + tvMiles.getText().toString());
        }
    }

    /**
     * Only shows a toast when notifications are disabled; nothing else is started here.
     */
    private void startBleService() {
        //通知未开启时提示用户
        if (!NotificationUtils.areNotificationsEnabled()) {
            ToastUtils.showToast(getString(R.string.notificationOpenTips));
        }
    }

    /**
     * Scratch list of tile IDs that setTopicData fills from the database or from the defaults.
     */
    List<Integer> topicIds = new ArrayList<>();
    /**
     * Latest step totals from RealTimeSteps events. It is null until the first event, and
     * setStepNum then shows a distance of 0.
     */
    FreeFitStepsBean freeFitStepsBean = null;

    /**
     * Day counters of the three history stages. Each counts the queries sent, and a query for
     * today minus that many days goes out until the counter reaches MAX_TIME. All three reset to 0
     * on each pull that starts a sync.
     */
    private int queryStepsTimes;
    private int querySleepTimes;
    private int queryMeasureDetailTimes;
    /**
     * Time of the last function-list request, used for a 15 s throttle. onReady and message 15
     * zero it, so a new connection is never throttled.
     */
    private long lastAllFunTime1;

    private void getAllSupportFunctions() {
        System.out.println("chong-----getAllSupportFunctions." + SPUtils.getISOTAPage() + "-" + SPUtils.getDeviceISOTA() + "-" + Hawk.get("DEVICE_MODE", 0) + "-" + Hawk.get("DEVICE_MODE_DIAL", 0));
        // Requests the function list at most once per 15 s. It is also not requested while a
        // mode-6 device is flagged for OTA with a dial mode other than 2 and the OTA page is
        // closed. Example: a call 10 s after the previous one fails the time test and goes to the
        // else branch, which ends the sync at once.
        if (System.currentTimeMillis() - lastAllFunTime1 > 1000 * 15 && (SPUtils.getISOTAPage() || !SPUtils.getDeviceISOTA() || Hawk.get("DEVICE_MODE", 0) != 6 || Hawk.get("DEVICE_MODE_DIAL", 0) == 2)) {
            lastAllFunTime1 = System.currentTimeMillis();
            freeFitDevice.getAllSupportFunctions();
        } else {
            // In the blocked OTA case, the OTA screen opens instead, with the stored firmware URL
            // and the factory flag.
            if (!SPUtils.getISOTAPage() && SPUtils.getDeviceISOTA() && Hawk.get("DEVICE_MODE", 0) == 6 && Hawk.get("DEVICE_MODE_DIAL", 0) != 2) {
                //跳转ota页面
                Intent intent = new Intent(getContext(), JieStartOtaActivity.class);
                intent.putExtra("firmwareFileUrl", (String) Hawk.get("firmwareFileUrl", ""));
                intent.putExtra("isFacOTA", true);
                requireActivity().startActivity(intent);
            }
            // On either path the pending 30 s timeout is replaced by an immediate end, so the
            // refresh spinner stops.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The header has three states. With no device object the name is blanked and the battery
     * hidden. When connected it shows the name and level. When disconnected the label appears only
     * if a MAC is saved.
     */
    private void refreshBattery() {
        System.out.println("chong--------------freeDevice==" + freeFitDevice);
        if (freeFitDevice == null) {
            tvDeviceName.setText("");
            llBattery.setVisibility(View.INVISIBLE);
            return;
        }
        if (freeFitDevice.isConnected()) {
            //设备已连接时,显示设备名称和电量
            llBattery.setVisibility(View.VISIBLE);
            tvDeviceName.setText(getResources().getString(R.string.has_connect) + (String) Hawk.get("DEVICE_NAME", ""));
            // Five icons in 20-point bands. A level of 45 is not below 40 but is below 60, so it
            // gets icon 3; 80 and above get icon 5.
            if (battery < 20) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_1));
            } else if (battery < 40) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_2));

            } else if (battery < 60) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_3));
            } else if (battery < 80) {
                ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_4));
            } else {
                ivBattery.setImageDrawable(getResources().getDrawable(R.mipmap.home_batery_5));
            }
            System.out.println("chong--------battery==" + battery);
            tvBattery.setText(battery + "%");
            tvDeviceName.setText(getResources().getString(R.string.has_connect) + (String) Hawk.get("DEVICE_NAME", ""));
            return;
        }
        llBattery.setVisibility(View.INVISIBLE);
        //设备未连接时隐藏电量
        String deviceMac = (String) Hawk.get("DEVICE");
        if (deviceMac == null || TextUtils.isEmpty(deviceMac)) {
            tvDeviceName.setText("");
        } else {
            tvDeviceName.setText(getResources().getString(R.string.has_disconnect) + (String) Hawk.get("DEVICE_NAME", ""));
        }

    }

    @Override
    public void onStateChange(BluetoothDevice device, int previousState, int newState) {
        System.out.println("chong---------onStateChange==" + newState + "--" + previousState + "--" + device);
        if (device == null) return;
        // While the OTA page is open, state changes get no handling here and no event is posted.
        if (SPUtils.getISOTAPage()) {
            //不做连接处理
        } else {
            Log.e(TAG, "Device state onStateChange --onStateChange-- newState:" + (BluetoothProfile.STATE_CONNECTED == newState ? "连接" : "断开")
                    + "--mac:" + device.getAddress());
            if (BluetoothProfile.STATE_CONNECTED == newState) {
                // Only mode-6 devices go to onReady straight from a raw connect; other modes are
                // not set up here.
                if (Hawk.get("DEVICE_MODE", 0) == 6) {
                    onReady(device.getAddress());
                }
            } else {
                handler.sendEmptyMessage(8);
            }
            // The change event is posted for both connect and disconnect.
            EventBus.getDefault().post(new EventManager.onDeviceStateChanged());
        }
    }

    /**
     * Entry point for a fresh connection. It cancels any pending end-of-sync, clears the throttle
     * and sync flags, marks isBind so user data is pushed after the first full sync, and starts
     * bonding if needed. After 2 s it posts 7, which waits out bonding and fetches device info.
     */
    @Override
    public void onReady(String deviceMac) {
        if (getActivity() == null) return;
        handler.removeMessages(0);
        lastAllFunTime1 = 0;
        isBind = true;
        Hawk.delete("GPS_TIME");
        isSyncData = false;
        SPUtils.setAutoSyncData(false);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        initBound();
        handler.sendEmptyMessageDelayed(7, 2000);
        EventBus.getDefault().post(new EventManager.onDeviceStateChanged());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDeviceStateChange(EventManager.onDeviceStateChange state) {
        System.out.println("chong---------onStateChange==state--" + (state == null ? "null" : state.getStatus()));
        if (state == null) return;
        Log.e(TAG, "Device state onStateChange --onDeviceStateChange-- newState:" + (BluetoothProfile.STATE_CONNECTED
                == state.getStatus() ? "连接" : "断开") + "--mac:" + state.getDevice().getAddress());
        // Status 4 is handled as ready; every other status as disconnected.
        if (state.getStatus() == 4) {
            System.out.println("chong----------IS_BT_BLUE==" + Hawk.get("is_bt_blue", false));
            // For is_bt_blue devices the function request goes through SendDataUtil, and this
            // fragment's device object is left untouched.
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.getFunction();
            } else {
                try {
                    freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(state.getDevice().getAddress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the manager has no connected object for that MAC, the current reference is
                // torn down through 12.
                if (freeFitDevice == null || !freeFitDevice.isConnected()) {
                    handler.sendEmptyMessage(12);
                    return;
                }
                // Listeners move to the looked-up object, removed first to avoid double
                // registration, before onReady starts the connect sequence.
                freeFitDevice.removeBluetoothEventListener();
                freeFitDevice.removeDeviceStateListener(HomeFragment.this);
                freeFitDevice.addBluetoothEventListener();
                freeFitDevice.addDeviceStateListener(HomeFragment.this);
                freeFitDevice.setDataCallback(HomeFragment.this);
                onReady(state.getDevice().getAddress());
            }
        } else {
            handler.sendEmptyMessage(8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportFunction(EventManager.OnSupportFunction event) {
        Log.e("HomeFragment", "同步功能列表完成 " + SPUtils.getAutoSyncData() + "--" + freeFitDevice);
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Only is_bt_blue devices refresh the bottom bar here. If the host is not a MainActivity,
        // the cast fails and the exception is printed.
        if (Hawk.get("is_bt_blue", false)) {
            try {
                ((MainActivity) (requireActivity())).updateBottomNavBar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnWeatherService(EventManager.OnWeatherService event) {
        //天气服务
    }

    /**
     * Runs only for records marked isNewJL. It flags the device as bonding and runs
     * BoundUtils.initBond for the saved MAC on a separate thread rather than the UI thread.
     */
    private void initBound() {
        if (Hawk.get("isNewJL", false)) {
            if (freeFitDevice != null)
                freeFitDevice.setBonding(true);
            new Thread(() -> BoundUtils.getInstance(getActivity()).initBond(Hawk.get("DEVICE", ""))).start();
        }
    }

    @Override
    public void onConnectTimeout(String deviceMac) {
    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String msg) {
    }

    @Override
    public void onDeviceAntiLost(boolean isSwitchOn) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeHeartRateOver(EventManager.RealTimeHeartRateOver event) {
        // When a real-time measurement ends, the five measurement tiles reload their latest
        // records.
        mPresenter.getLastHeartRecord();
        mPresenter.getLastBloodOxygenRecord();
        mPresenter.getLastBloodSugarRecord();
        mPresenter.getLastBloodPressureRecord();
        mPresenter.getLastBodyTempRecord();
    }

    @Override
    public void onRealTimeHeartRateData(FreeFitRealTimeHeartRate realTimeHeartRate) {
        // Real-time readings are only logged here; tiles update through the RealTimeHeartRateOver
        // event.
        Log.e(TAG, "real Time Heart data =>心率: " + realTimeHeartRate.getHeartRate() + " 高压:" +
                realTimeHeartRate.getHighBloodPressure() + " 低压: " + realTimeHeartRate.getLowBloodPressure() +
                " 血氧: " + realTimeHeartRate.getBloodOxygen() + " 平均心率:" + realTimeHeartRate.getAvgHeartRate() +
                " 最高心率:" + realTimeHeartRate.getHighHeartRate() + " 最低心率: " + realTimeHeartRate.getLowHeartRate());
    }

    @Override
    public void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo realTimeMeasureInfo) {

    }

    @Override
    public void onFindBandResult(boolean success, int code) {

    }

    @Override
    public void onWeatherSuccess(WeatherBeanNew weatherBeanNew) {
        WeatherUtil.parseWeatherBean(weatherBeanNew, getActivity(), tvTemperature, tvWeather, ivWeatherIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimeSteps(EventManager.RealTimeSteps data) {
        // Each RealTimeSteps event replaces the stored totals and redraws steps, calories,
        // distance and the goal button.
        freeFitStepsBean = data.getFreeFitStepsBean();
        setStepNum(false);
    }

    /**
     * Draws distance from the stored bean and, unless isMilesUI is set, also calories, ring
     * progress and the goal button. Distance is divided by 1000 and shown in km, or also
     * multiplied by Constants.MILE for mi; 2500 gives 2.5 km before DataUtils formats it.
     */
    private void setStepNum(boolean isMilesUI) {
        if (freeFitStepsBean == null) {
            if (IS_METRIC) {
                tvMiles.setText("0" + getResources().getString(R.string.unit_km));
            } else {
                tvMiles.setText("0" + getResources().getString(R.string.unit_mi));
            }
            return;
        }
        int stepNumber = freeFitStepsBean.getSteps();
        int calories = freeFitStepsBean.getCalorie();
        int miles = freeFitStepsBean.getDistance();
        String numString;
        if (IS_METRIC) {
            numString = DataUtils.fixWeiDateNew(miles / 1000.0f);
            tvMiles.setText(numString + getResources().getString(R.string.unit_km));
        } else {
            numString = DataUtils.fixWeiDateNew((miles / 1000.0f) * Constants.MILE);
            tvMiles.setText(numString + getResources().getString(R.string.unit_mi));
        }
        if (isMilesUI) return;
        tvCalorie.setText(calories + getString(R.string.unit_calorie));
        circleProgress.setCurrentSteps(stepNumber);
        circleProgress.invalidate();
        // The button reads unfinished while the target is above the current count; reaching or
        // passing the target shows finished.
        if (circleProgress.getTargetSteps() > circleProgress.getCurrentSteps()) {
            btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
            btnComplete.setText(getResources().getString(R.string.unfinished));
            btnComplete.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_complete_white));
            btnComplete.setText(getResources().getString(R.string.finished));
            btnComplete.setTextColor(getResources().getColor(R.color.deep));
        }
        Log.e("onRealTimeSteps", "步数 " + stepNumber + "    卡路里  " + calories + "   里程:" + numString);
    }

    @Override
    public void onWeatherFail(Throwable error) {
        // The error message is stored under CITYISFail, and the weather views keep their previous
        // content.
        Hawk.put("CITYISFail", "接口定位错误" + error.getMessage());
    }

    @Override
    public void onDayStepSuccess(FreeFitStepsBean freeFitStepsBean) {
        // The presenter's day total is only logged; the step UI comes from RealTimeSteps events.
        Log.e(TAG, "onDayStepSuccess");

    }

    @Override
    public void onDayStepFail(Throwable error) {
        Log.e(TAG, "onDayStepFail");
        // Placeholders are shown only when no device object exists at all.
        if (null == freeFitDevice) {
            tvMiles.setText("-");
            tvCalorie.setText("-");
            circleProgress.setCurrentSteps(0);
        }
    }

    @Override
    public void onRealTimeStepSuccess(FreeFitStepsBean freeFitStepsBeans) {
        Log.e(TAG, "onRealTimeStepSuccess data from db");
        // Only while disconnected: the goal button is redrawn by comparing the ring's current
        // target and count, and the stored target is applied to the ring after that comparison.
        if (null == freeFitDevice || !freeFitDevice.isConnected()) {
            if (circleProgress.getTargetSteps() > circleProgress.getCurrentSteps()) {
                btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_no_complete));
                btnComplete.setText(getResources().getString(R.string.unfinished));
                btnComplete.setTextColor(getResources().getColor(R.color.white));
            } else {
                btnComplete.setBackground(getResources().getDrawable(R.drawable.btn_complete_white));
                btnComplete.setText(getResources().getString(R.string.finished));
                btnComplete.setTextColor(getResources().getColor(R.color.deep));
            }
            circleProgress.setTargetSteps(Hawk.get("target_step", 8000));
        }

    }

    @Override
    public void onRealTimeStepFail(Throwable error) {
        Log.e("onRealTimeStepFail", "data from db error");
    }

    @Override
    public void onLastSportRecordSuccess(FreeFitSportRecord freeFitSportRecord) {
        Log.e("HomeFragment", "onLastSportRecordSuccess");
        // Each of these record callbacks passes the record to HomeFragmentUtil, which fills the
        // matching tile in the adapter and returns true when it changed something. Message 4 then
        // redraws the list.
        boolean updateHomeShowStepsView = HomeFragmentUtil.updateHomeShowStepsView(freeFitSportRecord, topicAdapter);
        if (updateHomeShowStepsView) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onLastHeartRateSuccess(FreeFitHeartBean freeFitHeartBean) {
        Log.e("HomeFragment", "onLastHeartRateSuccess");
        boolean updateHomeShowHeartView = HomeFragmentUtil.updateHomeShowHeartView(freeFitHeartBean, topicAdapter);
        if (updateHomeShowHeartView) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onDaySleepData(List<FreeFitSleepBean> freeFitSleepBeans) {
        Log.e("HomeFragment", "onDaySleepData");
        boolean updateHomeShowHeartView = HomeFragmentUtil.updateHomeShowSleepView(freeFitSleepBeans, topicAdapter);
        if (updateHomeShowHeartView) {
            handler.sendEmptyMessage(4);
        }
    }


    @Override
    public void onLastOxygenSuccess(FreeFitBloodOxygenBean bloodOxygenDatas) {
        Log.e("HomeFragment", "onLastOxygenSuccess");
        boolean updateHomeShowBloodOxygenView = HomeFragmentUtil.updateHomeShowBloodOxygenView(bloodOxygenDatas, topicAdapter);
        if (updateHomeShowBloodOxygenView) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onLastBloodSugaSuccess(FreeFitBloodSugarBean bloodSugarDatas) {
        Log.e("HomeFragment", "onLastBloodSugaSuccess");
        boolean updateHomeShowBloodSugarView = HomeFragmentUtil.updateHomeShowBloodSugarView(bloodSugarDatas, topicAdapter);
        if (updateHomeShowBloodSugarView) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onLastBloodPressureSuccess(FreeFitBloodPressure bloodPressureDatas) {
        Log.e("HomeFragment", "onLastBloodPressureSuccess");
        boolean updateHomeShowBloodPressureView = HomeFragmentUtil.updateHomeShowBloodPressureView(bloodPressureDatas, topicAdapter);
        if (updateHomeShowBloodPressureView) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onLastBodyTempSuccess(FreeFitTempBean freeFitTempBean) {
        Log.e("HomeFragment", "onLastBodyTempSuccess");
        boolean updateHomeShowBodyView = HomeFragmentUtil.updateHomeShowTempView(freeFitTempBean, topicAdapter);
        if (updateHomeShowBodyView) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onLastWeightSuccess(WeightBean weightDatas) {
        Log.e("HomeFragment", "onLastWeightSuccess");
        boolean updateHomeShowWeigoView = HomeFragmentUtil.updateHomeShowWeightView(weightDatas, topicAdapter);
        if (updateHomeShowWeigoView) {
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onDataFail(Throwable e) {
        Log.e("HomeFragment", "onLastRecordDataFail:" + e.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyTempRes(EventManager.OnBodyTempRes event) {
        // Only the first tile with ID 9 is updated; if that tile is not shown, nothing changes.
        List<TopItemBean> data = topicAdapter.getData();
        for (TopItemBean bean : data) {
            if (bean.getTopicId() == 9) {
                bean.setTopicContent("" + event.getBodyTemp());
                bean.setDate(DateUtils.getMonthAndDayWithSlash(event.getCurrentTimeMillis()));
                handler.sendEmptyMessage(4);
                break;
            }
        }
    }

    @Override
    public void onUserInfoSuccess(FreeFitUserInfo info) {
        Log.e("HomeFragment", "onUserInfoSuccess---同步个人信息到设备:" + info.toString());
        // Step 0 of the user-data chain: the stored step goal is reapplied to the ring and the
        // info is sent to the device.
        circleProgress.setTargetSteps(Hawk.get("target_step", 8000));
        if (null != freeFitDevice) {
            freeFitDevice.setUserInfo(info);
        }
    }

    @Override
    public void onAccountInfoSuccess(BaseResult<UserBaseInfo> info) {
        UserBaseInfo resultData = info.getResultData();
        // A null result leaves the stored goal and age as they were.
        if (resultData != null) {
            int stepAims = resultData.getStepAims();
            // The stored goal is read again by message 11, onUserInfoSuccess and
            // onRealTimeStepSuccess.
            Hawk.put("target_step", stepAims);
            Hawk.put("age", resultData.getAge());
            circleProgress.setTargetSteps(stepAims);
        }
    }

    @Override
    public void onGetSettingSuccess(FreeFitDeviceSettings info) {
        // Step 1 of the user-data chain.
        if (null != freeFitDevice) {
            freeFitDevice.configDeviceSettings(info);
        }
    }

    /**
     * Step 2 of the user-data chain. It sends the stored alarms, or on first use creates, saves
     * and sends three disabled alarms with IDs 1 to 3, set to 12:00 with no repeat.
     */
    private void setClAlarmClock() {
        List<FreeFitClockInfo> freeFitClockInfos = mPresenter.loadAllFreeFitClockInfo();
        if (freeFitClockInfos == null || freeFitClockInfos.size() == 0) {
            freeFitClockInfos = new ArrayList<>();
            for (int index = 0; index < 3; index++) {
                FreeFitClockInfo freeFitClockInfo = new FreeFitClockInfo();
                freeFitClockInfo.setId((long) index + 1);
                freeFitClockInfo.setControl(0);
                freeFitClockInfo.setAlarmName("");
                freeFitClockInfo.setHour("12");
                freeFitClockInfo.setMinute("00");
                freeFitClockInfo.setTime("12:00");
                freeFitClockInfo.setRepeat("");
                freeFitClockInfo.setAlarmName("");
                freeFitClockInfo.setIsUploaded(false);
                freeFitClockInfos.add(freeFitClockInfo);
                mPresenter.addAlarm(freeFitClockInfo);
            }
        }
        if (null != freeFitDevice && freeFitDevice.isConnected()) {
            freeFitDevice.setAlarmClock(freeFitClockInfos);
        }
    }

    @Override
    public void onCMDSetSetting(FreeFitCMDSetSettings info) {
        // Step 3 of the user-data chain; the next message 16 ends it.
        if (null != freeFitDevice) {
            freeFitDevice.setCMDSetSetting(info);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 90 for request 80 with data is handled. The returned list replaces the tiles
        // but is not written to the database here.
        if (data != null && resultCode == 90 && requestCode == 80) {
            ArrayList<TopItemBean> topicList = data.getParcelableArrayListExtra("TOPIC_LIST");
            topicBeanList.clear();
            if (topicList != null) {
                topicBeanList.addAll(topicList);
            }
            handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes topicBeanList, the list the adapter shows.
        TopItemBean topItemBean = topicBeanList.get(position);
        HomeFragmentUtil.startActivity(getActivity(), topItemBean.getTopicId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRealTimeRaiseData(EventManager.onRealTimeRaiseData event) {
        HomeFragmentUtil.setFreeFitDeviceSettings(event.getData());
    }

    /**
     * True for 1 s after a non-null function list; message 13 clears it.
     */
    private boolean isGetFunction = false;

    @Override
    public void onFunctionList(FreeFitSupportFunction supportFunction) {
        try {
            // This first part runs for every call, even with a null list: the bottom bar, AI icon
            // and banner are refreshed.
            requireActivity().runOnUiThread(() -> ((MainActivity) (requireActivity())).updateBottomNavBar());
            if (Hawk.get("is_support_ai_conversation", false) || Hawk.get("is_support_ai_translation", false) || Hawk.get("is_support_ai_meeting_record", false)) {
                viewBinding.aiIv.setVisibility(View.VISIBLE);
                // If the MAC stored for the AI session differs from the saved device MAC, cached
                // AI content is deleted, the session is disconnected and the SDK is initialised
                // again. With the same MAC, it is only initialised when AI is not connected.
                if (!Objects.equals(Hawk.get("ai_connect_device_mac", "12"), Hawk.get("DEVICE", ""))) {
                    Hawk.delete("AISendContent");
                    Hawk.delete("AIResultBean");
                    AiViewModel.INSTANCE.disconnectAi();
                    AiViewModel.INSTANCE.clearAllCache();
                    App.aiIsConnected = false;
                    initAiSdk();
                } else if (!App.aiIsConnected) {
                    initAiSdk();
                }
            } else {
                viewBinding.aiIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBanner();
        // A null list still moves the sync on to the version query.
        if (supportFunction == null) {
            if (SPUtils.getAutoSyncData()) {
                if (null != freeFitDevice && freeFitDevice.isConnected()) {
                    freeFitDevice.querySoftwareVersion();
                }
            }
            return;
        }
        // A second non-null list within 1 s of the previous one tears the connection down through
        // 12 and skips the rest.
        if (isGetFunction) {
            isGetFunction = false;
            handler.sendEmptyMessage(12);
            return;
        }
        isGetFunction = true;
        handler.sendEmptyMessageDelayed(13, 1000);

        isSupportHeartRate = supportFunction.getSupportHeartRate();
        isSupportBloodPressure = supportFunction.getSupportBloodPressure();
        isSupportBloodOxygen = supportFunction.getSupportBloodOxygen();
        isSupportBloodSugar = supportFunction.getSupportBloodSugar();
        isSupportSleep = supportFunction.getSupportSleep();
        isSupportTemperature = supportFunction.getSupportTemperature();
        isSupportMultiSport = supportFunction.getSupportMultiSport();
        int firmwarePlate = supportFunction.getFirmwarePlate();
        // Firmware plate 9 is applied as device mode 7; other values are used as they are.
        if (firmwarePlate == 9) firmwarePlate = 7;
        if (freeFitDevice != null && freeFitDevice.isConnected()) {
            freeFitDevice.setDeviceMode(firmwarePlate);
        }
        // Message 2 rebuilds the tiles with the new flags.
        handler.sendEmptyMessage(2);
        System.out.println("chong--------freefitDevice==" + freeFitDevice);
        // Next sync step is the software version, answered by onVersionInfo.
        if (SPUtils.getAutoSyncData()) {
            if (null != freeFitDevice && freeFitDevice.isConnected()) {
                freeFitDevice.querySoftwareVersion();
            }
        }
    }

    private void initAiSdk() {
        // Mode 1 chooses by locale: IflyAiViewModel inside China, LarkAiViewModel elsewhere. Mode
        // 2 always uses IflyAiViewModel and mode 3 always LarkAiViewModel. Any other value,
        // including the default 0, uses AiViewModel.
        int modelType = Hawk.get("ai_mode", 0);
        if ((modelType == 1 && LanguageUtil.getInstance().isInChina()) || modelType == 2) {
            IflyAiViewModel.INSTANCE.initSdk();
        } else if ((modelType == 1 && !LanguageUtil.getInstance().isInChina()) || modelType == 3) {
            LarkAiViewModel.INSTANCE.initSdk();
        } else {
            AiViewModel.INSTANCE.getAiId();
        }
    }

    @Override
    public void onVersionInfo(String info) {
        if (info != null && getActivity() != null) {
            Log.e(TAG, info);
            Hawk.put("USER_DEVICE_VERSION", info);
            System.out.println("chong----------version==" + info + "--==--" + SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
            // The firmware lookup key is plate, firmware and customer branch joined with hyphens;
            // the answer arrives in onGetNewFirmwareVersionSuccess.
            mPresenter.getNewFirmwareVersion(info, SPUtils.getDevicePlate() + "-" + SPUtils.getDevicePlateFirmware() + "-" + SPUtils.getDevicePlateFirmwareCustomerBranch());
            if (SPUtils.getAutoSyncData()) {
                // 同步时间
                if (null != freeFitDevice && freeFitDevice.isConnected()) {
                    // Next sync step is the time: 1 for 24-hour format, 2 otherwise. Completion
                    // arrives as a SyncTimeToDeviceOver event.
                    freeFitDevice.syncTime(Hawk.get("IS_24_HOUR", true) ? 1 : 2);
                }
            }
        }

    }

    /**
     * Kept so onOtaOk can dismiss the dialog.
     */
    BaseDialog otaDialog = null;

    @Override
    public void onGetNewFirmwareVersionSuccess(boolean update) {
        if (update && getActivity() != null && !getActivity().isFinishing()) {
            otaDialog = HomeFragmentUtil.showOTADialog(freeFitDevice, getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onOtaOk(EventManager.onOtaOk event) {
        try {
            if (otaDialog != null) otaDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncTimeOver(EventManager.SyncTimeToDeviceOver event) {
        Log.e(TAG, "同步时间完成 ");
        // Next sync step is the battery, answered by onBattery.
        if (SPUtils.getAutoSyncData()) {
            if (null != freeFitDevice && freeFitDevice.isConnected()) {
                freeFitDevice.queryBattery();
            }
        }
    }

    @Override
    public void onBattery(int progress) {
        Log.e(TAG, "电量  battery==" + progress);
        // The timestamp feeds the poller's 5-minute test. Resetting the counter and removing 14
        // and 12 cancels the watchdog and any pending teardown.
        lastTimeSyncBattery = System.currentTimeMillis();
        SPUtils.setBattery(progress);
        battery = progress;
        unansweredBatteryQueries = 0;
        handler.removeMessages(14);
        handler.removeMessages(12);
        handler.sendEmptyMessage(10);
        if (SPUtils.getAutoSyncData()) {
            // With no cached weather string, weather sync is skipped and history starts at once;
            // otherwise history starts from onAnswerWeather.
            if (TextUtils.isEmpty(Hawk.get("weatherStr_sp", ""))) { // 天气同步
                freeFitDevice.queryHistorySportData();
            } else {
                WeatherUtil.syncWeather(freeFitDevice);
            }
        }
    }

    @Override
    public void onAnswerWeather(boolean isSuccess) {
        Log.e(TAG, "天气同步完毕，开始同步历史记录");
        if (SPUtils.getAutoSyncData()) {
            if (null != freeFitDevice && freeFitDevice.isConnected()) {
                freeFitDevice.queryHistorySportData(); // 同步所有记录
            }
        }
    }

    @Override
    public void onSyncSportRecordOver() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncHistoryRecordOver(EventManager.SyncHistoryRecordOver event) {
        Log.e(TAG, "zwzn-------同步完历史运动记录");
        if (SPUtils.getAutoSyncData()) {
            // Only the first history completion of a sync starts the step days; later ones are
            // ignored because the counter is already above 0.
            if (queryStepsTimes == 0) {
                querySportData(System.currentTimeMillis());
            }
        }
    }

    private void querySportData(long time) {
        Log.e(TAG, "同步计步数据：querySportData--times==" + queryStepsTimes + "--time==" + (time / 1000));
        if (null != freeFitDevice && freeFitDevice.isConnected()) {
            // The counter grows even if auto-sync has been turned off, but then no query is sent,
            // so the chain stops.
            queryStepsTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.querySportData(time);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayTotalSteps(EventManager.DayTotalSteps data) {
        // The reply after the seventh day moves on to sleep. Replies with the counter at 1 to 6
        // query today minus 1 to 6 days; the last goes 6 * 86400000 = 518400000 ms back.
        if (queryStepsTimes >= MAX_TIME) {
            Log.e(TAG, "步数数据同步完毕,开始睡眠数据 :" + queryStepsTimes);
            // Sleep starts only when measurement has not begun, steps stopped at exactly MAX_TIME,
            // and sleep has not begun, so duplicate replies cannot restart it.
            if (queryMeasureDetailTimes == 0 && queryStepsTimes == MAX_TIME) {
                if (querySleepTimes == 0) {
                    querySleepData(System.currentTimeMillis());
                }
            }
        } else {
            querySportData(System.currentTimeMillis() - queryStepsTimes * 24 * 60 * 60 * 1000L);
        }
    }

    @Override
    public void onRealTimeStepSwitch(boolean success) {
        Log.e(TAG, "实时上报完成  onRealTimeStepSwitch:" + success);
        if (SPUtils.getAutoSyncData()) {
            if (null != freeFitDevice && freeFitDevice.isConnected()) {
            }
        }
    }

    private void querySleepData(long time) {
        Log.e(TAG, "同步睡眠数据：querySleepData--times==" + querySleepTimes + "--time==" + (time / 1000));
        if (null != freeFitDevice && freeFitDevice.isConnected()) {
            querySleepTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.querySleepData(time);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepDataOver(EventManager.SleepDataOver data) {
        // Sleep follows the same pattern; after its seventh day the measurement stage starts once.
        if (querySleepTimes >= MAX_TIME) {
            Log.e(TAG, "睡眠数据同步完毕,开始心率 血压 血氧 数据 ");
            if (queryMeasureDetailTimes == 0 && queryStepsTimes == MAX_TIME) {
                if (querySleepTimes == MAX_TIME) {
                    syncHeartRate(System.currentTimeMillis());
                }
            }
        } else {
            querySleepData(System.currentTimeMillis() - querySleepTimes * 24 * 60 * 60 * 1000L);
        }
    }

    private void syncHeartRate(long time) {
        Log.e(TAG, "同步心率数据：queryMeasureData--times==" + queryMeasureDetailTimes + "--time==" + (time / 1000));
        if (null != freeFitDevice && freeFitDevice.isConnected()) {
            queryMeasureDetailTimes++;
            if (SPUtils.getAutoSyncData()) {
                freeFitDevice.queryMeasureData(time);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasureDetailOver(EventManager.MeasureDetailOver data) {
        // Last stage. After seven days of measurement data the unit setting is sent and the sync
        // ends at once through 0. If all three counters are exactly 7 on a fresh bind, the
        // user-data chain of message 16 runs once.
        if (queryMeasureDetailTimes >= MAX_TIME) {
            Log.e(TAG, "心率数据同步完毕,所有同步数据完成 ");
            if (SPUtils.getAutoSyncData()) {
                if (freeFitDevice != null && freeFitDevice.isConnected()) {
                    freeFitDevice.switchUnit();
                }
            }
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            if (queryMeasureDetailTimes == MAX_TIME && querySleepTimes == MAX_TIME && queryStepsTimes == MAX_TIME) {
                Log.e(TAG, "心率数据同步完毕, 开始同步用户信息--isBind==" + isBind);
                if (isBind) {
                    handler.sendEmptyMessage(16);
                    isBind = false;
                }
            }
        } else {
            syncHeartRate(System.currentTimeMillis() - queryMeasureDetailTimes * 24 * 60 * 60 * 1000L);
        }
    }

    /**
     * Acknowledgements from the device. For indexes 1 to 4, data 0 means success, and only index 1
     * success has an effect: it reloads the step goal into the ring through message 11. Index 0xF1
     * with data 1 confirms a factory reset with a toast.
     */
    @Override
    public void onInfoData(byte index, byte data) {
        Log.e(TAG, " 个人信息设置成功---index==" + index);
        if (index == (byte) 0x01) {
            if (data == (byte) 0x00) {
                handler.sendEmptyMessage(11);
                Log.e(TAG, "0x01设置成功");
            } else {
                Log.e(TAG, "0x01发送的设置信息有错误");
            }
        }
        if (index == (byte) 0x02) {
            if (data == (byte) 0x00) {
                Log.e(TAG, "0x02设置成功" + SPUtils.getAutoSyncData());
            } else {
                Log.e(TAG, "0x02发送的设置信息有错误");
            }
        }
        if (index == (byte) 0x03) {
            if (data == (byte) 0x00) {
                Log.e(TAG, "0x03设置成功");
            } else {
                Log.e(TAG, "0x03发送的设置信息有错误");
            }
        }
        if (index == (byte) 0x04) {
            if (data == (byte) 0x00) {
                Log.e(TAG, "0x04勿扰、免打扰、防丢设置成功");
            } else {
                Log.e(TAG, "0x04发送的勿扰、免打扰、防丢有错误");
            }
        }
        if (index == (byte) 0xF1) {
            if (data == (byte) 0x01) {
                showToast(R.string.restore_factory_settings_successfully);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameData(EventManager.onGameData event) {
        // Game events reach GameUtil only while this fragment is registered on the bus.
        GameUtil.onGameData(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameSwitch(EventManager.onGameSwitch event) {
        GameUtil.onGameSwitch(event);
    }

    @Override
    public void requestData() {
    }
}
