/*
 * Lets the user pick one of six preset ten-band equalizer curves from an image banner, or edit one
 * of up to three custom curves with ten sliders, and sends the choice to the connected device. The
 * stored is_bt_blue flag picks the transport for every query and save: SendDataUtil's static calls
 * when true, otherwise the FreeFitDevice looked up by the stored DEVICE address. On start,
 * initData queries the device. Its reply arrives as an EventBus event that selects the matching
 * mode and slot, fills the band arrays and redraws the sliders through updateUi. Saving shows a
 * loading state and arms a three-second timeout message that the next reply event cancels.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.blue.ConnectBlueDevice;
import com.valrenor.freefit.blue.SendDataUtil;
import com.valrenor.freefit.databinding.ActivityEqSetBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.zwsvibe.adapter.MyBannerAdapter;
import com.valrenor.freefit.module.zwsvibe.presenter.EqSetPresenter;
import com.valrenor.freefit.module.zwsvibe.view.EqSetView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.DeviceImageUrl;
import com.valrenor.freefit.utils.AppUtils;
import com.valrenor.freefit.utils.RxSchedulers;
import com.valrenor.freefit.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EqSetActivity extends BaseActivity<EqSetView, EqSetPresenter, ViewBinding> implements EqSetView {
    /**
     * Typed binding kept by getViewBinding, so the other methods can reach the views by name
     * instead of through the generic ViewBinding that BaseActivity receives.
     */
    private ActivityEqSetBinding viewBinding;

    private int index = 0;                  //默认均衡器界面
    /**
     * Band values of the selected preset, ten signed steps. It is always filled by copying with
     * arraycopy and never by reassignment, so writing a device reply into it can never overwrite
     * one of the preset tables below.
     */
    private byte[] data = new byte[10];        //均衡器数据
    /**
     * Preset tables for banner pages 0 to 5, in that order, as copied by setEqData.
     */
    private final byte[] data1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};        //均衡器数据
    private final byte[] data2 = {3, 1, 0, -2, -4, -4, -2, 0, 1, 2};  //均衡器数据
    private final byte[] data3 = {-2, 0, 2, 4, -2, -2, 0, 0, 4, 4};   //均衡器数据
    private final byte[] data4 = {0, 0, 0, 4, 4, 4, 0, 2, 3, 4};      //均衡器数据
    private final byte[] data5 = {0, 8, 8, 4, 0, 0, 0, 0, 2, 2};      //均衡器数据
    private final byte[] data6 = {-2, 0, 0, 2, 2, 0, 0, 0, 4, 4};      //均衡器数据
    /**
     * Always points at one of customData1..3 rather than holding its own copy, so slider edits
     * written here land directly in the selected slot's array, and those arrays are what save
     * persists.
     */
    private byte[] customData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private byte[] customData1 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private byte[] customData2 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private byte[] customData3 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private FreeFitDevice freeFitDevice;

    /**
     * Main-thread handler used only as a save timeout: message 0 is posted three seconds after a
     * save and removed by onZwsvibeEqData. If no reply arrives first, it clears loading and shows
     * the failure toast, unless the activity is already finishing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 0:
                    hideLoading();
                    showToast(getString(R.string.qr_code_set_failed));
                    break;
            }
            return true;
        }
    });
    /**
     * Time of the last save press in milliseconds. It is 0 until the first save, so replies to the
     * initial query never count as a save success.
     */
    private long saveTime = 0;

    /**
     * 返回当前页面身定义的ViewBinding
     */
    @Override
    public ViewBinding getViewBinding() {
        // Keeps the inflated binding in the typed field before handing it to the base class.
        viewBinding = ActivityEqSetBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    /**
     * 返回当前页面身定义的Presenter
     */
    @Override
    public EqSetPresenter createPresenter() {
        return new EqSetPresenter();
    }

    /**
     * Registers for EventBus here, which must stay paired with the unregister in onDestroy or the
     * activity keeps receiving reply events after it is gone.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        viewBinding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Each stored custom slot defaults to ten zeros when the key is missing.
        customData1 = Hawk.get("eq_custom_data1", new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        customData2 = Hawk.get("eq_custom_data2", new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        customData3 = Hawk.get("eq_custom_data3", new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        customData = customData1;
        int customSize = Hawk.get("eq_custom_size", 0);
        System.out.println("chong-----------customSize==" + customSize);
        // The custom slot group is shown only for a stored size of 2 or 3; size 3 also reveals the
        // third button. Any other size, including the default 0, hides the group and leaves only
        // the first slot in use.
        if (customSize > 1 && customSize < 4) {
            viewBinding.eqSetCustomRg.setVisibility(View.VISIBLE);
            viewBinding.eqSetCustomRb1.setText(getString(R.string.title_eq_set_custom) + "1");
            viewBinding.eqSetCustomRb2.setText(getString(R.string.title_eq_set_custom) + "2");
            if (customSize == 3) {
                viewBinding.eqSetCustomRb3.setVisibility(View.VISIBLE);
                viewBinding.eqSetCustomRb3.setText(getString(R.string.title_eq_set_custom) + "3");
            } else {
                viewBinding.eqSetCustomRb3.setVisibility(View.GONE);
            }
        } else {
            viewBinding.eqSetCustomRg.setVisibility(View.GONE);
        }
        // When the device does not support custom equalizers, the default/custom mode group is
        // made invisible and the slot group is hidden, leaving only the preset banner.
        if (!Hawk.get("is_support_custom_eq", true)) {
            viewBinding.eqSetRg.setVisibility(View.INVISIBLE);
            viewBinding.eqSetCustomRg.setVisibility(View.GONE);
        }

        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.mipmap.zwsvibe_eq_default_icon1);
        integerList.add(R.mipmap.zwsvibe_eq_default_icon2);
        integerList.add(R.mipmap.zwsvibe_eq_default_icon3);
        integerList.add(R.mipmap.zwsvibe_eq_default_icon4);
        integerList.add(R.mipmap.zwsvibe_eq_default_icon5);
        integerList.add(R.mipmap.zwsvibe_eq_default_icon6);
        MyBannerAdapter adapter = new MyBannerAdapter(integerList);
        // Six preset images with auto loop off. It starts at item 1, the same offset
        // onViewClicked's siblings use when they pass index + 1 to setCurrentItem.
        viewBinding.banner.setAdapter(adapter).setIndicator(new CircleIndicator(EqSetActivity.this))
                .setIndicatorSelectedColor(getColor(R.color.colorAccent))
                .setIndicatorNormalColor(getColor(R.color.grey_3))
                .isAutoLoop(false)
                .addBannerLifecycleObserver(this)
                .setCurrentItem(1)
                .setBannerGalleryEffect(80, 5, 0.6f)
                .setOnBannerListener((data, position) -> {

                });
        viewBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;//记录选择的均衡器模式
                // The selected position is used directly as the preset number. Positions 0 to 5
                // load a preset, and any other position leaves data unchanged but still redraws.
                setEqData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Copies the preset table for index into data and redraws the sliders. An index outside 0..5
     * copies nothing.
     */
    private void setEqData(int index) {
        switch (index) {
            case 0:
                System.arraycopy(data1, 0, data, 0, 10);
                break;
            case 1:
                System.arraycopy(data2, 0, data, 0, 10);
                break;
            case 2:
                System.arraycopy(data3, 0, data, 0, 10);
                break;
            case 3:
                System.arraycopy(data4, 0, data, 0, 10);
                break;
            case 4:
                System.arraycopy(data5, 0, data, 0, 10);
                break;
            case 5:
                System.arraycopy(data6, 0, data, 0, 10);
                break;
        }
        updateUi();
    }

    /**
     * Returns a copy with the last element added in front and the first added at the end, for
     * example [a, b, c] gives [c, a, b, c, a]. A null or empty input gives an empty list.
     */
    private List<Integer> getLoopingList(List<Integer> integerList) {
        List<Integer> imageList = new ArrayList<>();
        if (integerList != null && !integerList.isEmpty()) {
            int lastIndex = integerList.size() - 1;
            Integer lastElement = integerList.get(lastIndex);
            imageList.add(lastElement);
            imageList.addAll(integerList);
            Integer firstElement = integerList.get(0);
            imageList.add(firstElement);
        }
        return imageList;
    }

    @Override
    public void initData() {
        // The device image is fetched only on the non-is_bt_blue path. The mode key joins
        // DEVICE_MODE and dial_type with a dash, so DEVICE_MODE 3 with the default dial type 2
        // gives "3-2".
        if (!Hawk.get("is_bt_blue", false)) {
            int dialType = Hawk.get("dial_type", 2);
            String customerBranch = SPUtils.getDevicePlateFirmwareCustomerBranch();
            String mode = Hawk.get("DEVICE_MODE", 0) + "-" + dialType;
            getDeviceImageUrl(mode, customerBranch);
        }
        try {
            // Any exception from the lookup or the cast is only printed and leaves freeFitDevice
            // null. Every later use checks for null and connection first.
            freeFitDevice = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(Hawk.get("DEVICE", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only checking the default button moves the banner, back to the preset last recorded in
        // index; both buttons refresh the sliders so their enabled state and values follow the
        // mode.
        viewBinding.eqSetRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.eq_set_default_rb:
                    viewBinding.banner.setCurrentItem(index + 1);
                    break;
            }
            updateUi();
        });
        // Switching slots only repoints customData. Earlier edits stay in the slot arrays
        // themselves.
        viewBinding.eqSetCustomRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.eq_set_custom_rb1:
                    customData = customData1;
                    break;
                case R.id.eq_set_custom_rb2:
                    customData = customData2;
                    break;
                case R.id.eq_set_custom_rb3:
                    customData = customData3;
                    break;
            }
            updateUi();
        });
        viewBinding.verticalSeekBar1.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar2.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar3.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar4.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar5.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar6.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar7.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar8.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar9.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());
        viewBinding.verticalSeekBar10.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl());

        // When connected, asks the device for its current equalizer, and the answer comes back
        // through onZwsvibeEqData. Otherwise the screen closes at once, after checked() may have
        // shown its toast.
        if (checked()) {
            if (Hawk.get("is_bt_blue", false)) {
                SendDataUtil.queryEqSet();
            } else {
                if (freeFitDevice != null && freeFitDevice.isConnected()) {
                    freeFitDevice.queryEqSet();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Responses are delivered on the thread set by RxSchedulers and end with the activity's
     * lifecycle. Errors go to onDeviceImageUrlFail and are only logged.
     */
    private void getDeviceImageUrl(String mode, String customerBranch) {
        App.getInstance().getRepository()
                .getDeviceImageUrl(mode, customerBranch)
                .compose(RxSchedulers.rxSchedulerObservableHelper())
                .compose(bindToLifecycle())
                .subscribe((BaseResult<DeviceImageUrl> baseResult) -> {
                    DeviceImageUrl deviceImageUrl = baseResult.getResultData();
                    onDeviceImageUrlSuccess(deviceImageUrl);
                }, this::onDeviceImageUrlFail);
    }

    private void onDeviceImageUrlSuccess(DeviceImageUrl deviceImageUrl) {
        // Shows the device picture from the fourth extra image URL, falling back to the bundled
        // default icon if loading fails.
        Glide.with(this).load(deviceImageUrl.getBackgroundSizeVO().getExtImageUrl4())
                .error(R.mipmap.zwsvibe_eq_set_zwsvibe_default_icon)
                .into(viewBinding.eqSetZwsvibeEarIv);
    }

    private void onDeviceImageUrlFail(Throwable e) {
        Log.e(TAG, e.toString());
    }

    @Override
    public void onDataSuccess() {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    /**
     * Returns false without a toast when AppUtils.checked fails. On the is_bt_blue path it returns
     * the connection state directly, also without a toast. The not-connected toast is shown only
     * when the FreeFitDevice is null or disconnected.
     */
    private boolean checked() {
        if (!AppUtils.checked(this)) return false;
        if (Hawk.get("is_bt_blue", false)) {
            return ConnectBlueDevice.isConnect();
        } else {
            if (freeFitDevice != null && freeFitDevice.isConnected()) {
                return true;
            }
        }
        ToastUtils.showToast(getString(R.string.device_not_connect));
        return false;
    }

    /**
     * Sliders store a band value plus 10, so a value of -4 shows as progress 6 and 8 shows as 18.
     * Preset mode disables the sliders and shows data. Custom mode enables them and shows
     * customData.
     */
    private void updateUi() {
        if (viewBinding.eqSetRg.getCheckedRadioButtonId() == R.id.eq_set_default_rb) {
            viewBinding.banner.setVisibility(View.VISIBLE);
            // Any nonzero stored size hides the slot group in preset mode, while custom mode below
            // shows it again only for sizes 2 and 3.
            if (Hawk.get("eq_custom_size", 0) != 0) {
                viewBinding.eqSetCustomRg.setVisibility(View.GONE);
            }
            viewBinding.verticalSeekBar1.setEnabled(false);
            viewBinding.verticalSeekBar2.setEnabled(false);
            viewBinding.verticalSeekBar3.setEnabled(false);
            viewBinding.verticalSeekBar4.setEnabled(false);
            viewBinding.verticalSeekBar5.setEnabled(false);
            viewBinding.verticalSeekBar6.setEnabled(false);
            viewBinding.verticalSeekBar7.setEnabled(false);
            viewBinding.verticalSeekBar8.setEnabled(false);
            viewBinding.verticalSeekBar9.setEnabled(false);
            viewBinding.verticalSeekBar10.setEnabled(false);
            // These setProgress calls also fire onProgressChanged, but that listener writes only
            // in custom mode, so presets are not altered here.
            viewBinding.verticalSeekBar1.setProgress(data[0] + 10);
            viewBinding.verticalSeekBar2.setProgress(data[1] + 10);
            viewBinding.verticalSeekBar3.setProgress(data[2] + 10);
            viewBinding.verticalSeekBar4.setProgress(data[3] + 10);
            viewBinding.verticalSeekBar5.setProgress(data[4] + 10);
            viewBinding.verticalSeekBar6.setProgress(data[5] + 10);
            viewBinding.verticalSeekBar7.setProgress(data[6] + 10);
            viewBinding.verticalSeekBar8.setProgress(data[7] + 10);
            viewBinding.verticalSeekBar9.setProgress(data[8] + 10);
            viewBinding.verticalSeekBar10.setProgress(data[9] + 10);

        } else {
            viewBinding.banner.setVisibility(View.GONE);
            int customSize = Hawk.get("eq_custom_size", 0);
            if (customSize > 1 && customSize < 4) {
                viewBinding.eqSetCustomRg.setVisibility(View.VISIBLE);
            }

            viewBinding.verticalSeekBar1.setEnabled(true);
            viewBinding.verticalSeekBar2.setEnabled(true);
            viewBinding.verticalSeekBar3.setEnabled(true);
            viewBinding.verticalSeekBar4.setEnabled(true);
            viewBinding.verticalSeekBar5.setEnabled(true);
            viewBinding.verticalSeekBar6.setEnabled(true);
            viewBinding.verticalSeekBar7.setEnabled(true);
            viewBinding.verticalSeekBar8.setEnabled(true);
            viewBinding.verticalSeekBar9.setEnabled(true);
            viewBinding.verticalSeekBar10.setEnabled(true);
            viewBinding.verticalSeekBar1.setProgress(customData[0] + 10);
            viewBinding.verticalSeekBar2.setProgress(customData[1] + 10);
            viewBinding.verticalSeekBar3.setProgress(customData[2] + 10);
            viewBinding.verticalSeekBar4.setProgress(customData[3] + 10);
            viewBinding.verticalSeekBar5.setProgress(customData[4] + 10);
            viewBinding.verticalSeekBar6.setProgress(customData[5] + 10);
            viewBinding.verticalSeekBar7.setProgress(customData[6] + 10);
            viewBinding.verticalSeekBar8.setProgress(customData[7] + 10);
            viewBinding.verticalSeekBar9.setProgress(customData[8] + 10);
            viewBinding.verticalSeekBar10.setProgress(customData[9] + 10);
        }
    }


    /**
     * Save flow: check the connection, ignore presses within one second of the last, show loading,
     * arm the three-second timeout, then send. The device reply is what clears the loading state.
     */
    @OnClick(R.id.eq_set_save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eq_set_save) {
            if (checked()) {
                if (System.currentTimeMillis() - saveTime > 1000) {
                    showLoading("");
                    saveTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(0, 3000);
                    if (viewBinding.eqSetRg.getCheckedRadioButtonId() == R.id.eq_set_custom_rb) {
                        // Custom slots are sent as modes 6, 7 and 8 for slots 1, 2 and 3, and
                        // presets are sent as their banner index 0 to 5.
                        int mode = 6;
                        if (viewBinding.eqSetCustomRg.getCheckedRadioButtonId() == R.id.eq_set_custom_rb2) {
                            mode = 7;
                        } else if (viewBinding.eqSetCustomRg.getCheckedRadioButtonId() == R.id.eq_set_custom_rb3) {
                            mode = 8;
                        }
                        if (Hawk.get("is_bt_blue", false)) {
                            SendDataUtil.setEq(mode, customData);
                        } else {
                            if (freeFitDevice != null && freeFitDevice.isConnected()) {
                                freeFitDevice.setEq(mode, customData);
                            }
                        }
                        // All three slots are stored, because edits were written straight into
                        // whichever slot customData pointed at.
                        Hawk.put("eq_custom_data1", customData1);
                        Hawk.put("eq_custom_data2", customData2);
                        Hawk.put("eq_custom_data3", customData3);
                    } else {
                        if (Hawk.get("is_bt_blue", false)) {
                            SendDataUtil.setEq(index, data);
                        } else {
                            if (freeFitDevice != null && freeFitDevice.isConnected()) {
                                freeFitDevice.setEq(index, data);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the device's equalizer reply to both the initial query and a save. Byte 4 holds the
     * mode and bytes 5 to 14 the ten bands, and replies shorter than 16 bytes are dropped after
     * loading and the timeout are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZwsvibeEqData(EventManager.OnZwsvibeEqData event) {
        hideLoading();
        handler.removeMessages(0);
        byte[] tempData = event.getData();
        if (tempData.length < 16) return;
        // A success toast appears only if the reply comes within two seconds of the last save
        // press.
        if (System.currentTimeMillis() - saveTime < 2000) {
            showToast(getString(R.string.qr_code_set_success));
        }
        index = tempData[4];
        // A custom mode from a device without custom support is shown as preset 0 with all ten
        // bands zero.
        if (index >= 6 && !Hawk.get("is_support_custom_eq", true)) {
            index = 0;
            tempData = new byte[tempData.length];
        }

        System.out.println("chong-----------index==" + index);
        // Checking a radio button fires its group listener, which redraws early, before the bands
        // are copied, so the updateUi at the end is the one that shows the reply. A mode above 8
        // checks the custom button but copies no bands.
        if (index >= 6) {
            viewBinding.eqSetCustomRb.setChecked(true);
            if (index == 6) {
                viewBinding.eqSetCustomRb1.setChecked(true);
                System.arraycopy(tempData, 5, customData1, 0, 10);
                customData = customData1;
            } else if (index == 7) {
                viewBinding.eqSetCustomRb2.setChecked(true);
                System.arraycopy(tempData, 5, customData2, 0, 10);
                customData = customData2;
            } else if (index == 8) {
                viewBinding.eqSetCustomRb3.setChecked(true);
                System.arraycopy(tempData, 5, customData3, 0, 10);
                customData = customData3;
            }
        } else {
            viewBinding.eqSetDefaultRb.setChecked(true);
            System.arraycopy(tempData, 5, data, 0, 10);
            // Moving the banner can fire onPageSelected, which copies that preset's table over the
            // bands just taken from the reply.
            viewBinding.banner.setCurrentItem(index + 1);
        }
        updateUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, the counterpart of the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each slider to its band, 0 for slider 1 up to 9 for slider 10, and any other id falls
     * to band 0. In custom mode only, it stores progress minus 10, so progress 14 becomes band
     * value 4.
     */
    private class OnSeekBarChangeListenerImpl implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int seekIndex = 0;
            switch (seekBar.getId()) {
                case R.id.verticalSeekBar1:
                    seekIndex = 0;
                    break;
                case R.id.verticalSeekBar2:
                    seekIndex = 1;
                    break;
                case R.id.verticalSeekBar3:
                    seekIndex = 2;
                    break;
                case R.id.verticalSeekBar4:
                    seekIndex = 3;
                    break;
                case R.id.verticalSeekBar5:
                    seekIndex = 4;
                    break;
                case R.id.verticalSeekBar6:
                    seekIndex = 5;
                    break;
                case R.id.verticalSeekBar7:
                    seekIndex = 6;
                    break;
                case R.id.verticalSeekBar8:
                    seekIndex = 7;
                    break;
                case R.id.verticalSeekBar9:
                    seekIndex = 8;
                    break;
                case R.id.verticalSeekBar10:
                    seekIndex = 9;
                    break;
            }
            if (viewBinding.eqSetRg.getCheckedRadioButtonId() == R.id.eq_set_custom_rb) {
                customData[seekIndex] = (byte) (progress - 10);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Opens the equalizer screen from the given activity.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, EqSetActivity.class);
        activity.startActivity(intent);
    }
}
