/*
 * Settings screen for the bound wearable: loads its stored settings through the presenter, shows
 * them as switch states and an interval label, and sends changes to the device. initData builds
 * the seven interval labels, looks up the device by the address stored in Hawk, then asks the
 * presenter for settings. onDeviceSetting keeps the result in deviceSettings, which the hands-up
 * and heart-rate handlers later edit, persist through the presenter and push with
 * configDeviceSettings. Each click action that talks to the device first checks that it is present
 * and connected, and shows a not-connected toast otherwise. Unbinding goes through the presenter's
 * facility request; its success callback removes the device and clears the saved device info.
 */
package com.valrenor.freefit.module.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.camera.fragments.CameraActivity;
import com.valrenor.freefit.databinding.ActivitySetDeviceBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.FreeFitDeviceSettings;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.module.me.setting.presenter.SetDevicePresenter;
import com.valrenor.freefit.module.me.setting.view.SetDeviceView;
import com.valrenor.freefit.net.bean.request.FacilityRequestBean;
import com.valrenor.freefit.utils.PickerViewHelper;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.dialog.ChoiceDialog;
import com.valrenor.freefit.widget.dialog.ConfirmDialog;
import com.valrenor.greendao.dao.FreeFitDeviceSettingsDao;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SetDeviceActivity extends BaseActivity<SetDeviceView, SetDevicePresenter, ViewBinding>
        implements SetDeviceView {
    /**
     * Request code used to open the camera screen and to recognise its return in onActivityResult.
     */
    private static final int REQUET_CODE_CAMERA = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_bracelet_set)
    RelativeLayout tvBraceletSet;
    @BindView(R.id.switch_hands_up_screen_on)
    SwitchCompat switchHandsUpScreenOn;
    @BindView(R.id.switch_heart_rate)
    SwitchCompat switchHeartRate;
    @BindView(R.id.tv_light_screen)
    TextView tvLightScreen;
    @BindView(R.id.tvFrequency)
    TextView tvFrequency;
    @BindView(R.id.tv_auto_detection)
    TextView tvAutoDetection;
    @BindView(R.id.rlUnbindDevice)
    RelativeLayout rlUnbindDevice;
    @BindView(R.id.rlAntiLost)
    RelativeLayout rlAntiLost;
    @BindView(R.id.rlShot)
    RelativeLayout rlShot;

    @BindView(R.id.restore_factory)
    RelativeLayout restoreFactory;

    @BindView(R.id.switch_anti_lost)
    SwitchCompat switchAntiLost;

    /**
     * Copies of the loaded flags, used only to set the two switches; 1 means on.
     */
    private int handsUpScreenOn;
    private int heartRateMonitor;
    /**
     * Stays null when the lookup in initData throws, so the click handlers check it before use.
     */
    private FreeFitDevice device;
    /**
     * Null until onDeviceSetting runs; the send methods write into it, so they need settings to
     * have loaded first.
     */
    private FreeFitDeviceSettings deviceSettings;
    private FreeFitDeviceSettingsDao freeFitDeviceSettingsDao;
    /**
     * Position in this list is the stored heart-rate interval code, from 0 to 6.
     */
    private List<String> frequencyList;
    private ActivitySetDeviceBinding viewBinding;


    /**
     * Opens this screen from the given activity without extras.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, SetDeviceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The inflated binding is kept in a field as well as returned to the base class.
        viewBinding = ActivitySetDeviceBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public SetDevicePresenter createPresenter() {
        return new SetDevicePresenter();
    }

    @Override
    public void initView() {
        // Looked up by id here rather than through the bound field.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        findViewById(R.id.tv_bracelet_set).setOnClickListener(view -> {
            // The row labelled bracelet settings opens the unit settings screen.
            SetUnitActivity.Companion.newInstance(SetDeviceActivity.this);
        });

        findViewById(R.id.restore_factory).setOnClickListener(view -> showChoiceDialog());
    }

    /**
     * The factory reset runs only from the dialog's confirm listener, and only when a connected
     * device is present when the dialog opens.
     */
    private void showChoiceDialog() {
        if (device != null && device.isConnected()) {
            ChoiceDialog dialog = new ChoiceDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.reset_to_factory_data))
                    .setContent(getResources().getString(R.string.warning_reset_to_factory_data))
                    .setListener(() -> device.restoreFactory())
                    .build();
            dialog.show();
        } else {
            ToastUtils.showToast(getString(R.string.device_not_connect));
        }
    }

    @Override
    public void initData() {
        // The order of the entries matters: entry i is the label for interval code i, and
        // onDeviceSetting maps codes the same way.
        frequencyList = new ArrayList<>();
        frequencyList.add(getResources().getString(R.string.frequency_0));
        frequencyList.add(getResources().getString(R.string.frequency_1));
        frequencyList.add(getResources().getString(R.string.frequency_2));
        frequencyList.add(getResources().getString(R.string.frequency_3));
        frequencyList.add(getResources().getString(R.string.frequency_4));
        frequencyList.add(getResources().getString(R.string.frequency_5));
        frequencyList.add(getResources().getString(R.string.frequency_6));
        // Hawk key "DEVICE" holds the device address. Any exception from the lookup is swallowed,
        // which leaves device null.
        String deviceAddress = Hawk.get("DEVICE");
        try {
            device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceAddress);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The result comes back through onDeviceSetting or onDeviceSettingFail.
        mPresenter.getDeviceSetting();

    }


    /**
     * One handler for several ids; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.rlShot, R.id.rlNotice, R.id.rlFindBracelet, R.id.rlUnbindDevice, R.id.switch_anti_lost, R.id.switch_hands_up_screen_on, R.id.switch_heart_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlNotice:
                NoticeSettingActivity.newInstance(this);
                break;
            case R.id.rlUnbindDevice:
                showUnbindChoiceDialog();
                break;
            case R.id.rlShot:
                if (device != null && device.isConnected()) {
                    // Puts the device into camera-control mode before opening the camera.
                    // onActivityResult switches it off when that screen returns.
                    device.switchControlCamera(true);
                    Intent intent = new Intent(this, CameraActivity.class);
                    startActivityForResult(intent, REQUET_CODE_CAMERA);
                } else
                    ToastUtils.showToast(getString(R.string.device_not_connect));

                break;
            case R.id.switch_anti_lost:
                if (device != null && device.isConnected()) {
                    // The switch has already toggled when the click arrives, so isChecked() is the
                    // new state to send.
                    device.switchAntiLost(switchAntiLost.isChecked());
                } else
                    ToastUtils.showToast(getString(R.string.device_not_connect));

                break;
            case R.id.rlFindBracelet:
                findBracelet();
                break;
            case R.id.switch_hands_up_screen_on:
                if (device != null && device.isConnected()) {
                    sendCommandHandsUpScreenOn();
                } else {
                    ToastUtils.showToast(getString(R.string.device_not_connect));
                }

                break;
            case R.id.switch_heart_rate:
                if (device != null && device.isConnected()) {
                    // Turning monitoring on first asks for an interval and sends the change only
                    // after one is picked; turning it off sends at once.
                    if (switchHeartRate.isChecked()) {
                        showHeartRateFrequencyDialog();
                    } else {
                        sendCommandHeartRateSwitch(false);
                    }

                } else {
                    ToastUtils.showToast(getString(R.string.device_not_connect));
                }
                break;
            default:
                break;
        }
    }

    private void showHeartRateFrequencyDialog() {
        // PickerViewHelper builds the picker with the given title; only the first column,
        // frequencyList, is used.
        OptionsPickerView pickerView = PickerViewHelper.setOptionsPicker(
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes frequencyList. For example, picking the third entry
                        // shows the interval prefix plus frequency_2 and stores code 2.
                        tvFrequency.setText(getResources().getString(R.string.interval) + frequencyList.get(options1));
                        deviceSettings.setHeartRateMonitorIntervalTime(options1);
                        sendCommandHeartRateSwitch(true);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    // Left empty: only the final selection is acted on.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }), getResources().getString(R.string.heart_rate_interval_time), this);

        pickerView.setPicker(frequencyList);
        pickerView.show();
    }


    private void findBracelet() {
        if (device != null && device.isConnected()) {
            // Starts the find-band alert; the dialog's button sends switchFindBand(false) to stop
            // it.
            device.switchFindBand(true);
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContent(getResources().getString(R.string.bracelet_shaking));
            dialog.setOnclickLisenter(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    device.switchFindBand(false);
                }
            });
            dialog.show();
        } else
            ToastUtils.showToast(getString(R.string.device_not_connect));
    }

    /**
     * Removes the device locally as onFacility does, but without any request through the
     * presenter.
     */
    private void unBindDevice() {
        if (device != null && device.isConnected()) {
            Log.e(TAG, "unBindDevice Mac is " + device.getDeviceMac());
            FirBluetoothManager.getInstance().remove(device.getDeviceMac());
            if (WatchManager.getInstance() != null) {
                WatchManager.getInstance().release();
            }
            // Clears the device info saved under a key built from the stored phone value, which
            // defaults to "" when none is saved.
            Hawk.put("USER_DEVICE_INFO_" + Hawk.get("PHONE", ""), "");
            ToastUtils.showToast(getString(R.string.device_disconnected));
            finish();
        } else
            ToastUtils.showToast(getString(R.string.device_not_connect));
    }

    private void sendCommandHandsUpScreenOn() {
        // The setting is stored as an int: 1 when checked, 0 otherwise.
        deviceSettings.setHandsUpScreenOn(switchHandsUpScreenOn.isChecked() ? 1 : 0);
        // The same settings object is persisted through the presenter and then sent to the device.
        mPresenter.updateDeviceSetting(deviceSettings);
        device.configDeviceSettings(deviceSettings);
    }

    private void sendCommandHeartRateSwitch(boolean open) {
        // The monitor flag and the loop-monitor flag are always set together.
        deviceSettings.setHeartRateMonitor(open ? 1 : 0);
        deviceSettings.setHeartRateLoopMonitor(open ? 1 : 0);
        mPresenter.updateDeviceSetting(deviceSettings);
        device.configDeviceSettings(deviceSettings);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUET_CODE_CAMERA) {
            // Ends camera-control mode when the camera screen returns with this request code,
            // whatever its result code.
            device.switchControlCamera(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDeviceSetting(FreeFitDeviceSettings deviceSettings) {
        // Kept so that later switch and picker changes edit and resend this same object.
        this.deviceSettings = deviceSettings;
        handsUpScreenOn = deviceSettings.getHandsUpScreenOn();
        heartRateMonitor = deviceSettings.getHeartRateMonitor();
        int heartRateMonitorIntervalTime = deviceSettings.getHeartRateMonitorIntervalTime();

        // Codes 0 to 6 map to the matching frequency label, for example 4 gives the interval
        // prefix plus frequency_4. Any other code leaves the label unchanged.
        if (heartRateMonitorIntervalTime == 0) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_0));
        } else if (heartRateMonitorIntervalTime == 1) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_1));
        } else if (heartRateMonitorIntervalTime == 2) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_2));
        } else if (heartRateMonitorIntervalTime == 3) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_3));
        } else if (heartRateMonitorIntervalTime == 4) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_4));
        } else if (heartRateMonitorIntervalTime == 5) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_5));
        } else if (heartRateMonitorIntervalTime == 6) {
            tvFrequency.setText(getResources().getString(R.string.interval) + getResources().getString(R.string.frequency_6));
        }
        // Only the value 1 checks a switch; any other value leaves it unchecked.
        switchHandsUpScreenOn.setChecked(handsUpScreenOn == 1);
        switchHeartRate.setChecked(heartRateMonitor == 1);
    }

    @Override
    public void onDeviceSettingFail(Throwable throwable) {
        // Without loaded settings the switches have nothing to write into, so they stay disabled.
        if (deviceSettings == null) {
            switchHandsUpScreenOn.setEnabled(false);
            switchHeartRate.setEnabled(false);
        }
        // The failure's message is shown as a toast.
        ToastUtils.showToast(throwable.getMessage());
    }

    @Override
    public void onFacility() {
        // Called after the presenter's facility request succeeds; it drops the device from the
        // Bluetooth manager and releases the watch manager when one exists.
        Log.e(TAG, "remove device ");
        FirBluetoothManager.getInstance().remove(device.getDeviceMac());
        if (WatchManager.getInstance() != null) {
            WatchManager.getInstance().release();
        }
        Hawk.put("USER_DEVICE_INFO_" + Hawk.get("PHONE", ""), "");
        ToastUtils.showToast(getString(R.string.device_disconnected));
        finish();


    }

    @Override
    public void onFacilityFail(Throwable throwable) {
        // On failure the device stays bound and only the error message is shown.
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * Unbinding asks for confirmation first, and is offered only while a connected device is
     * present.
     */
    private void showUnbindChoiceDialog() {
        if (device != null && device.isConnected()) {
            ChoiceDialog dialog = new ChoiceDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.unbind_device_title))
                    .setContent("")
                    .setDefine(getResources().getString(R.string.unbind_device_btn_unbind))
                    .setVisibilityTitle(true)
                    .setListener(() -> {
                        if (device != null) {
                            // Sends the device MAC with the value "BLOCK"; the outcome arrives in
                            // onFacility or onFacilityFail.
                            mPresenter.facility(new FacilityRequestBean(device.getDeviceMac(), "BLOCK"));
                        }
                    })
                    .build();
            dialog.show();
        } else {
            ToastUtils.showToast(getString(R.string.device_not_connect));
        }
    }

}
